/*
 * Handles the mobile-network choice of the download dialog: it calls stats.a, sets the application
 * flag allowing mobile-network downloads, acts on the dialog's downloadType, and always finishes
 * the dialog.
 */
package com.lenovo.gamecenter.phone.activity;

import android.app.Activity;
import android.view.View;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

class DownloadBy3GMobileListener implements
View.OnClickListener {
	final DownloadBy3GDialogActivity activity;
	final a_2 stats;

	DownloadBy3GMobileListener(DownloadBy3GDialogActivity activity, a_2 stats) {
		this.activity = activity;
		this.stats = stats;
	}
	
	@Override
	public void onClick(View v) {
		stats.a("DownloadBy3G","downloadby_3g ", null, (int)AppUtil.getCurrentMills());
		
        // download current game by mobile
        GameWorld.getApplication().setDownloadByMobileNetwork(true);
        // Type 1 only returns RESULT_OK; type 0 starts a download with 3 unless
        // openSdCardSelection(3) returns true; type 2 resumes with 3; any other type just
        // finishes.
        if (activity.downloadType == 1) {
        	activity.setResult(Activity.RESULT_OK, null);
        } else if (activity.downloadType == 0) {
        	if (!activity.openSdCardSelection(3)) {
        		activity.startDownload(3);
        	}
        } else if (activity.downloadType == 2) {
        	activity.resumeDownload(3);
        }
        activity.finish();
	}
}
