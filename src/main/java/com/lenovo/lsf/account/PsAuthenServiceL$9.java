/*
 * Handles the result of UserAuthen.getStDataBysso. After the usual user-id and token reporting, it
 * forwards the result at once, or it opens KeyLoginActivity with the user name when the call
 * succeeded and the data was flagged as coming from cache. In that second case the caller's
 * callback is delayed until the page invokes the registered $9$1 listener.
 */
package com.lenovo.lsf.account;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lps.reaper.sdk.b.a;
import com.lenovo.lsf.util.AnalyticsTracker;

final class PsAuthenServiceL$9 implements UserAuthen.OnSSOAuthenListener {
	final Context context;
	final String rid;
	final PsAuthenServiceL.OnAuthenListener callback;

	PsAuthenServiceL$9(Context context, String rid, PsAuthenServiceL.OnAuthenListener callback) {
		this.context = context;
		this.rid = rid;
		this.callback = callback;
	}

	@Override
	public void onFinished(boolean ret, String data, boolean datisSUSSandFromCache, String uname) {
		if (null != data) {
			a_2.a().e(UserAuthen.getUserId(this.context, data, this.rid));
			Log.i("LenovoID:", "getStDataByRid_flag:" + UserAuthen.getUserId(this.context, data, this.rid));
			AnalyticsTracker.reviewNewToken(this.context, data, this.rid);
		} else {
			AnalyticsTracker.trackEvent("lenovoid_getst", "get_userid_f", null, 0, new a());
			Log.i("LenovoID:", "PsAuthenServiceL----->st==null_RF");
		}
		Log.i("okbsso", "ret :" + ret);
		Log.i("okbsso", "data :" + (data != null));
		Log.i("okbsso", "datisSUSSandFromCachea :" + datisSUSSandFromCache);
        // Both must be true: for example, ret true with datisSUSSandFromCache false goes straight
        // to the callback without showing the page.
        if (ret && datisSUSSandFromCache) {
            Log.i("okbsso", "show page and name :" + uname);
            // The listener is registered before startActivity, so it is already in place when the
            // page later calls back.
            KeyLoginActivity.setLisener(new PsAuthenServiceL$9$1(this, ret, data));
            Intent intent = new Intent(this.context, KeyLoginActivity.class);
            intent.putExtra("uname", uname);
            // The intent sets no FLAG_ACTIVITY_NEW_TASK, so context needs to be an Activity.
            this.context.startActivity(intent);
        } else {
            Log.i("okbsso", "not show page ");
            Log.i("okbsso", "invoke callback finally");
            this.callback.onFinished(ret, data);
        }
	}
}
