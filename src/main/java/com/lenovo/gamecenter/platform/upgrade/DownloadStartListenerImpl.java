/*
 * When an upgrade download starts, stores its file name and marks the saved state as downloading;
 * no message is sent, so nothing further is triggered from here.
 */
package com.lenovo.gamecenter.platform.upgrade;

import android.util.Log;

class DownloadStartListenerImpl implements SUSUpgradeImpl.DownloadStartListener {

	final UpgradeManager upgradeManager;
	
	DownloadStartListenerImpl(final UpgradeManager manager) {
		upgradeManager = manager;
	}

	@Override
	public void onDownloadStartListener(String fileName) {
		Log.d(upgradeManager.TAG, "onDownloadStartListener >> fileName : " + fileName);
		UpgradeUtil.saveCurrentUpgradeFileName(fileName);
		UpgradeUtil.saveDownloadState(State.DOWNLOADING.getValue());
	}
}
