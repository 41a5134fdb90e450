/*
 * Sends the start-time report and applies the host type in the reply. createTask builds a
 * ReportAppStartTimeTask. onDataReceived reads the integer "succ" field and hands it to
 * CloudSwitcherController.applyHostType, so a reply with succ 0 forces the self server. Errors are
 * only logged.
 */
package com.zendalia.data.switcher;

import android.content.Context;

import com.zendalia.common.CursorCloser;
import com.zendalia.common.Logger2;
import com.zendalia.data.processor.RequestProcessor;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestSwitcherProcessor extends RequestProcessor {

	private static final Logger2 LOG = Logger2.getLogger("HjRequestSwitcherProcessor");

	private Context context = null;
	private CloudSwitcherController controller = null;

	public RequestSwitcherProcessor(Context context,
			CloudSwitcherController controller) {
		this.context = context;
		this.controller = controller;
	}

	@Override
	protected NetTask createTask() {
		return new ReportAppStartTimeTask(context);
	}

	@Override
	public void onDataReceived(HttpResponse response) {
		JSONObject json = CursorCloser.toJson(response);

		try {
			// A missing or non-integer "succ" throws JSONException, which is caught below, so
			// nothing is stored.
			int type = json.getInt("succ");
			// With no controller, the value is read but dropped.
			if (controller != null) {
				controller.applyHostType(type);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onErrorReceived(HttpResponse response) {
		String errorInfo = CursorCloser.readBody(response);
		LOG.error("onErrorReceived. StatusCode = " + response.getStatusLine().getStatusCode()
				+";errorInfo = " + errorInfo);
	}

	@Override
	public void onNetworkError() {
		LOG.error("onNetworkError");
	}

}
