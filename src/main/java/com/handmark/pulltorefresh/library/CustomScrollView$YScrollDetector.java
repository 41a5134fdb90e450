package com.handmark.pulltorefresh.library;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CustomScrollView$YScrollDetector extends GestureDetector.SimpleOnGestureListener
{
  final CustomScrollView scrollView;

  CustomScrollView$YScrollDetector(CustomScrollView scrollView)
  {
    this.scrollView = scrollView;
  }

  public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
      return Math.abs(paramFloat2) > Math.abs(paramFloat1);
  }
}
