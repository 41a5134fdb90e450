/*
 * Closes the open-in-browser popup when the back key reaches it.
 */
package com.pelvera.v4.splash2;

import android.view.KeyEvent;
import android.view.View;

/* package */final class BackKeyListener implements View.OnKeyListener {
	/* package */final AdBrowserView owner;

	/* package */BackKeyListener(final AdBrowserView owner) {
		super();

		this.owner = owner;
	}

	@Override
	public final boolean onKey(final View v, final int keyCode,
			final KeyEvent event) {
		boolean flag = false;
		// Any back key action, down or up, is consumed; dismissPopup tolerates the second call.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			owner.dismissPopup();
			flag = true;
		}
		return flag;
	}
}
