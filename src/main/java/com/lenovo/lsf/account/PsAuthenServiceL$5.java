package com.lenovo.lsf.account;

import android.content.Context;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lps.reaper.sdk.b.a;
import com.lenovo.lsf.util.AnalyticsTracker;

/**
 * Listener for login by authToken through the old service.
 */
final class PsAuthenServiceL$5 implements OldPsAuthenServiceL.OnAuthenListener {
	final Context val$context;
	final String val$rid;
	final PsAuthenServiceL.OnAuthenListener val$callback;

	PsAuthenServiceL$5(Context context, String rid, PsAuthenServiceL.OnAuthenListener callback) {
		this.val$context = context;
		this.val$rid = rid;
		this.val$callback = callback;
	}

	@Override
	public void onFinished(boolean ret, String data) {
		if (null != data) {
			Log.i("LenovoID:", "getStDataByRid_flag:" + UserAuthen.getUserId(this.val$context, data, this.val$rid));
			a_2.a().e(UserAuthen.getUserId(this.val$context, data, this.val$rid));
			AnalyticsTracker.reviewNewToken(this.val$context, data, this.val$rid);
        }else{    
        	AnalyticsTracker.trackEvent("lenovoid_getst", "get_userid_f", null, 0, new a());
        	Log.i("LenovoID:", "PsAuthenServiceL----->SDK:st==null_RF");
        }
		// The caller's callback runs first. The cached SSO account named by "hasSsoLogin" is
		// removed afterwards, only when SSO login is possible, and not at all if the callback
		// throws.
		this.val$callback.onFinished(ret, data);

		if (PsCheckEnvUtil.canSsoLogin(this.val$context)) {
			String uname = LenovoIDSdkInnerDataCatche.getCommenData(this.val$context, "hasSsoLogin");
			LenovoIDSdkInnerDataCatche.removeAccount(this.val$context, uname);
		}
	}
}
