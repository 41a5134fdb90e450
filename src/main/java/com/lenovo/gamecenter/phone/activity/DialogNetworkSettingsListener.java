/*
 * On a button click, passes the network dialog activity to AppUtil.setNetwork; unlike the cancel
 * listener, it does not finish the activity.
 */
package com.lenovo.gamecenter.phone.activity;

import android.content.DialogInterface;

import com.lenovo.gamecenter.platform.utils.AppUtil;

class DialogNetworkSettingsListener implements
DialogInterface.OnClickListener {
	final DialogNetworkActivity activity;

	DialogNetworkSettingsListener(DialogNetworkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        AppUtil.setNetwork(activity);
    }
}
