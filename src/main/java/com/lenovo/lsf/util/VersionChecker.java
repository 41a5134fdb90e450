package com.lenovo.lsf.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.lenovo.lsf.account.PsCheckEnvUtil;

/**
 * Compares the installed account app ("com.lenovo.lsf", versions like "V4.1.10") with a version.
 */
public class VersionChecker {
	private static final String LSF_PACKAGE = "com.lenovo.lsf";

	/** -2 when the app is not installed, -1 when it is older than version, else 1 (also when unreadable). */
	public static int compareInstalledVersion(Context context, String version) {
		PackageInfo info;
		try {
			info = context.getPackageManager().getPackageInfo(LSF_PACKAGE, 0);
		} catch (Exception e) {
			return -2;
		}
		try {
			return PsCheckEnvUtil.compareVersion(info.versionName, version) ? 1 : -1;
		} catch (Exception e) {
			return 1;
		}
	}

	public static boolean isInstalledVersionAtLeast(Context context, String version) {
		return compareInstalledVersion(context, version) == 1;
	}
}
