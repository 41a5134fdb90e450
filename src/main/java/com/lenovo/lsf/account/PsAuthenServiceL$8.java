package com.lenovo.lsf.account;

import android.content.Context;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.b.a;
import com.lenovo.lsf.util.AnalyticsTracker;

/**
 * Token-login listener for quick login. It only logs the user id and reviews the token, without
 * calling a_2.a().e.
 */
final class PsAuthenServiceL$8 implements OldPsAuthenServiceL.OnAuthenListener {
	final Context val$context;
	final String val$rid;
	final PsAuthenServiceL.OnAuthenListener val$callback;

	PsAuthenServiceL$8(Context context, String rid, PsAuthenServiceL.OnAuthenListener callback) {
		this.val$context = context;
		this.val$rid = rid;
		this.val$callback = callback;
	}

	@Override
	public void onFinished(boolean ret, String data) {
		if (null != data){
			Log.i("LenovoID:", "getStDataByRid_flag3:" + UserAuthen.getUserId(this.val$context, data, this.val$rid));
			AnalyticsTracker.reviewNewToken(this.val$context, data, this.val$rid);
        }else{
        	AnalyticsTracker.trackEvent("lenovoid_getst", "get_userid_f", null, 0, new a());
        	Log.i("LenovoID:", "PsAuthenServiceL----->SDK:st==null_RF");
        }

		this.val$callback.onFinished(ret, data);

		// Runs after the caller's callback, so the caller sees the result while the SSO account is
		// still cached.
		if (PsCheckEnvUtil.canSsoLogin(this.val$context)) {
			String uname = LenovoIDSdkInnerDataCatche.getCommenData(this.val$context, "hasSsoLogin");
			LenovoIDSdkInnerDataCatche.removeAccount(this.val$context, uname);
		}
	}
}
