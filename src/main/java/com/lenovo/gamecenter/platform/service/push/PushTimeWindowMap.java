/*
 * Holds the same table as the time range map: keys 8911 and 8910, each mapped to a start
 * preference key with 9 and an end preference key with 22.
 */
package com.lenovo.gamecenter.platform.service.push;

import java.util.HashMap;

/**
 * <HashMap>TYPE and TIME</HashMap>
 * 
 */
final class PushTimeWindowMap extends HashMap<Integer, String[]> {
	{
		put(8911, new String[] { "pushGiftStartTime",
				String.valueOf(9), "pushGiftEndTime",
				String.valueOf(22) });
		put(8910, new String[] { "pushUpgradeStartTime",
				String.valueOf(9), "pushUpgradeEndTime",
				String.valueOf(22) });
	}
}
