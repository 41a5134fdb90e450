package com.zendalia.data.request.installedapp;

/**
 * One installed package as the installed-app report sends it.
 */
public class AppInfo {
	public String packageName = "";
	public String label = "";
	public int versionCode = 0;
	public String versionName = "";
	public boolean isSystemApp = false;
}
