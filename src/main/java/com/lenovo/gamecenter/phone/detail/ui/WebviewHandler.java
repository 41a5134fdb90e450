/*
 * Handles message 100 by loading activity.pendingUrl into bbsWebView, but only once the web view
 * has been created. After every message, including ones other than 100, it reports a DiscussEnter
 * event and records the pending URL and the source Detail through the a_2 tracker.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Handler;
import android.os.Message;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

class WebviewHandler extends Handler {
	final GameDetailActivity activity;

	WebviewHandler(GameDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			if (activity.webViewCreated) {
				if (activity.bbsWebView != null) {
					activity.bbsWebView.loadUrl(activity.pendingUrl);
				}
			}
			break;
		default:
			super.handleMessage(msg);
			break;
		}
		activity.reportEvent("DiscussEnter");
		a_2 tracker = a_2.a();
		tracker.a(1, "url", activity.pendingUrl);
		tracker.a(5, "source", "Detail");
		tracker.a("Webview", "WebviewEnter", null, (int)AppUtil.getCurrentMills());
	}
}
