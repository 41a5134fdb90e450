/*
 * Builds the GET request for one page of a channel list, choosing the URL template from the list
 * type.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ApiUrls;
import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;

class InfoListTask extends NetTask {

	private int page = 1;
	private int pageSize = 10;
	private int listType = 0;
	private int sortType = 0;

	public InfoListTask(Context context, int type, int pagesize, int page,
			int sort) {
		super(context, RequestType.Get);
		listType = type;
		pageSize = pagesize;
		this.page = page;
		this.sortType = sort;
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
		return "HjRequestInfoListTask";
	}

	@Override
	protected String getURL() {
		String result = null;
		// Type 1 selects the MHA channel template and type 3 the mixture template; any other type
		// leaves the URL null.
		switch (listType) {
		case 1:
			// Both templates take page, page size and sort type in that order, not the
			// constructor's order of page size then page.
			result = String.format(ApiUrls.CHANNEL_MHA_URL, page, pageSize,sortType);
			break;
		case 3:
			result = String.format(ApiUrls.CHANNEL_MIXTURE_URL, page, pageSize,sortType);
			break;
		default:
			break;
		}
		return result;
	}

	@Override
	protected void onAddHeaders(HttpUriRequest req) {
	}
}
