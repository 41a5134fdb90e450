package com.lenovo.gamecenter.platform.service.push;

import java.util.HashMap;

final class GiftPrefKeyMap extends HashMap<Integer, String> {

	GiftPrefKeyMap() {
		super();
		put(8911, "savedPushGiftMsg");
		put(8910, "savedPushUpgradeMsg");
	}
}
