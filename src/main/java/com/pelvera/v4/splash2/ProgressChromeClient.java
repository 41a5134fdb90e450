/*
 * Mirrors page loading progress on the owner's progress bar, hiding it once loading is complete.
 */
package com.pelvera.v4.splash2;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/* package */final class ProgressChromeClient extends WebChromeClient {
	/* package */final AdBrowserView owner;

	/* package */ProgressChromeClient(final AdBrowserView owner) {
		super();

		this.owner = owner;
	}

	@Override
	public final void onProgressChanged(final WebView view, final int newProgress) {
		super.onProgressChanged(view, newProgress);
		owner.progressBar.setProgress(newProgress);
		// For example, at 40 the bar shows 40 of 100 and is visible; at 100 it is hidden until the
		// next load reports less.
		if (newProgress == 100) {
			owner.progressBar.setVisibility(View.GONE);
		} else {
			owner.progressBar.setVisibility(View.VISIBLE);
		}
	}
}
