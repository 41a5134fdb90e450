package com.lenovo.lsf.account;

import android.util.Log;

import com.lenovo.lsf.upgrade.Upgrader;

/**
 * Installs while holding mLock, blocking quick-login callers for as long as installAndFinish runs.
 */
class PsAuthenServiceL$14$1$2$1$1
implements Runnable {
	final PsAuthenServiceL$14$1$2$1 this$3;

	PsAuthenServiceL$14$1$2$1$1(PsAuthenServiceL$14$1$2$1 outer) {
		this.this$3 = outer;
	}

	@Override
	public void run() {
		synchronized (PsAuthenServiceL.mLock) {
			Log.i("LenovoID_upgrade", "begin install");
			new Upgrader(this.this$3.this$2.this$1.this$0.val$mContext).installAndFinish(new PsAuthenServiceL$14$1$2$1$1$1(this));
		}
	}
}
