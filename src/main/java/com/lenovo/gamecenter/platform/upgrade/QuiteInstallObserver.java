/*
 * Binder callback for a package install that reports success or failure, with the package path
 * given at construction, through UpgradeUtil.sendMsgForQuiteInstall and the handler it was built
 * with.
 */
package com.lenovo.gamecenter.platform.upgrade;

import android.content.pm.IPackageInstallObserver;
import android.os.Handler;

final class QuiteInstallObserver extends IPackageInstallObserver.Stub {

	private Handler handler;

	private String packagePath;

	public QuiteInstallObserver(Handler handler, String packagePath) {
		this.handler = handler;
		this.packagePath = packagePath;
	}

	public void packageInstalled(String packageName, int returnCode) {
		// 1 means the install succeeded
		if (returnCode == 1) {
			UpgradeUtil.sendMsgForQuiteInstall(handler, true, packagePath);
		} else {
			UpgradeUtil.sendMsgForQuiteInstall(handler, false, packagePath);
		}
	}
}
