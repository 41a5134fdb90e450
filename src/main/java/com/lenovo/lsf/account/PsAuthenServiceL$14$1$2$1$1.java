/*
 * Runnable built from the $14 upgrade dialog's positive-button listener. While holding mLock it
 * runs Upgrader.installAndFinish for the root task's mContext and lets the nested $1 listener end
 * init.
 */
package com.lenovo.lsf.account;

import android.util.Log;

import com.lenovo.lsf.upgrade.Upgrader;

class PsAuthenServiceL$14$1$2$1$1
implements Runnable {
	final PsAuthenServiceL$14$1$2$1 clickListener;

	PsAuthenServiceL$14$1$2$1$1(PsAuthenServiceL$14$1$2$1 clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		synchronized (PsAuthenServiceL.mLock) {
			Log.i("LenovoID_upgrade", "begin install");
			new Upgrader(this.clickListener.dialogTask.backFinishListener.upgradeTask.mContext).installAndFinish(new PsAuthenServiceL$14$1$2$1$1$1(this));
		}
	}
}
