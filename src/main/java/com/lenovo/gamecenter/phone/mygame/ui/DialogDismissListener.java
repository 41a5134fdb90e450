/*
 * Dismisses the dialog on a button click, whichever button it is. It serves as the negative button
 * of the redownload dialog.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final FavoriteExpandableAdapter adapter;

    DialogDismissListener(FavoriteExpandableAdapter favoriteExpandableAdapter) {
        this.adapter = favoriteExpandableAdapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
