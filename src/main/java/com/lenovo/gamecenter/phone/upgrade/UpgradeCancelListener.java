/*
 * Handles the dialog's cancel button: it tells the upgrade service the user declined by requesting
 * id 103 with false, closes the dialog and activity, broadcasts exit when forceUpgrade is set, and
 * logs an UpgradeCancel event tagged with the upgrade source.
 */
package com.lenovo.gamecenter.phone.upgrade;

import android.content.DialogInterface;

import com.lenovo.lps.reaper.sdk.ReaperTracker;

class UpgradeCancelListener implements DialogInterface.OnClickListener{
	final UpgradeActivity upgradeActivity;
	final boolean forceUpgrade;
	UpgradeCancelListener(UpgradeActivity upgradeActivity, boolean normalUpgrade){
		this.upgradeActivity = upgradeActivity;
		this.forceUpgrade = normalUpgrade;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 用户点击取消升级
		upgradeActivity.sendToService(103, new Object[]{false});
		dialog.dismiss();
		upgradeActivity.finish();
		upgradeActivity.sendExitBroadcast(forceUpgrade);
		
		ReaperTracker tracker = ReaperTracker.getInstance();
		tracker.trackEvent("GameMngr", "UpgradeCancel", upgradeActivity.upgradeSource, 0);
	}
}
