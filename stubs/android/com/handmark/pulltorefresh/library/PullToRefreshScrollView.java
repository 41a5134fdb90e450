/*
 * Stand-in for the pull-to-refresh library's scroll view (no registry serves it as a jar): the
 * app's CustomScrollView inside PullToRefreshBase.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {
    private boolean scrollerEnabled = true;
    private boolean end;

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        CustomScrollView scrollView = new CustomScrollView(context, attrs);
        scrollView.setId(View.NO_ID);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView scrollView = getRefreshableView();
        View child = scrollView.getChildAt(0);
        return child == null || scrollView.getScrollY() >= child.getHeight() - scrollView.getHeight();
    }

    /** Lets the scroll view take touches, or keeps them from it so that they go to the parents. */
    public void setScrollerEnable(boolean enabled) {
        scrollerEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !scrollerEnabled || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollerEnabled && super.onTouchEvent(event);
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    /** Whether the scroll view was marked at its end or shows the bottom of its content. */
    public boolean isEnd() {
        return end || isReadyForPullEnd();
    }
}
