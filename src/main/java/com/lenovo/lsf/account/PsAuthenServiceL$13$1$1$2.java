/*
 * Fallback Runnable, started when polling never saw the version compare as 1. While holding mLock
 * it starts Upgrader.upgradeInBackground for the root task's mContext and hands the outcome to the
 * $1 listener.
 */
package com.lenovo.lsf.account;

import android.util.Log;

import com.lenovo.lsf.upgrade.Upgrader;

class PsAuthenServiceL$13$1$1$2
implements Runnable {
	final PsAuthenServiceL$13$1$1 pollTask;

	PsAuthenServiceL$13$1$1$2(PsAuthenServiceL$13$1$1 pollTask) {
		this.pollTask = pollTask;
	}

	@Override
	public void run() {
		synchronized (PsAuthenServiceL.mLock) {
			Log.i("LenovoID_upgrade", "###ipc not suss_______________________________________");
			new Upgrader(this.pollTask.ipcListener.upgradeTask.mContext).upgradeInBackground(new PsAuthenServiceL$13$1$1$2$1(this));
		}
	}
}
