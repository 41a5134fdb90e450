/*
 * A success answer schedules message 1000 after 2000 ms, which makes the handler query for a new
 * version; any other answer hands the failure to the current upgrade model if one is set.
 */
package com.lenovo.gamecenter.platform.upgrade;

import android.text.TextUtils;
import android.util.Log;

class TestServerSuccessListenerImpl implements SUSUpgradeImpl.TestServerSuccessListener {

	final UpgradeManager upgradeManager;
	
	TestServerSuccessListenerImpl(final UpgradeManager manager) {
		upgradeManager = manager;
	}

	@Override
	public void onSuccessListener(String result) {
		Log.d(upgradeManager.TAG, "setTestServerSuccessListener >> result : " + result);
		// Case is ignored, and a null or empty result goes to the failure branch.
		if (!TextUtils.isEmpty(result) && result.equalsIgnoreCase("success")) {
			// server reachable, handled by querying for a new version
			upgradeManager.mHandler.sendEmptyMessageDelayed(1000, 2000L);
		} else if (upgradeManager.mUpgradeModel != null) {
			upgradeManager.mUpgradeModel
					.processUpgradeFailed(upgradeManager.mContext);
		}
	}
}
