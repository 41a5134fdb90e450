/*
 * Turns message codes into list removals on PackageManagerActivity, each reading the package name
 * from the message bundle under key_package_name. Only code 125 consults the key_delete_apk
 * preference; the other handled codes pass a fixed flag to removeItem, and unknown codes go to the
 * base Handler.
 */
package com.lenovo.gamecenter.phone.menu.packagemanager;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;

final class PackageManagerHandler extends Handler {
	/**
	 * Held weakly so queued messages do not keep a finished activity alive; once it has been
	 * collected, every message, unknown codes included, is dropped without effect.
	 */
	private final WeakReference<PackageManagerActivity> activityRef;

	public PackageManagerHandler(PackageManagerActivity activity) {
		activityRef = new WeakReference<PackageManagerActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		PackageManagerActivity activity = activityRef.get();
		if (activity != null) {
			switch (msg.what) {
			case 125:
				Bundle data0 = msg.getData();
				String packageName = data0.getString("key_package_name");
				// Read fresh from the default shared preferences on each message, and an unset key
				// counts as true.
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplication().getApplicationContext());

				// Also delete the apk when the user preference asks for it
				if (preferences.getBoolean("key_delete_apk", true)) {
					activity.removeItem(packageName, true);
				} else {
					activity.removeItem(packageName, false);
				}
				break;

			case 129:
				Bundle data8 = msg.getData();
				String packageName8 = data8.getString("key_package_name");
				activity.removeItem(packageName8, false);
				break;

			case 157:
				Bundle data3 = msg.getData();
				String packageName3 = data3.getString("key_package_name");
				activity.removeItem(packageName3, false);
				break;

			case 160:
				Bundle data5 = msg.getData();
				String packageName5 = data5.getString("key_package_name");
				// Code 160 always passes true, while 129, 157 and 161 always pass false, whatever
				// the preference says.
				activity.removeItem(packageName5, true);
				break;

			case 161:
				Bundle data6 = msg.getData();
				String packageName6 = data6.getString("key_package_name");
				activity.removeItem(packageName6, false);
				break;
			default:
				super.handleMessage(msg);
			}
		}
	}
}
