/*
 * Wraps the caller's listener for the forced-refresh OldPsAuthenServiceL request. It hands the
 * user id derived from a non-null result to a_2.a().e before logging it and reviewing the token,
 * or tracks get_userid_f when the result is null, and then forwards ret and data unchanged.
 */
package com.lenovo.lsf.account;

import android.content.Context;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lps.reaper.sdk.b.a;
import com.lenovo.lsf.util.AnalyticsTracker;

final class PsAuthenServiceL$4 implements OldPsAuthenServiceL.OnAuthenListener {
	final Context context;
	final String rid;
	final PsAuthenServiceL.OnAuthenListener callback;

	PsAuthenServiceL$4(Context context, String rid, PsAuthenServiceL.OnAuthenListener callback) {
		this.context = context;
		this.rid = rid;
		this.callback = callback;
	}

	@Override
	public void onFinished(boolean ret, String data) {
		if (null != data){
			a_2.a().e(UserAuthen.getUserId(this.context, data, this.rid));
			Log.i("LenovoID:", "getStDataByRid_flag:" + UserAuthen.getUserId(this.context, data, this.rid));
			AnalyticsTracker.reviewNewToken(this.context, data, this.rid);
		}else{
			AnalyticsTracker.trackEvent("lenovoid_getst", "get_userid_f", null, 0, new a());
			Log.i("LenovoID:", "PsAuthenServiceL----->SDK:st==null_RF");
		}
		this.callback.onFinished(ret, data);
	}
}
