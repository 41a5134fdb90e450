/*
 * Drives the upgrade steps as messages arrive: 1000 queries for a new version, 1001 downloads the
 * version it carries, 1002 installs the finished file, and 1003 passes an install result and path
 * to processInstallResult.
 */
package com.lenovo.gamecenter.platform.upgrade;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class UpgradeHandler extends Handler {

	final UpgradeManager upgradeManager;
	
	/**
	 * The implicit no-argument Handler constructor binds this handler to the Looper of the thread
	 * that creates it.
	 */
	UpgradeHandler(final UpgradeManager manager){
		upgradeManager = manager;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// test server answered with success
		case 1000:
			this.upgradeManager.queryNewVersion();
			break;
		// a new version was found
		case 1001:
			String newVersion = (String) msg.obj;
			this.upgradeManager.downloadNewVesion(newVersion);
			break;
		// download finished
		case 1002:
			String path = (String) msg.obj;
			this.upgradeManager.installNewVersion(path, true);
			break;
		// result of a quiet install
		case 1003:
			Bundle bundle = msg.getData();
			// Missing keys read as false and null.
			if (bundle != null) {
				boolean rootResult = bundle.getBoolean("result");
				String installVersionPath = bundle.getString("path");
				this.upgradeManager.processInstallResult(rootResult, installVersionPath);
			}
			break;
		}
	}
}
