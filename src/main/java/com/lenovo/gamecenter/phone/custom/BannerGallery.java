/*
 * Gallery for banners that turns any fling into a single one-item step by simulating a D-pad key
 * press, so one fling moves one banner however fast it is.
 */
package com.lenovo.gamecenter.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.lenovo.gamecenter.phone.home.BannerAdapter;

/**
 * 画廊的滑动事件的处理类
 * 
 */
public class BannerGallery extends Gallery {

	public BannerGallery(Context context) {
		super(context);
	}

	public BannerGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 判断是向左滑动还是向右滑动
	 */
	private boolean isScrollingRight(MotionEvent e1, MotionEvent e2) {
		// Missing events count as a right swipe, so a fling with a null start or end steps left.
		if (e1 == null || e2 == null || e2.getX() > e1.getX()) {
			return true;
		}

		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		int keyCode;

		if (isScrollingRight(e1, e2)) {
			// Swiping right from position 0 with 5 banners first sets the selection to 4, and the
			// simulated left key then moves from that position.
			int count = ((BannerAdapter) getAdapter()).getBannerCount();
			// 如果当前位置为该Gallery页面的第一页的
			if (getSelectedItemPosition() == 0 && count > 0) {
				//将其设置为最后一页
				setSelection(count - 1);
			}
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		} else {
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		onKeyDown(keyCode, null);
		// Returning true consumes the fling, so Gallery's own fling scrolling does not also run.
		return true;
	}

	/**
	 * 忽略传入的透明度，未选中项始终不透明
	 */
	@Override
	public void setUnselectedAlpha(float alpha) {
		super.setUnselectedAlpha(1.0f);
	}

}
