/*
 * Relays the outcome of a manual upgrade check to the home screen as message 103, which restores
 * the check button. Whatever the result holds, the same message is sent; the result itself is only
 * logged.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.util.Log;

import com.lenovo.gamecenter.platform.service.aidl.IUpgradeCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class UpgradeApiCallback extends IUpgradeCallback.Stub {
    final HomeActivity activity;
    UpgradeApiCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Result result) {
        Log.d(activity.logTag, "-===================================UpgradeManualCallback >> onResult : " + result);
        activity.handler.obtainMessage(103).sendToTarget();
    }
}
