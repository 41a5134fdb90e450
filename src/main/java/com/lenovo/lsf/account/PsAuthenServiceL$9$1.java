package com.lenovo.lsf.account;

import android.app.Activity;
import android.util.Log;

/**
 * Delivers the held SSO result once KeyLoginActivity finishes; the activity argument is not used.
 */
class PsAuthenServiceL$9$1 implements KeyLoginActivity.OnFinishLisener {
	final PsAuthenServiceL$9 this$0;
	final boolean val$ret;
	final String val$data;

	PsAuthenServiceL$9$1(PsAuthenServiceL$9 outer, boolean ret, String data) {
		this.this$0 = outer;
		this.val$ret = ret;
		this.val$data = data;
	}

	@Override
	public void onfinish(Activity activity) {
		Log.i("okbsso", "invoke callback finally");
		this.this$0.val$callback.onFinished(this.val$ret, this.val$data);
	}
}
