package com.lenovo.gamecenter.platform.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * The device's identifiers as the server calls ask for them: the phone's IMEI (the "normal" uid),
 * the uid sent with requests (the IMEI, else the Android id) and their MD5 forms. One instance per
 * process.
 */
public class SimCard {

    private static SimCard sInstance;

    private SimCard() {
    }

    public static synchronized SimCard getInstance(Context context) {
        if (sInstance == null)
            sInstance = new SimCard();
        return sInstance;
    }

    /**
     * The IMEI, or "" when the telephony service gives none (no phone, no permission).
     */
    public String getNormalUID(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null)
                imei = tm.getDeviceId();
        } catch (SecurityException e) {
            imei = null;
        }
        return imei == null ? "" : imei;
    }

    public String getUID(Context context) {
        String uid = getNormalUID(context);
        if (TextUtils.isEmpty(uid))
            uid = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        return uid == null ? "" : uid;
    }

    public String getMd5Imei(Context context) {
        String imei = getNormalUID(context);
        return TextUtils.isEmpty(imei) ? "" : Md5Util.getStringMd5(imei);
    }

    /**
     * The Wi-Fi MAC address, or "" when there is none.
     */
    public String getMacAdress(Context context) {
        String mac = null;
        try {
            android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager) context
                    .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm != null && wm.getConnectionInfo() != null)
                mac = wm.getConnectionInfo().getMacAddress();
        } catch (SecurityException e) {
            mac = null;
        }
        return mac == null ? "" : mac;
    }

    public String getMd5SerialNamuber() {
        String serial = Build.SERIAL;
        return TextUtils.isEmpty(serial) ? "" : Md5Util.getStringMd5(serial);
    }
}
