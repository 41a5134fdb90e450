/*
 * Button click listener that finishes the network dialog activity, whichever button or dialog
 * triggered it.
 */
package com.lenovo.gamecenter.phone.activity;

import android.content.DialogInterface;

class DialogNetworkCancelListener implements
DialogInterface.OnClickListener {
	final DialogNetworkActivity activity;

	DialogNetworkCancelListener(DialogNetworkActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	activity.finish();
    }
}
