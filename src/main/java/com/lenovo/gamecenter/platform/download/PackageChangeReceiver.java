package com.lenovo.gamecenter.platform.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Package broadcasts for MagicDownloadTestService: a game that the auto-download test installed
 * is uninstalled again (message 2 of the service's handler), so the next run can install it anew.
 */
class PackageChangeReceiver extends BroadcastReceiver {

	final MagicDownloadTestService service;

	PackageChangeReceiver(MagicDownloadTestService aService) {
		super();
		service = aService;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (intent.getData() == null) {
			return;
		}
		String packageName = intent.getData().getSchemeSpecificPart();
		service.mLogWrite.write("MagicDownloadTestService", "onReceive action=" + action + "   packageName=" + packageName);
		if (Intent.ACTION_PACKAGE_ADDED.equals(action) && !TextUtils.isEmpty(packageName)
				&& !packageName.equals(context.getPackageName())) {
			service.mHandler.sendMessage(service.mHandler.obtainMessage(2, packageName));
		}
	}
}
