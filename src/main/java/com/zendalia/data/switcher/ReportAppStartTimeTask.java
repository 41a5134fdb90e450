/*
 * GET task with no parameters, body or extra headers that calls a fixed start-time reporting
 * address. RequestSwitcherProcessor uses it and reads the host type from its reply.
 */
package com.zendalia.data.switcher;

import android.content.Context;

import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;

public class ReportAppStartTimeTask extends NetTask {

	public ReportAppStartTimeTask(Context ctx) {
		super(ctx, RequestType.Get);
	}

	@Override
	public String getName() {
		return "HjSendInitTimeTask";
	}

	@Override
	protected LaunchMode getLaunchMode() {
		return LaunchMode.updateold;
	}

	@Override
	protected void onAddHeaders(HttpUriRequest req) {
		// 不需要添加http头
	}

	@Override
	protected HttpEntity getEntity() {
		return null;
	}

	@Override
	protected String getURL() {
		// The string has no format specifiers and no arguments, so String.format returns it
		// unchanged.
		return String.format("http://data.sdk-api.example/api/sdk/reportAppStartTime?");
	}

}
