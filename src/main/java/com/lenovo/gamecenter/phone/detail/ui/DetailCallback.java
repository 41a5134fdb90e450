/*
 * Passes download-button events from the detail widget to GameDetailActivity: a progress click
 * only hides the keyboard, and onAction does nothing.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import com.lenovo.gamecenter.phone.detail.widget.DownloadActionListener;

class DetailCallback implements DownloadActionListener {
	final GameDetailActivity activity;

	DetailCallback(GameDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressClick() {
		activity.hideKeyboard();
	}

	@Override
	public void onAction() {
	}

}
