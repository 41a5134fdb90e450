/*
 * Runs MagicDownloadService.onHandleIntent on whatever Looper it is built with, so each message's
 * obj must be an Intent or null for the cast to succeed.
 */
package com.lenovo.gamecenter.platform.download;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Passes each message's intent to the service. */
final class ServiceHandler extends Handler {

	final MagicDownloadService service;

	public ServiceHandler(MagicDownloadService aService, 
			Looper aLooper) {
		super(aLooper);
		this.service = aService;
	}

	@Override
	public void handleMessage(Message msg) {
		service.onHandleIntent((Intent) msg.obj);
	}
}
