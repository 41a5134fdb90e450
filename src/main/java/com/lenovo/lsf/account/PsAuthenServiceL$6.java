/*
 * Wraps the caller's listener for the UserAuthen request made by the five-argument getStData. For
 * a non-null result it derives the user id, logs it twice and reports it and the token; for null
 * it tracks get_userid_f. It then forwards ret and data.
 */
package com.lenovo.lsf.account;

import android.content.Context;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lps.reaper.sdk.b.a;
import com.lenovo.lsf.util.AnalyticsTracker;

final class PsAuthenServiceL$6 implements UserAuthen.OnAuthenListener {
	final Context context;
	final String rid;
	final PsAuthenServiceL.OnAuthenListener callback;

	PsAuthenServiceL$6(Context context, String rid, PsAuthenServiceL.OnAuthenListener callback) {
		this.context = context;
		this.rid = rid;
		this.callback = callback;
	}

	@Override
	public void onFinished(boolean ret, String data) {
		if (null != data){
			Log.i("LenovoID:", "in st method========================" + UserAuthen.getUserId(this.context, data, this.rid));
			a_2.a().e(UserAuthen.getUserId(this.context, data, this.rid));
			Log.i("LenovoID:", "getStDataByRid_flag:" + UserAuthen.getUserId(this.context, data, this.rid));            
			AnalyticsTracker.reviewNewToken(this.context, data, this.rid);
		}else{
	        AnalyticsTracker.trackEvent("lenovoid_getst", "get_userid_f", null, 0, new a());
	        Log.i("LenovoID:", "PsAuthenServiceL----->st==null_RF");
		}
		// ret and data are forwarded as received, including a null data.
		this.callback.onFinished(ret, data);

	}
}
