package com.lenovo.lsf.account;

import android.content.Context;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lps.reaper.sdk.b.a;
import com.lenovo.lsf.util.AnalyticsTracker;

/**
 * Wraps the caller's listener for the old service. The log line uses the one-argument getUserId,
 * while a_2.a().e gets the one derived from data and rid. The caller gets ret and data unchanged.
 */
final class PsAuthenServiceL$2 implements OldPsAuthenServiceL.OnAuthenListener {
	final Context val$context;
	final String val$rid;
	final PsAuthenServiceL.OnAuthenListener val$callback;

	PsAuthenServiceL$2(Context context, String rid, PsAuthenServiceL.OnAuthenListener callback) {
		this.val$context = context;
		this.val$rid = rid;
		this.val$callback = callback;
	}

	@Override
	public void onFinished(boolean ret, String data) {
		if (null != data) {
			Log.i("LenovoID:", "getStDataByRid_flag:" + UserAuthen.getUserId(this.val$context));
			a_2.a().e(UserAuthen.getUserId(this.val$context, data, this.val$rid));
			AnalyticsTracker.reviewNewToken(this.val$context, data, this.val$rid);
		} else {
			AnalyticsTracker.trackEvent("lenovoid_getst", "get_userid_f", null, 0, new a());
			Log.i("LenovoID:", "PsAuthenServiceL----->SDK:st==null_RF");
		}
		this.val$callback.onFinished(ret, data);
	}
}
