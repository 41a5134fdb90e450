/*
 * Handles the delete-APK checkbox. It records a PackageDelete tracking event with the parameter
 * "y" or "n", then saves the new state under "key_delete_apk" in the activity's preferences.
 * onCreate reads that key back, defaulting to true, when it sets up the checkbox.
 */
package com.lenovo.gamecenter.phone.menu.packagemanager;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

class DeleteCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PackageManagerActivity activity;

    DeleteCheckListener(PackageManagerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            // The two branches differ only in the parameter value sent before the same event.
            ReaperTracker.getInstance().setParam(1, "PackageDelete", "y");
            ReaperTracker.getInstance().trackEvent("GameMngr",
                    "PackageDelete", null, (int) AppUtil.getCurrentMills());
        } else {
            ReaperTracker.getInstance().setParam(1, "PackageDelete", "n");
            ReaperTracker.getInstance().trackEvent("GameMngr",
                    "PackageDelete", null, (int) AppUtil.getCurrentMills());
        }

        SharedPreferences.Editor edit = activity.preferences.edit();
        edit.putBoolean("key_delete_apk", isChecked);
        // commit writes synchronously on the calling thread before the handler returns.
        edit.commit();

    }
}
