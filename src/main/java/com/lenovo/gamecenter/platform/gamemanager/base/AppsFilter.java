/*
 * Returns true for package names that game classification must skip: any name containing either
 * launcher prefix, or one of a fixed set of exact names.
 */
package com.lenovo.gamecenter.platform.gamemanager.base;

public class AppsFilter {
    private AppsFilter() {

    }

    public static boolean filterPackageName(String pkgName) {
        // A null name is reported as not filtered.
        if (pkgName == null) {
            return false;
        }

        // contains matches anywhere in the name, so every package sharing a launcher prefix is
        // excluded, while the remaining names must match exactly.
        if (pkgName.contains("com.lenovo.launcher.theme")
                || pkgName.contains("com.lenovo.launcher")
                || pkgName.equals("com.android.contacts")
                || pkgName.equals("com.android.mms")
                || pkgName.equals("com.lenovo.mms")
                || pkgName.equals("com.lenovo.ideafriend")
                || pkgName.equals("com.android.browser")
                || pkgName.equals("com.smgame.phone")
                || pkgName.equals("com.lenovo.gameworld")
                || pkgName.equals("com.lenovo.gameworldphone")) {
            return true;
        }
        return false;
    }
}
