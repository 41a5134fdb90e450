/*
 * Listens for package-install broadcasts and, for each newly installed package, removes its entry
 * from the owning PackageManagerActivity's list, then refreshes that activity's adapter so the
 * list redraws.
 */
package com.lenovo.gamecenter.phone.menu.packagemanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class PackageAddedReceiver extends BroadcastReceiver {

	final PackageManagerActivity activity;
	Context context;

	public PackageAddedReceiver(PackageManagerActivity _activity,Context ctx){
		activity=_activity;
		this.context=ctx;
	}
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (action.equals(android.content.Intent.ACTION_PACKAGE_ADDED)) {
			Log.d("PackageManagerActivity", "action = " + action);
			// The data URI of a package broadcast has the form package:<name>, so for
			// package:com.example.game the scheme-specific part is com.example.game.
			String packageName = intent.getData().getSchemeSpecificPart();

			// To remove apk just after it is installed
			if (activity.preferences.getBoolean("key_delete_apk", true)) {
				activity.removeItem(packageName, true);
			} else {
				activity.removeItem(packageName, false);
			}

			activity.adapter.notifyDataSetChanged();
        }
    }
}
