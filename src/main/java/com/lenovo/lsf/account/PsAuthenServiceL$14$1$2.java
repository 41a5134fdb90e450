/*
 * Runs on the UI thread after the $14 background upgrade reports failure. When ApkInstaller's
 * device check passes, it shows a non-cancelable dialog built from strings found through
 * PsLoginActivity.getIdentifier, and its two buttons lead to the $1 and $2 listeners. Otherwise it
 * clears initing and posts the $3 Runnable to the activity.
 */
package com.lenovo.lsf.account;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.util.Log;

import com.lenovo.lsf.upgrade.ApkInstaller;
import com.lenovo.lsf.util.VersionChecker;

class PsAuthenServiceL$14$1$2
implements Runnable {
	final PsAuthenServiceL$14$1 backFinishListener;

	PsAuthenServiceL$14$1$2(PsAuthenServiceL$14$1 backFinishListener) {
		this.backFinishListener = backFinishListener;
	}

	@Override
	public void run() {
		if (ApkInstaller.isLenovoDevice()) {
			// String lookups use the root task's context field, while the version checks and the
			// dialog builder use mContext; init passes the same Context for both.
			Resources resources = this.backFinishListener.upgradeTask.context.getResources();
			String titles = resources.getString(PsLoginActivity.getIdentifier(this.backFinishListener.upgradeTask.context, "string", "u_title"));
			String messages = resources.getString(PsLoginActivity.getIdentifier(this.backFinishListener.upgradeTask.context, "string", "u_message"));
			String messagesinstalls = resources.getString(PsLoginActivity.getIdentifier(this.backFinishListener.upgradeTask.context, "string", "u_message_install"));
			String positivetxt = resources.getString(PsLoginActivity.getIdentifier(this.backFinishListener.upgradeTask.context, "string", "lenovouser_btn_ok"));
			String negativetxt = resources.getString(PsLoginActivity.getIdentifier(this.backFinishListener.upgradeTask.context, "string", "lenovouser_btn_cancel"));
			// The install message is only used when no LSF app is present; otherwise the upgrade message is shown
			if (VersionChecker.compareInstalledVersion(this.backFinishListener.upgradeTask.mContext, "V4.1.10") == -2) {
				Log.i("LenovoID_upgrade", "lsf version in phone is INEXISTENCE");
			} else {
				// A -1 result is only logged; the upgrade message is chosen for it just as for any
				// other result except -2.
				if (VersionChecker.compareInstalledVersion(this.backFinishListener.upgradeTask.mContext, "V4.1.10") == -1) {
					Log.i("LenovoID_upgrade", "lsf version in phone is less than defualt:V4.1.10");
				}
				messagesinstalls = messages;
			}
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.backFinishListener.upgradeTask.mContext);
			alertBuilder.setMessage(messagesinstalls);
			alertBuilder.setTitle(titles);
			// The dialog cannot be cancelled, so the back key cannot close it without one of the
			// two button handlers running.
			alertBuilder.setCancelable(false);
			alertBuilder.setPositiveButton(positivetxt, new PsAuthenServiceL$14$1$2$1(this));
			alertBuilder.setNegativeButton(negativetxt, new PsAuthenServiceL$14$1$2$2(this));
			alertBuilder.create().show();
		} else {
			// initing is cleared before the Runnable is posted, so quick-login calls made from
			// here on do not wait on mLock.
			PsAuthenServiceL.initing = false;
			this.backFinishListener.upgradeTask.activity.runOnUiThread(new PsAuthenServiceL$14$1$2$3(this));
		}
	}
}
