/*
 * On confirm, calls AppUtil.setStorage with the storage dialog activity and then finishes it, so
 * setStorage runs while the activity is still open.
 */
package com.lenovo.gamecenter.phone.activity;

import android.content.DialogInterface;

import com.lenovo.gamecenter.platform.utils.AppUtil;

class DialogStorageConfirmListener implements
DialogInterface.OnClickListener {
	final DialogStorageActivity activity;
	
	DialogStorageConfirmListener(DialogStorageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppUtil.setStorage(activity);
		activity.finish();
    }
}
