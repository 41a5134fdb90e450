/*
 * Handles a tap on the error layout: it first clears the client's error flag so the next page
 * finish hides the overlays, then posts the loading view, hides the error layout at once and calls
 * handlerEmptViewClick(false).
 */
package com.lenovo.gamecenter.platform.ui.activity;

import android.view.View;

class EmptyViewRetryListener implements View.OnClickListener {
	final BaseHtmlActivity activity;
	final BaseWebViewClient client;

	EmptyViewRetryListener(BaseHtmlActivity activity, BaseWebViewClient client) {
		this.activity = activity;
		this.client = client;
	}

	@Override
	public void onClick(View view) {
		client.resetReceivedError();

		activity.showLoadingView();
		activity.handlerHideReTryView();

		activity.handlerEmptViewClick(false);
	}
}
