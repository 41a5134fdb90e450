package com.lenovo.lsf.account;

/**
 * Posted to the UI thread when the init upgrade is over: init finishes.
 */
class PsAuthenServiceL$14$1$2$3
implements Runnable {
	final PsAuthenServiceL$14$1$2 this$2;
	PsAuthenServiceL$14$1$2$3(PsAuthenServiceL$14$1$2 outer) {
		this.this$2 = outer;
	}
	@Override
	public void run() {
		this.this$2.this$1.this$0.val$onInitFinishListener.onInitFinish();
	}
}
