/*
 * Completion listener for the dialog-confirmed install on the $14 path. It calls notifyAll on
 * mLock, clears initing so quick-login callers stop waiting, and posts a follow-up Runnable to the
 * Activity of the root $14 task.
 */
package com.lenovo.lsf.account;

import android.util.Log;

import com.lenovo.lsf.upgrade.FinishListener;

class PsAuthenServiceL$14$1$2$1$1$1
implements FinishListener {
	final PsAuthenServiceL$14$1$2$1$1 installTask;

	PsAuthenServiceL$14$1$2$1$1$1(PsAuthenServiceL$14$1$2$1$1 installTask) {
		this.installTask = installTask;
	}

	@Override
	public void onFinish() {
		Log.i("LenovoID_upgrade", "install onFinish");
		PsAuthenServiceL.mLock.notifyAll();
		PsAuthenServiceL.initing = false;
		this.installTask.clickListener.dialogTask.backFinishListener.upgradeTask.activity.runOnUiThread(new PsAuthenServiceL$14$1$2$1$1$1$1(this));
	}
}
