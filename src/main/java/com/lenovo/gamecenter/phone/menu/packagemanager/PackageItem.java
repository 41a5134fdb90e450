/*
 * Data for one APK row, filled by ApkScanTask or removeItem and read by the adapter and the delete
 * dialog.
 */
package com.lenovo.gamecenter.phone.menu.packagemanager;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

public class PackageItem {
    public String packageName;
    public Drawable icon;
    public String apkPath;
    public ApplicationInfo appInfo;
    public Long fileSize;
}
