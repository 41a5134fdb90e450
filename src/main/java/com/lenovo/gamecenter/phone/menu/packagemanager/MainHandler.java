/*
 * The activity creates this handler in a field initializer, so it is bound to the main thread's
 * looper. It dispatches the two message codes used in this package: 0 opens the delete
 * confirmation, 1 removes a row.
 */
package com.lenovo.gamecenter.phone.menu.packagemanager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final PackageManagerActivity activity;
    
    MainHandler(PackageManagerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            // Sent by DeleteClickListener with the row index and its install state.
            case 0:
                Bundle data = msg.getData();
                int deleteIndex = data.getInt("key_delete_index");
                boolean isInstall = data.getBoolean("key_install_state");
                activity.showDeleteConfirm(deleteIndex, isInstall);
                break;
            // Sent by DeleteDialogListener, or by the adapter when an APK file is missing. shift
            // true makes removeItem drop the row even if its file still exists.
            case 1:
                String packageName = msg.getData().getString("key_package_name");
                activity.removeItem(packageName, true);
                activity.adapter.notifyDataSetChanged();
                break;
            default:
                super.handleMessage(msg);
        }
    }
};
