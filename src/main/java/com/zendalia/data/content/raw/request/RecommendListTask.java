/*
 * Builds the GET request for one page of the channel recommendation list. The page size, page and
 * offset from the constructor are the only data sent, all of it in the URL; there are no headers
 * and no body.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ApiUrls;
import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;

public class RecommendListTask extends NetTask {

    private int pageSize = 10;
    private int page = 1;
    private int offset = 0;

    public RecommendListTask(Context context, int pageSize, int page, int offset) {
        super(context, RequestType.Get);
        this.pageSize = pageSize;
        this.page = page;
        this.offset = offset;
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
        return "HjRequestRecommendListTask";
    }

    @Override
    protected String getURL() {
        // The arguments go in the order page, pageSize, offset, not the constructor's order: new
        // RecommendListTask(ctx, 20, 3, 40) formats with 3, 20, 40.
        return String.format(ApiUrls.CHANNEL_RECOMMEND_URL, page, pageSize, offset);
    }

    @Override
    protected void onAddHeaders(HttpUriRequest request) {

    }

}
