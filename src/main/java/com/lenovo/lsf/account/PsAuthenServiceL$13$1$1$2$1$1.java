package com.lenovo.lsf.account;

/**
 * Posted to the UI thread when the init upgrade is over: init finishes.
 */
class PsAuthenServiceL$13$1$1$2$1$1
implements Runnable {
	final PsAuthenServiceL$13$1$1$2$1 this$4;
	PsAuthenServiceL$13$1$1$2$1$1(PsAuthenServiceL$13$1$1$2$1 outer) {
		this.this$4 = outer;
	}
	@Override
	public void run() {
		this.this$4.this$3.this$2.this$1.this$0.val$onInitFinishListener.onInitFinish();
	}
}
