/*
 * Records one report built from a URL. prepare wraps the URL in a ReportRequest, turns its query
 * string into a JSON object and stores a ReportData row whose status depends on the type. When the
 * task is run through execute, the request is then submitted and the response goes to an uploader
 * that shares this ReportDao and uses the listener from ReportParams.
 */
package com.pelvera.report;

import android.text.TextUtils;
import android.util.Pair;

import com.pelvera.util.AppUtils;
import com.pelvera.util.PBLog;
import com.pelvera.database.ReportDao;
import com.pelvera.v4.request.ReportRequest;
import com.pelvera.v4.request.Request;
import com.pelvera.v4.report.ReportBase;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveReportTask extends UploadTask {

	private static final String TAG2 = SaveReportTask.class.getSimpleName();
	private ReportParams params;
	private ReportRequest uploadRequest;
	ReportDao database = new ReportDao();

	SaveReportTask(ReportParams params) {
		this.params = params;
		setContext(this.params.context);

	}

	/**
	 * For example, "?a=1&b=x%20y&ofl=0" gives {"a":"1","b":"x y","ofl":"1"}. An empty piece, or a
	 * piece with more than one "=", falls back to an empty key and value. After an error, the JSON
	 * built so far is still returned.
	 */
	private static String buildQueryJson(String url) {
		JSONObject json = new JSONObject();

		try {
			URL reqUrl = new URL(url);

			String query = reqUrl.getQuery();
			// A URL without a query yields "{}".
			String[] querys = query == null ? new String[0] : query.split("&");
			for (String str : querys) {
				Pair<String, String> pair = new Pair<String, String>("", "");
				if (!TextUtils.isEmpty(str)) {
					String[] mArr2 = str.split("=");
					if (mArr2.length == 2) {
						pair = new Pair<String, String>(mArr2[0], mArr2[1]);
					} else if (mArr2.length == 1) {
						pair = new Pair<String, String>(mArr2[0], "");

					}
				}

				String val = URLDecoder.decode(pair.second, "UTF-8");
				// ofl is always recorded as "1", whatever value the URL carries.
				if ("ofl".equals(pair.first)) {
					val = "1";
				}

				// A repeated key keeps its last value.
				json.put(pair.first, val);
			}
		} catch (JSONException e) {
			PBLog.e(TAG2, "gen json error ", e);

		} catch (MalformedURLException e) {
			PBLog.e(TAG2, "gen url query error", e);
		} catch (UnsupportedEncodingException e) {
			PBLog.e(TAG2, "Decode time string fail");
		}

		PBLog.d(TAG2, "json.toString():" + json.toString());

		return json.toString();
	}

	@Override
	protected final boolean prepare(Object... reportsData) {

		final String url = this.params.url;

		if (TextUtils.isEmpty(url)) {
			PBLog.e(TAG2, "url can't be null");
			return false;
		}

		// Both the stored url and the JSON come from uploadRequest.url, so they match what the
		// request holds.
		uploadRequest = new ReportRequest(url, context);

		String reportJson = buildQueryJson(uploadRequest.url);
		String reportUrl = uploadRequest.url;

		final String type = params.type;
		ReportData report = new ReportData();
		report.url = reportUrl;
		report.createTime = System.currentTimeMillis();
		report.reportJsonData = reportJson;
		// type must be non-null, and postReport ensures that. CounterList rows start as FAILED,
		// and all others start as PROGRESS.
		if (type.equals(ReportData.REPORT_TYPE_COUNTER_LIST)) {
			report.status = ReportData.REPORT_STATUS_FAILED; 
		}else{
			report.status = ReportData.REPORT_STATUS_PROGRESS;
		}
	
		report.type = type;
		// Without external storage no row is written, and id stays 0. The id is attached only
		// when a row was written and it is not -1, so the response handler updates only that row.
		if (AppUtils.isExternalStorageMounted()) {
			report.id = (database.insertReport(report));
			if (report.id != -1) {
				uploadRequest.addId(report.id);
			}
		}
		PBLog.d(TAG2, "save report to DB : " + report.toString());

		return true;
	}

	@Override
	protected final Request getRequest() {
		return uploadRequest;
	}

	@Override
	protected final ReportBase createUploader(String response) {
		// The fully qualified name is needed because the imported ReportRequest is the request
		// class, not this uploader.
		com.pelvera.v4.report.ReportRequest uploader = new com.pelvera.v4.report.ReportRequest(response, database);
		uploader.setListener(params.callback);
		return uploader;
	}
}
