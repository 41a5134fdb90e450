/*
 * Wraps the caller's listener for the old-path request in the five-argument getStData, which
 * covers one-key login. After the usual user-id and token reporting, it removes the cached SSO
 * account when SSO login is possible, forwards the result, and then clears flag_onekey_login.
 */
package com.lenovo.lsf.account;

import android.content.Context;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lps.reaper.sdk.b.a;
import com.lenovo.lsf.util.AnalyticsTracker;

final class PsAuthenServiceL$7 implements OldPsAuthenServiceL.OnAuthenListener {
	final Context context;
	final String rid;
	final PsAuthenServiceL.OnAuthenListener callback;

	PsAuthenServiceL$7(Context context, String rid, PsAuthenServiceL.OnAuthenListener callback) {
		this.context = context;
		this.rid = rid;
		this.callback = callback;
	}

	@Override
	public void onFinished(boolean ret, String data) {
		if (null != data) {
			a_2.a().e(UserAuthen.getUserId(this.context, data, this.rid));
			Log.i("LenovoID:", "getStDataByRid_flag:" + UserAuthen.getUserId(this.context, data, this.rid));
			Log.i("LenovoID:", "PsAuthenServiceL----->reviewNewTokenFormAPK");
			AnalyticsTracker.reviewNewToken(this.context, data, this.rid);
		} else {
			AnalyticsTracker.trackEvent("lenovoid_getst", "get_userid_f", null, 0, new a());
			Log.i("LenovoID:", "PsAuthenServiceL----->SDK:st==null_RF");
		}
		// Unlike $5 and $8, the SSO account removal here happens before the callback.
		if (PsCheckEnvUtil.canSsoLogin(this.context)) {
			String uname = LenovoIDSdkInnerDataCatche.getCommenData(this.context, "hasSsoLogin");
			LenovoIDSdkInnerDataCatche.removeAccount(this.context, uname);
		}

		this.callback.onFinished(ret, data);
		// Clearing the flag after the callback lets the next old-path getStData call start a
		// request instead of getting the auto_oneKeyLogin_goinig message.
		PsAuthenServiceL.flag_onekey_login  = false;
	}
}
