package com.lenovo.gamecenter.platform.upgrade;

public interface SUSUpgradeImpl$FindNewVersionListener {
	/**
	 * SUSUpgradeImpl stores a single instance, which setFindNewVersionListener replaces.
	 */
	void onFindNewVersionListener(String newJson);
}
