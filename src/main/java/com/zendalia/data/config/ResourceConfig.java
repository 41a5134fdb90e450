package com.zendalia.data.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Resource settings the server hands out with the start-time report.
 */
public class ResourceConfig {
	private static ResourceConfig instance = null;
	private final SharedPreferences prefs;

	private ResourceConfig(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("hj_datasdk_settings",
				Context.MODE_PRIVATE);
	}

	public static synchronized ResourceConfig getInstance(Context context) {
		if (instance == null) {
			instance = new ResourceConfig(context);
		}
		return instance;
	}

	/**
	 * Hours between checks for new resources.
	 */
	public void setResourceInterval(int hours) {
		prefs.edit().putInt("hj_new_res_interval", hours).commit();
	}
}
