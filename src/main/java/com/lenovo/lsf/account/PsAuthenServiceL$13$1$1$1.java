package com.lenovo.lsf.account;

/**
 * Posted to the UI thread when the init upgrade is over: init finishes.
 */
class PsAuthenServiceL$13$1$1$1
implements Runnable {
	final PsAuthenServiceL$13$1$1 pollTask;
	PsAuthenServiceL$13$1$1$1(PsAuthenServiceL$13$1$1 pollTask) {
		this.pollTask = pollTask;
	}
	@Override
	public void run() {
		this.pollTask.ipcListener.upgradeTask.onInitFinishListener.onInitFinish();
	}
}
