/*
 * Closes the network dialog activity when message 123 arrives; the activity is reached through a
 * weak reference, and messages are ignored once it has been collected.
 */
package com.lenovo.gamecenter.phone.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class DialogNetworkActivityHandler extends Handler {
	private final WeakReference<DialogNetworkActivity> activityRef;

	public DialogNetworkActivityHandler(DialogNetworkActivity activity) {
		activityRef = new WeakReference<DialogNetworkActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		DialogNetworkActivity activity = activityRef.get();
        if (activity != null) {
            switch (msg.what) {
            	case 123: {
            		activity.finish();
            	}
            	break;
            	
                // Other codes go to the base Handler, whose default handleMessage does nothing.
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
	}
}
