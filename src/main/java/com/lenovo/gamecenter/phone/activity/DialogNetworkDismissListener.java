/*
 * Finishes the network dialog activity whenever its dialog is dismissed, so closing the dialog
 * also closes the activity.
 */
package com.lenovo.gamecenter.phone.activity;

import android.content.DialogInterface;

class DialogNetworkDismissListener implements DialogInterface.OnDismissListener {
	final DialogNetworkActivity activity;

	DialogNetworkDismissListener(DialogNetworkActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onDismiss(DialogInterface dialog) {
    	activity.finish();
    }
}
