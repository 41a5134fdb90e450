/*
 * Pairs an event id with the report URLs that are requested when that event matches.
 */
package com.pelvera.v4.monitor;

public final class MonitorEvent {
	int eventId;
	String[] urls;
}
