package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CustomScrollView extends ScrollView
{
  Handler mHandler;
  CustomScrollView.ScrollViewListener mScrollViewListener;
  private static final String TAG = "CustomScrollView";
  View mView;
  private int Scroll_height = 0;
  private int view_height = 0;
  View.OnTouchListener onTouchListener = new TouchReleaseListener(this);

  private GestureDetector mGestureDetector;
  protected Field scrollView_mScroller;

  public CustomScrollView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.mGestureDetector = new GestureDetector(context, new CustomScrollView.YScrollDetector(this));
    setFadingEdgeLength(0);
  }

  public static Field getDeclaredField(Object object, String fieldName) {
    Class clazz = object.getClass();
    Field field = null;
    while(clazz != Object.class){
      try {
        field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field;
      }catch (Exception e) {
        clazz = clazz.getSuperclass();
      }
    }
    return null;
  }

  private void init() {
    setOnTouchListener(this.onTouchListener);
    this.mHandler = new ScrollStateHandler(this);
  }

  // Stops the running fling of the ScrollView's private scroller
  private void stopAnim() {
    try {
      if (this.scrollView_mScroller == null)
        this.scrollView_mScroller = getDeclaredField(this, "mScroller");
      if (this.scrollView_mScroller != null) {
        Object scroller = this.scrollView_mScroller.get(this);
        if (scroller != null) {
          Method method = scroller.getClass().getMethod("abortAnimation", new Class[0]);
          method.invoke(scroller, new Object[0]);
        }
      }
    }catch (Exception e) {
      Log.e("CustomScrollView", e.getMessage());
    }
  }

  public int computeVerticalScrollOffset()
  {
    return super.computeVerticalScrollOffset();
  }

  protected int computeVerticalScrollRange()
  {
    this.Scroll_height = super.computeVerticalScrollRange();
    return this.Scroll_height;
  }

  public void getView() {
    this.mView = getChildAt(0);
    if (this.mView != null)
      init();
  }

  public boolean onInterceptTouchEvent(MotionEvent ev)
  {
    if (ev.getAction() == 0)
      stopAnim();
    boolean j = super.onInterceptTouchEvent(ev);
    boolean i = this.mGestureDetector.onTouchEvent(ev);
    if (j && i)
      return true;
    return false;
  }

  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);
    if (changed)
      this.view_height = (bottom - top);
  }

  protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
    if (this.mScrollViewListener != null)
      this.mScrollViewListener.onScrollChaged(this, scrollX, scrollY, oldScrollX, oldScrollY);
  }

  public void requestChildFocus(View child, View focused) {
    if ((focused == null) || (!(focused instanceof WebView)))
      super.requestChildFocus(child, focused);
  }

  public void setScrollViewListener(CustomScrollView.ScrollViewListener listener) {
    this.mScrollViewListener = listener;
  }

    public abstract static interface ScrollViewListener
    {
      public abstract void onScrollChaged(CustomScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

      public abstract void onScrollStop(int scrollY);

      public abstract void onScrolling();

      public abstract void onToBottom();

      public abstract void onToTop();
    }

    static class YScrollDetector extends GestureDetector.SimpleOnGestureListener
    {
      final CustomScrollView scrollView;

      YScrollDetector(CustomScrollView scrollView)
      {
        this.scrollView = scrollView;
      }

      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
      {
          return Math.abs(distanceY) > Math.abs(distanceX);
      }
    }

    private static final class ScrollStateHandler extends Handler
    {
      final CustomScrollView scrollView;
      private int lastY = -1;

      ScrollStateHandler(CustomScrollView scrollView)
      {
        this.scrollView = scrollView;
      }

      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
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

    private static final class TouchReleaseListener implements View.OnTouchListener
    {
      final CustomScrollView scrollView;

      TouchReleaseListener(CustomScrollView scrollView)
      {
        this.scrollView=scrollView;
      }

      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case 1:
            if ((scrollView.mView != null) &&
              (scrollView.mScrollViewListener != null))
              scrollView.mHandler.sendEmptyMessage(2);
          default:
        }
        return false;
      }
    }
}
