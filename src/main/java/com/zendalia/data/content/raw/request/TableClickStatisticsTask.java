/*
 * GET task for a click report; its URL is ApiUrls.REPORT_CLICK_URL filled with the URL-encoded
 * title, the raw source and the URL-encoded referer, and it sends no body and no extra headers.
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

public class TableClickStatisticsTask extends NetTask {
    private String source;
    private String encodedReferer; 
    private String encodedTitle;
    public TableClickStatisticsTask(Context context,String title,String source,String referer) {
        super(context, RequestType.Get);
        // Source is stored unencoded, so it has to be URL-safe already, while title and referer
        // are encoded here and must not be null.
        this.source = source;
        this.encodedTitle = URLEncoder.encode(title);
        this.encodedReferer = URLEncoder.encode(referer);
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
        return "HjRequestDetailDownStatisticsTask";
    }

    @Override
    protected String getURL() {
        // Values fill the format in title, source, referer order.
        return String.format(ApiUrls.REPORT_CLICK_URL,this.encodedTitle,source,this.encodedReferer);
    }

    @Override
    protected void onAddHeaders(HttpUriRequest request) {
    }

}
