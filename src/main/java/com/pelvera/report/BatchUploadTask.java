/*
 * Uploads one batch of reports of a type fixed at construction. prepare wraps the array passed to
 * execute in a BatchRequest, and the server's response is handed to a ReportRequest backed by a
 * new ReportDao. As with the other UploadTask subclasses, prepare runs before getRequest and
 * createUploader on the shared upload thread.
 */
package com.pelvera.report;

import android.text.TextUtils;

import com.pelvera.util.PBLog;
import com.pelvera.database.ReportDao;
import com.pelvera.v4.request.BatchRequest;
import com.pelvera.v4.request.Request;
import com.pelvera.v4.report.ReportBase;
import com.pelvera.v4.report.ReportRequest;

public class BatchUploadTask extends UploadTask {

	private static final String TAG = BatchUploadTask.class.getSimpleName();
	/**
	 * Null until prepare succeeds.
	 */
	private BatchRequest uploadRequest;
	private String reportType;

	public BatchUploadTask(String type) {
		this.reportType = type;

	}

	@Override
	protected final boolean prepare(Object... reportsData) {

		// The handler calls execute(new Object[] { payload }), so reportsData[0] is that payload.
		if (reportsData == null || reportsData.length == 0) {
			PBLog.w(TAG, "update datas can't be empty ");
			return false;
		}

		if (TextUtils.isEmpty(reportType)) {
			PBLog.w(TAG, "type can't be null ");
			return false;

		}

		// The payload must itself be an Object[], or the cast throws. For example, a payload
		// holding three reports gives a logged count of 3.
		Object[] datas = (Object[]) reportsData[0];
		PBLog.d(TAG, "execute post upload  datas");
		String type = reportType;
		uploadRequest = new BatchRequest(type, datas);
		PBLog.d(TAG, "prepare upload  list  count : " + datas.length);
		return true;

	}

	@Override
	protected final Request getRequest() {

		return uploadRequest;
	}

	@Override
	protected final ReportBase createUploader(String response) {
		return new ReportRequest(response, new ReportDao());
	}
}
