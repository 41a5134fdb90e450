/*
 * Handles the dialog's confirm button: it requests id 103 with true so the upgrade service
 * proceeds, closes the dialog and activity, broadcasts exit when forceUpgrade is set, and logs an
 * UpgradeNow event tagged with the upgrade source.
 */
package com.lenovo.gamecenter.phone.upgrade;

import android.content.DialogInterface;

import com.lenovo.lps.reaper.sdk.ReaperTracker;

class UpgradeConfirmListener implements DialogInterface.OnClickListener{
	final UpgradeActivity upgradeActivity;
	final boolean forceUpgrade; 
	UpgradeConfirmListener(UpgradeActivity upgradeActivity, boolean normalUpgrade){
		this.upgradeActivity = upgradeActivity;
		this.forceUpgrade = normalUpgrade;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 用户点击马上升级
		upgradeActivity.sendToService(103, new Object[]{true});
		dialog.dismiss();
		upgradeActivity.finish();
		upgradeActivity.sendExitBroadcast(forceUpgrade);
		
		ReaperTracker tracker = ReaperTracker.getInstance();
		tracker.trackEvent("GameMngr", "UpgradeNow", upgradeActivity.upgradeSource, 0);
	}
}
