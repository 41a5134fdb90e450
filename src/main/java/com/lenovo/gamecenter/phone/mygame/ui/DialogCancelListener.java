/*
 * Dismisses the dialog when it is cancelled, as by back or a touch outside. It holds the adapter
 * but does nothing else.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final FavoriteExpandableAdapter adapter;

    DialogCancelListener(FavoriteExpandableAdapter favoriteExpandableAdapter) {
        this.adapter = favoriteExpandableAdapter;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }

}
