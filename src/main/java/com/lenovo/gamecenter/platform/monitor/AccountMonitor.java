/*
 * Listens for an account status broadcast and, when the status extra reports the account went
 * offline, clears every WebView cookie so web pages no longer carry the old session.
 */
package com.lenovo.gamecenter.platform.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.lenovo.gamecenter.platform.utils.AppUtil;

public class AccountMonitor extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent) {
    	
    	Log.i("sc", "AccountMonitor receiver") ;
    	
    	String pkgname = AppUtil.getOwnPkgname(context);
    	// The action is accepted either prefixed with this app's own package name or in its bare
    	// form; for a package "com.example" the prefixed form is
    	// "com.example.android.intent.action.LENOVOUSER_STATUS".
    	final String ACTION_LENOVOUSER_STATUS = pkgname + ".android.intent.action.LENOVOUSER_STATUS";  
		String action = intent.getAction();
		
		Log.i("sc", "AccountMonitor receiver action=" +action) ;
		//当接收到LenovoID店铺帐号状态的广播消息后 通知相应组件进行处理
		if (action != null && (action.equals(ACTION_LENOVOUSER_STATUS) || action.equals("android.intent.action.LENOVOUSER_STATUS")))
		{
			String status = intent.getStringExtra("status");
			Log.i("sc", "AccountMonitor receiver status=" +status) ;
			
			// status 1 means the account went offline
			if ((Integer.valueOf(status)).intValue() == 1) {	
				Log.i("sc", "AccountMonitor ------------offline") ;
				
				// CookieSyncManager.getInstance only works after createInstance has been called,
				// so the create step has to come first.
				CookieSyncManager.createInstance(context);
				CookieSyncManager.getInstance().startSync();
				CookieManager.getInstance().removeAllCookie();					
			}
		} 
    }
}
