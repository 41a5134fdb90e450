/*
 * Maps the key 8911, which the push message callback saves its last time under, and the key 8910,
 * used by the upgrade callback, to a four-element array. The array holds a start preference key,
 * the value 9, an end preference key and the value 22.
 */
package com.lenovo.gamecenter.platform.service.push;

import java.util.HashMap;

/**
 * <HashMap>Time interval</HashMap>
 * 
 */
final class PushTimeRangeMap extends HashMap<Integer, String[]> {
	{
		put(8911, new String[] { "pushGiftStartTime", String.valueOf(9),
				"pushGiftEndTime", String.valueOf(22) });
		put(8910, new String[] { "pushUpgradeStartTime", String.valueOf(9),
				"pushUpgradeEndTime", String.valueOf(22) });
	}
}
