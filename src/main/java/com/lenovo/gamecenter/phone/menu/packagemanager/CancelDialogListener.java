/*
 * Negative-button handler for the dialog built in PackageManagerActivity.showDeleteConfirm; it
 * dismisses the activity's current dialog and deletes nothing.
 */
package com.lenovo.gamecenter.phone.menu.packagemanager;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final PackageManagerActivity activity;

    CancelDialogListener(PackageManagerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dialog.dismiss();
    }
}
