/*
 * Offers three ways to handle the APK bundled as the raw resource "lsf": inspect it synchronously,
 * hand off to the account manager, or launch the installer directly. Each copies the resource to
 * the external storage root with StorageUtil.copyLsfRawTo. The background and direct paths copy
 * only when more than 15 MB is free; the account path copies unconditionally. Each path reports
 * completion through its own listener type.
 */
package com.lenovo.lsf.upgrade;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.lenovo.lsf.upgrade.apk.ApkInspector;
import com.lenovo.lsf.util.StorageUtil;

import java.io.File;

/**
 * 利用账户应用对通行证应用实现升级
 */
public class Upgrader{

	/**
	 * Resolved once at class load, with a trailing slash so a file name can be appended directly,
	 * giving the root plus "lsf.apk".
	 */
	private final static String storageDir =  Environment.getExternalStorageDirectory().getAbsolutePath() + "/";;

	Activity activity = null;
	
	private Activity hostActivity;
	private Context context;
	/**
	 * context must be an Activity, or the cast throws ClassCastException; upgradeViaAccount needs
	 * that Activity for AccountManager.
	 */
	public Upgrader(final Context context) {
		this.context = context;
		this.hostActivity = (Activity)context;
	}

	
	/**
	 * Runs on the caller's thread and calls the listener before returning. ApkInspector.inspectApk
	 * returns false, so the listener receives false on both branches.
	 */
	public void upgradeInBackground(final BackFinishListener backFinishListener){
		boolean isUpgradeSuccess = false;
		// getAvailableSdSpaceMb returns -1 when storage is unmounted, which also fails this test.
		if (StorageUtil.getAvailableSdSpaceMb() > 15) {
			Log.i("LenovoID_upgrade", "###begin installPassPort");
			Log.i("LenovoID_upgrade", "###begin copy file");
			
			StorageUtil.copyLsfRawTo(context, storageDir, "lsf.apk");
			Log.i("LenovoID_upgrade", "###end copy file");
			Log.i("LenovoID_upgrade", "###begin beginUpgrade");
			isUpgradeSuccess = ApkInspector.getInstance().inspectApk(context, storageDir + "lsf.apk", "lsf.apk");
			backFinishListener.onBackFinish(isUpgradeSuccess);
		}else{
			Log.i("LenovoID_upgrade", "ememory low");
			backFinishListener.onBackFinish(isUpgradeSuccess);
		}
	}
	
	/**
	 * options is passed as both the add-account and the get-token options Bundle. With a null
	 * handler, AccountManager delivers the callback on the main thread.
	 */
	public void upgradeViaAccount(final IpcFinishListener ipcFinishListener) {
		StorageUtil.copyLsfRawTo(context, storageDir, "lsf.apk");
		final Bundle options = new Bundle();
		options.putString("checkEnvironment", "valid");
		AccountManager.get(hostActivity).getAuthTokenByFeatures(
				"com.lenovo.lsf.account",
				"com.lenovo.lsf.account",
				null,
                hostActivity,
 				options,
 				options, new UpgradeAccountCallback(this, ipcFinishListener), null);
	}
	
	/**
	 * 不管成功还是失败，都不利用账户应用了，直接安装通行证应用
	 */
	public void installAndFinish(FinishListener finishListener) {
		if (StorageUtil.getAvailableSdSpaceMb() > 15) {
			try {
				Log.i("LenovoID_upgrade", "begin install");
				StorageUtil.copyLsfRawTo(context, storageDir, "lsf.apk");
				ApkInstaller.installApk(new File(storageDir + "lsf.apk"), context);
			} catch (Exception e) {
				Log.i("LenovoID_upgrade", "install or file Exception:" + e.getMessage());
			}
		}else{
			Log.i("LenovoID_upgrade", "ememory low");
		}
		// Reached after low space, a caught failure or a started installer alike, so the caller
		// always gets its callback.
		finishListener.onFinish();
	}

}
