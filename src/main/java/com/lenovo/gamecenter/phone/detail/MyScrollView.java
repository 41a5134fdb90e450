/*
 * A ScrollView that reports touches and scroll offsets to a TouchCallback without blocking normal
 * scrolling. onTouchEvent sends down to onTouchDown and up or cancel to onTouchUp. A move while at
 * the top sends onIndexChanged(0) and then onTouchMove. onScrollChanged passes the new vertical
 * offset to onIndexChanged.
 */
package com.lenovo.gamecenter.phone.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
	private String logTag = "MyScrollView";
	
	private TouchCallback scrollListener;
	
	private boolean scrollFlag = false;
	private int threshold = 12;
	
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context,attrs);
	}     
	
	public void setScrollListener(TouchCallback listener) {
		this.scrollListener = listener;
	}
	
	@Override
	public int computeVerticalScrollRange() {
		// Only widens access to public so other classes can read the scroll range.
		return super.computeVerticalScrollRange();
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		Log.i(logTag,"=onScrollChanged=l="+l+"=t="+t+"=oldl="+oldl+"==oldt="+oldt);
	
		// The offset t is reported whenever the horizontal change l - oldl is below threshold;
		// e.g. a purely vertical scroll has delta 0 and is reported.
		int delta = l - oldl;
		boolean isScrollingUp = delta < threshold;
		
	
		if (scrollListener != null && isScrollingUp) {
			scrollListener.onIndexChanged(t);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		if (scrollListener != null) {
			switch (ev.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
						scrollListener.onTouchDown(ev);
					break;
				case MotionEvent.ACTION_UP:				
						scrollListener.onTouchUp(ev);
					break;
				case MotionEvent.ACTION_CANCEL:
						scrollListener.onTouchUp(ev);
					break;
				case MotionEvent.ACTION_MOVE:
					if (this.getScrollY()==0) {
						if (scrollListener != null) {
							Log.i(logTag,"===ACTION_MOVE==onScrollChanged(0)=====");
							scrollListener.onIndexChanged(0);
							scrollListener.onTouchMove(ev);
							break;
						}
					}
					break;
				default:
						break;
				}	
    	}
    	
		// Always falls through to ScrollView so scrolling and flinging still happen.
		return super.onTouchEvent(ev);
    }
}
