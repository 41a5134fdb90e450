package com.lenovo.lsf.account;

/**
 * Posted to the UI thread when the init upgrade is over: init finishes.
 */
class PsAuthenServiceL$14$1$2$3
implements Runnable {
	final PsAuthenServiceL$14$1$2 dialogTask;
	PsAuthenServiceL$14$1$2$3(PsAuthenServiceL$14$1$2 dialogTask) {
		this.dialogTask = dialogTask;
	}
	@Override
	public void run() {
		this.dialogTask.backFinishListener.upgradeTask.onInitFinishListener.onInitFinish();
	}
}
