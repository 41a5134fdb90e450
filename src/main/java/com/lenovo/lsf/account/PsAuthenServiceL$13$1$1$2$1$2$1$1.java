package com.lenovo.lsf.account;

import android.util.Log;

import com.lenovo.lsf.upgrade.Upgrader;

/**
 * Installs while holding mLock, so quick-login callers stay blocked for as long as
 * installAndFinish runs.
 */
class PsAuthenServiceL$13$1$1$2$1$2$1$1
implements Runnable {
	final PsAuthenServiceL$13$1$1$2$1$2$1 this$6;

	PsAuthenServiceL$13$1$1$2$1$2$1$1(PsAuthenServiceL$13$1$1$2$1$2$1 outer) {
		this.this$6 = outer;
	}

	@Override
	public void run() {
		synchronized (PsAuthenServiceL.mLock) {
			Log.i("LenovoID_upgrade", "begin install");
			new Upgrader(this.this$6.this$5.this$4.this$3.this$2.this$1.this$0.val$mContext).installAndFinish(new PsAuthenServiceL$13$1$1$2$1$2$1$1$1(this));
		}
	}
}
