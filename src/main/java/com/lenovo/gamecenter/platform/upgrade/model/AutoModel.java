/*
 * Upgrade policy that downloads on Wi-Fi, when forced or after a saved confirmation, and shows the
 * upgrade dialog only under network, timing and version conditions. processDownloadUpgradeFile
 * saves fetched info and may download, processConfirmUpgrade records the user's answer and
 * downloads under the same rule, and processInstallUpgradeVersion installs the saved download
 * path. processLocalFile handles a cached download and tells the caller whether the server is due
 * to be polled; failure and progress calls do nothing.
 */
package com.lenovo.gamecenter.platform.upgrade.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.upgrade.UpgradeInterface;
import com.lenovo.gamecenter.platform.upgrade.UpgradeUtil;
import com.lenovo.gamecenter.platform.utils.AppUtil;

public class AutoModel extends UpgradeModel {

	private String TAG = "upgrade_auto";

	/**
	 * Returns null for null info, otherwise downloadNewVersion's result or the unchanged info;
	 * every flag is read after the info and file path are saved.
	 */
	@Override
	public UpgradeInterface.NewInfo processDownloadUpgradeFile(Context context,
			String upgradeJson, UpgradeInterface.NewInfo info) {
		Log.d(TAG, "processDownloadUpgradeFile >>  =========================================================");
		Log.d(TAG, "processDownloadUpgradeFile >>  upgradeJson : " + upgradeJson
				+ " ; info : " + info);
		if (info == null) {
			return null;
		}
		this.saveUpgradeInfo(upgradeJson,info);
		this.saveLocalFilePath(context, info.fileName);
		boolean isShowDialoag = this.checkDialogTime();
		boolean is3G = this.is3G();
		boolean isWifi = this.isWifi();
		boolean isForce = UpgradeUtil.getUpgradeForce();
		boolean isUserConfirm = UpgradeUtil.isUserConfirm();
		int localVersionCode = UpgradeUtil.getUpgradeVersionCode();
		int installedVersionCode = AppUtil.getVersionCode(context);
		boolean isDownFileCanUse = this.downLoadFileCanUse(context);
		Log.d(TAG, "processDownloadUpgradeFile >>  isShowDialoag : " + isShowDialoag);
		Log.d(TAG, "processDownloadUpgradeFile >>  is3G : " + is3G);
		Log.d(TAG, "processDownloadUpgradeFile >>  isWifi : " + isWifi);
		Log.d(TAG, "processDownloadUpgradeFile >>  isForce : " + isForce);
		Log.d(TAG, "processDownloadUpgradeFile >>  isUserConfirm : " + isUserConfirm);
		Log.d(TAG, "processDownloadUpgradeFile >>  localVersionCode : " + localVersionCode);
		Log.d(TAG, "processDownloadUpgradeFile >>installedVersionCode : " + installedVersionCode);
		Log.d(TAG, "processDownloadUpgradeFile >>info.versionCode : "	+ info.versionCode);
		Log.d(TAG, "processDownloadUpgradeFile >>  =========================================================");
		// Info 12, stored 12, installed 11 passes this version check; installed 12 fails it and no
		// dialog appears.
		if (info.versionCode >= localVersionCode
				&& info.versionCode > installedVersionCode) {
			// Without a usable cached file on 3G the dialog waits for checkDialogTime; a forced
			// upgrade shows it regardless of network or time.
			if (!isDownFileCanUse && is3G && isShowDialoag) {
				this.showDialog(context);
			} else if (isForce) {
				this.showDialog(context);
			}
		}
		// This download decision does not depend on the version check above.
		if (isWifi || isForce || isUserConfirm) {
			info = this.downloadNewVersion(context, info);
		}
		return info;
	}

	/**
	 * Records the answer, then downloads under the same Wi-Fi, force or confirmation rule;
	 * otherwise info is returned unchanged.
	 */
	@Override
	public UpgradeInterface.NewInfo processConfirmUpgrade(Context context,boolean isConfirm, UpgradeInterface.NewInfo info) {
		Log.d(TAG, "processConfirmUpgrade..................................");
		super.saveUpgradeConfirm(isConfirm);
		boolean isWifi = this.isWifi();
		boolean isForce = UpgradeUtil.getUpgradeForce();
		boolean isUserConfirm = UpgradeUtil.isUserConfirm();
		Log.d(TAG, "processConfirmUpgrade >> isWifi : " + isWifi);
		Log.d(TAG, "processConfirmUpgrade >> isForce : " + isForce);
		Log.d(TAG, "processConfirmUpgrade >> isUserConfirm : " + isUserConfirm);
		if (isWifi || isForce || isUserConfirm) {
			info = this.downloadNewVersion(context,info);
		}else{
			Log.d(TAG, "processConfirmUpgrade..................................");
		}
		return info;
	}

