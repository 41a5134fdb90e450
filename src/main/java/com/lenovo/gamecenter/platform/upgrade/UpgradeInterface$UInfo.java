package com.lenovo.gamecenter.platform.upgrade;

/**
 * Package name, version code and channel key sent with a version query. The fields are
 * package-private.
 */
public class UpgradeInterface$UInfo {

	String pkName;
	int versionCode;
	String channelKey;
}
