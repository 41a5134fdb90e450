/*
 * Collects identifying strings about the handset: the Android ID, the OS release, brand and device
 * names, an address-based identifier and its MD5 hash, and browser-style user-agent strings. All
 * methods are static and keep no state. They read android.os.Build, system settings and services,
 * and the running application's config and version name. The user-agent builders stack on one
 * another: getUserAgent forms the base, and the pad and Android ID variants append to its output.
 */
package com.lenovo.gamecenter.platform.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.ConfigFactory;
import com.lenovo.gamecenter.platform.GameWorld;

import java.util.Locale;

/**
 * 
 * 设备与设备信息
 * 
 */
public class Device {

    private Device() {
            /* Cannot be instantiated */
    }

    /**
     * Returns an empty string only when the lookup throws NullPointerException, for example with a
     * null context; otherwise it returns what the settings provider gives back.
     */
    public static final String getAndroidId(Context context) {
        String retult = "";
        try {
            retult = Settings.Secure.getString(
                context.getContentResolver(), 
                Settings.Secure.ANDROID_ID);
        } catch (NullPointerException e) {

        }
        return retult;
    }

    public final static String getAndroidVersionCode() {
        StringBuilder sb = new StringBuilder();
        // Example: release "6.0" gives "Android_6.0".
        sb.append("Android_").append(android.os.Build.VERSION.RELEASE);
        return sb.toString();
    }

    public static String getDeviceInfo() {
        StringBuilder sBuilder = new StringBuilder();
        // Joins brand and device code name with an underscore, e.g. brand "abc" and device "x1"
        // give "abc_x1".
        sBuilder.append(Build.BRAND).append("_").append(Build.DEVICE);
        return sBuilder.toString();
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * Hashes the identifier from getMacAdress; an empty identifier gives an empty string and is
     * not hashed.
     */
    public static String getMD5MacAdress(Context context) {
        String md5Mac = "";
        String mac = getMacAdress(context);

        if (!TextUtils.isEmpty(mac)) {
            // Colons are stripped before hashing, so "AA:BB:CC" is hashed as "AABBCC"; the result
            // is uppercase hex from Md5Util.getStringMd5.
            String plainMac = mac.replace(":", "");
            md5Mac = Md5Util.getStringMd5(plainMac);
            Log.d("device", "getMacAdress >> address : " + plainMac + " ; md5Mac : " + md5Mac);
        }
        return md5Mac;
    }

    public static String getMacAdress(Context context) {
        String address = "";

        // From API 23 the value comes from SimCard's getNormalUID instead of Wi-Fi, so callers get
        // a different kind of identifier depending on OS level.
        if ((android.os.Build.VERSION.SDK_INT) >= 23) {//6以上版本采取imei获取方式
            address = SimCard.getInstance(context).getNormalUID(context);
            Log.v("device", "imei=" + address);
        } else {//6以下wifi地址
            try {
                WifiManager wifi = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();

                if (info != null) {
                    address = info.getMacAddress();
                }

                // A non-empty address returns early; a null or empty address, or any exception
                // from the Wi-Fi lookup, reaches the reset below, so this branch returns an empty
                // string rather than null.
                if (!TextUtils.isEmpty(address)) {
                    Log.d("device", "getMacAdress >> address : " + address);
                    return address;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            address = "";
        }
        return address;
    }

    public final static String getUserAgent() {
        StringBuilder sb = new StringBuilder();

        // Opens the parenthesis with OS release, default locale language, AppUtil
        // brand_device_model and the build display id; the branches below close it.
        sb
            .append("Mozilla/5.0 (Linux; U; Android ")
            .append(android.os.Build.VERSION.RELEASE)
            .append("; ")
            .append(Locale.getDefault().getLanguage())
            .append("; ")
            .append(AppUtil.getBrand()).append("_").append(AppUtil.getDevice())
            .append("_").append(AppUtil.getModel()).append(" ")
            .append(android.os.Build.DISPLAY);

        // Config value "pd" selects the Pad token and any other value selects the Phone token;
        // both append the app version name and the same WebKit suffix.
        if (ConfigFactory.getConfig().getCurrentDev().equals("pd")) {
            sb
                .append(
                    " GameWorld_Pad_"
                    + GameWorld.getApplication().getVersionName())
                .append(
                    ") AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1");
        } else {
            sb
                .append(
                    " GameWorld_Phone_"
                    + GameWorld.getApplication().getVersionName())
                .append(
                    ") AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1");
        }

        return sb.toString();
    }

    public final static String getUserAgentForPad() {
        StringBuilder sb = new StringBuilder();

        // Starts from the full base string and appends " packageName/versionName".
        sb.append(Device.getUserAgent());
        sb
            .append(" ")
            .append(GameWorld.getApplication().getPackageName())
            .append("/")
            .append(GameWorld.getApplication().getVersionName());

        return sb.toString();
    }

    public final static String getUserAgentWithAndroidId() {
        StringBuilder sb = new StringBuilder();

        // Wraps the application's Android ID as " |id|" and appends it after the base user agent,
        // e.g. "... Safari/533.1 |abc123|".
        sb.append(" |").append(GameWorld.getApplication().getAndroidId())
            .append("|");

        return Device.getUserAgent() + sb.toString();
    }

}
