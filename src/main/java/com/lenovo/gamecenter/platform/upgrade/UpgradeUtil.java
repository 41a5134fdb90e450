/*
 * Static helpers around a dedicated SharedPreferences file, named after the package plus
 * "_sus_preferences", that holds the upgrade state. This state covers the version code and name,
 * description, file size, download path and name, dialog and poll times, force flag, raw SUS JSON,
 * silent-install result, download state and user confirmation. Each getter opens the file through
 * the GameWorld application and returns -1, null or false when a key is absent; each setter
 * commits synchronously. createUpgradeInfoFromSharePreferences gathers several keys into one
 * UpgradeInfo, and clearUpgradeInfo erases most of them. The class also deletes files, runs chmod,
 * and installs an APK through SessionInstaller, reporting the outcome to a Handler as
 * MSG_QUITE_INSTALL_RESULT.
 */
package com.lenovo.gamecenter.platform.upgrade;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.utils.SessionInstaller;

import com.lenovo.gamecenter.platform.GameWorld;

import java.io.File;

public class UpgradeUtil {
	
	private static final String KEY_UPGRADE_VERSION = "KEY_UPGRADE_VERSION";//升级的版本号
	private static final String KEY_UPGRADE_VERSION_NAME = "KEY_UPGRADE_VERSION_NAME";//升级的版本名称
	private static final String KEY_UPGRADE_DES = "KEY_UPGRADE_DES";//升级的版本的描述
	private static final String KEY_UPGRADE_FILE_SIZE = "KEY_UPGRADE_FILE_SIZE";//升级版本的文件大小
	private static final String KEY_DOWNLOAD_FILE_PATH = "KEY_DOWNLOAD_FILE_PATH";//下载路径
	private static final String KEY_DOWNLOAD_FILE_NAME = "KEY_DOWNLOAD_FILE_NAME";//下载文件名称
	private static final String KEY_UPGRADE_DIALOG_TIME = "KEY_UPGRADE_DIALOG_TIME";//显示升级提示对话框时间
	private static final String KEY_UPGRADE_FORCE = "KEY_UPGRADE_FORCE";
	private static final String KEY_UPGRADE_SUS_UPGRADE_JSON = "KEY_UPGRADE_SUS_UPGRADE_JSON";
	private static final String KEY_UPGRADE_QUITE_RESULT = "KEY_UPGRADE_QUITE_RESULT";
	private static final String KEY_UPGRADE_DOWNLOAD_STATE = "KEY_UPGRADE_DOWNLOAD_STATE";
	private static final String KEY_UPGRADE_USER_CONFIRM = "KEY_UPGRADE_USER_CONFIRM";
	private static final String KEY_POLL_SERVER_TIME = "KEY_POLL_SERVER_TIME";
	
	private static SharedPreferences getDefaultSharedPreferences(Context context){
		// MODE_PRIVATE is 0, so ORing keeps MODE_MULTI_PROCESS, which makes each open reload
		// values written by other processes.
		final SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_sus_preferences", Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);
		return preferences;
	}
	
	public static State getDownloadState(){
		final SharedPreferences preferences = getDefaultSharedPreferences(GameWorld.getApplication());
		// A missing key gives -1, which getState maps to DOWNLOAD, the same as 0.
		final int state = preferences.getInt(KEY_UPGRADE_DOWNLOAD_STATE, -1);
		return getState(state);
	}
	
	public static void saveDownloadState(int state){
		final SharedPreferences settings = getDefaultSharedPreferences(GameWorld.getApplication());
		final SharedPreferences.Editor editor = settings.edit();
		editor.putInt(KEY_UPGRADE_DOWNLOAD_STATE, state);
		// commit writes synchronously before returning, unlike apply; every setter in this class
		// does the same.
		editor.commit();
	}
	
	public static long getPollServerTime(){
		final SharedPreferences preferences = getDefaultSharedPreferences(GameWorld.getApplication());
		// -1 means the server has never been polled.
		long time = preferences.getLong(KEY_POLL_SERVER_TIME, -1);
		return time;
	}
	
	public static void savePollServerTime(){
		final SharedPreferences settings = getDefaultSharedPreferences(GameWorld.getApplication());
		final SharedPreferences.Editor editor = settings.edit();
		// Takes no argument and always stores the current wall-clock time in milliseconds.
		editor.putLong(KEY_POLL_SERVER_TIME, System.currentTimeMillis());
		editor.commit();
	}
	
