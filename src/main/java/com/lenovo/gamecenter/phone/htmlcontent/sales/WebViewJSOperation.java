package com.lenovo.gamecenter.phone.htmlcontent.sales;

public interface WebViewJSOperation {

	/**
	 * 更新游戏下载状态
	 * @param index     游戏的序号
	 * @param packageName  游戏的包名
	 * @param status    更新的状态
	 */
	public abstract void updateGameStatus(int index, String packageName, String status);
	
	public abstract void updateInstallProgress(int index, String packageName, String progress);
	
	public abstract void updateDownloadProgress(int index, String packageName, String progress);
	
	public void loadGameList();
	
	public void refreshGameStatus();

}
