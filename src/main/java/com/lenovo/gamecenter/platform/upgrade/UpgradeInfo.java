/*
 * Plain mutable bean describing one app upgrade, with one getter and one setter per field and no
 * validation. A new instance starts with null strings and State, zero numbers and false flags.
 */
package com.lenovo.gamecenter.platform.upgrade;

public class UpgradeInfo {

	// 升级文件的下载路径
	private String downloadPath;
	private String upgradeDes;// 升级描述
	private int upgradeVersionCode;
	private String upgradeVersionName;
	private boolean isNeedDialog;// 是否需要弹出dialog
	private long dialogShowTime;// dialog 或者notification显示时候的系统时间
	private boolean isForce;// 是否强制更新
	/**
	 * Null until setState is called; holds one of the State values.
	 */
	private State state;// 下载状态
	private boolean isNeedRequestServer;// 是否需要请求服务器
	private boolean isFileCanUse;// 下载的apk文件是否可用

	

	public long getDialogShowTime() {
		return dialogShowTime;
	}

	public String getDownloadPath() {
		return downloadPath;
	}

	public State getState() {
		return state;
	}

	public String getUpgradeDes() {
		return upgradeDes;
	}

	public int getUpgradeVersionCode() {
		return upgradeVersionCode;
	}

	public String getUpgradeVersionName() {
		return upgradeVersionName;
	}

	public boolean isFileCanUse() {
		return isFileCanUse;
	}

	public boolean isForce() {
		return isForce;
	}

	public boolean isNeedDialog() {
		return isNeedDialog;
	}

	public boolean isNeedRequestServer() {
		return isNeedRequestServer;
	}

	public void setDialogShowTime(long dialogShowTime) {
		this.dialogShowTime = dialogShowTime;
	}

	public void setDownloadPath(String downloadPath) {
		this.downloadPath = downloadPath;
	}

	public void setFileCanUse(boolean isFileCanUse) {
		this.isFileCanUse = isFileCanUse;
	}

	public void setForce(boolean isForce) {
		this.isForce = isForce;
	}

	public void setNeedDialog(boolean isNeedDialog) {
		this.isNeedDialog = isNeedDialog;
	}

	public void setNeedRequestServer(boolean isNeedRequestServer) {
		this.isNeedRequestServer = isNeedRequestServer;
	}

	public void setState(State state) {
		this.state = state;
	}

	public void setUpgradeDes(String upgradeDes) {
		this.upgradeDes = upgradeDes;
	}

	public void setUpgradeVersionCode(int upgradeVersionCode) {
		this.upgradeVersionCode = upgradeVersionCode;
	}

	public void setUpgradeVersionName(String upgradeVersionName) {
		this.upgradeVersionName = upgradeVersionName;
	}
}
