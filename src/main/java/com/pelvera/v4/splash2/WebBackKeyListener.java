/*
 * Back key handling for the web view: go back in page history, or close the landing page when
 * there is no history.
 */
package com.pelvera.v4.splash2;

import android.view.KeyEvent;
import android.view.View;

/* package */final class WebBackKeyListener implements View.OnKeyListener {
	/* package */final AdBrowserView owner;

	/* package */WebBackKeyListener(final AdBrowserView owner) {
		super();

		this.owner = owner;
	}

	@Override
	public final boolean onKey(final View v, final int keyCode,
			final KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only the key-up acts, so one press goes back one page, yet both down and up are
			// consumed so the key is not passed on.
			if (event.getAction() == KeyEvent.ACTION_UP) {
				if (owner.browser.canGoBack()) {
					owner.browser.goBack();
				} else {
					owner.dismiss();
				}
			}
			flag = true;
		}
		return flag;
	}
}
