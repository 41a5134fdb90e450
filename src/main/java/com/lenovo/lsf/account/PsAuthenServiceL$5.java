/*
 * Listener for OldPsAuthenServiceL.addAccountByToken in the five-argument getStData. It does the
 * same user-id and token reporting as the other adapters and forwards the result. Afterwards, when
 * SSO login is possible, it removes the account named by the cached hasSsoLogin value.
 */
package com.lenovo.lsf.account;

import android.content.Context;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lps.reaper.sdk.b.a;
import com.lenovo.lsf.util.AnalyticsTracker;

final class PsAuthenServiceL$5 implements OldPsAuthenServiceL.OnAuthenListener {
	final Context context;
	final String rid;
	final PsAuthenServiceL.OnAuthenListener callback;

	PsAuthenServiceL$5(Context context, String rid, PsAuthenServiceL.OnAuthenListener callback) {
		this.context = context;
		this.rid = rid;
		this.callback = callback;
	}

	@Override
	public void onFinished(boolean ret, String data) {
		if (null != data) {
			Log.i("LenovoID:", "getStDataByRid_flag:" + UserAuthen.getUserId(this.context, data, this.rid));
			a_2.a().e(UserAuthen.getUserId(this.context, data, this.rid));
			AnalyticsTracker.reviewNewToken(this.context, data, this.rid);
        }else{    
        	AnalyticsTracker.trackEvent("lenovoid_getst", "get_userid_f", null, 0, new a());
        	Log.i("LenovoID:", "PsAuthenServiceL----->SDK:st==null_RF");
        }
		this.callback.onFinished(ret, data);

		// This runs after the callback, so the caller already has the result when the cached SSO
		// account is removed.
		if (PsCheckEnvUtil.canSsoLogin(this.context)) {
			String uname = LenovoIDSdkInnerDataCatche.getCommenData(this.context, "hasSsoLogin");
			LenovoIDSdkInnerDataCatche.removeAccount(this.context, uname);
		}
	}
}
