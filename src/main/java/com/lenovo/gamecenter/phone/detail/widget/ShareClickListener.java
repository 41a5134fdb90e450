/*
 * Handles a share-icon tap: it records a ShareClick stat for its package, then calls the
 * callback's onBooked, the same hook that a successful booking calls.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final DetailDownloadWidget owner;
    final String gamePackage;

    ShareClickListener(DetailDownloadWidget owner, String gamePackage) {
        this.owner = owner;
        this.gamePackage = gamePackage;
    }

	@Override
	public void onClick(View v) {
		owner.reportStat(gamePackage, "ShareClick");
		if (owner.callback != null) {
			owner.callback.onBooked();
		}
	}
}
