/*
 * Broadcast receiver declared in the service logic package, with private context and
 * shared-preferences fields.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootReceiver extends BroadcastReceiver{
	
	private Context mContext;
	private SharedPreferences mPrefs;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
	}
}
