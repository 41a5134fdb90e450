/*
 * Routes system package and connectivity broadcasts, plus two custom install-result actions, from
 * a receiver owned by MagicDownloadService to that service's manager interface or its network
 * handler. Package added and removed events are logged through the service's log writer and
 * forwarded only for other apps. The install results read the package name from intent extras
 * rather than from the data URI.
 */
package com.lenovo.gamecenter.platform.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class DownloadBroadcastReceiver extends BroadcastReceiver {

    final MagicDownloadService service;

    DownloadBroadcastReceiver(MagicDownloadService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action;
        // A null intent or an intent without an action is ignored.
        if (intent != null && (action = intent.getAction()) != null) {
            if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                String packageName = intent.getData().getSchemeSpecificPart();
                service.mLogWrite.write("MagicDownloadService", "handlePackageAdded packageName=" + packageName);
                // Empty names and this app's own package are skipped, so installing or removing
                // the host app never reaches the manager.
                if (!(TextUtils.isEmpty(packageName) || packageName.equals(context.getPackageName()))) {
                    service.mMagicDownloadManagerInterface.handleUpdatePackageAdded(packageName);
                }
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                String packageName2 = intent.getData().getSchemeSpecificPart();
                service.mLogWrite.write("MagicDownloadService", "handlePackageRemoved packageName=" + packageName2);
                if (!(TextUtils.isEmpty(packageName2) || packageName2.equals(context.getPackageName()))) {
                    service.mMagicDownloadManagerInterface.handleUpdatePackageRemoved(packageName2);
                }
            } else if ("com.lenovo.magicdownload.intent.action.PACKAGE_INSTALL_COMPLETED".equals(action)) {
                String packageName3 = intent.getStringExtra("packageName");
                service.mMagicDownloadManagerInterface.handleUpdatePackageInstallCompleted(packageName3);
            } else if ("com.lenovo.magicdownload.intent.action.PACKAGE_INSTALL_FAILED".equals(action)) {
                String packageName4 = intent.getStringExtra("packageName");
                // Without an errorCode extra the manager receives 0.
                int errorCode = intent.getIntExtra("errorCode", 0);
                service.mMagicDownloadManagerInterface.handleUpdatePackageInstallFailed(packageName4, errorCode);
            } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                // The whole intent goes to the service; nothing is extracted from it here.
                service.handleNetworkChange(intent);
            }
        }
    }
}
