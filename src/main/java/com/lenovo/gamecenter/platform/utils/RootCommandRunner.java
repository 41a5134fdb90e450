/*
 * Base for running shell commands as root and for a quiet APK install built on them. Subclasses
 * supply execCommand, executeCommand forwards to it, and quietInstallPackage builds a pm install
 * command, runs it, then either confirms the install by comparing the installed version with the
 * APK's or maps the error text to a numeric result. isSimilar and isSuccess give the rule by which
 * console output counts as success.
 */
package com.lenovo.gamecenter.platform.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lenovo.gamecenter.platform.utils.RootUtils.ConsoleOutput;

abstract class RootCommandRunner {

    protected static String getInstallCmd(String apkPath, boolean replace) {
        StringBuilder sb = new StringBuilder();
        // Single-quote the path so the shell does not interpret it
        String quotedPath = "'" + String.valueOf(apkPath).replace("'", "'\\''") + "'";
        // Embedded quotes become '\'' so the shell rejoins them: /sdcard/a'b.apk becomes
        // '/sdcard/a'\''b.apk'. A null path becomes the literal text null.
        if (replace) {
            // The -r flag lets pm replace an already installed package of the same name.
            return sb.append("pm install -r ").append(quotedPath).toString();
        } else {
            return sb.append("pm install ").append(quotedPath).toString();
        }
    }

    /**
     * Case-insensitive prefix test: isSimilar("Success", "SUCCESS: done") is true, while a null
     * argument or a substring longer than string gives false.
     */
    protected static boolean isSimilar(String substring, String string) {
        boolean similar = false;
        if (substring != null && string != null) {
            int i = substring.length();
            if (i <= string.length()) {
                String str = string.substring(0, i);
                similar = substring.equalsIgnoreCase(str);
            }
        }
        return similar;
    }

    /**
     * An empty error stream counts as success; otherwise the first output line must begin with
     * "Success" in any letter case.
     */
    protected static boolean isSuccess(RootUtils.ConsoleOutput consoleOutput) {
        boolean flag = false;
        if (consoleOutput.error.equals("")) {
            flag = true;
        } else if (consoleOutput.contents.size() > 0 && isSimilar("Success", consoleOutput.contents.get(0))) {
            flag = true;
        }
        return flag;
    }

    protected abstract ConsoleOutput execCommand(String command);

    public ConsoleOutput executeCommand(String command) {
        return execCommand(command);
    }

    public int quietInstallPackage(Context context, String apkPath) {
        Log.d("RootUtils", "quietInstallPackage2 apkPath=" + apkPath);
        int result = 4;
        PackageManager pm = context.getPackageManager();
        // Reading the archive first yields the package name and version code needed to verify the
        // install; an unreadable APK returns 4 before any command runs.
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info == null) {
            Log.d("RootUtils", "quietInstallPackage2 INSTALL_FAILED_PACKAGE_INVALID");
            return 4;
        }

        String packageName = info.packageName;
        int versionCode = info.versionCode;

        ConsoleOutput consoleOutput = executeCommand(getInstallCmd(apkPath, true));

        Log.d("RootUtils", "quietInstallPackage2 result=" + consoleOutput);

