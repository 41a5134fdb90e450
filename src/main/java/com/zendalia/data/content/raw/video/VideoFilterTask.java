package com.zendalia.data.content.raw.video;

import android.content.Context;
import android.text.TextUtils;

import com.zendalia.common.ApiUrls;
import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * GET task for one page of a video channel list. It sends no body and adds no headers.
 */
class VideoFilterTask extends NetTask{
    private String keyword = "";
    private String tag = "";
    private String filter = "";
    private int pageSize = 10;
    private int page = 1;
    private int channel;
    private int sourceType = 0;

    public VideoFilterTask(int channel, Context context, String keyword, String tag, String filter,int pagesize, int page, int sourceType) {
        super(context, RequestType.Get);
        // keyword and tag are always encoded, so both must be non-null. filter is encoded only
        // when non-empty and otherwise stays "".
        this.keyword = URLEncoder.encode(keyword);
        this.tag = URLEncoder.encode(tag);
        if (!TextUtils.isEmpty(filter)) {
            this.filter = URLEncoder.encode(filter);
        }
        this.pageSize = pagesize;
        this.page = page;
        this.channel = channel;
        this.sourceType = sourceType;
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
        return "HjRequestVideoListTask";
    }

    @Override
    protected String getURL() {
        // An empty filter selects the URL format without a filter placeholder. The argument order
        // is channel, keyword, tag, then filter if present, then page, pageSize, sourceType; the
        // formats must match this order.
        if (filter == null || filter.equals("")) {
            return String.format(ApiUrls.VIDEO_BY_PACKAGE_URL, channel, keyword, tag,page, pageSize, sourceType);
        }
        return String.format(ApiUrls.VIDEO_BY_PACKAGE_TAG_URL, channel, keyword, tag, filter, page, pageSize, sourceType);
    }

    @Override
    protected void onAddHeaders(HttpUriRequest request) {
    }
}
