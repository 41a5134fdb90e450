package com.lenovo.gamecenter.platform.widgets;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Claims a gesture for GWebView only when it scrolls more up or down than sideways.
 */
class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final GWebView webView;

	ScrollGestureListener(GWebView webView) {
		this.webView = webView;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return Math.abs(distanceY) > Math.abs(distanceX);
	}
}
