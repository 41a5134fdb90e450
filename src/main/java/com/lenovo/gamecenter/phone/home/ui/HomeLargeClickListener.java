/*
 * Click listener that opens search on the HomeLargeActivity it was created with, whichever view is
 * clicked.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.view.View;

class HomeLargeClickListener implements View.OnClickListener {
	final HomeLargeActivity activity;

	HomeLargeClickListener(HomeLargeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.openSearch();
	}
}
