/*
 * Static front over the a_2 client. initTracker runs the a(context) call only when e() is false.
 * reviewNewToken starts a TokenReviewTask thread when the token changes. trackEvent picks a five-
 * or four-argument a_2 call depending on customProps.
 */
package com.lenovo.lsf.util;

import android.content.Context;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.a_2;

public class AnalyticsTracker {
	 /**
	  * Package-private, so TokenReviewTask in the same package reads it directly when its thread
	  * runs.
	  */
	 static String lastUserToken = null;
	 
	public static void initTracker(Context context) {
		Log.i("LenovoID:", "AnalyticsTracker initAnalyticsTracker::");
		if(!(a_2.a().e())){
			a_2.a().a(context);
		} 
	}

	public static void reviewNewToken(Context context, String newToken,
			String userName) {
		// Only a change starts a task: null after null, or "abc" after "abc", starts nothing.
		if (lastUserToken == null ? newToken != null : !lastUserToken.equals(newToken)) {
			lastUserToken = newToken;
			new Thread(new TokenReviewTask(context, userName)).start();
		}
	}

	public static void trackEvent(String eventType, String eventName,
			String additionalKey, int duration,
			com.lenovo.lps.reaper.sdk.b.a customProps) {
		Log.i("LenovoID:", "AnalyticsTracker trackEvent::");
		// With props, four fixed key/value pairs are handed to customProps.a, the last carrying
		// additionalKey, before the five-argument call. Without props, the four-argument call is
		// used.
		if (customProps != null) {
			customProps.a("SPECIAL_TOKEN", "YOUR_SPECIAL_TOKEN");
			customProps.a("SPECIAL_V_NAME", "SDK.V4.1.11");
			customProps.a("SPECIAL_V_CODE", "20131220");
			customProps.a("SPECIAL_CHANNEL", additionalKey);
			a_2.a().a(eventType, eventName, additionalKey, duration,
					customProps);
		} else {
			a_2.a().a(eventType, eventName, additionalKey, duration);
		}
	}
}
