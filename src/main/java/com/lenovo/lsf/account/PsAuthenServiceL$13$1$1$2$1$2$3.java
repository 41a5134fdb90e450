package com.lenovo.lsf.account;

/**
 * Posted to the UI thread when the init upgrade is over: init finishes.
 */
class PsAuthenServiceL$13$1$1$2$1$2$3
implements Runnable {
	final PsAuthenServiceL$13$1$1$2$1$2 dialogTask;
	PsAuthenServiceL$13$1$1$2$1$2$3(PsAuthenServiceL$13$1$1$2$1$2 dialogTask) {
		this.dialogTask = dialogTask;
	}
	@Override
	public void run() {
		this.dialogTask.backFinishListener.backgroundTask.pollTask.ipcListener.upgradeTask.onInitFinishListener.onInitFinish();
	}
}
