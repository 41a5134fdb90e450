/*
 * Turns a view click into a dialog button callback by passing the owning dialog and the stored
 * button identifier to the wrapped listener.
 */
package com.lenovo.gamecenter.phone.custom;

import android.content.DialogInterface;
import android.view.View;

class DialogClickListener implements View.OnClickListener {
	DialogClickListener(CustomAlertDialog outer, DialogInterface.OnClickListener l, int w) {
		this.outer = outer;
		this.listener = l;
		this.which = w;

	}

	final DialogInterface.OnClickListener listener;

	final int which;

	final CustomAlertDialog outer;

	@Override
	public void onClick(View v) {

		// A null listener makes the click do nothing.
		if (listener != null) {
			listener.onClick(outer, which);
		}
	}
}
