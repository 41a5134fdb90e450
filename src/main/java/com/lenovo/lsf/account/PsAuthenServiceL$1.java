/*
 * Wraps the caller's listener for a UserAuthen ticket request. A non-null result has its user id
 * derived for rid, handed to a_2.a().e and passed to AnalyticsTracker.reviewNewToken, while a null
 * result is tracked as a get_userid_f event; either way ret and data then go unchanged to the
 * callback.
 */
package com.lenovo.lsf.account;

import android.content.Context;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lps.reaper.sdk.b.a;
import com.lenovo.lsf.util.AnalyticsTracker;

final class PsAuthenServiceL$1 implements UserAuthen.OnAuthenListener {
	final Context context;
	final String rid;
	final PsAuthenServiceL.OnAuthenListener callback;

	PsAuthenServiceL$1(Context context, String rid, PsAuthenServiceL.OnAuthenListener callback) {
		this.context = context;
		this.rid = rid;
		this.callback = callback;
	}

	@Override
	public void onFinished(boolean ret, String data) {
		Log.i("LenovoID:", "112");
		if (null != data) {
			Log.i("LenovoID:", "getStDataByRid_flag:" + UserAuthen.getUserId(this.context, data, this.rid));
			a_2.a().e(UserAuthen.getUserId(this.context, data, this.rid));
			AnalyticsTracker.reviewNewToken(this.context, data, this.rid);
		} else {
			AnalyticsTracker.trackEvent("lenovoid_getst", "get_userid_f", null, 0, new a());
			Log.i("LenovoID:", "PsAuthenServiceL----->st==null_RF");
		}
		// The callback runs last, only after the user-id and tracking calls above have returned.
		this.callback.onFinished(ret, data);
	}
}
