/*
 * Watches a path and, on any change, attribute, move or delete event, schedules message 21002 on
 * the service's common handler 5000 ms later. Removing the pending message first merges bursts
 * into one: events at 0, 2 and 4 s give a single message at 9 s.
 */
package com.lenovo.gamecenter.platform.service;

import android.os.FileObserver;
import android.os.Message;

class MacFileObserver extends FileObserver {
	final GCService service;

	public MacFileObserver(GCService service, String path, int mask) {
		super(path, mask);
		this.service = service;
	}

	@Override
	public void onEvent(int event, String path) {
		switch (event) {
		case FileObserver.MODIFY:
		case FileObserver.ATTRIB:
		case FileObserver.MOVED_FROM:
		case FileObserver.MOVED_TO:
		case FileObserver.DELETE:
		case FileObserver.MOVE_SELF: {
			if (service.mCommonHandler != null) {
				service.mCommonHandler
						.removeMessages(21002);
				Message msg = Message.obtain();
				msg.what = 21002;
				service.mCommonHandler.sendMessageDelayed(msg,
						5000L);
			}
			break;
		}
		default:
			break;
		}
	}

}
