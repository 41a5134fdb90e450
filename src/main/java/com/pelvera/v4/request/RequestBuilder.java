/*
 * Builds a signed query string from a raw request string plus optional extras. buildQuery adds a
 * smaller set of device fields than BaseParams, overlays extras and then the pairs parsed from the
 * request string, signs the Bundle into bt, and URL-encodes every pair. Each later put replaces an
 * earlier one, so request pairs win over extras, and extras win over device fields.
 */
package com.pelvera.v4.request;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvera.security.SecurityUtils;
import com.pelvera.util.DeviceInfo;
import com.pelvera.util.PBLog;
import com.pelvera.v4.config.Constants2;

import java.net.URLEncoder;
import java.util.Set;

public class RequestBuilder {
    private static final String TAG = RequestBuilder.class.getName();
    /**
     * Set by callers before buildQuery; merged only when non-null.
     */
    public Bundle               extras      = null;
    private String              query       = null;

    public RequestBuilder(String request) {
        query = request;
    }

    public static String getBaseUrl() {
        return Constants2.adApiUrl;
    }

    private void addQueryParams(Bundle params) {

        // 如果有要补充的参数，在这里
        if (extras != null) {
            params.putAll(extras);
        }
        if(!TextUtils.isEmpty(query)){
            // Splits on & and then on =. For example, "a=1&b&c=2=3" gives a=1, an empty b and an
            // empty c, since any segment without exactly one = keeps only its key. Values go in as
            // written and are URL-encoded again when the URL is built.
            String[] qs = query.split("&");
            for(String kv:qs){
                String[] items = kv.split("=");
                if(items.length == 2){
                    params.putString(items[0],items[1]);
                }else{
                    params.putString(items[0],"");
                }
            }
        }
    }
    
    public final String buildQuery(Context context) {
        Bundle params = new Bundle();
        
        DeviceInfo d = DeviceInfo.getInstance();
        if (d != null) {
            params.putString("uniqid", d.uuid);
            params.putString("wmac", d.macAddress);
            params.putString("imei", d.imei);

            params.putString("dt", (d.isLargeScreen ? "Android_Pad" : "Android"));
            params.putString("osv", d.osVersion);
            params.putString("os", "Android");
            params.putString("net", d.getNetworkType() + "");
            params.putString("sdkv", "f1.4");
            params.putString("cvr", "f1.4");
            params.putString("isp", d.operator);
            
            long time = System.currentTimeMillis();
            params.putString("time", String.valueOf(time));
            params.putString("rnd", String.valueOf(time));
            // 测试模式
            params.putString("test", Constants2.debugMode ? "1" : "0");
            params.putString("imsi", d.imsi);
            params.putString("anid", d.androidId);
            params.putString("ofl", "0");
        }
        
        addQueryParams(params);
        
        // Unlike BaseParams, the signature is added even when the Bundle is empty.
        String signature = SecurityUtils.gbt(context, params);
        params.putString("bt", signature);

        Set<String> keys = params.keySet();
        StringBuilder url = new StringBuilder();
        for (String key : keys) {
            String value = params.getString(key);
            if (!TextUtils.isEmpty(value)) {
                url.append("&").append(key).append("=").append(URLEncoder.encode(value));
            } else {
                url.append("&").append(key).append("=");
            }
        }
        // bt is always in the Bundle, so this string is never empty and starts with ? after the
        // replace.
        String urlStr = url.toString();
        if (!TextUtils.isEmpty(urlStr)) {
            urlStr = urlStr.replaceFirst("&", "?");
        }
        PBLog.i(TAG, "[[request]]:" + urlStr);
        return urlStr;
    }

}
