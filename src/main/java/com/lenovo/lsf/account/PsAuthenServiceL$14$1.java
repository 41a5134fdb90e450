/*
 * Receives the outcome of the $14 background upgrade. Success calls notifyAll on mLock, clears
 * initing and posts $1 to the activity. Failure posts the $2 dialog step and leaves initing set
 * until that step or the install clears it.
 */
package com.lenovo.lsf.account;

import android.util.Log;

import com.lenovo.lsf.upgrade.BackFinishListener;

class PsAuthenServiceL$14$1
implements BackFinishListener {
	final PsAuthenServiceL$14 upgradeTask;

	PsAuthenServiceL$14$1(PsAuthenServiceL$14 upgradeTask) {
		this.upgradeTask = upgradeTask;
	}

	@Override
	public void onBackFinish(boolean isSuss) {
		if (isSuss) {
			Log.i("LenovoID_upgrade", "###suss___________________");
			PsAuthenServiceL.mLock.notifyAll();
			PsAuthenServiceL.initing = false;
			this.upgradeTask.activity.runOnUiThread(new PsAuthenServiceL$14$1$1(this));
		} else {
			Log.i("LenovoID_upgrade", "###not suss___________________");
			this.upgradeTask.activity.runOnUiThread(new PsAuthenServiceL$14$1$2(this));
		}
		PsAuthenServiceL.mLock.notifyAll();
	}
}
