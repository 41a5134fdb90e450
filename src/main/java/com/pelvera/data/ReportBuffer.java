/*
 * Holds a list of report entries together with a maxSize field.
 */
package com.pelvera.data;

import com.pelvera.report.ReportData;

import java.util.LinkedList;

public final class ReportBuffer {

	public LinkedList<ReportData> reports = new LinkedList<ReportData>();
	public int maxSize = 1;

	public ReportBuffer() {
		// Overrides the field initializer's 1, so each new buffer starts with a maxSize of 20.
		maxSize = 20;
	}

	public final String toString() {
		return reports.toString();
	}
}
