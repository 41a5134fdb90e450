/*
 * Receives the system's install result and routes it to PackageManagement: code 1 is tracked as
 * success and broadcast, code -18 or -20 leads to a retry through installToInternalBySystem unless
 * installToInternal is set, and every other code is tracked and handled as a failure.
 * setInstallParams must run before the result arrives, since it supplies the context, APK file and
 * fallback package name and records each package's install name for the callback.
 */
package com.lenovo.gamecenter.platform.utils;

import android.content.Context;
import android.content.pm.IPackageInstallObserver;
import android.util.Log;

import java.io.File;
import java.util.HashMap;

final class PackageInstallObserver extends IPackageInstallObserver.Stub {
    private Context context;
    private File apkFile;
    private String packageName;
    private boolean forceReinstall;
    private boolean installToInternal;
    /**
     * Context, file and flags hold only the latest call's values, but this map keeps one install
     * name per pending package.
     */
    private final HashMap<String, String> installNameMap = new HashMap<String, String>();

    public void setInstallParams(Context pm, File file, String str, String installName, boolean isSilent, boolean setMoveProgress) {
        context = pm;
        apkFile = file;
        packageName = str;
        forceReinstall = isSilent;
        installToInternal = setMoveProgress;
        // A second call for the same package replaces its earlier install name.
        installNameMap.put(packageName, installName);
    }

    @Override
    public void packageInstalled(String packageName, int returnCode) {
        Log.i("PackageManagement", "PackageInstallObserverBySystem packageInstalled: " + packageName + ", returnCode: " + returnCode);
        if (packageName == null) {
            // A null name from the system falls back to the package from the latest
            // setInstallParams call.
            packageName = this.packageName;
            Log.i("PackageManagement", "PackageInstallObserverBySystem packageInstalled packageName: " + packageName);
        }
        String installName = null;
        if (installNameMap != null) {
            installName = installNameMap.get(packageName);
            // Removed once read, so each recorded install name serves a single result.
            installNameMap.remove(packageName);
        }
        if (returnCode == 1) {
            PackageManagement.trackSlientInstallOK(packageName, installName);
            PackageManagement.sendInstallCompletedIntent(context, packageName);
        } else if (returnCode == -18 || returnCode == -20) {
            // When installToInternal is already set, the same codes are treated as a final failure
            // instead of retrying.
            if (!installToInternal) {
                Log.i("PackageManagement", "INSTALL_FAILED_CONTAINER_ERROR  mInstallToInternal=" + installToInternal);
                PackageManagement.installToInternalBySystem(context, apkFile, packageName, installName);
            } else {
                PackageManagement.trackSlientInstallFailed(packageName, installName, returnCode);
                PackageManagement.handleInstallFailed(context, packageName, installName, false, returnCode);
            }
        } else {
            PackageManagement.trackSlientInstallFailed(packageName, installName, returnCode);
            PackageManagement.handleInstallFailed(context, packageName, installName, false, returnCode);
        }
    }

}
