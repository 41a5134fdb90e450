/*
 * Specialises AsyncHttpClientBasedApi: URLs are BASE_URL plus the resource path, replies become a
 * JSONObject or else a JSONArray, and name/value lists become RequestParams.
 */
package com.lenovo.gamecenter.platform.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.loopj.android.http.RequestParams;

import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteApi extends AsyncHttpClientBasedApi {
	
    public RemoteApi(Context context) {
        super(context);
    }
    
    @Override
    protected String buildUrl(String resourcePath, boolean usePath) {
        // usePath is not read. The path is joined by plain concatenation, so any separator must
        // already be in one of the two parts.
        return ApiConstants.BASE_URL + resourcePath;
    }

    @Override
    protected Object processResponse(String response, String requestPath) {
        JSONObject jObj = null;
        // An object parse is tried first. Only if it throws is the text read as an array, and if
        // that throws too, null is returned.
        try {
            jObj = new JSONObject(response);
        } catch(Throwable t) {
            JSONArray jArr = null;
            try {
                jArr = new JSONArray(response);
            } catch(Throwable t1) {
                // neither an object nor an array
            }
            
            return jArr;
        }
        
        return jObj;
    }

    @Override
    protected void interceptFailure(int statusCode) {
    }

    @Override
    protected Pair<RequestParams, String> processParams(List<NameValuePair> params, String resPath, boolean useAid, String auth) {
        RequestParams reqParams = new RequestParams();
        if(params != null) {
            for(NameValuePair p : params) {
                // Pairs whose name or value is null or empty are dropped.
                if(!TextUtils.isEmpty(p.getName()) && !TextUtils.isEmpty(p.getValue())) {
                    reqParams.put(p.getName(), p.getValue());
                }
            }
        }
        // The path is always "index.action"; resPath, useAid and auth are not read.
        return new Pair<RequestParams, String>(reqParams, "index.action");
    }

    @Override
    protected Pair<RequestParams, String> processParams(Map<String, Object> params, String resPath, boolean useAid, String auth) {
        return new Pair<RequestParams, String>(null, null);
    }
    
}
