/*
 * Handles the WLAN choice of the download dialog like the mobile choice, but passes 2 instead of 3
 * and leaves the mobile-network flag untouched.
 */
package com.lenovo.gamecenter.phone.activity;

import android.app.Activity;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

class DownloadBy3GWlanListener implements
View.OnClickListener {
	final DownloadBy3GDialogActivity activity;
	final a_2 stats;
	
	DownloadBy3GWlanListener(DownloadBy3GDialogActivity activity, a_2 stats) {
		this.activity = activity;
		this.stats = stats;
	}
	
	@Override
	public void onClick(View v) {
		stats.a("DownloadBy3G","download_wlan", null, (int)AppUtil.getCurrentMills());
        if (activity.downloadType == 1) {
        	activity.setResult(Activity.RESULT_OK, null);
        } else if (activity.downloadType == 0) {
        	// When openSdCardSelection(2) returns true, no download is started here.
        	if (!activity.openSdCardSelection(2)) {
        		activity.startDownload(2);
        	}
        } else if (activity.downloadType == 2) {
        	activity.resumeDownload(2);
        }
        activity.finish();
	}
}
