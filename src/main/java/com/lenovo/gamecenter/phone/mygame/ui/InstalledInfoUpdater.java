/*
 * Runnable that refreshes the icon and last-used time of each installedList entry, then sends
 * 2147482632 to mainHandler. Usage times are read through fragment.usageUtil only when
 * AppUtil.isVersionSmallerThan21() is true, usageUtil exists and
 * PackageUsageUtil.IsCanGetUsagestats is set. Otherwise each entry gets load time -1 and null
 * extra. Entries without an Installed are left as they are.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.util.Log;

import com.lenovo.gamecenter.phone.mygame.GameManageInfo;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.PackageUsageUtil;

class InstalledInfoUpdater implements Runnable {
    final MyInstalledFragment fragment;

    InstalledInfoUpdater(MyInstalledFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        Installed installed;
        if (fragment.installedList == null || fragment.mainHandler == null) {
            return;
        }
        boolean versionSmallerThan21;
        // The size is captured once while the list may shrink meanwhile, so the per-step bound
        // check stops the loop instead of reading past the end. When the list is empty, no message
        // is sent.
        int size = fragment.installedList.size();
        if (size >= 1) {
            versionSmallerThan21 = AppUtil.isVersionSmallerThan21();
            for (int i = 0; i < size; i++) {
                if (i >= fragment.installedList.size()) {
                    Log.i("InstalledCenterFragment", " mGameManageInfo buffer should be changed");
                    break;
                }
                GameManageInfo gameManageInfo = fragment.installedList.get(i);
                installed = gameManageInfo.getInstalled();
                if (installed != null) {
                    installed.micon = installed.getAppIconByResloveInfo(fragment.packageManager);
                    if (!versionSmallerThan21 || fragment.usageUtil == null || !PackageUsageUtil.IsCanGetUsagestats) {
                        gameManageInfo.setLoadTime(-1);
                        gameManageInfo.setExtra(null);
                    } else {
                        long[] lastUsageTime = fragment.usageUtil.getLastUsageTime(installed.mPackageName);
                        // Index 1 of the returned array is used as the last-use time. A negative
                        // value is stored as load time -1 with no extra text.
                        if (lastUsageTime[1] >= 0) {
                            gameManageInfo.setLoadTime(lastUsageTime[1]);
                            gameManageInfo.setExtra(fragment.usageUtil.getLastUsedTime(Long.valueOf(lastUsageTime[1])));
                        } else {
                            gameManageInfo.setLoadTime(-1);
                            gameManageInfo.setExtra(null);
                        }
                    }
                }
            }
            fragment.mainHandler.sendEmptyMessage(2147482632);
        }
    }
}
