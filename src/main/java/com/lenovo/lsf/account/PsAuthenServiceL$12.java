/*
 * Runnable that init posts to the UI thread when the installed version compares as 1 against
 * V4.1.10, ending init without an upgrade.
 */
package com.lenovo.lsf.account;

final class PsAuthenServiceL$12
implements Runnable {
	final PsAuthenServiceL.OnInitFinishListener onInitFinishListener;

	PsAuthenServiceL$12(PsAuthenServiceL.OnInitFinishListener listener) {
		this.onInitFinishListener = listener;
	}

	@Override
	public void run() {
		this.onInitFinishListener.onInitFinish();
	}
}
