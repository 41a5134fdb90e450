package com.lenovo.lsf.account;

/**
 * Posted to the UI thread when the init upgrade is over: init finishes.
 */
class PsAuthenServiceL$14$1$1
implements Runnable {
	final PsAuthenServiceL$14$1 this$1;
	PsAuthenServiceL$14$1$1(PsAuthenServiceL$14$1 outer) {
		this.this$1 = outer;
	}
	@Override
	public void run() {
		this.this$1.this$0.val$onInitFinishListener.onInitFinish();
	}
}
