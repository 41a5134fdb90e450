/*
 * Receives the feedback-list result from the service callback interface, stores it on
 * FeedbackMessageListActivity and reports the outcome as a message code on the activity's handler.
 * A failure or a missing result posts 10010.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.os.RemoteException;
import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.FeedbackMessage;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class GetFeedbacksApiCallback extends IApiCallback.Stub {
    final FeedbackMessageListActivity activity;

    GetFeedbacksApiCallback(final FeedbackMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Result result) throws RemoteException {
        Log.i(activity.tag, " GetFeedbacksApiCallback onFailure");
        activity.handler.sendEmptyMessage(10010);
    }

    @Override
    public void onSuccess(Result result) throws RemoteException {
        Log.i(activity.tag, " GetFeedbacksApiCallback onSuccess");
        FeedbackMessage messages = (FeedbackMessage) result.getSerializableResult();
        if (messages != null) {
            // The previous list is emptied in place before the field is replaced, so anything
            // holding that same list object sees it emptied, including the adapter after an
            // earlier setMessages.
            if (activity.feedbackList != null) {
                activity.feedbackList.clear();
            }
            activity.feedbackList = messages.getResultList();
            // A null list posts 10010 and an empty list posts 10020. A non-empty list goes to the
            // adapter and posts 10001 only when an adapter exists; otherwise nothing is posted.
            if(activity.feedbackList == null) {
                activity.handler.sendEmptyMessage(10010);
            } else if (activity.feedbackList.size() == 0) {
                activity.handler.sendEmptyMessage(10020);
            } else if (activity.adapter != null) {
                activity.adapter.setMessages(activity.feedbackList);
                activity.handler.sendEmptyMessage(10001);
            }
        } else {
            activity.handler.sendEmptyMessage(10010);
        }
    }
}
