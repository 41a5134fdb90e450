package com.lenovo.gamecenter.platform.upgrade;

public interface SUSUpgradeImpl$DownloadStartListener {
	/**
	 * Only one is held by SUSUpgradeImpl, and setDownloadStartListener overwrites it.
	 */
	void onDownloadStartListener(String downloading);
}
