/*
 * Reads optional settings from a properties file named wanka_properties in the zendalia folder on
 * external storage, so behaviour such as the log level can change without rebuilding. readProperty
 * locates the folder through getSdcardAppDir, which relies on isExternalStorageMounted, and closes
 * the stream with closeQuietly.
 */
package com.zendalia.common;

import android.os.Environment;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 读取外部的配置文件用以控制log输出级别
 */
public class FileUtils {
    //安全读取sdcard中配置的属性
    public static String readProperty(String key, String defValue) {

        // Every failure path returns defValue: unmounted storage, a missing file, a parse error or
        // an absent key.
        FileInputStream in = null;
        String result = defValue;
        try {
            String dir = getSdcardAppDir();

            if (!TextUtils.isEmpty(dir.trim())) {
                in = new FileInputStream(new File(dir, "wanka_properties"));
                Properties properties = new Properties();
                properties.load(in);
                result = properties.getProperty(key, defValue);
            }
        } catch (Exception e) {
            Logger.warn("FileUtils", e.getMessage());
        } finally {
            // Runs even when opening failed; in is then null, which closeQuietly ignores.
            closeQuietly(in);
        }
        return result;
    }

    //SDCard是否存在
    public static boolean isExternalStorageMounted() {
        final boolean canRead = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        return canRead;
    }

    //静默关闭流
    public static boolean closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Logger.error("FileUtils", e.getMessage());
            }
        }
        // Always returns true, whether or not close threw.
        return true;
    }

    // SDCard下huanju目录的路径，未挂载时返回空串
    public static String getSdcardAppDir() {
        String dir;

        if (!isExternalStorageMounted()) {
            // Callers treat this blank result as "no folder", and readProperty then skips the
            // file.
            return "";
        }
        dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zendalia";
        return dir;
    }
}
