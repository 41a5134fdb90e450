/*
 * Dismisses the dialog whichever button was pressed; showUpgradeDialog uses it for the upgrade
 * prompt's cancel button.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final InstalledGamesAdapter owner;

    DismissClickListener(InstalledGamesAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
