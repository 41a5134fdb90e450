/*
 * Builds the GET request that fetches a page of articles for a batch of ids, with no body and no
 * extra headers.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ApiUrls;
import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;

public class BatchInfoTask extends NetTask {
	
	private int pageSize = 10;
	private String ids = null;
	private  int page = 1;

	public BatchInfoTask(Context context,int size, int page,String ids) {
		super(context, RequestType.Get);
		pageSize = size;
		this.page = page;
		// ids is used exactly as passed, with no URL encoding.
		this.ids= ids;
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
		return "HjRequestBatchInfoTask";
	}

	@Override
	protected String getURL() {
		// Page size is passed before page, unlike the album and channel list templates, which take
		// page first.
		return String.format(ApiUrls.ARTICLE_MULTI_PACKAGE_URL, pageSize,page,ids);
	}

	@Override
	protected void onAddHeaders(HttpUriRequest res) {
	}

}
