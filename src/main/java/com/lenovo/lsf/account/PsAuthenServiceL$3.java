package com.lenovo.lsf.account;

import android.content.Context;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lps.reaper.sdk.b.a;
import com.lenovo.lsf.util.AnalyticsTracker;

/**
 * Listener for the new-service call with forceRefrash. Non-null data hands the user id to
 * a_2.a().e and reviews the token; null is tracked as get_userid_f. The caller always gets the
 * result unchanged.
 */
final class PsAuthenServiceL$3 implements UserAuthen.OnAuthenListener {
	final Context val$context;
	final String val$rid;
	final PsAuthenServiceL.OnAuthenListener val$callback;

	PsAuthenServiceL$3(Context context, String rid, PsAuthenServiceL.OnAuthenListener callback) {
		this.val$context = context;
		this.val$rid = rid;
		this.val$callback = callback;
	}

	@Override
	public void onFinished(boolean ret, String data) {
		Log.i("LenovoID:", "in st method finish");
		if (null != data){
			Log.i("LenovoID:", "getStDataByRid_flag22:" + UserAuthen.getUserId(this.val$context, data, this.val$rid));
			a_2.a().e(UserAuthen.getUserId(this.val$context, data, this.val$rid));
			AnalyticsTracker.reviewNewToken(this.val$context, data, this.val$rid);
        }else{
        	AnalyticsTracker.trackEvent("lenovoid_getst", "get_userid_f", null, 0, new a());
        	Log.i("LenovoID:", "PsAuthenServiceL----->st==null_RF");
        }
		this.val$callback.onFinished(ret, data);
	}
}
