package com.lenovo.lsf.account;

/**
 * Posted to the UI thread when the init upgrade is over: init finishes.
 */
class PsAuthenServiceL$14$1$2$1$1$1$1
implements Runnable {
	final PsAuthenServiceL$14$1$2$1$1$1 finishListener;
	PsAuthenServiceL$14$1$2$1$1$1$1(PsAuthenServiceL$14$1$2$1$1$1 finishListener) {
		this.finishListener = finishListener;
	}
	@Override
	public void run() {
		this.finishListener.installTask.clickListener.dialogTask.backFinishListener.upgradeTask.onInitFinishListener.onInitFinish();
	}
}
