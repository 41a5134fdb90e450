package com.handmark.pulltorefresh.library;

import android.view.MotionEvent;
import android.view.View;

class CustomScrollView$2 implements View.OnTouchListener
{
  final CustomScrollView scrollView;

CustomScrollView$2(CustomScrollView scrollView)
  {
    this.scrollView=scrollView;
  }

  public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    switch (paramMotionEvent.getAction()) {
      case 1:
        if ((scrollView.mView != null) &&
          (scrollView.mScrollViewListener != null))
          scrollView.mHandler.sendEmptyMessage(2);
      default:
    }
    return false;
  }
}
