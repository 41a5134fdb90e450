/*
 * Handles a progress-button tap in download mode: it notifies the action listener, if there is
 * one, then hands the widget's current status, bar, source, type, channel, extra info and app id
 * to DetailActionHelper.handleDownloadAction.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.util.Log;
import android.view.View;

class DownloadProgressClickListener implements View.OnClickListener {
    final DetailDownloadWidget owner;

    DownloadProgressClickListener(DetailDownloadWidget owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
		if (owner.actionListener != null) {
			owner.actionListener.onProgressClick();
		}
		Log.d(owner.logTag, "mDownloadProgress onclick");
		owner.detailManager.handleDownloadAction(owner.context,
				owner.downloadType, owner.gameStatus,
				owner.progressBar, owner.source, owner.actionListener,
				owner.appType , owner.channel,owner.extraInfo,owner.appId);
	}
}
