/*
 * Listener for the end of Upgrader.upgradeViaAccount; onIPCFinish moves the version polling onto a
 * new thread, so the thread that reports completion is not held for the poll of up to 5 s.
 */
package com.lenovo.lsf.account;

import com.lenovo.lsf.upgrade.IpcFinishListener;

class PsAuthenServiceL$13$1
implements IpcFinishListener {
	final PsAuthenServiceL$13 upgradeTask;

	PsAuthenServiceL$13$1(PsAuthenServiceL$13 upgradeTask) {
		this.upgradeTask = upgradeTask;
	}

	@Override
	public void onIPCFinish() {
		new Thread(new PsAuthenServiceL$13$1$1(this)).start();
	}
}
