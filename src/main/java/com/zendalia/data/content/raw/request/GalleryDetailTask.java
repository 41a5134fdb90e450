/*
 * Builds the GET request for one gallery, identified by a key and a type, with no body and no
 * extra headers.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ApiUrls;
import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;

public class GalleryDetailTask extends NetTask {

	private String keyword;
	private int type = 0;
	
	public GalleryDetailTask(Context context,String key, int type) {
		super(context, RequestType.Get);
		// The key is URL-encoded here because getURL splices it straight into the template.
		keyword = URLEncoder.encode(key);
		this.type = type;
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
		return "HjRequestGalleryDetailTask";
	}

	@Override
	protected String getURL() {
		// The type goes into the template unchanged as its second argument.
		return String.format(ApiUrls.GALLERY_BY_ID_URL, keyword,type);
	}

	@Override
	protected void onAddHeaders(HttpUriRequest res) {
	}
}
