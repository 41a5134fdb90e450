/*
 * Builds the GET request that fetches videos for a batch of ids in a single page of the given
 * size, with no body and no extra headers.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ApiUrls;
import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;

public class BatchVideoTask extends NetTask {
	
	private int pageSize = 10;
	private String ids = null;

	public BatchVideoTask(Context context, int pageSize, String ids) {
		super(context, RequestType.Get);
		this.pageSize = pageSize;
		// ids is kept as passed; unlike the keyword tasks, it is not URL-encoded.
		this.ids = ids;
	}

	@Override
	protected HttpEntity getEntity() {
		return null;
	}

	@Override
	protected LaunchMode getLaunchMode() {
		return LaunchMode.addnew;
	}

	@Override
	public String getName() {
		return "HjRequestBatchVideoTask";
	}

	@Override
	protected String getURL() {
		// The template takes only page size and ids; no page number is sent.
		return String.format(ApiUrls.VIDEO_MULTI_PACKAGE_URL,
				pageSize,ids);
	}

	@Override
	protected void onAddHeaders(HttpUriRequest res) {
	}

}
