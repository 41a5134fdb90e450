/*
 * Upgrade policy without user prompts: it downloads only while isBackGround holds and either Wi-Fi
 * is up or the offered info is forced, and installs only on rooted devices, passing true as
 * installNewVersion's third argument. processInstallUpgradeVersion and processLocalFile both go
 * through installDownloadFile, confirmation always returns null, and failure and progress calls
 * only log or do nothing.
 */
package com.lenovo.gamecenter.platform.upgrade.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.upgrade.Model;
import com.lenovo.gamecenter.platform.upgrade.UpgradeInterface;
import com.lenovo.gamecenter.platform.upgrade.UpgradeUtil;
import com.lenovo.gamecenter.platform.utils.AppUtil;

public class QuiteModel extends UpgradeModel {

	private String TAG = "upgrade_quite";

	public QuiteModel() {
		mModel = Model.QUITE;
	}

	@Override
	public UpgradeInterface.NewInfo processDownloadUpgradeFile(Context context,
			String upgradeJson, UpgradeInterface.NewInfo info) {
		Log.d(TAG, "processDownloadUpgradeFile >> upgradeJson : " + upgradeJson
				+ " ; info : " + info);
		// saveUpgradeInfo runs before the null check, so it is also called with null info.
		super.saveUpgradeInfo(upgradeJson,info);
		Log.d(TAG, "processDownloadUpgradeFile >> 11 >> upgradeJson : " + upgradeJson
				+ " ; info : " + info);
		if (info == null) {
			return null;
		} else {
			this.saveLocalFilePath(context, info.fileName);
			boolean isInBack = this.isBackGround();
			boolean isWifi = this.isWifi();
			// Force comes from the offered info's force field, matched against yes ignoring case,
			// not from the stored setting the other models read.
			boolean isForce =(!TextUtils.isEmpty(info.force) && "yes".equalsIgnoreCase(info.force))? true : false;
			Log.d(TAG, "processDownloadUpgradeFile >> isInBack : " + isInBack);
			Log.d(TAG, "processDownloadUpgradeFile >> isWifi : " + isWifi);
			Log.d(TAG, "processDownloadUpgradeFile >> isForce : " + isForce);
			if (isInBack && (isWifi || isForce)) {
				info = this.downloadNewVersion(context, info);
			}
			return info;
		}
	}

	/**
	 * Always returns null and records nothing.
	 */
	@Override
	public UpgradeInterface.NewInfo processConfirmUpgrade(Context context,boolean isUpgrade, UpgradeInterface.NewInfo info) {
		Log.d(TAG, "processConfirmUpgrade >> ........................ ");
		return null;
	}

	@Override
	public void processInstallUpgradeVersion(Context context) {
		Log.d(TAG, "processInstallUpgradeVersion >> ........................ ");
		installDownloadFile(context);
	}

	@Override
	public boolean processLocalFile(Context context) {
		boolean isPollServer = this.checkPollTime();
		boolean isDonwloadFile = this.downLoadFileCanUse(context);
		Log.d(TAG, "processLocalFile >> isPollServer : " + isPollServer);
		Log.d(TAG, "processLocalFile >> isDonwloadFile : " + isDonwloadFile);
		// Polling takes priority: when due, returns true without installing; otherwise a usable
		// cached file is installed and false returned.
		if (isPollServer) {
			return true;
		} else if (isDonwloadFile) {
			installDownloadFile(context);
		}
		return false;
	}

	private void installDownloadFile(Context context) {
		String path = UpgradeUtil.getDownloadPath();
		Log.d(TAG, "installDownloadFile >> path : " + path);
		if (!TextUtils.isEmpty(path)) {
			boolean isRoot = this.isRoot();
			int localVersionCode = AppUtil.getVersionCode(context);
			int upgradeVersionCode = UpgradeUtil.getUpgradeVersionCode();
			Log.d(TAG, "installDownloadFile >> isRoot : " + isRoot);
			Log.d(TAG, "installDownloadFile >> localVersionCode : " + localVersionCode);
			Log.d(TAG, "installDownloadFile >> upgradeVersionCode : " + upgradeVersionCode);
			// Installs only when the installed version is lower and the device is rooted, for
			// example installed 11, stored 12, rooted; otherwise nothing is installed.
			if ((localVersionCode < upgradeVersionCode) && isRoot) {
				this.installNewVersion(context, path, true, mHandler);
			}
		}
	}

	@Override
	public void processUpgradeFailed(Context context) {
		Log.d(TAG, "processUpgradeFile >> ........................ ");
	}

	@Override
	public void processUpgradeing(Context context, UpgradeInterface.NewInfo info) {
	}

}
