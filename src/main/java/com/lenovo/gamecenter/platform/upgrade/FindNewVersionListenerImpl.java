/*
 * Turns a found version into message 1001, posted to the manager's handler after 2000 ms, which
 * passes the version to downloadNewVesion.
 */
package com.lenovo.gamecenter.platform.upgrade;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

class FindNewVersionListenerImpl implements SUSUpgradeImpl.FindNewVersionListener {

	final UpgradeManager upgradeManager;
	
	FindNewVersionListenerImpl(final UpgradeManager manager){
		upgradeManager = manager;
	}

	@Override
	public void onFindNewVersionListener(String newVersion) {
		Log.d(upgradeManager.TAG, "onFindNewVersionListener >> newVersion : " + newVersion);
		// A null or empty version is dropped, so no download is scheduled.
		if (!TextUtils.isEmpty(newVersion)) {
			Message msg = new Message();
			// new version found, handled by downloading it
			msg.what = 1001;
			msg.obj = newVersion;
			upgradeManager.mHandler.sendMessageDelayed(msg, 2000L);
		}
	}

}
