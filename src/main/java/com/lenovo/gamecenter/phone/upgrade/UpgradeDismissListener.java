/*
 * Runs when the dialog is cancelled rather than answered with a button, and treats that as
 * declining: it requests id 103 with false, closes the dialog and activity, broadcasts exit when
 * forceUpgrade is set, and logs UpgradeCancel.
 */
package com.lenovo.gamecenter.phone.upgrade;

import android.content.DialogInterface;

import com.lenovo.lps.reaper.sdk.ReaperTracker;

class UpgradeDismissListener implements DialogInterface.OnCancelListener{
	final UpgradeActivity upgradeActivity;
	final boolean forceUpgrade; 
	UpgradeDismissListener(UpgradeActivity upgradeActivity, boolean normalUpgrade){
		this.upgradeActivity = upgradeActivity;
		this.forceUpgrade = normalUpgrade;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// 用户取消升级对话框
		upgradeActivity.sendToService(103, new Object[]{false});
		dialog.dismiss();
		upgradeActivity.finish();
		upgradeActivity.sendExitBroadcast(forceUpgrade);
		
		ReaperTracker tracker = ReaperTracker.getInstance();
		tracker.trackEvent("GameMngr", "UpgradeCancel", upgradeActivity.upgradeSource, 0);
	}

}
