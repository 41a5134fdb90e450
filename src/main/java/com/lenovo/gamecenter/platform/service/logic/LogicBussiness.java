/*
 * Base for logic classes that turn an intent into a Runnable; excuteRunnable posts that Runnable
 * to mHandler, so it runs on that handler's looper thread.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Context;
import android.content.Intent;

public abstract class LogicBussiness {
	
	public final Context mContext;
	public final ServiceHandler mHandler;
	
	public LogicBussiness(ServiceHandler mHandler,Context context){
		this.mHandler = mHandler;
		this.mContext = context;
	}
	

	public abstract Runnable dispatchMessage(Intent msg);
	
	public final void excuteRunnable(Intent msg){
		mHandler.post(dispatchMessage(msg));
	}
	
}
