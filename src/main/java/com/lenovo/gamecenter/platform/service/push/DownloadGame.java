/*
 * Combines the cached Installed and Download records for one package with a live install check to
 * produce one numeric status. The constructor loads this state through setGamesStatus. getStatus
 * then returns either the download's own status or an upgrade code: 5 when the installed entry is
 * up to date, 6 for a manual upgrade, 7 for a silent upgrade, and 0 when none of these applies.
 */
package com.lenovo.gamecenter.platform.service.push;

import android.content.Context;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.utils.AppUtil;

public class DownloadGame {
	public Installed mInstalled;
	public Download mDownload;
	/**
	 * Comes from the package install check, not the cache, so it can be true while mInstalled is
	 * only an empty placeholder record.
	 */
	public boolean isInstalled;
	public boolean mIsDownload;
	public String mPackageName;
	public String mGameName;
	public int mVersionCode;
	public Context mContext;

	public DownloadGame(String packageName) {
		mContext = GameWorld.getApplication().getApplicationContext();
		mPackageName = packageName;
		setGamesStatus(packageName);
	}

	public final int getStatus() {
		int status = 0;
		if (mIsDownload) {
			if (isInstalled){
				// The installed upgrade state wins only when the installed version is at least the
				// downloaded one. For example, installed versionCode 12 against a download of 10
				// gives 5, 6 or 7, while 9 against 10 reports the download's own status.
				if (mDownload != null && mInstalled != null && mInstalled.mPkgInfo != null
						&& mInstalled.mPkgInfo.versionCode >= mDownload.mVersionCode) {
					if(mInstalled.mUpgradable == 0){// 最新
						status = 5;
					}else if(mInstalled.mUpgradable == 1){// 可升级
						if (mInstalled.mIsSmart == 0) {// 手动升级
							status=6; 
						}else{ // 静默升级
							status=7; 
						}
					}
				}else{
					if (mDownload != null) {
						status = mDownload.mStatus;
					}
				}
			} else {
				if (mDownload != null) {
					status = mDownload.mStatus;
				}
			}
		} else {
			if((isInstalled) && (mInstalled != null)){
				if(mInstalled.mUpgradable == 0){// 最新
					status=5; 
				}else if(mInstalled.mUpgradable == 1){ // 可升级
					if (mInstalled.mIsSmart == 0) {// 手动升级
						status=6;
					}else{ // 静默升级
						status=7;
					}
				}
			}
		}
		return status;
	}

	public void setGamesStatus(String pkgName){
		Installed ins = DataCache.getInstance(mContext).getInstalled(pkgName);
		isInstalled = AppUtil.isPackageInstall(mContext, pkgName);
		// A missing cache entry is replaced by an empty record, so mInstalled and mDownload are
		// never null after this call. mIsDownload keeps whether a real download record existed.
		if(ins == null){
			mInstalled = new Installed();
		}else{
			mInstalled = ins;
		}
		Download dl = DataCache.getInstance(mContext).getDownload(pkgName);
		if (dl == null) {
			mIsDownload = false;
			mDownload = new Download();
		} else {
			mIsDownload = true;
			mDownload = dl;
		}
	}
}
