/*
 * Frame layout that watches vertical drags without ever intercepting them and decides whether the
 * sliding panel or the pull-to-refresh scroll view may move. Dragging down gives control to the
 * scroll view and clears its end flag. Dragging up hands control to the panel only once the scroll
 * view reports that it is at its end. Both fields must be non-null by the first move event.
 */
package com.lenovo.gamecenter.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * 协调上滑面板和下拉刷新滚动视图的Layout
 * 
 */
public class GWFragmentLayout extends FrameLayout {

	private com.lenovo.gamecenter.phone.utils.SlidingUpPanelLayout slidingPanel;

	private PullToRefreshScrollView scrollView;

	private String tag = "GWFragmentLayout";

	public GWFragmentLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public GWFragmentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 切换上滑面板和滚动视图谁可以滑动
	 */
	private void updateSlidingState(boolean flag, MotionEvent event) {
		slidingPanel.setSlidingEnabled(flag);
		scrollView.setScrollerEnable(!flag);
	}

	private float lastTouchY = -1;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		switch(ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = ev.getY();
			break;
		case
				MotionEvent.ACTION_MOVE
				:
			//向下滑
			if ((ev.getY() - lastTouchY) > 0) {
				updateSlidingState(false, ev);
				scrollView.setEnd(false);
			}
			//向上滑
			else {
				if(scrollView.isEnd()) {
					updateSlidingState(true, ev);
				}
				else {
					updateSlidingState(false, ev);
				}

				Log.d(tag, "onInterceptTouchEvent >> up ");
			}
			break;
		}

		// Returning false lets every event reach the children; this method only switches which
		// child may scroll.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consumes every touch that reaches the layout itself, so the gesture stays with it.
		return true;
	}
}
