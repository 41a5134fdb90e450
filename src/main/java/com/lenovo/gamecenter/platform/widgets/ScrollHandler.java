package com.lenovo.gamecenter.platform.widgets;

import android.os.Handler;
import android.os.Message;

/**
 * After the finger lifts (message 2) GWebView's scroll position is sampled every 50 ms; once it
 * stops changing, the scroll listener is told where it came to rest.
 */
class ScrollHandler extends Handler {
	final GWebView webView;

	ScrollHandler(GWebView webView) {
		this.webView = webView;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 2) {
			return;
		}
		int y = webView.getScrollY();
		if (y == webView.lastY) {
			if (webView.mScrollListener != null) {
				webView.mScrollListener.scrollToStop(y);
			}
		} else {
			webView.lastY = y;
			sendEmptyMessageDelayed(2, 50);
		}
	}
}
