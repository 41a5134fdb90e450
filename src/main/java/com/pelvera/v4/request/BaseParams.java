/*
 * Builds a signed query string for a request. buildQuery looks up the app store version code, adds
 * shared device fields, lets the subclass add its own through fillParams, signs the whole Bundle
 * into bt, then URL-encodes every pair. The store version lives in a static field shared by all
 * instances, so addDeviceInfo reads whatever value the latest buildQuery stored, which is 0 before
 * any call. A subclass value written under a device key replaces the device value, since
 * fillParams runs afterwards.
 */
package com.pelvera.v4.request;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.pelvera.security.SecurityUtils;
import com.pelvera.util.DeviceInfo;
import com.pelvera.util.PBLog;
import com.pelvera.v4.market.ClickUrlChecker;
import com.pelvera.v4.config.Constants2;

import java.net.URLEncoder;
import java.util.Set;

public abstract class BaseParams {
    private static int lestoreVersion = 0;
    protected long   startTime    = 0;

    public BaseParams() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Adds nothing when DeviceInfo.getInstance() returns null. The time and rnd fields both take
     * the same millisecond value.
     */
    public static final void addDeviceInfo(Bundle params) {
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
            // System elapsed realtime
            params.putString("kst", SystemClock.elapsedRealtime() + "");
            String[] wifiInfo = d.getWifiInfo();
            if (wifiInfo == null) {
                params.putString("rm", "");
                params.putString("rs", "");
            } else {
                // The first two array entries are used, so a non-null array needs at least two.
                params.putString("rm", wifiInfo[0]);
                params.putString("rs", wifiInfo[1]);
            }
            
            //如果有lestore商店，则在param带一个leStore包和版本参数
            if(lestoreVersion > 0) {
            	params.putString("lestorepkg", "com.lenovo.leos.appstore");
            	params.putString("lestorevcode", String.valueOf(lestoreVersion));
            }
        }

    }
    public abstract void fillParams(Bundle params);
    public final String buildQuery(Context context) {
        Bundle params = new Bundle();
        
        // Must run before addDeviceInfo, which reads this static to decide whether to add the
        // store parameters.
        lestoreVersion = ClickUrlChecker.getAppStoreVersionCode(context);
        addDeviceInfo(params);
        fillParams(params);
        // The signature is computed after all other fields are in, so it covers them but not
        // itself. An empty Bundle gets no bt.
        if (params.size() > 0) {
            String signature = SecurityUtils.gbt(context, params);
        	params.putString("bt", signature);
        }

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
        // Key order follows the Bundle key set, and the first & becomes ?. For example,
        // {os=Android, net=1} yields ?os=Android&net=1 or the reverse order, and an empty value
        // still emits key=.
        String urlStr = url.toString();
        if (!TextUtils.isEmpty(urlStr)) {
            urlStr = urlStr.replaceFirst("&", "?");
        }
        PBLog.i("RequestBase", "[[request]]:" + urlStr);
        return urlStr;
    }

}
