/*
 * Base class for report uploads. execute queues an UploadRunnable on one static single-thread
 * executor, so tasks of every subclass run one at a time in submission order. Subclasses supply
 * prepare, getRequest and createUploader, and submit does the HTTP call for all of them.
 */
package com.pelvera.report;

import android.content.Context;
import android.text.TextUtils;

import com.pelvera.util.PBLog;
import com.pelvera.v4.http.HttpManager;
import com.pelvera.v4.request.Request;
import com.pelvera.v4.report.ReportBase;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public abstract class UploadTask<T extends ReportBase, Params> {

	public final void execute(Params... params) {
		executor.execute(new UploadRunnable(this, params));
	}

	/**
	 * Also used directly by ReportHandler for PendingRunnable, which keeps those jobs in the same
	 * order as uploads.
	 */
	static ExecutorService executor = Executors.newSingleThreadExecutor();

	private static final String TAG = UploadTask.class.getSimpleName();

	protected abstract boolean prepare(Params... params);

	protected abstract Request getRequest();

	protected abstract T createUploader(String response);

	protected Context context;

	public final void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Never throws. An empty response or any exception becomes errorJson, so the uploader always
	 * gets a string to parse.
	 */
	String submit(Request request) {
		PBLog.d(TAG, "submit to server url " + request.getUrl());
		HttpManager httpHelper = HttpManager.getInstance(context);
		HashMap<String, String> headers = request.getHeaders();
		String method = request.getMethod();
		try {
			final String response = httpHelper.request(String.class, request.getUrl(), method, request.body, headers);

			if (TextUtils.isEmpty(response)) {
				return errorJson();
			}
			return response;
		} catch (Exception e) {
			return errorJson();
		}
	}

	/**
	 * Builds {"err":-1,"result":false,"ver":-1}, which stands in for any failed request.
	 */
	private static String errorJson() {

		JSONObject obj = new JSONObject();
		try {
			obj.put("err", -1);
			obj.put("result", false);
			obj.put("ver", -1);
		} catch (Exception e) {
		}
		return obj.toString();

	}
}
