/*
 * Reads a JSON string field, returning empty when the key is absent or null.
 */
package com.lenovo.gamecenter.platform.utils;

import org.json.JSONObject;

public class JSONUtils {
	private JSONUtils() {
		/* Cannot be instantiated*/
	}
	public static String optEmptyIfNull(JSONObject json, String key) {
		return (json.isNull(key) ? "" : json.optString(key));
	}

}
