/*
 * Turns messages queued by the adapter's action button into calls on the matching adapter task
 * method, passing the list position carried in arg1. Codes 1 to 5 map to add, pause, resume,
 * install and play; any other code is ignored. Because the work runs when the message is handled,
 * the adapter re-checks the position against its list at that time.
 */
package com.lenovo.gamecenter.phone.download;

import android.os.Handler;
import android.os.Message;

class DownloadHandler extends Handler {
	final static int MESSAGE_ID_ADD = 1;
	final static int MESSAGE_ID_PAUSE = 2;
	final static int MESSAGE_ID_RESUME = 3;
	final static int MESSAGE_ID_INSTALL = 4;
	final static int MESSAGE_ID_PLAY = 5;
	
	final private DownloadAdapter adapter;
	
	DownloadHandler(DownloadAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case MESSAGE_ID_ADD:
			adapter.handleAddTask(msg.arg1);
			break;
		case MESSAGE_ID_PAUSE:
			adapter.handlePauseTask(msg.arg1);
			break;
		case MESSAGE_ID_RESUME:
			adapter.handleResumeTask(msg.arg1);
			break;
		case MESSAGE_ID_INSTALL:
			adapter.handleInstallTask(msg.arg1);
			break;
		case MESSAGE_ID_PLAY:
			adapter.handlePlayTask(msg.arg1);
			break;
		default:
			break;
		}
	}
}
