/*
 * Deferred callback that $9 registers on KeyLoginActivity; when onfinish is called, it forwards
 * the ret and data captured at construction to the original caller's listener.
 */
package com.lenovo.lsf.account;

import android.app.Activity;
import android.util.Log;

class PsAuthenServiceL$9$1 implements KeyLoginActivity.OnFinishLisener {
	final PsAuthenServiceL$9 ssoListener;
	final boolean ret;
	final String data;

	PsAuthenServiceL$9$1(PsAuthenServiceL$9 ssoListener, boolean ret, String data) {
		this.ssoListener = ssoListener;
		this.ret = ret;
		this.data = data;
	}

	@Override
	public void onfinish(Activity activity) {
		Log.i("okbsso", "invoke callback finally");
		this.ssoListener.callback.onFinished(this.ret, this.data);
	}
}