	public static boolean isUserConfirm(){
		final SharedPreferences preferences = getDefaultSharedPreferences(GameWorld.getApplication());
		boolean userConfirm = preferences.getBoolean(KEY_UPGRADE_USER_CONFIRM, false);
		return userConfirm;
	}
	
	public static void saveUserConfirm(boolean userConfirm){
		final SharedPreferences settings = getDefaultSharedPreferences(GameWorld.getApplication());
		final SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(KEY_UPGRADE_USER_CONFIRM, userConfirm);
		editor.commit();
	}
	
	public static boolean quiteInstallResult(){
		final SharedPreferences preferences = getDefaultSharedPreferences(GameWorld.getApplication());
		// false when never saved, so a missing result reads the same as a failed install.
		boolean result = preferences.getBoolean(KEY_UPGRADE_QUITE_RESULT, false);
		return result;
	}
	
	public static void saveQuiteResult(boolean result ){
		final SharedPreferences settings = getDefaultSharedPreferences(GameWorld.getApplication());
		final SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(KEY_UPGRADE_QUITE_RESULT, result);
		editor.commit();
	}
	
	public static String getSUSUpgradeJson(){
		final SharedPreferences preferences = getDefaultSharedPreferences(GameWorld.getApplication());
		// Raw SDK JSON that UpgradeManager resolves again on confirm and when SUS is already
		// running; null when absent.
		String json = preferences.getString(KEY_UPGRADE_SUS_UPGRADE_JSON, null);
		return json;
	}
	
	public static void saveSUSUpgradeJson(String json){
		final SharedPreferences settings = getDefaultSharedPreferences(GameWorld.getApplication());
		final SharedPreferences.Editor editor = settings.edit();
		editor.putString(KEY_UPGRADE_SUS_UPGRADE_JSON, json);
		editor.commit();
	}
	
	public static boolean getUpgradeForce(){
		final SharedPreferences preferences = getDefaultSharedPreferences(GameWorld.getApplication());
		boolean force = preferences.getBoolean(KEY_UPGRADE_FORCE, false);
		return force;
	}
	
	public static void saveUpgradeForce(boolean force){
		final SharedPreferences settings = getDefaultSharedPreferences(GameWorld.getApplication());
		final SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(KEY_UPGRADE_FORCE, force);
		editor.commit();
	}
	
	public static String getDownloadPath(){
		final SharedPreferences preferences = getDefaultSharedPreferences(GameWorld.getApplication());
		String downloadPath = preferences.getString(KEY_DOWNLOAD_FILE_PATH, null);
		return downloadPath;
	}
	
	public static void saveDownloadPath(String downloadPath){
		final SharedPreferences settings = getDefaultSharedPreferences(GameWorld.getApplication());
		final SharedPreferences.Editor editor = settings.edit();
		editor.putString(KEY_DOWNLOAD_FILE_PATH, downloadPath);
		editor.commit();
	}
	
	public static long getDialogShowTime(){
		final SharedPreferences preferences = getDefaultSharedPreferences(GameWorld.getApplication());
		long time = preferences.getLong(KEY_UPGRADE_DIALOG_TIME, -1);
		return time;
	}
	
	public static void saveDialogShowTime(){
		final SharedPreferences settings = getDefaultSharedPreferences(GameWorld.getApplication());
		final SharedPreferences.Editor editor = settings.edit();
		// Current time in milliseconds; getDialogShowTime returns -1 until this is first called.
		editor.putLong(KEY_UPGRADE_DIALOG_TIME, System.currentTimeMillis());
		editor.commit();
	}
	
	public static String getCurrentUpgradeFileName(){
		final SharedPreferences preferences = getDefaultSharedPreferences(GameWorld.getApplication());
		String fileName = preferences.getString(KEY_DOWNLOAD_FILE_NAME, null);
		return fileName;
	}
	
	public static void saveCurrentUpgradeFileName(String fileName){
		final SharedPreferences settings = getDefaultSharedPreferences(GameWorld.getApplication());
		final SharedPreferences.Editor editor = settings.edit();
		editor.putString(KEY_DOWNLOAD_FILE_NAME, fileName);
		editor.commit();
	}
	
	public static long getUpgradeVersionFileSize(){
		final SharedPreferences preferences = getDefaultSharedPreferences(GameWorld.getApplication());
		// -1 when no size has been stored.
		long fileSize = preferences.getLong(KEY_UPGRADE_FILE_SIZE, -1);
		return fileSize;
	}
	
