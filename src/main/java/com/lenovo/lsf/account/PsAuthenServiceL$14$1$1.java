package com.lenovo.lsf.account;

/**
 * Posted to the UI thread when the init upgrade is over: init finishes.
 */
class PsAuthenServiceL$14$1$1
implements Runnable {
	final PsAuthenServiceL$14$1 backFinishListener;
	PsAuthenServiceL$14$1$1(PsAuthenServiceL$14$1 backFinishListener) {
		this.backFinishListener = backFinishListener;
	}
	@Override
	public void run() {
		this.backFinishListener.upgradeTask.onInitFinishListener.onInitFinish();
	}
}
