/*
 * Keeps every link inside the landing page's web view and keeps the toolbar's back and forward
 * buttons in step with its history.
 */
package com.pelvera.v4.splash2;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/* package */final class PageClient extends WebViewClient {
	/* package */final AdBrowserView owner;

	/* package */PageClient(final AdBrowserView owner) {
		super();

		this.owner = owner;
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
		// Enabled state follows the history once the page has finished loading.
		if (owner.browser.canGoBack()) {
			owner.toolbar.getBackButton().setEnabled(true);
		} else {
			owner.toolbar.getBackButton().setEnabled(false);
		}
		if (owner.browser.canGoForward()) {
			owner.toolbar.getForwardButton().setEnabled(true);
		} else {
			owner.toolbar.getForwardButton().setEnabled(false);
		}
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		Log.i("TestLog", " inner view url:" + url);
		// Loading the link here and returning true keeps navigation inside this web view instead
		// of handing it to another app.
		view.loadUrl(url);
		// The load has only started, so this check sees the history from before it; onPageFinished
		// checks again.
		if (owner.browser.canGoBack()) {
			owner.toolbar.getBackButton().setEnabled(true);
		} else {
			owner.toolbar.getBackButton().setEnabled(false);
		}
		if (owner.browser.canGoForward()) {
			owner.toolbar.getForwardButton().setEnabled(true);
		} else {
			owner.toolbar.getForwardButton().setEnabled(false);
		}
		return true;
	}
}
