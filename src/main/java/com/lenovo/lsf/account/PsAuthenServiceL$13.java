package com.lenovo.lsf.account;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lenovo.lsf.upgrade.Upgrader;

/**
 * Account upgrade path, used when the installed version is at least V4.1.13. init passes the same
 * Context as both mContext and context.
 */
final class PsAuthenServiceL$13
implements Runnable {
	final Context mContext;
	final Activity activity;
	final PsAuthenServiceL.OnInitFinishListener onInitFinishListener;
	final Context context;

	PsAuthenServiceL$13(Context upgradeContext, Activity activity, PsAuthenServiceL.OnInitFinishListener listener,
			Context context) {
		this.mContext = upgradeContext;
		this.activity = activity;
		this.onInitFinishListener = listener;
		this.context = context;
	}

	@Override
	public void run() {
		synchronized (PsAuthenServiceL.mLock) {
			Log.i("LenovoID_upgrade", "###THRED out onIPCFinish:" + Thread.currentThread().getName() + "&&" + Thread.currentThread().getId());
			// mLock is held while the account upgrade starts.
			new Upgrader(this.mContext).upgradeViaAccount(new PsAuthenServiceL$13$1(this));
		}
	}
}
