/*
 * Dismisses the booking result dialog when its single button is tapped; the dialog itself is set
 * as not cancelable.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.view.View;

import com.lenovo.gamecenter.phone.custom.CustomAlertDialog;

class DialogDismissListener implements View.OnClickListener {
    final DetailDownloadWidget owner;
    final CustomAlertDialog dialog;

    DialogDismissListener(DetailDownloadWidget owner, CustomAlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
