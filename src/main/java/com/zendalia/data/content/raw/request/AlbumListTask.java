/*
 * Builds the GET request for a page of albums matching a keyword, with no body and no extra
 * headers.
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

class AlbumListTask extends NetTask {

	private String keyword = "";
	private  int pageSize = 10;
	private  int page = 1;
	private  int sortType = 0;
	
	public  AlbumListTask(Context context,String key,int size,int page,int sort) {
		super(context, RequestType.Get);
		// The key is URL-encoded once here so getURL can splice it into the template as is.
		keyword = URLEncoder.encode(key);
		pageSize = size;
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
		return "HjRequestInfoAlbumListTask";
	}

	@Override
	protected String getURL() {
		// Template arguments go in the order keyword, page, page size, sort type, which differs
		// from the constructor's order of size then page.
		return String.format(ApiUrls.ALBUM_DETAIL_URL, keyword, page,pageSize,sortType);
	}
	
	@Override
	protected void onAddHeaders(HttpUriRequest req) {
	}

}
