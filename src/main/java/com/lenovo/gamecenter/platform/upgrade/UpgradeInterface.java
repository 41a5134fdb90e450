package com.lenovo.gamecenter.platform.upgrade;

/**
 * Steps of one upgrade flow, implemented by SUSUpgradeImpl on top of the SUS client.
 */
public interface UpgradeInterface {

	void donwloadNewVersion(UpgradeInterface$NewInfo newInfo);

	void finishUpgrade();

	UpgradeInterface$UInfo initUInfo();

	void queryNewVersion(UpgradeInterface$UInfo uInfo);

	UpgradeInterface$NewInfo resolveNewVersion(String newJson);	
	
	void startUpgrade();

}
