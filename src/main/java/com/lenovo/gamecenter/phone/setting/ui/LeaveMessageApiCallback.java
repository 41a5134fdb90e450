/*
 * Receives the result of sending a feedback message. It clears the activity's sending flag and
 * posts 10001 on success or 10010 otherwise to the activity's handler.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.os.RemoteException;
import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.details.SaveResult;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class LeaveMessageApiCallback extends IApiCallback.Stub {
    final FeedbackActivity activity;

    LeaveMessageApiCallback(final FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Result result) throws RemoteException {
        // The flag is cleared on both paths before anything else, so a failed send does not block
        // the next one.
        activity.sending = false;
        Log.i(activity.tag, " LeaveMessageApiCallback onFailure");
        activity.handler.sendEmptyMessage(10010);
    }

    @Override
    public void onSuccess(Result result) throws RemoteException {
        activity.sending = false;
        Log.i(activity.tag, " LeaveMessageApiCallback onSuccess");
        SaveResult sResult = (SaveResult) result.getSerializableResult();
        // Success requires a non-null status beginning with "success". A null result or a null
        // status posts the error code.
        if (sResult != null && sResult.status != null && sResult.status.startsWith("success")) {
            activity.handler.sendEmptyMessage(10001);
        } else {
            activity.handler.sendEmptyMessage(10010);
        }
    }
}
