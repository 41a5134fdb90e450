package com.lenovo.gamecenter.platform.service.push;

import java.util.HashMap;

final class SavedPushMsgNames extends HashMap<Integer, String> {

	SavedPushMsgNames() {
		super();
		put(8911, "savedPushGiftMsg");
		put(8910, "savedPushUpgradeMsg");
	}
}
