package com.lenovo.lsf.account;

/**
 * Posted to the UI thread when the init upgrade is over: init finishes.
 */
class PsAuthenServiceL$13$1$1$1
implements Runnable {
	final PsAuthenServiceL$13$1$1 this$2;
	PsAuthenServiceL$13$1$1$1(PsAuthenServiceL$13$1$1 outer) {
		this.this$2 = outer;
	}
	@Override
	public void run() {
		this.this$2.this$1.this$0.val$onInitFinishListener.onInitFinish();
	}
}
