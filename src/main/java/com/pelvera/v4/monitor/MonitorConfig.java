/*
 * Serializable holder of the monitoring rules that ReportSender matches against an adid and an
 * event.
 */
package com.pelvera.v4.monitor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class MonitorConfig implements Serializable {
	private static final long serialVersionUID = 1L;
	public List<MonitorRule> rules = new ArrayList<MonitorRule>();
}
