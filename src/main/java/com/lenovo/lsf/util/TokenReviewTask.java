/*
 * Background job started by AnalyticsTracker.reviewNewToken. It passes the user id from
 * UserAuthen.getUserId to a_2.a().e, then sorts the current token into one of two event names sent
 * through AnalyticsTracker.trackEvent.
 */
package com.lenovo.lsf.util;

import android.content.Context;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lsf.account.UserAuthen;

final class TokenReviewTask implements Runnable {
	final Context context;
	final String userName;
	TokenReviewTask(Context context,String userName) {
		this.context = context;
		this.userName=userName;
	}
	@Override
	public void run() {
		// Reads the shared static at run time, not a value captured when the task was created, so
		// a newer token set before the thread runs is the one used.
		a_2.a().e(UserAuthen.getUserId(context, AnalyticsTracker.lastUserToken,userName));
		// Tokens starting with "USS-" or "uss-", in only those two casings, or equal to "cancel"
		// in any case, choose "get_st_r_f". For example, "Uss-1" does not match and takes the else
		// branch.
		if(AnalyticsTracker.lastUserToken.startsWith("USS-")
				||AnalyticsTracker.lastUserToken.startsWith("uss-")
				||"cancel".equalsIgnoreCase(AnalyticsTracker.lastUserToken)){//取token失败的情况
			// A fresh props object each time makes trackEvent take its five-argument branch with
			// its fixed pairs added.
			AnalyticsTracker.trackEvent("lenovoid_getst", "get_st_r_f", 
					userName, 0, new com.lenovo.lps.reaper.sdk.b.a());
			Log.i("LenovoID:", "reviewNewTokenFormAPK----->uss");
		}else{
			AnalyticsTracker.trackEvent("lenovoid_getst", "get_st_r_s", 
					userName, 
					0, new com.lenovo.lps.reaper.sdk.b.a());
			Log.i("LenovoID:", "reviewNewTokenFormAPK----->RS");
		}
		Log.i("marlow", "apk get a new token form server and I send Analytics ");
		
	}
	
}
