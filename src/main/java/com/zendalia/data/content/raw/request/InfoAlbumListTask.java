/*
 * Builds the GET request for one page of an album's items, identified by a keyword. The keyword is
 * URL-encoded once at construction; the request adds no headers and has no body.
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

class InfoAlbumListTask extends NetTask {

    private String encodedKeyword = "";
    private int pageSize = 10;
    private int page = 1;
    private int offset = 0;

    public InfoAlbumListTask(Context context, String keyword, int pageSize, int page, int offset) {
        super(context, RequestType.Get);
        this.encodedKeyword = URLEncoder.encode(keyword);
        this.pageSize = pageSize;
        this.page = page;
        this.offset = offset;
    }

    @Override
    protected void onAddHeaders(HttpUriRequest request) {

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
        // The template takes page before pageSize, the reverse of the constructor: new
        // InfoAlbumListTask(ctx, "k", 20, 2, 40) formats with "k", 2, 20, 40.
        return String.format(ApiUrls.ALBUM_DETAIL_URL, encodedKeyword, page, pageSize, offset);
    }

}
