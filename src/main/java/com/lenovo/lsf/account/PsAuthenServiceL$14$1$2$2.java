package com.lenovo.lsf.account;

import android.content.DialogInterface;

/**
 * The user declined to install the account app: init finishes without it.
 */
class PsAuthenServiceL$14$1$2$2
implements DialogInterface.OnClickListener {
	final PsAuthenServiceL$14$1$2 dialogTask;
	PsAuthenServiceL$14$1$2$2(PsAuthenServiceL$14$1$2 dialogTask) {
		this.dialogTask = dialogTask;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		PsAuthenServiceL.initing = false;
		this.dialogTask.backFinishListener.upgradeTask.onInitFinishListener.onInitFinish();
	}
}
