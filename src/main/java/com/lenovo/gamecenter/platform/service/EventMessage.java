/*
 * Record of one event for EventLogHandler: type selects the log format, and handler, intent and
 * extra fill in its text.
 */
package com.lenovo.gamecenter.platform.service;

import android.content.Intent;

class EventMessage {
	final GCService.CommonHandler handler;
	final int type;
	final Intent intent;
	final Object extra;

	public EventMessage(int type, GCService.CommonHandler handler,
			Intent intent, Object extra) {
		this.handler = handler;
		this.type = type;
		this.intent = intent;
		this.extra = extra;
	}
}
