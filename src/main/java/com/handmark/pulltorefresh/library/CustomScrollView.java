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

  public CustomScrollView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.mGestureDetector = new GestureDetector(paramContext, new CustomScrollView.YScrollDetector(this));
    setFadingEdgeLength(0);
  }

  public static Field getDeclaredField(Object paramObject, String paramString) {
    Class localClass = paramObject.getClass();
    Field localObject = null;
    while(localClass != Object.class){
      try {
        localObject = localClass.getDeclaredField(paramString);
        localObject.setAccessible(true);
        return localObject;
      }catch (Exception e) {
        localClass = localClass.getSuperclass();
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
        Object localObject = this.scrollView_mScroller.get(this);
        if (localObject != null) {
          Method localMethod = localObject.getClass().getMethod("abortAnimation", new Class[0]);
          localMethod.invoke(localObject, new Object[0]);
        }
      }
    }catch (Exception localException) {
      Log.e("CustomScrollView", localException.getMessage());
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

  public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == 0)
      stopAnim();
    boolean j = super.onInterceptTouchEvent(paramMotionEvent);
    boolean i = this.mGestureDetector.onTouchEvent(paramMotionEvent);
    if (j && i)
      return true;
    return false;
  }

  protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
    if (paramBoolean)
      this.view_height = (paramInt4 - paramInt2);
  }

  protected void onScrollChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
    super.onScrollChanged(paramInt1, paramInt2, paramInt3, paramInt4);
    if (this.mScrollViewListener != null)
      this.mScrollViewListener.onScrollChaged(this, paramInt1, paramInt2, paramInt3, paramInt4);
  }

  public void requestChildFocus(View paramView1, View paramView2) {
    if ((paramView2 == null) || (!(paramView2 instanceof WebView)))
      super.requestChildFocus(paramView1, paramView2);
  }

  public void setScrollViewListener(CustomScrollView.ScrollViewListener paramScrollViewListener) {
    this.mScrollViewListener = paramScrollViewListener;
  }

    public abstract static interface ScrollViewListener
    {
      public abstract void onScrollChaged(CustomScrollView paramCustomScrollView, int paramInt1, int paramInt2, int paramInt3, int paramInt4);

      public abstract void onScrollStop(int paramInt);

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

      public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
      {
          return Math.abs(paramFloat2) > Math.abs(paramFloat1);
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

    private static final class TouchReleaseListener implements View.OnTouchListener
    {
      final CustomScrollView scrollView;

      TouchReleaseListener(CustomScrollView scrollView)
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
}
