package com.lenovo.gamecenter.platform.upgrade;

public interface SUSUpgradeImpl$DownloadFinishListener {
	/**
	 * SUSUpgradeImpl keeps one such listener, and each setter call replaces it.
	 */
	void onDownloadFinishListener(String apkPath);
}
