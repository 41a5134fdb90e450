/*
 * Static string store over a private preferences file named after this class. init must run before
 * any other method, since each of them uses prefs; later init calls keep the first file.
 */
package com.pelvera.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
	static SharedPreferences prefs;

	public static void init(Context context) {
		if (prefs == null) {
			prefs = context.getSharedPreferences(PrefsStore.class.getName(),
					Context.MODE_PRIVATE);
		}
	}

	public static void remove(String key) {
		if (prefs.contains(key)) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.remove(key);
			editor.commit();
		}
	}

	public static void put(String key, String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		// commit writes synchronously, so the value is persisted before put returns.
		editor.commit();
	}

	public static boolean contains(String key) {
		return prefs.contains(key);
	}

	/**
	 * A missing key and a stored null value both come back as null; use contains to tell them
	 * apart.
	 */
	public static String get(String key) {
		if (prefs.contains(key)) {
			return prefs.getString(key, null);
		} else {
			return null;
		}
	}
}
