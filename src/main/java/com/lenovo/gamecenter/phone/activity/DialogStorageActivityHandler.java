/*
 * Closes the storage dialog activity when message 121 arrives; the activity is held through a weak
 * reference, and messages are dropped once it has been collected.
 */
package com.lenovo.gamecenter.phone.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class DialogStorageActivityHandler extends Handler {
	private final WeakReference<DialogStorageActivity> activityRef;

	public DialogStorageActivityHandler(DialogStorageActivity activity) {
		activityRef = new WeakReference<DialogStorageActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		DialogStorageActivity activity = activityRef.get();
        if (activity != null) {
            switch (msg.what) {
	            
            	case 121: {
            		activity.finish();
            	}
            	break;
            	
                // Any other code goes to the base Handler, whose default handleMessage does
                // nothing.
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
	}
}
