/*
 * Builds the GET request for one page of an article list. The constructor URL-encodes the package
 * name, sort type and tag once. getURL fills one of two URL templates: the one with the tag when a
 * tag was given, the other otherwise. The task sends no body and adds no headers.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;
import android.text.TextUtils;

import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;

class RequestInfoListTask extends NetTask {
	private String packageName = "";
	private int pageIndex = 1;
	private int pageSize = 10;
	private String sortType = "";
	private int type = 0;
	private String tag = null;
	private int channelId = 0;
	private int status = 0;

	public RequestInfoListTask(int type, Context context, int channelId,
			String packageName, String sortType, String tag, int pageSize,
			int pageIndex, int status) {
		super(context, RequestType.Get);
		this.channelId = channelId;
		// URLEncoder.encode throws NullPointerException on null, so packageName and sortType must
		// be non-null; tag may be null or empty.
		this.packageName = URLEncoder.encode(packageName);
		// A null or empty tag leaves this.tag null, which later selects the template without a
		// tag.
		if (!TextUtils.isEmpty(tag)) {
			this.tag = URLEncoder.encode(tag);
		}
		this.sortType = URLEncoder.encode(sortType);
		this.pageSize = pageSize;
		this.pageIndex = pageIndex;
		this.type = type;
		this.status = status;
	}

	@Override
	public String getName() {
		return "HjRequestInfoListTask";
	}

	@Override
	protected LaunchMode getLaunchMode() {
		return LaunchMode.addnew;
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
		// Argument order must match the template: channelId, type, packageName, then tag in the
		// second form, then sortType, pageIndex, pageSize and status.
		if (tag == null) {
			return String.format(com.zendalia.common.ApiUrls.ARTICLE_BY_PACKAGE_URL, channelId, type,
					packageName, sortType, pageIndex, pageSize,status);
		} else {
			return String.format(com.zendalia.common.ApiUrls.ARTICLE_BY_PACKAGE_TAG_URL, channelId,
					type, packageName, tag, sortType, pageIndex, pageSize,status);
		}
	}

}
