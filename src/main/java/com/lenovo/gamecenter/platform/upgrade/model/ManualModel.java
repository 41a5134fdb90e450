/*
 * Upgrade policy that reports back through the registered remote callback and toasts, and shows
 * the upgrade dialog when a newer version is offered. Each callback call carries an empty Result,
 * and toasts cover no network, already latest, no space and failure. processDownloadUpgradeFile
 * saves fetched info and may download, processConfirmUpgrade records the answer and downloads, and
 * processInstallUpgradeVersion installs the saved path. processLocalFile never touches a cached
 * file and always asks for the server.
 */
package com.lenovo.gamecenter.platform.upgrade.model;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lenovo.resource.StringRes;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.upgrade.UpgradeInterface;
import com.lenovo.gamecenter.platform.upgrade.UpgradeUtil;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

public class ManualModel extends UpgradeModel {
	
	private String TAG = "upgrade_manual";

	/**
	 * Notifies mIUpgradeCallback before anything else; a RemoteException is logged and the flow
	 * carries on.
	 */
	@Override
	public UpgradeInterface.NewInfo processDownloadUpgradeFile(Context context,
			String upgradeJson, UpgradeInterface.NewInfo info) {
		Log.d(TAG, "processDownloadUpgradeFile >> mIUpgradeCallback : " + mIUpgradeCallback );
		if (mIUpgradeCallback != null) {
			try {
				mIUpgradeCallback.onResult(new Result());
			} catch (RemoteException e) {
				Log.d(TAG, "processDownloadUpgradeFile >> RemoteException : " + e.toString());
				e.printStackTrace();
			}
		}
		Log.d(TAG, "processDownloadUpgradeFile >> upgradeJson : " + upgradeJson
				+ " ; info : " + info);
		// For null info showToast shows the no-network or already-latest toast and the method
		// returns null.
		if (info == null) {
			this.showToast(info);
			return null;
		}
		this.saveUpgradeInfo(upgradeJson,info);
		this.saveLocalFilePath(context, info.fileName);
		int localVersionCode = UpgradeUtil.getUpgradeVersionCode();
		int installedVersionCode = AppUtil.getVersionCode(context);
		// Installed 12 against offered 12 ends here with the already-latest or no-network toast
		// and null; offered 13 goes on.
		if (installedVersionCode >= info.versionCode) {
			this.showToast(info);
			return null;
		} else {
			Log.d(TAG, "processDownloadUpgradeFile >> localVersionCode : " + localVersionCode);
			Log.d(TAG, "processDownloadUpgradeFile >>installedVersionCode : " + installedVersionCode);
			Log.d(TAG, "processDownloadUpgradeFile >>info.versionCode : "
					+ info.versionCode);
			// In this branch the offered version already beats the installed one, so the dialog
			// depends only on it not being older than the stored upgrade version.
			if (info.versionCode >= localVersionCode
					&& info.versionCode > installedVersionCode) {
				this.showDialog(context);
			}
			Log.d(TAG, "processDownloadUpgradeFile >> ");
			boolean isWifi = this.isWifi();
			boolean isForce = UpgradeUtil.getUpgradeForce();
			boolean isUserConfirm = UpgradeUtil.isUserConfirm();
			Log.d(TAG, "processDownloadUpgradeFile >> isWifi : " + isWifi);
			Log.d(TAG, "processDownloadUpgradeFile >> isForce : " + isForce);
			Log.d(TAG, "processDownloadUpgradeFile >> isUserConfirm : " + isUserConfirm);
			// Downloading is decided apart from the dialog: on Wi-Fi, when forced or after a saved
			// confirmation.
			if (isWifi || isForce || isUserConfirm) {
				info = this.downloadNewVersion(context, info);
			}
			return info;
		}
	}
	
	/**
	 * Returns true when it showed a toast and false when the network is up and info is newer than
	 * the installed version; the callers here ignore the result.
	 */
	private boolean showToast(UpgradeInterface.NewInfo info) {
		Context context = GameWorld.getApplication().getApplicationContext();
		// The network check comes first, so offline the no-network toast replaces the
		// already-latest one.
		if (!NetworkUtil.checkNetwork(context)) {
			Toast.makeText(context, context.getString(StringRes.NO_NETWORK),Toast.LENGTH_SHORT).show();
			return true;
		}
		int installedVersionCode = AppUtil.getVersionCode(context);
		if (info != null && installedVersionCode < info.versionCode) {
			return false;
		} else {
			Toast.makeText(context, context.getString(StringRes.ALREADY_LATEST), Toast.LENGTH_SHORT).show();
			return true;
		}
	}
	
