/*
 * Main-thread handler for the feedback screen that turns result codes into toasts. It holds the
 * activity weakly, so a message that arrives after the activity is gone is dropped without
 * touching it.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.lenovo.gameworldphone.R;

import java.lang.ref.WeakReference;

final class FeedbackHandler  extends Handler {
    final WeakReference<FeedbackActivity> activityRef;

    public FeedbackHandler(final FeedbackActivity mainActvity, final FeedbackActivity mainActvityRef) {
        this.activityRef = new WeakReference<FeedbackActivity>(mainActvityRef);
    }

    @Override
    public void handleMessage(Message msg) {
        FeedbackActivity parent = activityRef.get();
        if(parent != null) {
            Log.i("FeedbackActivity", " handlerMessage :" + msg.what);
            switch (msg.what) {
                // 10010 shows the send-error toast. 10001 shows the done toast and then clears the
                // inputs through clearInputs.
                case 10010:
                    Toast.makeText(parent, R.string.feeadback_send_err, Toast.LENGTH_SHORT).show();
                    break;
                case 10001:
                    Toast.makeText(parent, R.string.feedback_send_done, Toast.LENGTH_SHORT).show();
                    parent.clearInputs();
                    break;
                default:
                    // Any other code falls through to Handler's default handling.
                    super.handleMessage(msg);
                    break;
            }
        }
    }
}
