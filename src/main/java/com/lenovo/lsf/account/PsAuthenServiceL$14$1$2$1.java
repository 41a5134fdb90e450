package com.lenovo.lsf.account;

import android.content.DialogInterface;

/**
 * The user agreed to install the account app: it is installed on a new thread.
 */
class PsAuthenServiceL$14$1$2$1
implements DialogInterface.OnClickListener {
	final PsAuthenServiceL$14$1$2 dialogTask;
	PsAuthenServiceL$14$1$2$1(PsAuthenServiceL$14$1$2 dialogTask) {
		this.dialogTask = dialogTask;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		new Thread(new PsAuthenServiceL$14$1$2$1$1(this)).start();
	}
}
