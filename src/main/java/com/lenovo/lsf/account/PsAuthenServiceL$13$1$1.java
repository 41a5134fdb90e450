/*
 * Runs on a worker thread after the account-side upgrade reports completion, polling until
 * compareInstalledVersion against V4.1.10 returns 1. It holds mLock for the whole poll, then
 * checks once more. If that check returns 1, it clears initing and posts the $1 Runnable to the
 * activity; otherwise it starts a new thread that runs the $2 background upgrade.
 */
package com.lenovo.lsf.account;

import android.util.Log;

import com.lenovo.lsf.util.VersionChecker;

class PsAuthenServiceL$13$1$1
implements Runnable {
	final PsAuthenServiceL$13$1 ipcListener;

	PsAuthenServiceL$13$1$1(PsAuthenServiceL$13$1 ipcListener) {
		this.ipcListener = ipcListener;
	}

	@Override
	public void run() {
		int i = 0;
		synchronized (PsAuthenServiceL.mLock) {
			Log.i("LenovoID_upgrade", "###ipc end________________________________________");
			Log.i("LenovoID_upgrade", "###THRED in onIPCFinish:" + Thread.currentThread().getName() + "&&" + Thread.currentThread().getId());
			// Poll the installed version up to 10 times, 500 ms apart
			while (i < 10) {
				try {
					// The sleep comes before each check, so the first check happens after 500 ms,
					// and the worst case spends 10 × 500 = 5000 ms sleeping while mLock is held.
					Thread.sleep(500);
				}
				catch (InterruptedException e) {
					// An interrupt is only printed; the check still runs and the attempt still
					// counts toward the ten.
					e.printStackTrace();
				}
				Log.i("LenovoID_upgrade", "###count:" + i);
				if (VersionChecker.compareInstalledVersion(this.ipcListener.upgradeTask.mContext, "V4.1.10") == 1) {
					Log.i("LenovoID_upgrade", "###ipc suss when count is:" + i);
					break;
				}
				++i;
			}
			if (VersionChecker.compareInstalledVersion(this.ipcListener.upgradeTask.mContext, "V4.1.10") == 1) {
				Log.i("LenovoID_upgrade", "###ipc suss________________________________________");
				PsAuthenServiceL.mLock.notifyAll();
				PsAuthenServiceL.initing = false;
				this.ipcListener.upgradeTask.activity.runOnUiThread(new PsAuthenServiceL$13$1$1$1(this));
			} else {
				// The background upgrade runs on its own thread and takes mLock itself, so it can
				// only proceed once this block releases the lock.
				new Thread(new PsAuthenServiceL$13$1$1$2(this)).start();
			}
		}
	}
}
