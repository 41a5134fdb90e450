/*
 * Retries a failed web load when the error layout is clicked. If a page has finished since the
 * last retry (isFirstRefresh), the click retries without a network check and clears that flag;
 * otherwise it retries only when a network is available. Both paths clear loadError before
 * reloading.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.view.View;

import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class RetryClickListener implements View.OnClickListener {
	final DetailWebViewClient webClient;
	
	RetryClickListener(DetailWebViewClient webClient) {
		this.webClient = webClient;
	}

	@Override
	public void onClick(View arg0) {
		if (webClient.activity.isFirstRefresh) {
			webClient.activity.isFirstRefresh = false;
			if (webClient.activity.bbsWebView != null) {
				webClient.loadError = false;
				if (webClient.activity.pendingUrl != null) {
					// A timestamp parameter makes every retry URL distinct. For example,
					// page.php?a=1 becomes page.php?a=1&radom=<millis>, while a URL with no query
					// gets ?radom= instead.
					webClient.activity.bbsWebView.loadUrl(webClient.activity.pendingUrl + (webClient.activity.pendingUrl.contains("?") ? "&" : "?") + "radom="
							+ System.currentTimeMillis());
				} else {
					// With no pending URL there is nothing to reload, so saveLanternInBackground
					// runs instead.
					webClient.activity.saveLanternInBackground(webClient.activity.context);
				}
			}
		} else {
			if (NetworkUtil.checkNetwork(webClient.activity.context)) {
				if (webClient.activity.bbsWebView != null) {
					webClient.loadError = false;
					if (webClient.activity.pendingUrl != null) {
						webClient.activity.bbsWebView.loadUrl(webClient.activity.pendingUrl + (webClient.activity.pendingUrl.contains("?") ? "&" : "?") + "radom="
								+ System.currentTimeMillis());
					} else {
						webClient.activity.saveLanternInBackground(webClient.activity.context);
					}
				}
			}
		}
	}
}
