package com.lenovo.gamecenter.platform.upgrade;

public interface SUSUpgradeImpl$TestServerSuccessListener {
	/**
	 * One instance is kept by SUSUpgradeImpl, and setTestServerSuccessListener replaces it.
	 */
	void onSuccessListener(String metaragKey);
}
