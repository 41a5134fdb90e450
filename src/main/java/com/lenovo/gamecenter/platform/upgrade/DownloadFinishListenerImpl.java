/*
 * Receives the path of a finished upgrade download, saves the path and the downloaded state
 * through UpgradeUtil, then sends the path to the manager's handler, whose case 1002 installs it.
 */
package com.lenovo.gamecenter.platform.upgrade;

import android.os.Message;
import android.util.Log;

class DownloadFinishListenerImpl implements SUSUpgradeImpl.DownloadFinishListener {

	final UpgradeManager upgradeManager;
	
	DownloadFinishListenerImpl(final UpgradeManager manager) {
		upgradeManager = manager;
	}

	@Override
	public void onDownloadFinishListener(String path) {
		Log.d(upgradeManager.TAG, "onDownloadFinishListener >> path : " + path
				+ " ; isStartVersionUpdateFlag : " + UpgradeManager.isStartVersionUpdateFlag);

		UpgradeUtil.saveDownloadPath(path);
		UpgradeUtil.saveDownloadState(State.DWONLOADED.getValue());
		// Mode 644 lets users other than the owner read the downloaded file.
		UpgradeUtil.chmod("644", path);

		Message msg = new Message();
		// download finished, handled by installing the file
		msg.what = 1002;
		msg.obj = path;
		upgradeManager.mHandler.sendMessage(msg);
	}

}
