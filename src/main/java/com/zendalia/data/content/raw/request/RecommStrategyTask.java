/*
 * Builds a GET request for recommendations matched to a keyword. The keyword is URL-encoded once
 * in the constructor and is the only value formatted into the URL; the request adds no headers and
 * sends no body.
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

public class RecommStrategyTask extends NetTask {

    private String encodedKeyword;

    public RecommStrategyTask(Context context, String keyword) {
        super(context, RequestType.Get);
        // The one-argument encode uses the platform default charset, and a space becomes "+".
        this.encodedKeyword = URLEncoder.encode(keyword);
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
        return "HjRequestRecommStrateTask";
    }

    @Override
    protected String getURL() {
        return String.format(ApiUrls.STRATEGY_REC_URL, encodedKeyword);
    }

    @Override
    protected void onAddHeaders(HttpUriRequest request) {

    }
}
