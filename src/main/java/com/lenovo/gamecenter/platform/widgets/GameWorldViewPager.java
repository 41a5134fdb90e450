package com.lenovo.gamecenter.platform.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;

/**
 * Extended ViewPager to do customization;
 * Here canScroll and onTouchEvent are modified;
 * 
 */
public class GameWorldViewPager extends ViewPager {

	
	public GameWorldViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameWorldViewPager(Context context) {
		super(context);
	}
	
	@Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		// Reporting these as scrollable in any direction makes the pager leave drags over them to
		// the child rather than paging.
		if (v instanceof HorizontalScrollView || v instanceof Gallery) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
	
	/*
	 * If only the width of viewpager is enough, using this method doesn't
	 * matter; Or else, the area you can't scroll will appear!
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Once the pager handles a touch, ancestors are told not to intercept for the rest of that
		// gesture.
		this.getParent().requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(event);
	}

}
