/*
 * Turns EventMessage objects posted to it into warning logs under the tag "GCService", with the
 * text chosen by the message's type field.
 */
package com.lenovo.gamecenter.platform.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

class EventLogHandler extends Handler {

	EventLogHandler() {
		// Bound to the main looper, so logging runs on the main thread whichever thread sends the
		// message.
		super(Looper.getMainLooper());
	}

	private void logEvent(EventMessage eventMessage) {
		if (eventMessage != null) {
			StringBuilder sb = new StringBuilder();
			// Types 1 and 2 print the intent plus the extra; type 3 prints the custom handler's
			// name, and the extra only when it is non-null.
			switch (eventMessage.type) {
			case 1:
				sb.append("MNR on Event: ");
				sb.append(eventMessage.intent);
				sb.append(", handle by ").append(eventMessage.extra);
				break;
			case 2:
				sb.append("MNR on Action: ");
				sb.append(eventMessage.intent);
				sb.append(", handle by ").append(eventMessage.extra);
				break;
			case 3:
				sb.append("MNR on a custom handler: ");
				sb.append(eventMessage.handler.name);
				if (eventMessage.extra != null) {
					sb.append(", ext info: ").append(eventMessage.extra);
				}
				break;
			default:
				break;

			}
			Log.w("GCService", sb.toString());
		}
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages whose obj is not an EventMessage are dropped without logging.
		if (msg.obj != null && msg.obj instanceof EventMessage) {
			logEvent((EventMessage) msg.obj);
		}
	}
}
