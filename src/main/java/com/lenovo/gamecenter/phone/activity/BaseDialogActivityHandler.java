/*
 * Handles messages for a dialog activity that it holds only through a weak reference, so a queued
 * message does not keep the activity from being collected; message 101 sends the exit broadcast.
 */
package com.lenovo.gamecenter.phone.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class BaseDialogActivityHandler extends Handler {
	private final WeakReference<BaseDialogActivity> activityRef;

	public BaseDialogActivityHandler(BaseDialogActivity activity) {
		activityRef = new WeakReference<BaseDialogActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BaseDialogActivity activity = activityRef.get();
        // Once the activity has been collected, every message, known or not, is dropped without
        // reaching the base handler.
        if (activity != null) {
            switch (msg.what) {
	            
                case 101: {
					Intent intent = new Intent();
					intent.setAction("com.lenovo.gameworld.ACTION_EXIT");
					activity.sendBroadcast(intent);
				}
	            	break;
                    
                default:
	            	super.handleMessage(msg);
                    break;
            }
        }
	}
}
