/*
 * Ties the adid held in url to the events that are reported for it.
 */
package com.pelvera.v4.monitor;

import java.util.List;

public final class MonitorRule {
	public String url;
	List<MonitorEvent> events;
}
