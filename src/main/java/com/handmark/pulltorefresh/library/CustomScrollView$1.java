package com.handmark.pulltorefresh.library;

import android.os.Handler;
import android.os.Message;

class CustomScrollView$1 extends Handler
{
  final CustomScrollView scrollView;
  private int lastY = -1;

  CustomScrollView$1(CustomScrollView scrollView)
  {
    this.scrollView = scrollView;
  }

  public void handleMessage(Message paramMessage) {
    super.handleMessage(paramMessage);
    switch (paramMessage.what) {
      case 1:
        if (scrollView.mView.getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {
          if (scrollView.mScrollViewListener != null)
            scrollView.mScrollViewListener.onToBottom();
        } else if (scrollView.getScrollY() == 0) {
          if (scrollView.mScrollViewListener != null)
            scrollView.mScrollViewListener.onToTop();
        }
        else if (scrollView.mScrollViewListener != null)
          scrollView.mScrollViewListener.onScrolling();
        break;
      case 2:
        // Polls until the scroll position stops changing
        if (this.lastY == scrollView.getScrollY()) {
          if (scrollView.mScrollViewListener != null)
            scrollView.mScrollViewListener.onScrollStop(this.lastY);
        }
        else {
          scrollView.mHandler.sendEmptyMessageDelayed(2, 10L);
          this.lastY = scrollView.getScrollY();
          scrollView.mHandler.sendEmptyMessage(1);
        }
        break;
      default:
        break;
    }
  }
}
