/*
 * Completion listener for the dialog-confirmed install on the $13 path. It calls notifyAll on
 * mLock, clears initing so getStDataByQuickLogin no longer waits, and posts a follow-up Runnable
 * to the Activity held by the root $13 task.
 */
package com.lenovo.lsf.account;

import android.util.Log;

import com.lenovo.lsf.upgrade.FinishListener;

class PsAuthenServiceL$13$1$1$2$1$2$1$1$1
implements FinishListener {
	final PsAuthenServiceL$13$1$1$2$1$2$1$1 installTask;

	PsAuthenServiceL$13$1$1$2$1$2$1$1$1(PsAuthenServiceL$13$1$1$2$1$2$1$1 installTask) {
		this.installTask = installTask;
	}

	@Override
	public void onFinish() {
		Log.i("LenovoID_upgrade", "install onFinish");
		PsAuthenServiceL.mLock.notifyAll();
		PsAuthenServiceL.initing = false;
		this.installTask.clickListener.dialogTask.backFinishListener.backgroundTask.pollTask.ipcListener.upgradeTask.activity.runOnUiThread(new PsAuthenServiceL$13$1$1$2$1$2$1$1$1$1(this));
	}
}
