/*
 * Acts as the JavaScript bridge object for a WebView page. It returns facts about the device and
 * the app, read from the Context given at construction, from Build and from the application
 * object. Only methods carrying @JavascriptInterface are visible to page script. The only state
 * besides the context is suspensionHeight: Java code sets it through setSuspensionHeight, and page
 * script reads it back through getSuspensionHeight.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.lenovo.gamecenter.phone.htmlcontent.GameCenterAPIforJSInterface;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.AppUtil;

public class GameWorldBbsJs implements GameCenterAPIforJSInterface{

	private static final String tag = "GameCenterAPIforJS";
	/**
	 * Used for toasts and package lookups. This object keeps the context reachable for as long as
	 * the WebView holds the interface.
	 */
	private Context myContext;
	public GameWorldBbsJs(Context context) {
		this.myContext = context;
		Log.d(tag, "GameWorldAPIforJS construct function");
	}

	/**
	 * 提供给H5的获取当前页面名称接口
	 */
	@Override
	@JavascriptInterface
	public String getCurPageName() {
		Log.d(tag, "获取当前页面名称");
		return "return_当前页面名称";
	}

	/**
	 * 提供给H5的获取IMEI码接口
	 */
	@Override
	@JavascriptInterface
	public String getIMEI() {
		Log.d(tag, "获取IMEI");
		return "return_IMEI";
	}

	@Override
	public String getIMSI() {
		return null;
	}

	@Override
	public String getChannelId() {
		return null;
	}

	/**
	 * 提供给H5的获取设备型号PhoneModel接口
	 */
	@Override
	@JavascriptInterface
	public String getPhoneModel() {
		// Build.MODEL is the model string from the system build properties.
		Log.d(tag, "获取设备型号PhoneModel");
		// 获取手机型号：
		return android.os.Build.MODEL;
	}

	/**
	 * 提供给H5的获取网络类型接口
	 */
	@Override
	@JavascriptInterface
	public String getNetworkType() {
		Log.d(tag, "获取网络类型");
		return null;
	}

	/**
	 * 提供给H5的获取包名：
	 */
	@Override
	@JavascriptInterface
	public String getPackageName() {
		// The package name is looked up from the stored context, not from the page.
		String packageName = AppUtil.getOwnPkgname(myContext);
		Log.d(tag, "获取包名:" + packageName);
		return packageName;
	}

	/**
	 * 提供给H5的获取安卓版本:
	 */
	@JavascriptInterface
	public int getAndroidSDK() {
		// SDK_INT is the API level of the running device, for example 19 on Android 4.4.
		int ret = android.os.Build.VERSION.SDK_INT;
		Log.d(tag, "获取安卓版本:" + ret);
		return ret;
	}

	/**
	 * 提供给H5的获取版本：
	 */
	@Override
	@JavascriptInterface
	public String getVersion() {
		String version = AppUtil.getVersionName(myContext);
		Log.d(tag, "获取版本:" + version);
		return version;
	}

	/**
	 * 提供给H5的屏幕宽：
	 */
	@Override
	@JavascriptInterface
	public int getScreenWidth() {
		Log.d(tag, "获取屏幕宽度");
		// The width comes from the application object rather than from myContext, so it does not
		// depend on which Context was passed in.
		return GameWorld.getApplication().getScreenWidth();
	}

	/**
	 * 提给供H5的获取屏幕方向：
	 */
	@Override
	@JavascriptInterface
	public int getOrientation() {
		Log.d(tag, "获取屏幕方向");
		return 0;
	}

	@Override
	public int getImageMode() {
		return 0;
	}

	@Override
	public int getBrightness() {
		return 0;
	}

	@Override
	public String getDefaultFont() {
		return null;
	}

	@Override
	public void createShortCut(String contentName, String icon,
			String pageName) {

	}

	@Override
	@JavascriptInterface
	public void showToast(String toastText) {
		Log.d(tag, "显示Toast:" + toastText);
		// The text comes straight from page script and is shown for the long toast duration.
		Toast.makeText(myContext, toastText, Toast.LENGTH_LONG).show();
	}

	@Override
	public void login(Context context) {

	}

	@Override
	public void openURL(String url) {

	}

	@Override
	public String getClientId() {
		return null;
	}

	@Override
	public void showLogin() {

	}

	@Override
	public String getCurReferer() {
		return null;
	}

	@Override
	public String getReferer() {
		return null;
	}

	@Override
	@JavascriptInterface
	public int getVersionCode() {
		// The version code is read for the stored context's own package.
		int ret = AppUtil.getVersionCode(myContext);
		Log.d(tag, "获取版本码VersionCode:" + ret);
		return ret;

	}

	@Override
	public int sendNotification(int groupId, String token, String title,
			String content, String uri) {
		return 0;
	}

	@Override
	public int sendNotificationByAction(int groupId, String token,
			String title, String content, String action) {
		return 0;
	}

	@Override
	public void traceEvent(String pageName, String id, String tag) {

	}

	@Override
	public void traceUserAction(String pageName, String actionName,
			String actionTag) {

	}

	@Override
	public void registAppStatus(String packageName, String status) {

	}

	@Override
	public void queryInstalledApp(String callbackFuntion) {

	}

	@Override
	public void uninstall(String packageName, int callback) {

	}

	@Override
	public int startActivity(String packageName, String callback) {
		return 0;
	}

	@Override
	public int refreshInst(String contentName, String downUrl) {
		return 0;
	}

	@Override
	public void inst(String packageName, String version) {

	}

	@Override
	public int startDownload(String contentName, String downUrl,
			String callback, String packageName, String callAPKName) {
		return 0;
	}

	@Override
	public void execute(int groupId, String token) {

	}

	@Override
	public void updateAppStatus(String packageName) {

	}

	@Override
	public void queryDownloadInfo(String packageName) {

	}

	@Override
	public int getDpi() {
		return 0;
	}

	@Override
	public String getProgress(String url, String downUrl) {
		return null;
	}

	@Override
	public void pauseDownload(String packageName, String contentName) {

	}

	@Override
	public void continueDownload(String packageName, String callback) {

	}

	@Override
	public void addGameToPackageIndexMapping(String packageName, int index) {

	}

	@Override
	public String getLpsUst(int callback) {
		return null;
	}

	@Override
	public void share(String shareInfo) {

	}

	@Override
	public void share(String picUrl, String imageUrl, String text,
			String shareInfo) {
		
	}

	@Override
	public void traceResume(String packageName, String appName) {
		
	}

	@Override
	public void tracePause(String packageName) {
		
	}

	@Override
	public int startActivityByUri(String uri, String callback) {
		return 0;
	}

	@Override
	public void run(String pkg, String cls) {
		
	}

	@Override
	public void run(String uri) {
		
	}
	
	/**
	 * Holds 0 until setSuspensionHeight is called, because int fields default to zero.
	 */
	private int suspensionHeight;
	
	/**
	 * 提供给H5的获取悬浮栏的高度
	 */
	@JavascriptInterface
	public int getSuspensionHeight() {
		return suspensionHeight;
	}
	
	/**
	 * This setter is not annotated, so page script can read the height but cannot change it.
	 */
	public void setSuspensionHeight(int height) {
		this.suspensionHeight = height;
	}

	/**
	 * 提供给H5的测试接口
	 */
	@JavascriptInterface
	public String test() {

		// Returns a fixed string so that page script can check the bridge answers.
		return "String returned from Java library for Javascript  ";
	}
}