	public static void saveUpgradeFileSize(long fileSize){
		final SharedPreferences settings = getDefaultSharedPreferences(GameWorld.getApplication());
		final SharedPreferences.Editor editor = settings.edit();
		editor.putLong(KEY_UPGRADE_FILE_SIZE, fileSize);
		editor.commit();
	}
	
	public static String getUpgradeDes(){
		final SharedPreferences preferences = getDefaultSharedPreferences(GameWorld.getApplication());
		String des = preferences.getString(KEY_UPGRADE_DES, null);
		return des;
	}
	
	public static void saveUpgradeDes(String des){
		final SharedPreferences settings = getDefaultSharedPreferences(GameWorld.getApplication());
		final SharedPreferences.Editor editor = settings.edit();
		editor.putString(KEY_UPGRADE_DES, des);
		editor.commit();
	}
	
	public static String getUpgradeVersionName(){
		final SharedPreferences preferences = getDefaultSharedPreferences(GameWorld.getApplication());
		String versionName = preferences.getString(KEY_UPGRADE_VERSION_NAME, null);
		return versionName;
	}
	
	public static void saveUpgradeVersionName(String versionName){
		final SharedPreferences settings = getDefaultSharedPreferences(GameWorld.getApplication());
		final SharedPreferences.Editor editor = settings.edit();
		editor.putString(KEY_UPGRADE_VERSION_NAME, versionName);
		editor.commit();
	}
	
	public static int getUpgradeVersionCode(){
		final SharedPreferences preferences = getDefaultSharedPreferences(GameWorld.getApplication());
		// Missing key gives -1, so requestUpgradeInfo treats it as older than the installed
		// version and clears stored data.
		int versionCode = preferences.getInt(KEY_UPGRADE_VERSION, -1);
		return versionCode;
	}
	
	public static void saveUpgradeVersionCode(int versionCode){
		final SharedPreferences settings = getDefaultSharedPreferences(GameWorld.getApplication());
		final SharedPreferences.Editor editor = settings.edit();
		editor.putInt(KEY_UPGRADE_VERSION, versionCode);
		editor.commit();
	}
	
	/**
	 * 从shareprefrences 中读取UpgradeInfo
	 * @return UpgradeInfo
	 */
	public static UpgradeInfo createUpgradeInfoFromSharePreferences(){
		// File size, file name, JSON, user confirmation, install result and poll time are not
		// copied into the result.
		final UpgradeInfo upgradeInfo = new UpgradeInfo();
		final SharedPreferences preferences = getDefaultSharedPreferences(GameWorld.getApplication());
		final int versionCode = preferences.getInt(UpgradeUtil.KEY_UPGRADE_VERSION, -1);
		final String versionName = preferences.getString(UpgradeUtil.KEY_UPGRADE_VERSION_NAME, null);
		final String des = preferences.getString(UpgradeUtil.KEY_UPGRADE_DES, null);
		final String filePath = preferences.getString(UpgradeUtil.KEY_DOWNLOAD_FILE_PATH, null);
		// Unknown stored codes produce a null state in the returned info.
		final int curState = preferences.getInt(KEY_UPGRADE_DOWNLOAD_STATE, -1);
		final State state = getState(curState);
		final long time = preferences.getLong(KEY_UPGRADE_DIALOG_TIME, -1);
		final boolean force = preferences.getBoolean(KEY_UPGRADE_FORCE, false);
		upgradeInfo.setUpgradeVersionCode(versionCode);
		upgradeInfo.setUpgradeVersionName(versionName);
		upgradeInfo.setUpgradeDes(des);
		upgradeInfo.setDownloadPath(filePath);
		upgradeInfo.setState(state);
		upgradeInfo.setDialogShowTime(time);
		upgradeInfo.setForce(force);
		return upgradeInfo;
	}
	
