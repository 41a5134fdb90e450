/*
 * Declares the calls that a web page in a WebView can make into the native app once an
 * implementing object is registered as its JavaScript bridge. Page scripts use these calls to read
 * app and device details, start, pause and resume game downloads, and query or track install
 * status. They can also launch or uninstall packages, post notifications, share text and report
 * page views.
 */
package com.lenovo.gamecenter.phone.htmlcontent;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * provide date for HTMLContentFragment via Javascript reflect
 */

public interface GameCenterAPIforJSInterface {
	/**
	 * Interface fields are implicitly public static final, so these action codes are compile-time
	 * constants copied into any class that reads them. A changed value takes effect in those
	 * classes only after they are recompiled.
	 */
	int ACTION_JAVASCRIPT_LOG = -1;
	int ACTION_OPEN_GAME_DETAIL = 1; // open as detail page if using Activity
	// TODO open in new tab if using browser

	// game status values passed to the page
	String GAMESTATUS_DOWNLOADING = "pause";
	/**
	 * The page receives the string value, not the constant name, and the two can differ. A game
	 * whose download is running is reported as "pause", and a paused one is reported as
	 * "continue".
	 */
	String GAMESTATUS_DOWNLOAD_PAUSED = "continue";
	String GAMESTATUS_INSTALLING = "installing";
	String GAMESTATUS_PREPARING = "prepare";
	String GAMESTATUS_READY_FOR_DOWNLOAD = "download";
	String GAMESTATUS_READY_FOR_INSTALL = "install";
	String GAMESTATUS_READY_TO_RUN = "run";
	String GAMESTATUS_UPDATE_DOWNLOADED = "bestUpdate";
	String GAMESTATUS_UPDATE_FOUND = "update";
	String GAMESTATUS_WAITING = "wait";

	@JavascriptInterface
	public void showLogin();

	@JavascriptInterface
	public void login(Context activity);

	@JavascriptInterface
	public String getVersion();

	@JavascriptInterface
	public int getVersionCode();

	@JavascriptInterface
	public String getPackageName();

	@JavascriptInterface
	public String getClientId();

	@JavascriptInterface
	public void showToast(String msg);

	@JavascriptInterface
	public void openURL(String className);

	@JavascriptInterface
	public void share(String text);

	/**
	 * This overload and the one-argument share differ only in argument count, which is how a
	 * script call selects between them.
	 */
	@JavascriptInterface
	public void share(String title, String text, String content, String shareUrl);

	@JavascriptInterface
	public int startDownload(String gameId, String title, String iconUrl, String url,
			String packageName);

	@JavascriptInterface
	public void pauseDownload(String gameId, String packageName);

	@JavascriptInterface
	public void continueDownload(String gameId, String packageName);

	@JavascriptInterface
	public void registAppStatus(String gameId, String packageName);

	@JavascriptInterface
	public void updateAppStatus(String gameId);

	@JavascriptInterface
	public void queryDownloadInfo(String packageName);

	@JavascriptInterface
	public void queryInstalledApp(String packageName);

	@JavascriptInterface
	public void execute(int action, String pkg);

	@JavascriptInterface
	public void run(String pkg);

	@JavascriptInterface
	public void run(String pkg, String cls);

	@JavascriptInterface
	public int startActivity(String pkg, String cls);

	@JavascriptInterface
	public int startActivityByUri(String pkg, String data);

	@JavascriptInterface
	public int sendNotificationByAction(int type, String title, String content,
			String pkg, String action);

	@JavascriptInterface
	public int sendNotification(int type, String title, String content,
			String pkg, String cls);

	@JavascriptInterface
	public void uninstall(String pkg, int flags);

	@JavascriptInterface
	public void createShortCut(String pkg, String name, String url);

	@JavascriptInterface
	public void inst(String path, String pkg);

	@JavascriptInterface
	public String getChannelId();
	
	@JavascriptInterface
	public String getLpsUst(int id);
	
	/**
	 * Unlike startDownload and the other download calls, this method takes the game id as an int
	 * rather than a String.
	 */
	@JavascriptInterface
	public void addGameToPackageIndexMapping(String pkg, int gameId);
	
	@JavascriptInterface
	public String getProgress(String pkg, String tag);
	

	//===================================================
	// below APIs may be useless!!
	//===================================================

	// TODO use db info on client side
	@JavascriptInterface
	public String getIMEI();

	// TODO use db info on client side
	@JavascriptInterface
	public String getIMSI();

	// TODO
	@JavascriptInterface
	public String getCurReferer();

	// TODO
	@JavascriptInterface
	public int refreshInst(String gameId, String pkg);

	// TODO
	@JavascriptInterface
	public String getPhoneModel();

	// TODO
	@JavascriptInterface
	public String getNetworkType();

	// TODO
	@JavascriptInterface
	public int getScreenWidth();

	// TODO
	@JavascriptInterface
	public int getOrientation();

	// TODO
	@JavascriptInterface
	public int getBrightness();

	// TODO
	@JavascriptInterface
	public int getDpi();

	// TODO
	@JavascriptInterface
	public String getDefaultFont();

	// TODO
	@JavascriptInterface
	public int getImageMode();

	// Trace
	@JavascriptInterface
	public String getCurPageName();

	// Trace
	@JavascriptInterface
	public String getReferer();

	// Trace
	@JavascriptInterface
	public void traceResume(String name, String referer);

	// Trace
	@JavascriptInterface
	public void tracePause(String name);

	// Trace
	@JavascriptInterface
	public void traceEvent(String category, String action, String label);

	// Trace
	@JavascriptInterface
	public void traceUserAction(String pageName, String action, String label);
}
