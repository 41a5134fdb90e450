/*
 * Broadcast receiver whose onReceive leaves every delivered intent unhandled.
 */
package com.lenovo.gamecenter.platform.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
