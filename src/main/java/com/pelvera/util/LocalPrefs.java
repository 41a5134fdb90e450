/*
 * Opens the private "punchbox" preferences file; DeviceInfo reads and writes the package-private
 * prefs field directly to cache the MAC address.
 */
package com.pelvera.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class LocalPrefs {
	SharedPreferences prefs;

	public LocalPrefs(Context context) {
		this.prefs = context.getSharedPreferences("punchbox",
				Context.MODE_PRIVATE);
	}
}
