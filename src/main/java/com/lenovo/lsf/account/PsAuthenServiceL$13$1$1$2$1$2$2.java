package com.lenovo.lsf.account;

import android.content.DialogInterface;

/**
 * The user declined to install the account app: init finishes without it.
 */
class PsAuthenServiceL$13$1$1$2$1$2$2
implements DialogInterface.OnClickListener {
	final PsAuthenServiceL$13$1$1$2$1$2 this$5;
	PsAuthenServiceL$13$1$1$2$1$2$2(PsAuthenServiceL$13$1$1$2$1$2 outer) {
		this.this$5 = outer;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		PsAuthenServiceL.initing = false;
		this.this$5.this$4.this$3.this$2.this$1.this$0.val$onInitFinishListener.onInitFinish();
	}
}
