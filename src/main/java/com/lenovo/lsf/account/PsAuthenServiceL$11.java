/*
 * Runnable that init posts to the UI thread when available SD space is 15 MB or less; it logs that
 * case and then ends init without an upgrade.
 */
package com.lenovo.lsf.account;

import android.util.Log;

final class PsAuthenServiceL$11
implements Runnable {
	final PsAuthenServiceL.OnInitFinishListener onInitFinishListener;

	PsAuthenServiceL$11(PsAuthenServiceL.OnInitFinishListener listener) {
		this.onInitFinishListener = listener;
	}

	@Override
	public void run() {
		Log.i("LenovoID_upgrade", "sd card Invalid+callback");
		this.onInitFinishListener.onInitFinish();
	}
}
