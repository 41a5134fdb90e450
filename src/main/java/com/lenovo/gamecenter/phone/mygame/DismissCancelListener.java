/*
 * Dismisses a dialog when the user cancels it; showUpgradeDialog attaches it to the upgrade
 * prompt.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.content.DialogInterface;

class DismissCancelListener implements DialogInterface.OnCancelListener {

    final InstalledGamesAdapter owner;

    DismissCancelListener(InstalledGamesAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
