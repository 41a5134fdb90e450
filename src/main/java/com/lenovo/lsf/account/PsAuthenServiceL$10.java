/*
 * Runnable that init posts to the UI thread when the upgrade switch is off, ending init without an
 * upgrade.
 */
package com.lenovo.lsf.account;

final class PsAuthenServiceL$10
implements Runnable {
	final PsAuthenServiceL.OnInitFinishListener onInitFinishListener;

	PsAuthenServiceL$10(PsAuthenServiceL.OnInitFinishListener listener) {
		this.onInitFinishListener = listener;
	}

	@Override
	public void run() {
		this.onInitFinishListener.onInitFinish();
	}
}