	/**清除shareprefrences中关于upgrade的所有信息
	 * 
	 */
	public static void clearUpgradeInfo(){
		// Removes eleven keys in one commit; the dialog time and poll time are kept, so those
		// timestamps survive a reset.
		final SharedPreferences settings = getDefaultSharedPreferences(GameWorld.getApplication());
		final SharedPreferences.Editor editor = settings.edit();
		editor.remove(KEY_UPGRADE_VERSION);
		editor.remove(KEY_UPGRADE_VERSION_NAME);
		editor.remove(KEY_UPGRADE_DES);
		editor.remove(KEY_UPGRADE_SUS_UPGRADE_JSON);
		editor.remove(KEY_UPGRADE_QUITE_RESULT);
		editor.remove(KEY_UPGRADE_USER_CONFIRM);
		editor.remove(KEY_UPGRADE_DOWNLOAD_STATE);
		editor.remove(KEY_DOWNLOAD_FILE_PATH);
		editor.remove(KEY_UPGRADE_FORCE);
		editor.remove(KEY_UPGRADE_FILE_SIZE);
		editor.remove(KEY_DOWNLOAD_FILE_NAME);
		editor.commit();
	}
	
	/**
	 * Maps stored codes: -1 and 0 give DOWNLOAD, 1 gives DOWNLOADING, 2 gives DWONLOADED; any
	 * other value, for example 5, returns null.
	 */
	private static State getState(int i) {
		State state = null;
		switch (i) {
		case -1:
		case 0:
			state = State.DOWNLOAD;
			break;
		case 1:
			state = State.DOWNLOADING;
			break;
		case 2:
			state = State.DWONLOADED;
			break;
		default:
			break;
		}
		return state;
	}
	
	public static int getDownloadModel(){
		// Reads the application's default preferences rather than the upgrade file; the value is 1
		// when the key is unset.
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(GameWorld.getApplication());
		int intData = preferences.getInt("key_download_mode", 1);
		return intData;
	}
	
	public static void clearUpgradeFile(String downloadPath){
		// A null or empty path does nothing, and the result of delete is not checked.
		if(!TextUtils.isEmpty(downloadPath)){
			File file = new File(downloadPath);
			if(file != null && file.exists()){
				file.delete();
			}
		}
	}
	
	/**
	 * Builds one command string, for example chmod("644", "/data/a.apk") becomes "chmod 644
	 * /data/a.apk". exec splits it on whitespace, so the path must not contain spaces. The process
	 * is waited for and then destroyed, and failures are only logged.
	 */
	public static void chmod(String number, String path) {
	    Process process = null;
	    try {
	    	final StringBuilder sb = new StringBuilder();
	    	sb.append("chmod").append(" ");
	    	sb.append(number).append(" ");
			sb.append(path);
			final String command = sb.toString();
	    	process = Runtime.getRuntime().exec(command);
	    	// Waiting makes the call block until chmod exits.
	    	process.waitFor();
	    } catch (Exception ex) {
	    	Log.d("upgrade_util", "chmod exceptone : " + ex.toString());
	    } finally {
	    	if (process != null) {
	    		process.destroy();
	    	}
	    }
	}
	
	/**
	 * msgHandler must not be null; sendToTarget delivers the message to the same handler that
	 * produced it.
	 */
	static void sendMsgForQuiteInstall(Handler msgHandler, boolean result, String dest){
    	Bundle content = new Bundle();
    	// The bundle uses UpgradeManager's keys so its handler can read the result and path back.
    	Message message =  msgHandler.obtainMessage(UpgradeManager.MSG_QUITE_INSTALL_RESULT);
    	content.putBoolean(UpgradeManager.KEY_SUS_QUITE_RESULT, result);
    	content.putString(UpgradeManager.KEY_SUS_PATH, dest);
    	message.setData(content);
    	message.sendToTarget();
	}
	
	public static final void installByShell(Context context, String filePath, Handler handler){
		// Despite its name, this method installs through installBySystem and runs no shell
		// command.
		installBySystem(context, filePath, handler);
	}
	
	private static void installBySystem(Context context, String filePath, Handler handler){
		PackageManager packageManager = context.getPackageManager();
		// With no PackageManager nothing is installed and no result message is sent.
		if(packageManager != null){
			Uri apkUri = Uri.fromFile(new File(filePath));
			Log.d("u_util", "installBySystem >> uri : " + apkUri);
			try {
				// INSTALL_REPLACE_EXISTING allows installing over the package already present; the
				// observer receives the handler and path.
				SessionInstaller.installPackage(context, apkUri, new QuiteInstallObserver(handler, filePath), 
						PackageManager.INSTALL_REPLACE_EXISTING, 
						context.getPackageName());
			} catch (SecurityException e) {
				Log.i("u_util", "installBySystem SecurityException=" + e);
				// A SecurityException is reported through the same result message with false, so
				// the handler sees it as a failed install; other exceptions are not caught here.
				sendMsgForQuiteInstall(handler, false, filePath);
			}
		}
	}
}
