/*
 * Re-uploads previously stored reports. prepare collects their ids, marks those rows as in
 * progress and builds a FailedDataRequest that carries both the reports and their ids. The same
 * ReportDao is passed to the ReportRequest that handles the response, so status changes after the
 * upload go through it.
 */
package com.pelvera.report;

import com.pelvera.util.PBLog;
import com.pelvera.database.ReportDao;
import com.pelvera.v4.request.FailedDataRequest;
import com.pelvera.v4.request.Request;
import com.pelvera.v4.report.ReportBase;
import com.pelvera.v4.report.ReportRequest;

import java.util.List;

public class FailedDataUploadTask extends UploadTask {
	private static final String TAG = FailedDataUploadTask.class.getSimpleName();
	private ReportDao httpHelper = new ReportDao();

	private List<ReportData> reports;

	private FailedDataRequest uploadRequest;

	public FailedDataUploadTask(List<ReportData> reports) {
		this.reports = reports;
	}

	@Override
	protected final boolean prepare(Object... params) {

		// The execute arguments are ignored, and only the list from the constructor is used. An
		// empty list marks nothing and sends nothing.
		if (reports == null || reports.size() == 0) {
			PBLog.d(TAG, "No failure datas ");
			return false;
		}

		List<ReportData> data = reports;
		if (data == null || data.size() == 0) {
			PBLog.d(TAG, "No failure datas ");
			return false;
		}

		// Ids keep list order, so reports with ids 7 and 9 give {7, 9}.
		Long[] ids = new Long[data.size()];
		for (int i = 0; i < data.size(); i++) {
			ids[i] = data.get(i).id;
		}
		// The rows are marked before the request is sent.
		httpHelper.updateStatus(ReportData.REPORT_STATUS_PROGRESS, ids);
		uploadRequest = new FailedDataRequest(data);
		// UploadRunnable passes these ids to handleResponse.
		uploadRequest.addIds(ids);
		return true;

	}

	@Override
	protected final Request getRequest() {
		return uploadRequest;
	}

	@Override
	protected final ReportBase createUploader(String response) {
		return new ReportRequest(response, httpHelper);
	}

}
