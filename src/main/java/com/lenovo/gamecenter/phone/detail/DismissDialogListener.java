/*
 * Dialog button handler whose only action is to dismiss the dialog that was clicked, leaving any
 * task untouched.
 */
package com.lenovo.gamecenter.phone.detail;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final DetailActionHelper host;

    DismissDialogListener(DetailActionHelper host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
