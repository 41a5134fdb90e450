/*
 * Sends a GET request that reports a detail-page download, with the title, source and referer
 * carried in the URL. The request adds no headers and has no body, so getURL carries all the data.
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

public class DetailDownStatisticsTask extends NetTask {
    private String source;
    private String encodedTitle;
    private String referer;

    public DetailDownStatisticsTask(Context context, String title, String source, String referer) {
        super(context, RequestType.Get);
        this.source = source;
        // The title is URL-encoded once here, so a space becomes "+"; source and referer go into
        // the URL as given.
        this.encodedTitle = URLEncoder.encode(title);
        this.referer = referer;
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
        return "HjRequestDetailDownStatisticsTask";
    }

    @Override
    protected String getURL() {
        // The arguments fill the template in the order title, source, referer.
        return String.format(ApiUrls.REPORT_DETAIL_DOWNLOAD_URL, encodedTitle, source, referer);
    }

}
