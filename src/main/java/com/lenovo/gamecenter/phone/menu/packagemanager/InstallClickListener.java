/*
 * Click handler for a row's install button. It tracks the click and passes the item's APK file to
 * AppUtil.installApk with the adapter's context.
 */
package com.lenovo.gamecenter.phone.menu.packagemanager;

import android.view.View;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.io.File;

class InstallClickListener implements android.view.View.OnClickListener {
    final PackageListAdapter adapter;
    final PackageItem item;
    
    InstallClickListener(PackageListAdapter adapter, PackageItem download) {
        super();
        this.adapter = adapter;
        this.item = download;
    }

    @Override
    public void onClick(View v) {
        ReaperTracker.getInstance().trackEvent("GameMngr",
                "PackageAPKInstall", null, (int) AppUtil.getCurrentMills());
        // A RuntimeException while starting the install is printed and swallowed, so the list
        // stays as it is.
        try {
            AppUtil.installApk(adapter.mContext, new File(item.apkPath));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
