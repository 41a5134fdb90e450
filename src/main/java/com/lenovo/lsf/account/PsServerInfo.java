package com.lenovo.lsf.account;

import android.content.Context;

/**
 * Base url of each account service, ending with "/". "uss" is the user sign-in service; a plain
 * HTTP request to it (see PsPushHttpRequest) goes through the JVM's or device's proxy settings.
 */
class PsServerInfo {
	static final String USS = "https://accounts.example/";

	public static String queryServerUrl(Context context, String sid) {
		return "uss".equals(sid) ? USS : null;
	}
}
