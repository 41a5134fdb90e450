/*
 * Writes an info-level log line with a fixed SDK version suffix appended.
 */
package com.lenovo.lsf.util;

import android.util.Log;

public class SdkLog {
	public static void logWithVersion(String tag, String message){
		Log.i(tag, message + "---SDK_v:V4.1.11");
	}
}