        try {
            // A reported success is checked against the system: the installed package must carry
            // the archive's versionCode, otherwise 3 is returned. If the package cannot be found,
            // getPackageInfo throws, the exception is swallowed, and the error text below decides
            // the result.
            if (consoleOutput.isSuccess) {
                PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    if (packageInfo.versionCode == versionCode) {
                        Log.d("RootUtils", "quietInstallPackage2 INSTALL_SUCCESS");
                        return 0;
                    }
                }

                Log.d("RootUtils", "quietInstallPackage2 INSTALL_FAILED_PACKAGE_UPDATE_ERROR");
                return 3;
            }
        } catch (Exception ignore) {
        }

        // Error text is classified in order and the first matching group wins: certificate
        // problems 6, content problems 5, missing shared library 7, invalid APK 4, update
        // conflicts 3, container error 2, insufficient storage 8, permission problems -1, anything
        // else 1. Matching is by substring, so "Failure [INSTALL_FAILED_OLDER_SDK]" gives 5 and
        // the shortened NO_CERTIFICA entry catches any text containing it.
        if (consoleOutput.error.contains("INSTALL_PARSE_FAILED_CERTIFICATE_ENCODING") ||
                consoleOutput.error.contains("INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES") ||
                consoleOutput.error.contains("INSTALL_PARSE_FAILED_NO_CERTIFICA") ||
                consoleOutput.error.contains("INSTALL_FAILED_SHARED_USER_INCOMPATIBLE")) {
            Log.d("RootUtils", "quietInstallPackage2 INSTALL_FAILED_PACKAGE_CERTIFICATE_ERROR");
            result = 6;

        } else if (consoleOutput.error.contains("INSTALL_FAILED_CONFLICTING_PROVIDER") ||
                consoleOutput.error.contains("INSTALL_FAILED_DEXOPT") ||
                consoleOutput.error.contains("INSTALL_FAILED_OLDER_SDK") ||
                consoleOutput.error.contains("INSTALL_FAILED_REPLACE_COULDNT_DELETE") ||
                consoleOutput.error.contains("INSTALL_PARSE_FAILED_BAD_MANIFEST") ||
                consoleOutput.error.contains("INSTALL_PARSE_FAILED_BAD_PACKAGE_NAME") ||
                consoleOutput.error.contains("INSTALL_PARSE_FAILED_MANIFEST_EMPTY") ||
                consoleOutput.error.contains("INSTALL_PARSE_FAILED_MANIFEST_MALFORMED")) {
            Log.d("RootUtils", "quietInstallPackage2 INSTALL_FAILED_PACKAGE_CONTENT_ERROR");
            result = 5;

        } else if (consoleOutput.error.contains("INSTALL_FAILED_MISSING_SHARED_LIBRARY")) {
            Log.d("RootUtils", "quietInstallPackage2 INSTALL_FAILED_MISSING_SHARED_LIBRARY");
            result = 7;

        } else if (consoleOutput.error.contains("INSTALL_FAILED_INVALID_URI") ||
                consoleOutput.error.contains("INSTALL_FAILED_INVALID_APK") ||
                consoleOutput.error.contains("INSTALL_PARSE_FAILED_NOT_APK")) {
            Log.d("RootUtils", "quietInstallPackage2 INSTALL_FAILED_PACKAGE_INVALID");
            result = 4;

        } else if (consoleOutput.error.contains("INSTALL_FAILED_UPDATE_INCOMPATIBLE") ||
                consoleOutput.error.contains("INSTALL_FAILED_DUPLICATE_PACKAGE")) {
            Log.d("RootUtils", "quietInstallPackage2 INSTALL_FAILED_PACKAGE_UPDATE_ERROR");
            result = 3;

        } else if (consoleOutput.error.contains("INSTALL_FAILED_CONTAINER_ERROR")) {
            Log.d("RootUtils", "quietInstallPackage2 INSTALL_FAILED_CONTAINER_ERROR");
            result = 2;

        } else if (consoleOutput.error.contains("INSTALL_FAILED_INSUFFICIENT_STORAGE")) {
            Log.d("RootUtils", "quietInstallPackage2 INSTALL_FAILED_INSUFFICIENT_STORAGE");
            result = 8;

        } else if (consoleOutput.error.toLowerCase().contains("operation not permitted") || consoleOutput.error.toLowerCase().contains("permission denied")) {
            Log.d("RootUtils", "quietInstallPackage2 INSTALL_PERMISSION_INVALID");
            result = -1;

        } else {
            Log.d("RootUtils", "quietInstallPackage2 INSTALL_FAILED_UNEXPECTED_EXCEPTION");
            // Also reached when pm reported success with empty error text but the package lookup
            // then threw.
            result = 1;
        }
        return result;
    }

}
