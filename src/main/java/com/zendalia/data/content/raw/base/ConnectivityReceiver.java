/*
 * Broadcast receiver for connectivity changes. When a network is available, it calls
 * requeueFinished on the proxy's request queue. The null check skips this before init and after
 * onRelase, since both leave that queue null.
 */
package com.zendalia.data.content.raw.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.zendalia.network.ProxyDetector;

class ConnectivityReceiver extends BroadcastReceiver {
	final RawDataProxy proxy;
	
	ConnectivityReceiver(RawDataProxy proxy){
		this.proxy = proxy;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		Context appContext = context.getApplicationContext();
		if(TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)){
			if ((ProxyDetector.isNetworkAvailable(appContext)) && (this.proxy.requestQueue != null)) {
				this.proxy.requestQueue.requeueFinished();
			}
		}
		
	}

}
