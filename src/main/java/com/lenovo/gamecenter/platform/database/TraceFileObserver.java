/*
 * Watches a path and sends message 111 to the supplied Handler when a file is created or deleted;
 * every other event is ignored.
 */
package com.lenovo.gamecenter.platform.database;

import android.os.FileObserver;
import android.os.Handler;

public class TraceFileObserver extends FileObserver {

	private final Handler mHandler;

	public TraceFileObserver(String path, int mask, Handler handler) {
		super(path, mask);
		mHandler = handler;
	}

	public TraceFileObserver(String path, Handler handler) {

		super(path);
		mHandler = handler;
	}

	@Override
	public void onEvent(int event, String path) {

		// onEvent runs on a FileObserver background thread, and sending through the Handler moves
		// the handling onto the Handler's own thread.
		switch (event) {
		case android.os.FileObserver.CREATE:
			mHandler.sendEmptyMessage(111);
			break;
		case android.os.FileObserver.DELETE:
			mHandler.sendEmptyMessage(111);
			break;
		}

	}
}
