package com.lenovo.lsf.account;

/**
 * Posted to the UI thread when the init upgrade is over: init finishes.
 */
class PsAuthenServiceL$13$1$1$2$1$2$1$1$1$1
implements Runnable {
	final PsAuthenServiceL$13$1$1$2$1$2$1$1$1 this$8;
	PsAuthenServiceL$13$1$1$2$1$2$1$1$1$1(PsAuthenServiceL$13$1$1$2$1$2$1$1$1 outer) {
		this.this$8 = outer;
	}
	@Override
	public void run() {
		this.this$8.this$7.this$6.this$5.this$4.this$3.this$2.this$1.this$0.val$onInitFinishListener.onInitFinish();
	}
}
