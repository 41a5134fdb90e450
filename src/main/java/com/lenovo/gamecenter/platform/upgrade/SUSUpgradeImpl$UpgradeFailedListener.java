package com.lenovo.gamecenter.platform.upgrade;

public interface SUSUpgradeImpl$UpgradeFailedListener {
	/**
	 * SUSUpgradeImpl holds one, and setUpgradeFailedListener overwrites any earlier listener.
	 */
	void onUpgradeFailedListener(String msg);
}
