/*
 * Before each draw, copies the close icon's measured size into the owner's width and height, which
 * RoundBackgroundShape uses.
 */
package com.pelvera.v4.splash2;

import android.view.ViewTreeObserver;

/* package */final class MeasureListener implements ViewTreeObserver.OnPreDrawListener {
	/* package */final AdBrowserView owner;

	/* package */MeasureListener(final AdBrowserView owner) {
		super();

		this.owner = owner;
	}

	public final boolean onPreDraw() {
		owner.height = owner.closeButton.getMeasuredHeight();
		owner.width = owner.closeButton.getMeasuredWidth();
		// Returning true lets the draw go ahead.
		return true;
	}
}
