/*
 * Button click listener that finishes the storage dialog activity, whichever button or dialog
 * triggered it.
 */
package com.lenovo.gamecenter.phone.activity;

import android.content.DialogInterface;

class DialogStorageCancelListener implements
DialogInterface.OnClickListener {
	final DialogStorageActivity activity;

	DialogStorageCancelListener(DialogStorageActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	activity.finish();
    }
}
