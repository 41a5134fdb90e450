/*
 * Dispatches messages to a menu fragment activity held through a weak reference: 101 sends the
 * exit broadcast, 120 opens the storage dialog, 122 and 123 call onNetworkChanged with false and
 * true, and any other code goes to the base Handler.
 */
package com.lenovo.gamecenter.phone.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lenovo.gamecenter.platform.Settings;

import java.lang.ref.WeakReference;

final class BaseMenuFragmentActivityHandler extends Handler {
	private final WeakReference<BaseMenuFragmentActivity> activityRef;

	public BaseMenuFragmentActivityHandler(BaseMenuFragmentActivity activity) {
		activityRef = new WeakReference<BaseMenuFragmentActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BaseMenuFragmentActivity activity = activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                case 101: {
					Intent intent = new Intent();
					intent.setAction("com.lenovo.gameworld.ACTION_EXIT");
					activity.sendBroadcast(intent);
				}
	            	break;
 
	            case 120:
	            	activity.startStorageDialog();
	            	break;
                	
	            case 122:
	            	activity.onNetworkChanged(false); // 重要
	            	// The network dialog opens only after onNetworkChanged(false) and only while
	            	// Settings.NET_DIALOG_SHOW is true; message 123 never opens it.
	            	if (Settings.NET_DIALOG_SHOW) {
	            		activity.startNetworkDialog();
	            	}
	            	break;
	            	
	            case 123:
	            	activity.onNetworkChanged(true); // 重要
	            	break;	
                    
                default:
	            	super.handleMessage(msg);
                    break;
            }
        }
	}
}
