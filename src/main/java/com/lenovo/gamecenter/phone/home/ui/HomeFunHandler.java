/*
 * Handler for HomeFunActivity that holds the activity weakly and drops every message once it has
 * been collected. Message 1048576 carries a Result, or null on failure, to onDataLoaded, and
 * Integer.MAX_VALUE triggers refresh(true). Codes 125, 129, 152 and 156 to 161 refresh the single
 * item whose package name is in the message bundle under key_package_name. Other codes go to the
 * base Handler.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.os.Handler;
import android.os.Message;

import com.lenovo.gamecenter.platform.service.aidl.Result;

import java.lang.ref.WeakReference;

final class HomeFunHandler extends Handler {
	final WeakReference<HomeFunActivity > activityRef;

	public HomeFunHandler(HomeFunActivity activity, HomeFunActivity activityRef) {
		this.activityRef	= new WeakReference<HomeFunActivity >(activityRef);
	}

	public void handleMessage(Message msg) {
		HomeFunActivity  activity = this.activityRef.get();
		// A collected activity means the message is ignored, including codes the default branch
		// would pass to the base Handler.
		if (activity != null)
			switch (msg.what) {
			case 1048576:
				activity.onDataLoaded((Result) msg.obj);
				break;
			case Integer.MAX_VALUE:
				activity.refresh(true);
				break;
			case 152:
				activity.refreshItemStatus(msg
						.getData().getString("key_package_name"));
				break;
			case 125:
				activity.refreshItemStatus(msg
						.getData().getString("key_package_name"));
				break;
			case 156:
				activity.refreshItemStatus(msg
						.getData().getString("key_package_name"));
				break;
			case 157:
				activity.refreshItemStatus(msg
						.getData().getString("key_package_name"));
				break;
			case 158:
				activity.refreshItemStatus(msg
						.getData().getString("key_package_name"));
				break;
			case 159:
				activity.refreshItemStatus(msg
						.getData().getString("key_package_name"));
				break;
			case 160:
				activity.refreshItemStatus(msg
						.getData().getString("key_package_name"));
				break;
			case 161:
				activity.refreshItemStatus(msg
						.getData().getString("key_package_name"));
				break;
			case 129:
				activity.refreshItemStatus(msg
						.getData().getString("key_package_name"));
				break;
			default:
				super.handleMessage(msg);
			}
	}
}
