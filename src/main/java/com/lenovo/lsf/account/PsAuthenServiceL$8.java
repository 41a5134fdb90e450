/*
 * Listener for addAccountByToken on the quick-login path. For a non-null result it only logs the
 * user id and reviews the token, with no a_2 call. It then forwards the result and, when SSO login
 * is possible, removes the cached hasSsoLogin account.
 */
package com.lenovo.lsf.account;

import android.content.Context;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.b.a;
import com.lenovo.lsf.util.AnalyticsTracker;

final class PsAuthenServiceL$8 implements OldPsAuthenServiceL.OnAuthenListener {
	final Context context;
	final String rid;
	final PsAuthenServiceL.OnAuthenListener callback;

	PsAuthenServiceL$8(Context context, String rid, PsAuthenServiceL.OnAuthenListener callback) {
		this.context = context;
		this.rid = rid;
		this.callback = callback;
	}

	@Override
	public void onFinished(boolean ret, String data) {
		if (null != data){
			Log.i("LenovoID:", "getStDataByRid_flag3:" + UserAuthen.getUserId(this.context, data, this.rid));
			AnalyticsTracker.reviewNewToken(this.context, data, this.rid);
        }else{
        	AnalyticsTracker.trackEvent("lenovoid_getst", "get_userid_f", null, 0, new a());
        	Log.i("LenovoID:", "PsAuthenServiceL----->SDK:st==null_RF");
        }

		this.callback.onFinished(ret, data);

		// Runs after the callback, so the account is removed only once the caller has been told
		// the result.
		if (PsCheckEnvUtil.canSsoLogin(this.context)) {
			String uname = LenovoIDSdkInnerDataCatche.getCommenData(this.context, "hasSsoLogin");
			LenovoIDSdkInnerDataCatche.removeAccount(this.context, uname);
		}
	}
}
