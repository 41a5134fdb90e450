/*
 * Runs one UploadTask on the upload thread: prepare, getRequest, submit over HTTP, and then
 * createUploader parses and handles the response with the request's ids. Nothing after prepare
 * runs if prepare returns false.
 */
package com.pelvera.report;

import com.pelvera.v4.request.Request;
import com.pelvera.v4.report.ReportBase;
import com.pelvera.v4.report.ReportResponse;

final class UploadRunnable implements Runnable {

	private Object[] params;
	final UploadTask task;

	public UploadRunnable(UploadTask task, Object... objects) {
		super();
		this.task = task;
		this.params = objects;
	}

	@Override
	public final void run() {

		if (!task.prepare(params)) {
			return;
		}

		Request request = task.getRequest();

		// 上报后的结果
		String response = task.submit(request);
		ReportBase uploader = task.createUploader(response);

		ReportResponse state = uploader.parseResponse();
		// Without ids, for example a SaveReportTask with no external storage, the array is empty.
		Long[] ids = new Long[request.ids.size()];

		for (int i = 0; i < request.ids.size(); i++) {
			ids[i] = request.ids.get(i);
		}

		uploader.handleResponse(state, ids);
	}
}
