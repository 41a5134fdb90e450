/*
 * Receives the system's package-delete callback and only logs the package name and return code,
 * with no further action.
 */
package com.lenovo.gamecenter.platform.utils;

import android.content.pm.IPackageDeleteObserver;
import android.util.Log;

final class PackageDeleteObserver extends IPackageDeleteObserver.Stub {

    @Override
    public void packageDeleted(String packageName, int returnCode) {
        Log.i("PackageManagement", "PackageDeleteObserverBySystem packageDeleted: " + packageName + ", returnCode: " + returnCode);
    }
}