	@Override
	public UpgradeInterface.NewInfo processConfirmUpgrade(Context context,boolean isUpgrade, UpgradeInterface.NewInfo info) {
		Log.d(TAG, "processConfirmUpgrade >>" + "isUpgrade : " + isUpgrade + " ; info : " + info);
		super.saveUpgradeConfirm(isUpgrade);
		boolean isWifi = this.isWifi();
		boolean isForce = UpgradeUtil.getUpgradeForce();
		boolean isUserConfirm = UpgradeUtil.isUserConfirm();
		Log.d(TAG, "processConfirmUpgrade >>" + "isWifi : " + isWifi + " ; isForce : " + isForce + " ; isUserConfirm : " + isUserConfirm);
		if (isWifi || isForce || isUserConfirm) {
			info = this.downloadNewVersion(context,info);
			// A returned info whose file is null is taken as no free space and reported by toast.
			if(info != null && info.file == null) {
				Log.d(TAG, "manual upgrade ,sdcard has no space.");
				Toast.makeText(context, context.getString(StringRes.NO_SPACE), Toast.LENGTH_SHORT).show();
			}
		}
		return info;
	}

	@Override
	public void processInstallUpgradeVersion(Context context) {
		Log.d(TAG, "processInstallUpgradeVersion >>............... ");
		String path = UpgradeUtil.getDownloadPath();
		Log.d(TAG, "processInstallUpgradeVersion >>path : " + path);
		if (!TextUtils.isEmpty(path)) {
			boolean isUserConfirm = UpgradeUtil.isUserConfirm();
			boolean isRoot = this.isRoot();
			boolean rootResult = UpgradeUtil.quiteInstallResult();
			Log.d(TAG, "processInstallUpgradeVersion >>isUserConfirm : " + isUserConfirm);
			Log.d(TAG, "processInstallUpgradeVersion >>isRoot : " + isRoot);
			Log.d(TAG, "processInstallUpgradeVersion >>quiteInstallResult : " + rootResult);
			if (isUserConfirm) {
				this.installNewVersion(context, path, (isRoot && rootResult), mHandler);
			}
		}
	}

	/**
	 * Clears the saved confirmation and always returns true, so no cached file is installed here.
	 */
	@Override
	public boolean processLocalFile(Context context) {
		super.saveUpgradeConfirm(false);
		return true;
	}

	@Override
	public void processUpgradeFailed(Context context) {
		if (mIUpgradeCallback != null) {
			try {
				mIUpgradeCallback.onResult(new Result());
			} catch (RemoteException e) {
				Log.d(TAG, "processDownloadUpgradeFile >> RemoteException : " + e.toString());
				e.printStackTrace();
			}
		}
		Toast.makeText(context, context.getString(StringRes.UPGRADE_FAILED),Toast.LENGTH_SHORT).show();
	}

	/**
	 * Reports to the callback, then shows the toast and, for a newer version, the dialog; any
	 * exception from that feedback is logged instead of thrown.
	 */
	@Override
	public void processUpgradeing(Context context, UpgradeInterface.NewInfo info) {
		int localVersionCode = UpgradeUtil.getUpgradeVersionCode();
		int installedVersionCode = AppUtil.getVersionCode(context);
		if(mIUpgradeCallback != null) {
			try {
				mIUpgradeCallback.onResult(new Result());
			} catch (RemoteException e) {
				Log.d(TAG, "processDownloadUpgradeFile >> RemoteException : " + e.toString());
				e.printStackTrace();
			}
		}
		try {
			showToast(info);
			if(info != null) {
				// For example offered 13, stored 12, installed 12 shows the dialog; offered 12
				// with installed 12 does not.
				if(info.versionCode >= localVersionCode
						&& info.versionCode > installedVersionCode) {
					this.showDialog(context);
				}
			}
		} catch (Exception e) {
			Log.d(TAG,"manual upgrade show toast error",e);
		}
	}

}
