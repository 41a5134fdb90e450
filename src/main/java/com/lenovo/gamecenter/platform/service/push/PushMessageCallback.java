/*
 * Receives the result of the push message request. It turns the server's settings and notification
 * lists into one message list and hands it to the manager. Setting messages come first and
 * notification messages are appended after them. A non-empty list is posted with code 8; an empty
 * list or a failure is posted with code 9 and null.
 */
package com.lenovo.gamecenter.platform.service.push;

import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.push.NotificationListInfo;
import com.lenovo.gamecenter.platform.parsejson.model.push.PushMessageInfo;
import com.lenovo.gamecenter.platform.parsejson.model.push.SettingListInfo;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * ApiCallback for the push message request: builds the messages and posts them to the manager.
 * 
 */
class PushMessageCallback extends IApiCallback.Stub {

    final PushManager manager;

    PushMessageCallback(PushManager manager) {
        this.manager = manager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Result result) {
        PushMessageInfo data = (PushMessageInfo) result.getResult();

        List<NotificationListInfo> messages = data.getNotificationList();
        List<SettingListInfo> settings = data.getSettingList();
        // The settings list is converted even when the notifications list is null, so msgs is
        // never null here.
        ArrayList<Msg> msgs = SettingMsg.createFromSettingListInfos(
                manager.mContext, settings);
        if (messages != null) {
            msgs.addAll(NotificationMsg.createFromNotificationListInfos(
                    manager.mContext, messages));
        }
        Log.i("push","==onSuccess===msgs==="+msgs.size());
        // The last time is saved under 8911 only when the server sent at least one notification. A
        // reply with settings alone does not update it.
        if (messages != null && messages.size() > 0) {
            manager.saveLastTime(8911, manager.mContext);
        }

        if (msgs.size() > 0) {
            manager.onpost(8,
                    msgs);
        } else {
            manager.onpost(
                    9,
                    null);
        }

    }

    @Override
    public void onFailure(Result result) {
        // Failures are posted the same way as an empty success, with code 9 and null.
        manager.onpost(
                9,
                null);
    }
}
