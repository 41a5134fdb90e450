/*
 * GET task for recommended games; its URL is ApiUrls.GAME_REC_URL filled with the encoded keyword,
 * the encoded filter and the page number, in that order, with no body and no extra headers.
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

public class RecGameListTask extends NetTask{
    private String keyword;
    private String filter = null;
    private int page = 0;
    public RecGameListTask(Context context,String keyword,String filter,int page){
        super(context, RequestType.Get);
        // Encoding happens once here, so spaces or ampersands cannot break the query string, for
        // example "a b&c" becomes "a+b%26c"; the one-argument encode uses the platform default
        // charset and throws on null.
        this.filter = URLEncoder.encode(filter);
        this.keyword = URLEncoder.encode(keyword);
        this.page = page;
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
     return "HjRequestRecGameListTask";
    }

    @Override
    protected String getURL() {
        return String.format(ApiUrls.GAME_REC_URL,this.keyword,this.filter,this.page);
    }

    @Override
    protected void onAddHeaders(HttpUriRequest request) {
    }

}
