/*
 * Holds one package's install and download state for the download widget. loadStatus fills it from
 * DataCache and the package-installed check, and uses empty Installed and Download objects when
 * nothing is cached. getStatus folds this state into one status code. The widget also stores its
 * display tip and version code here.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.content.Context;
import android.util.Log;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.utils.AppUtil;

public class GameStatus {
	final DetailDownloadWidget owner;
	public Context context;
	public String gameName;
	public int statusCode;
	public boolean isInstalled;
	public boolean isDownloading;
	public Installed installed;
	public Download download;
	public String tip;

	public GameStatus(DetailDownloadWidget owner, final String pkgName) {
		this.owner = owner;
		// Uses the application context, so the object does not hold on to the activity.
		this.context = GameWorld.getApplication().getApplicationContext();
		gameName = pkgName;
		loadStatus(gameName);
	}

	public void loadStatus(String pkgName) {
		Installed installed = DataCache.getInstance(context).getInstalled(pkgName);;
		// isInstalled comes from AppUtil.isPackageInstall, not from the cache, so a cached
		// Installed can exist while isInstalled is false.
		isInstalled = AppUtil.isPackageInstall(context, pkgName);
		if (installed == null) {
			installed = new Installed();
		}
		this.installed = installed;

		Download download = DataCache.getInstance(context).getDownload(pkgName);
		if (download == null) {
			isDownloading = false;
			download = new Download();
		} else {
			isDownloading = true;
		}

		this.download = download;
		Log.i(owner.logTag,"===setGamesStatus==isInstalled="+isInstalled+
				"===mIsDownload==="+isDownloading);
	}

	// 获取游戏状态: 5 已安装, 6 手动升级, 7 智能升级, 0 其它
	public final int getStatus() {
		// Example: downloading, installed versionCode 12, download mVersionCode 10, mUpgradable 1
		// and mIsSmart 0 give 6, while an installed versionCode of 9 gives download.mStatus
		// instead. An mUpgradable other than 0 or 1 gives 0.
		if (isDownloading) {
			// 安装
			if (isInstalled) {
				if (download != null && installed != null
						&& installed.mPkgInfo != null
						&& installed.mPkgInfo.versionCode >= download.mVersionCode) {
					// 不可升级
					if (installed.mUpgradable == 0) {
						return 5;
					} else if (installed.mUpgradable == 1) {
						if (installed.mIsSmart == 0) { // 手动
							return 6;
						} else { // 智能
							return 7;
						}
					}

				} else if (download != null) {
					// 正在下载中
					return download.mStatus;
				}
			} else {
				// 正在下载中
				if (download != null) {
					return download.mStatus;
				}
			}
		} else {
			// 安装
			if (isInstalled) {
				if (installed != null) {
					// 不可升级
					if (installed.mUpgradable == 0) {
						return 5;
					} else if (installed.mUpgradable == 1) {
						if (installed.mIsSmart == 0) {
							return 6;
						} else {
							return 7;
						}
					}

				}
			}
		}

		return 0;
	}


}