	@Override
	public void processInstallUpgradeVersion(Context context) {
		Log.d(TAG, "processInstallUpgradeVersion..................................");
		String path = UpgradeUtil.getDownloadPath();
		Log.d(TAG, "processInstallUpgradeVersion >> path : " + path);
		// Installs only with a saved download path and a saved confirmation; the third argument is
		// true only when isRoot and the stored quiteInstallResult both hold.
		if (!TextUtils.isEmpty(path)) {
			boolean isUserConfirm = UpgradeUtil.isUserConfirm();
			boolean isRoot = this.isRoot();
			boolean quiteInstallResult = UpgradeUtil.quiteInstallResult();
			Log.d(TAG, "processInstallUpgradeVersion >> isUserConfirm : "	+ isUserConfirm);
			Log.d(TAG, "processInstallUpgradeVersion >> isRoot : " + isRoot);
			Log.d(TAG, "processInstallUpgradeVersion >> quiteInstallResult : " + quiteInstallResult);
			Log.d(TAG, "processInstallUpgradeVersion..................................");
			if (isUserConfirm) {
				this.installNewVersion(context, path, (isRoot && quiteInstallResult), mHandler);
			}
		}
	}

	/**
	 * Returns true only when checkPollTime holds, before any dialog or install; every other path
	 * returns false.
	 */
	@Override
	public boolean processLocalFile(Context context) {
		Log.d(TAG, "processLocalFile ............................................");
		boolean isShowDialog = this.checkDialogTime();
		boolean isDownFileCanUse = this.downLoadFileCanUse(context);
		boolean isPollServer = this.checkPollTime();
		int localVersionCode = UpgradeUtil.getUpgradeVersionCode();
		int installedVesion = AppUtil.getVersionCode(context);
		boolean isForce = UpgradeUtil.getUpgradeForce();
		boolean isRoot = this.isRoot();
		boolean rootResult = UpgradeUtil.quiteInstallResult();
		boolean canQuiteInstall = (isRoot && rootResult)?true:false;
		boolean isUserConfirm = UpgradeUtil.isUserConfirm();
		boolean is3G = this.is3G();
		boolean isWifi = this.isWifi();
		Log.d(TAG, "processLocalFile >> isRoot : " + isRoot);
		Log.d(TAG, "processLocalFile >> rootResult : " + rootResult);
		Log.d(TAG, "processLocalFile >> isShowDialog : " + isShowDialog);
		Log.d(TAG, "processLocalFile >> isDownFileCanUse : " + isDownFileCanUse);
		Log.d(TAG, "processLocalFile >> isPollServer : " + isPollServer);
		Log.d(TAG, "processLocalFile >> localVersionCode : " + localVersionCode);
		Log.d(TAG, "processLocalFile >> installedVesion : " + installedVesion);
		Log.d(TAG, "processLocalFile >> isForce : " + isForce);
		Log.d(TAG, "processLocalFile >> isUserConfirm : " + isUserConfirm);
		Log.d(TAG, "processLocalFile ...........................................");
		if (isPollServer) {
			return true;
		}
		// Shows the dialog and stops when the stored version beats the installed one and the
		// upgrade is forced or the dialog is due on 3G or on Wi-Fi without root install: due,
		// Wi-Fi, no root, stored 12, installed 11 shows it.
		if (((isShowDialog && ((is3G) || (isWifi && !canQuiteInstall)))
				|| isForce) && localVersionCode > installedVesion) {
			this.showDialog(context);
			return false;
		}
		// Otherwise a usable cached file is installed only after a saved confirmation.
		if (isDownFileCanUse && isUserConfirm) {
			this.installLocalCacheFile(context);
		}
		return false;
	}

	private void installLocalCacheFile(Context context) {
		String path = UpgradeUtil.getDownloadPath();
		Log.d(TAG, "installLocalCacheFile >>  path : " + path);
		if (!TextUtils.isEmpty(path)) {
			boolean isRoot = this.isRoot();
			boolean quiteInstallResult = UpgradeUtil.quiteInstallResult();
			Log.d(TAG, "installLocalCacheFile >>  isRoot : " + isRoot
					+ " ; quiteInstallResult : " + quiteInstallResult);
			// The condition equals not (isRoot and quiteInstallResult), so installNewVersion runs
			// with false only in that case; with both true nothing happens here.
			if (!isRoot || isRoot && !quiteInstallResult) {
				this.installNewVersion(context, path, false, mHandler);
			}
		}
	}

	/**
	 * Failures and in-progress updates give no feedback in this mode.
	 */
	@Override
	public void processUpgradeFailed(Context context) {
	}

	@Override
	public void processUpgradeing(Context context, UpgradeInterface.NewInfo info) {
	}

}
