/*
 * Describes a GET search request. useTagUrl picks between two URLs: one that carries a tag and
 * keyword search, and one that carries only the channel, source, paging and sort values. The
 * request sends no body and adds no extra headers.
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

/**
 * 搜索资讯列表
 */
public class SearchInfoListTask extends NetTask {

    /**
     * The constructor always replaces these initial values.
     */
    private String keyword = "";
    private int pageSize = 1;
    private int pageIndex = 10;
    private String tag = "";
    private String source = null;
    private int channelId = 0;
    private int sortOrder = 0;
    private boolean useTagUrl = true;

    public SearchInfoListTask(Context context, int channelId, String keyword, String tag, String source, int pageIndex, int pageSize, int sortOrder,boolean tagURL) {
        super(context, RequestType.Get);
        this.channelId = channelId;
        // The one-argument encode uses the platform default charset, and it throws when keyword,
        // source or tag is null.
        this.keyword = URLEncoder.encode(keyword);
        this.source = URLEncoder.encode(source);
        this.tag = URLEncoder.encode(tag);
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.sortOrder = sortOrder;
        this.useTagUrl  = tagURL;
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
        return "HjSearchInfoListTask";
    }

    @Override
    protected String getURL() {
        String url = null;
        // The SEARCH_URL branch leaves out tag and keyword. The argument order must match the
        // placeholders in each ApiUrls format.
        if(useTagUrl)
            url = String.format(ApiUrls.SEARCH_GAME_URL, tag, keyword, channelId, source, pageSize, pageIndex, sortOrder);
        else
            url = String.format(ApiUrls.SEARCH_URL, channelId, source, pageSize, pageIndex, sortOrder);
        return url;
    }

    @Override
    protected void onAddHeaders(HttpUriRequest request) {
        
    }

}
