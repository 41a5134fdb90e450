/*
 * On upgrade failure, clears the shared static start flag and lets the current model react to the
 * failure.
 */
package com.lenovo.gamecenter.platform.upgrade;

import android.util.Log;

class UpgradeFailedListenerImpl implements SUSUpgradeImpl.UpgradeFailedListener {

	final UpgradeManager upgradeManager;
	
	UpgradeFailedListenerImpl(final UpgradeManager manager) {
		upgradeManager = manager;
	}

	@Override
	public void onUpgradeFailedListener(String failedMsg) {
		// The flag is reset even when there is no model to notify.
		UpgradeManager.isStartVersionUpdateFlag = false;
		Log.d(upgradeManager.TAG, "onUpgradeFailedListener >> failedMsg : " + failedMsg);
		if (upgradeManager.mUpgradeModel != null) {
			upgradeManager.mUpgradeModel.processUpgradeFailed(upgradeManager.mContext);
		}
	}
}
