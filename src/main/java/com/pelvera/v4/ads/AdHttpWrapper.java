package com.pelvera.v4.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pelvera.security.SecurityUtils;
import com.pelvera.util.DeviceInfo;
import com.pelvera.util.PBLog;
import com.pelvera.util.VolleyHolder;
import com.pelvera.v4.market.ClickUrlChecker;
import com.pelvera.v4.config.Constants2;
import com.pelvera.v4.device.TimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AdHttpWrapper {
    private static final String logTag = AdHttpWrapper.class.getSimpleName();

    public static String baseUrl = "http://203.0.113.10:8080/";

    private static String pid;
    private static String channel;

    public static String userAgent = "";

    /**
     * Current application version.
     */
    private static String appVersion;

    private static Context appContext;

    private static int networkType = 0;

    public static void init(Context context, String pid, String channel) {
        appContext = context.getApplicationContext();
        AdHttpWrapper.pid = pid;
        AdHttpWrapper.channel = channel;
        userAgent = new WebView(appContext).getSettings().getUserAgentString();
        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            appVersion = "1.0";
        }
    }

    public static void requestAd(AdRequest request, final AdCallback callback) {
        RequestParams params = request.getParams();
        String url = request.getUrl();
        networkType = ClickUrlChecker.getAppStoreVersionCode(appContext);
        // public params
        if (params == null) {
            params = new RequestParams();
        }
        params.add("pid", pid);
        params.add("channel", channel);
        DeviceInfo info = DeviceInfo.getInstance();
        if (info != null) {
            params.add("uniqid", info.uuid);
            params.add("wmac", info.macAddress);
            params.add("imei", info.imei);
            params.add("dt", info.isLargeScreen ? "Android_Pad" : "Android");
            params.add("osv", info.osVersion);
            params.add("os", "Android");
            String netStr;

            ConnectivityManager manager = (ConnectivityManager)info.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            int result = DeviceInfo.NET_UNKNOWN;
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    result = DeviceInfo.NET_WIFI;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            result = DeviceInfo.NET_3G;
                            break;

                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            result = DeviceInfo.NET_2G;
                            break;

                        default:
                            result = DeviceInfo.NET_UNKNOWN;
                            break;
                    }
                } else {
                    String proxyHost = Proxy.getDefaultHost();
                    int proxyPort = Proxy.getDefaultPort();
                    if (!TextUtils.isEmpty(proxyHost) && proxyPort != 0) {
                        result = DeviceInfo.NET_PROXY;
                    } else {
                        result = DeviceInfo.NET_UNKNOWN;
                    }
                }
            } else {
                result = DeviceInfo.NET_UNKNOWN;
            }
            netStr = String.valueOf(result);
            params.add("net", new StringBuilder(netStr).toString());
            params.add("sdkv", "f1.4");
            params.add("cvr", "f1.4");
            params.add("isp", info.operator);
            params.add("ori", String.valueOf(info.getOrientation()));
            params.add("den", String.valueOf(info.densityDpi));
            String time = String.valueOf(System.currentTimeMillis());
            if (time.length() < 13) {
                time = TimeUtil.padTimestamp(time);
            }
            params.add("time", time);
            params.add("rnd", time);
            params.add("test", Constants2.debugMode ? "1" : "0");
            params.add("imsi", info.imsi);
            params.add("anid", info.androidId);
            params.add("ofl", "0");
            params.add("lat", info.lat);
            params.add("lon", info.lon);
            netStr = String.valueOf(android.os.SystemClock.elapsedRealtime());
            params.add("kst", new StringBuilder(netStr).toString());

            WifiManager wifiManager = (WifiManager)info.context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String[] wifiDesc;
            if (wifiInfo != null)
                wifiDesc = new String[] { wifiInfo.getBSSID(), wifiInfo.getSSID() };
            else
                wifiDesc = null;
            if (wifiDesc == null) {
                params.add("rm", "");
                params.add("rs", "");
            } else {
                params.add("rm", wifiDesc[0]);
                params.add("rs", wifiDesc[1]);
            }
            String[] wh = info.resolution;
            if (wh != null && wh.length == 2) {
                params.add("srw", wh[0]);
                params.add("srh", wh[1]);
            }
            params.add("model", info.model);
            params.add("brand", info.manufacturer);
            params.add("jb", DeviceInfo.isRooted());
            String[] cell = info.getCellInfo();
            if (cell != null && cell.length == 5) {
                params.add("cell", cell[0]);
                params.add("mcc", cell[1]);
                params.add("mnc", cell[2]);
                params.add("lac", cell[3]);
                params.add("mt", cell[4]);
            }
            params.add("lang", info.language);
            params.add("cc", info.country);
            params.add("ca", info.operator);
            params.add("dn", "Android");
            params.add("ua", DeviceInfo.getUserAgent());
            params.add("appv", appVersion);
            params.add("bt", SecurityUtils.gbt(appContext, params));
            if (networkType > 0) {
                params.add("lestorepkg", "com.lenovo.leos.appstore");
                params.add("lestorevcode", String.valueOf(networkType));
            }
        }
        params.remove("time");
        StringBuilder builder = new StringBuilder(url);
        builder.append("?").append(params.toQueryString().replaceAll(" ", "+"));
        PBLog.e("AdHttpWrapper get:" + builder.toString());
        // method 0 is GET
        JsonObjectRequest jsonRequest = new JsonObjectRequest(
                0,
                builder.toString(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            boolean isResultSuccess = response.optBoolean("result");
                            if (isResultSuccess) {
                                callback.onSuccess(response);
                            } else {
                                callback.onFailure(response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            JSONObject errorObject = new JSONObject();
                            try {
                                errorObject.put("message", "network error!!");
                            } catch (JSONException e1) {
                                e.printStackTrace();
                            }
                            callback.onFailure(errorObject);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        PBLog.e("AdHttpWrapper onErrorResponse:" + error.toString());
                        JSONObject errorObject = new JSONObject();
                        try {
                            errorObject.put("err","2001");
                            errorObject.put("message","network error!!!");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onFailure(errorObject);
                    }
                });
        jsonRequest.setTag(logTag);
        VolleyHolder.getRequestQueue(appContext).add(jsonRequest);
    }

}
