/*
 * Receives the result of a remote reminder query and forwards the feedback count to the home
 * screen's handler as message 1011, with the count in arg1. HomeActivityHandler then turns it into
 * the feedback badge. A failure sends the same message with 0, so the badge is cleared.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.os.Message;
import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.MessageRemaind;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class RemainderApiCallback extends IApiCallback.Stub {
    final HomeActivity activity;

    RemainderApiCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Result result) {
        MessageRemaind remainder = (MessageRemaind)result.getSerializableResult();
        // A null payload sends nothing, unlike onFailure, so the badge keeps its previous value.
        if(remainder != null) {
            String key1 = "feedback";
            int feedbackCount = remainder.checkRemaindValue(key1);
            Log.d(activity.logTag, "RemainderApiCallback >> " + key1 + ": " + feedbackCount);
            // If handler is null, the count is only logged.
            if(activity.handler != null) {
                Message msg = activity.handler.obtainMessage(1011);
                msg.arg1 = feedbackCount;
                activity.handler.sendMessage(msg);
            }
        }

    }

    @Override
    public void onFailure(Result result) {
        Log.d(activity.logTag, "ApiCallback >> onFailure ");
        if(activity.handler != null) {
            Message msg = activity.handler.obtainMessage(1011);
            msg.arg1 = 0;
            activity.handler.sendMessage(msg);
        }

    }
}
