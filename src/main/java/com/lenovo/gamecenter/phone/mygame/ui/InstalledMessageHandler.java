/*
 * Main-thread Handler that maps message codes from the callbacks and runnables around
 * MyInstalledFragment to fragment methods. Codes 125, 129, 152 and 154 to 161 read a package name
 * from the key_package_name extra and refresh that row. The large codes call upgrade-header,
 * upgrade-all, toast, guess-like and adapter refresh methods. Codes 201 to 203 all reload guess
 * data.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

final class InstalledMessageHandler extends Handler {
    private final WeakReference<MyInstalledFragment> fragmentRef;

    public InstalledMessageHandler(MyInstalledFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message message) {
        // The weak reference lets the fragment be collected while messages are still queued; once
        // it is cleared, messages are dropped.
        MyInstalledFragment fragment = fragmentRef.get();
        if (fragment == null) return;

        Log.i("InstalledCenterFragment", " msg=" + message.what);
        
        String packageName;
        final int what = message.what;
        switch (what) {
        // 125 only updates the row, while 129 and 154 to 161 also call refreshGame for the same
        // package.
        case 125:
            packageName = message.getData().getString("key_package_name");
            fragment.updateItem(packageName, false);
            break;

        // 128 is accepted and ignored, so it never reaches the default branch.
        case 128:
            break;

        case 129:
            packageName = message.getData().getString("key_package_name");
            fragment.updateItem(packageName, false);
            fragment.refreshGame(packageName);
            break;

        case 154:
            packageName = message.getData().getString("key_package_name");
            Log.i("InstalledCenterFragment", "MSG_DOWNLOAD_ADD packageName=" + packageName);
            fragment.updateItem(packageName, false);
            fragment.refreshGame(packageName);
            break;

        case 155:
            packageName = message.getData().getString("key_package_name");
            Log.i("InstalledCenterFragment", "MSG_DOWNLOAD_START packageName=" + packageName);
            fragment.updateItem(packageName, false);
            fragment.refreshGame(packageName);
            // Only 155 also calls scheduleDisableUpdate after the refresh.
            fragment.scheduleDisableUpdate();
            break;

        case 156:
            packageName = message.getData().getString("key_package_name");
            fragment.updateItem(packageName, false);
            fragment.refreshGame(packageName);
            break;

        case 157:
            packageName = message.getData().getString("key_package_name");
            fragment.updateItem(packageName, false);
            fragment.refreshGame(packageName);
            break;

        case 158:
            packageName = message.getData().getString("key_package_name");
            fragment.updateItem(packageName, false);
            fragment.refreshGame(packageName);
            break;

        case 159:
            packageName = message.getData().getString("key_package_name");
            fragment.updateItem(packageName, false);
            fragment.refreshGame(packageName);
            break;

        case 160:
            packageName = message.getData().getString("key_package_name");
            fragment.updateItem(packageName, false);
            fragment.refreshGame(packageName);
            break;

        case 161:
            packageName = message.getData().getString("key_package_name");
            fragment.updateItem(packageName, false);
            fragment.refreshGame(packageName);
            break;

        case 152:
            // 152 updates the row and then recomputes the upgrade size instead of calling
            // refreshGame.
            packageName = message.getData().getString("key_package_name");
            fragment.updateItem(packageName, false);
            Log.i("InstalledCenterFragment", "Enter download no address");
            fragment.refreshUpgradeSize();
            break;

        case 2147482623:
            Bundle bundle = message.getData();
            if (bundle != null) {
                // Both keys begin with a space, so the sender must use exactly these strings. A
                // missing key reads as 0.
                fragment.updateUpgradeHeader(true, bundle.getLong(" update_msg_size_key"), bundle.getInt(" update_msg_number_key"));
            }
            break;

        case 2147482624:
            fragment.updateUpgradeHeader(false, 0L, 0);
            break;

        case 2147482625:
            fragment.startUpgradeAll();
            break;

        case 2147482626:
            fragment.showToast();
            break;

        case 2147482627:
            fragment.loadGuessLike();
            break;

        case 2147482630:
            fragment.showGuessLike();
            break;

        case 2147482631:
            fragment.refreshDownloadStates();
            break;

        case 2147482632:
            fragment.refreshAdapter();
            break;

        case 2147482633:
            fragment.restartGuessLoader();
            break;

        case 201:
        case 202:
        case 203:
            // The code itself is only logged; setGuessLikeData receives no argument telling the
            // three cases apart.
            Log.i("MyGameFragment", "get guess load message = " + what);
            fragment.setGuessLikeData();
            break;

        default:
            super.handleMessage(message);
            break;
        }
    }
}
