/*
 * Turns an AccountManager callback into an IpcFinishListener call: when the request made in
 * Upgrader.upgradeViaAccount completes, run notifies the listener.
 */
package com.lenovo.lsf.upgrade;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;
import android.util.Log;

class UpgradeAccountCallback implements AccountManagerCallback<Bundle>{
	final Upgrader owner;
	final IpcFinishListener listener;
	UpgradeAccountCallback(final Upgrader owner, final IpcFinishListener listener){
		this.owner = owner;
		this.listener = listener;
	}
	@Override
	public void run(AccountManagerFuture<Bundle> future) {
		Log.i("LenovoID_upgrade", "###AccountManagerFuture callback");
		// The future is not read, so the listener fires the same way whether the request
		// succeeded, failed or was cancelled.
		listener.onIPCFinish();
	}
}
