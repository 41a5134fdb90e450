package com.pelvera.v4.request;

import android.content.Context;

/**
 * One event report, sent to the ad host as a GET of its url.
 */
public final class ReportRequest extends Request {

	final Context context;

	public ReportRequest(String url, Context context) {
		this.url = url;
		this.context = context;
	}
}
