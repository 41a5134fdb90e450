/*
 * Runnable built from the $13 upgrade dialog's positive-button listener. While holding mLock it
 * runs Upgrader.installAndFinish for the root task's mContext, and the nested $1 listener ends
 * init when the install reports back.
 */
package com.lenovo.lsf.account;

import android.util.Log;

import com.lenovo.lsf.upgrade.Upgrader;

class PsAuthenServiceL$13$1$1$2$1$2$1$1
implements Runnable {
	final PsAuthenServiceL$13$1$1$2$1$2$1 clickListener;

	PsAuthenServiceL$13$1$1$2$1$2$1$1(PsAuthenServiceL$13$1$1$2$1$2$1 clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		// Holding mLock here keeps getStDataByQuickLogin, which synchronizes on the same object,
		// out until installAndFinish returns.
		synchronized (PsAuthenServiceL.mLock) {
			Log.i("LenovoID_upgrade", "begin install");
			new Upgrader(this.clickListener.dialogTask.backFinishListener.backgroundTask.pollTask.ipcListener.upgradeTask.mContext).installAndFinish(new PsAuthenServiceL$13$1$1$2$1$2$1$1$1(this));
		}
	}
}
