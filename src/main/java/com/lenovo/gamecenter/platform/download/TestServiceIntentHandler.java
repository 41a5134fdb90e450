/*
 * Runs MagicDownloadTestService.onHandleIntent on the Looper given at construction; each message's
 * obj is cast to Intent, so it must be an Intent or null.
 */
package com.lenovo.gamecenter.platform.download;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Passes each message's intent to the test service. */
final class TestServiceIntentHandler extends Handler {

	final MagicDownloadTestService service;

	public TestServiceIntentHandler(MagicDownloadTestService aService, 
			Looper aLooper) {
		super(aLooper);
		this.service = aService;
	}

	@Override
	public void handleMessage(Message msg) {
		service.onHandleIntent((Intent) msg.obj);
	}
}
