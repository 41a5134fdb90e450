/*
 * Classifies the device by its Build.MODEL string and exposes a fixed move-to-SD flag value.
 * isTabletBladex reads the model through getProductModel and reports true when it contains any of
 * the five listed substrings.
 */
package com.lenovo.gamecenter.platform.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

/**
 * 
 * 与设备信息相关的工具类。
 * 
 */
public class DeviceInfoUtils {
    private static final int BLADE_MOVETOSD_FLAGS = 4;
    /**
     * Each string below is matched with contains, so extra text before or after still matches;
     * matching is case-sensitive.
     */
    private static final String TABLET_BLADE_INFO = "YOGA TABLET";

    private static final String TABLET_BLADE_B6000 = "Lenovo B6000";
    private static final String TABLET_BLADE_B8000 = "Lenovo B8000";
    private static final String TABLET_BLADE_B8080 = "Lenovo B8080";
    private static final String TABLET_BLADE_8 = "byt_t_ffrd8";

    public static int getMoveToSDcardFlag() {
        return BLADE_MOVETOSD_FLAGS;
    }

    /**
     * 获取设备型号
     * 
     * @return String 设备型号
     */
    private static String getProductModel() {
        return Build.MODEL;
    }

    /**
     * 判断是否为平板Bladex系列型号
     * 
     * @return boolean true 是 ；false 不是
     */
    public static boolean isTabletBladex() {
        String productModel = getProductModel();
        Log.d("blade", "----------" + productModel);
        // A null or empty model returns false before any contains call.
        if (TextUtils.isEmpty(productModel)) {
            return false;
        } else if (productModel.contains(TABLET_BLADE_INFO)
            || productModel.contains(TABLET_BLADE_B6000)
            || productModel.contains(TABLET_BLADE_B8000)
            || productModel.contains(TABLET_BLADE_B8080)
            || productModel.contains(TABLET_BLADE_8)) {
            return true;
        }
        return false;
    }
}
