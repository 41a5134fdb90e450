package com.lenovo.lsf.account;

/**
 * Posted to the UI thread when the init upgrade is over: init finishes.
 */
class PsAuthenServiceL$13$1$1$2$1$2$3
implements Runnable {
	final PsAuthenServiceL$13$1$1$2$1$2 this$5;
	PsAuthenServiceL$13$1$1$2$1$2$3(PsAuthenServiceL$13$1$1$2$1$2 outer) {
		this.this$5 = outer;
	}
	@Override
	public void run() {
		this.this$5.this$4.this$3.this$2.this$1.this$0.val$onInitFinishListener.onInitFinish();
	}
}
