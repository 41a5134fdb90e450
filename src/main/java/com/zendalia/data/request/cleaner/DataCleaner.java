package com.zendalia.data.request.cleaner;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the requests that got no response since the last start-time report.
 */
public class DataCleaner {
	private static final String KEY = "hj_data_fail_cnt";
	private final SharedPreferences prefs;

	public DataCleaner(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("hj_datasdk_settings",
				Context.MODE_PRIVATE);
	}

	public synchronized void recordFailure() {
		prefs.edit().putInt(KEY, prefs.getInt(KEY, 0) + 1).commit();
	}

	/**
	 * The count so far; it starts again from 0, since the caller reports it.
	 */
	public synchronized int getFailCount() {
		int count = prefs.getInt(KEY, 0);
		prefs.edit().putInt(KEY, 0).commit();
		return count;
	}
}
