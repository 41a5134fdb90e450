/*
 * Passes messages to the feedback list activity, which it holds only through a weak reference, so
 * the handler does not keep the activity alive and drops messages that arrive after the activity
 * is collected.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

final class FeedbackMessageHandler extends Handler {
    final WeakReference activityRef;

    public FeedbackMessageHandler(FeedbackMessageListActivity activity, 
            FeedbackMessageListActivity activityRef) {
        // Only the second argument is kept; the first is not stored.
        this.activityRef = new WeakReference(activityRef);
    }

    public void handleMessage(Message msg) {
        FeedbackMessageListActivity activity = (FeedbackMessageListActivity)activityRef.get();
        if(activity != null) {
            Log.i("FeedbackMessageListActivity", new StringBuilder().append(" handlerMessage :").append(msg.what).toString());
            switch(msg.what) {
            case 10001: 
                activity.updateCheckTime();
                break;
            case 10010: 
                activity.showNetworkError();
                break;
            // Codes 10001 and 10020 both refresh the check time, and unknown codes fall to the
            // default Handler behaviour.
            case 10020: 
                activity.updateCheckTime();
                break;
            default:
                super.handleMessage(msg);
                break;
            }
        }
    }
}
