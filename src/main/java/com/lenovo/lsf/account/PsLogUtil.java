package com.lenovo.lsf.account;

import android.content.Context;
import android.util.Log;

/**
 * Debug level of the account code: above 0 the request data is logged. It is raised with
 * "setprop log.tag.LENOVOIDSDK DEBUG".
 */
class PsLogUtil {
	public static int getDebugLevel(Context context) {
		return Log.isLoggable("LENOVOIDSDK", Log.DEBUG) ? 1 : 0;
	}
}
