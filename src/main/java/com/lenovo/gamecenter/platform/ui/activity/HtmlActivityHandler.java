/*
 * Maps the BaseHtmlActivity codes 100 to 103 (show loading, hide loading, hide retry, show error)
 * to its package-private handler methods on this handler's looper. Code 103 carries the
 * BaseWebViewClient in obj, and other codes are ignored.
 */
package com.lenovo.gamecenter.platform.ui.activity;

import android.os.Handler;
import android.os.Message;

class HtmlActivityHandler extends Handler {
	final BaseHtmlActivity activity;

	HtmlActivityHandler(BaseHtmlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
			case 100:
				activity.handlerShowLoadingView();
				break;

			case 101:
				activity.handlerHideLoadingView();
				break;

			case 102:
				activity.handlerHideReTryView();
				break;

			case 103:
				BaseWebViewClient webViewclient = (BaseWebViewClient) msg.obj;
				activity.handlerShowAllEmptyView(webViewclient);
				break;

			default:
				break;
		}
	}
}
