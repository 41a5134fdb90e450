/*
 * Worker Runnable that init starts on a new thread for installed versions below V4.1.13. While
 * holding mLock it launches Upgrader.upgradeInBackground for mContext and routes the outcome to
 * the $1 listener, whose nested listeners later read activity, context and mContext back through
 * these fields.
 */
package com.lenovo.lsf.account;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lenovo.lsf.upgrade.Upgrader;

/**
 * Background upgrade path for installed versions below V4.1.13. init passes the same Context as
 * both mContext and context.
 */
final class PsAuthenServiceL$14
implements Runnable {
	final Context mContext;
	final Activity activity;
	final PsAuthenServiceL.OnInitFinishListener onInitFinishListener;
	final Context context;

	PsAuthenServiceL$14(Context upgradeContext, Activity activity, PsAuthenServiceL.OnInitFinishListener listener,
			Context context) {
		this.mContext = upgradeContext;
		this.activity = activity;
		this.onInitFinishListener = listener;
		this.context = context;
	}

	@Override
	public void run() {
		// Holding mLock keeps getStDataByQuickLogin, which synchronizes on the same lock, waiting
		// until upgradeInBackground returns.
		synchronized (PsAuthenServiceL.mLock) {
			Log.i("LenovoID_upgrade", "###<<<<<<<<<<<<<<<<<<<go sdk slilent upgrade>>>>>>>>>>>>>>>>>>");
			Log.i("LenovoID_upgrade", "###ipc not suss_______________________________________");
			new Upgrader(this.mContext).upgradeInBackground(new PsAuthenServiceL$14$1(this));
		}
	}
}
