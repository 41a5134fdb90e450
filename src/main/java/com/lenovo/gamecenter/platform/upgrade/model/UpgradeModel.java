/*
 * Base class for the self-upgrade flow: it picks a download directory with at least 10 MiB free,
 * records upgrade metadata and download state through UpgradeUtil, and offers storage, network,
 * foreground-app and elapsed-time checks for subclasses' abstract process steps. State is shared
 * through UpgradeUtil's stored values rather than fields, so a download path must be saved by
 * saveLocalFilePath before downLoadFileCanUse or checkDownloadFileIsDownloading can return true.
 * showDialog builds a DialogInfo from those stored values and hands it to the listener, which
 * UpgradeModeFactory points at startUpgradeActivity.
 */
package com.lenovo.gamecenter.platform.upgrade.model;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.imageloader.utils.StorageUtils;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.service.aidl.IUpgradeCallback;
import com.lenovo.gamecenter.platform.upgrade.Model;
import com.lenovo.gamecenter.platform.upgrade.State;
import com.lenovo.gamecenter.platform.upgrade.UpgradeInterface;
import com.lenovo.gamecenter.platform.upgrade.UpgradeInterface.NewInfo;
import com.lenovo.gamecenter.platform.upgrade.UpgradeUtil;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.lps.sus.SUS;

import java.io.File;
import java.io.IOException;
import java.util.List;

public abstract class UpgradeModel{
	
	private String TAG = "upgrade_model";
	
	/**
	 * StopProcessModel sets this in its constructor; isBackGround calls equals on it, so it must
	 * be set before that runs.
	 */
	protected Model mModel;
	protected Handler mHandler;
	/**
	 * Folder name that getSdcardUpgradePath appends to the external storage root.
	 */
	private static final String DOWNLOAD_PATH = "SUS";
	protected IUpgradeCallback mIUpgradeCallback;
	protected UpgradeInfoListener mUpgradeInfoListener;
	/**
	 * 10 MiB (10,485,760 bytes); a directory is chosen for downloads only when its volume reports
	 * at least this much free space.
	 */
	private final long MIN_FILE_SIZE = 10 * 1024 * 1024;
	
	
	/**
	 * Returns free bytes, or -1 when the canonical path can't be resolved or when the path is
	 * outside /data and no SD card is mounted. Paths under /data are measured on the data
	 * partition; any other path is measured on the external storage root rather than on its own
	 * volume. Example: 4096-byte blocks with 2560 available give 10,485,760, exactly
	 * MIN_FILE_SIZE.
	 */
	private long getAvabileSize(File path){
		String canonicalPath = null;
		try {
			canonicalPath = path.getCanonicalPath();
		} catch (IOException e) {
		}
		
		if(canonicalPath == null)
			return -1;
		
		long size = -1;
		
		if (canonicalPath.startsWith("/data")) {
			File pt = Environment.getDataDirectory();
			StatFs sf = new StatFs(pt.getPath());
			// Casting both factors to long keeps the product of int block size and block count
			// from overflowing on large volumes.
			size = (long) sf.getBlockSize() * (long) sf.getAvailableBlocks();
		}else if(isSdcardMounted()) {
			StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
			long Total = (long) sf.getAvailableBlocks();
			long SIZE = (long) sf.getBlockSize();
			size = Total * SIZE;
		}
		return size;
	}

	public static final boolean isSdcardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	@SuppressLint("NewApi")
	private String getDataCacheUpgradePath(Context context){
		File cacheDir = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && StorageUtils.hasExternalStoragePermission(context)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				File appMetaDir = context.getExternalFilesDir(null);
				// On API 19+ the directory is used only if it already exists; otherwise cacheDir
				// stays null and the method returns null.
				if (appMetaDir != null && appMetaDir.exists() && appMetaDir.isDirectory()) {
					cacheDir = new File(appMetaDir, Constants.Path.GAME_WORLD);
				}
			} else {
				cacheDir = new File(Environment.getExternalStorageDirectory(), Constants.Path.GAME_WORLD);
			}
		} else {
			cacheDir = new File(context.getCacheDir().toString());
		}     
		
        Log.i(TAG, " getDataCacheUpgradePath get game dir=" + cacheDir);
		if (cacheDir == null) {
			return null;
		}
		// A -1 from getAvabileSize also ends up here, since it is below MIN_FILE_SIZE.
		if(cacheDir != null && getAvabileSize(cacheDir) < MIN_FILE_SIZE){
			return null;
		}
		  
		
		return cacheDir.getAbsolutePath();
	}
	
	/**
	 * SD-card location: returns the external root plus /SUS only below API 19, with a mounted card
	 * and at least MIN_FILE_SIZE free. Otherwise it returns null, and createFile falls back to
	 * getDataCacheUpgradePath.
	 */
	private String getSdcardUpgradePath(){
		if(Build.VERSION.SDK_INT >= 19 || !isSdcardMounted()){
			return null;
		}
		
		long size = -1;
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			File appMetaDir = Environment.getExternalStorageDirectory();
			// Rebuilds the root from its parent and name, then appends SUS; e.g. parent /mnt and
			// name sdcard give /mnt/sdcard/SUS.
			String path = appMetaDir.getParent() + "/" + appMetaDir.getName() + "/" + DOWNLOAD_PATH;
			File dir = new File(path);
			size = getAvabileSize(dir);
			if(size >= MIN_FILE_SIZE)
				return dir.getAbsolutePath();
		}
		return null;
	}
	
	/**
	 * An empty path does nothing. isQuiteInstall chooses the shell install in UpgradeUtil, which
	 * also receives the handler; otherwise SUS.installApp is used.
	 */
	protected void installNewVersion(Context context, String path, boolean isQuiteInstall, Handler handler){
		Log.i(TAG, " installNewVersion isQuiteInstall=" + isQuiteInstall);
		if(TextUtils.isEmpty(path))
			return;
		if(isQuiteInstall){
			UpgradeUtil.installByShell(context, path, handler);
		}else{
			SUS.installApp(context, path);
		}
	}
	
	/**
	 * Points ni.file at the download directory, not a file, and marks the stored state
	 * DOWNLOADING. When no directory has room, ni comes back unchanged and the state is left as it
	 * was; a null ni returns null.
	 */
	protected UpgradeInterface.NewInfo downloadNewVersion(Context context, NewInfo ni){
		if(ni == null){
			return null;
		}
		
		File downloadPath = createFile(context);
		if(downloadPath != null){
			ni.file = downloadPath;
			UpgradeUtil.saveDownloadState(State.DOWNLOADING.getValue());
		}
		
		return ni;
	}
	
	protected void setUpgradeInfoListener(UpgradeInfoListener upgradeInfoListener){
		mUpgradeInfoListener = upgradeInfoListener;
	}
	
	protected void showDialog(Context context){
		
		// With no listener nothing happens, not even recording the show time.
		if(mUpgradeInfoListener == null){
			return;
		}
		// Saving the time here restarts checkDialogTime's 24-hour window from this call.
		UpgradeUtil.saveDialogShowTime();
		
		String des = UpgradeUtil.getUpgradeDes();
		String versionName = UpgradeUtil.getUpgradeVersionName();
		boolean isForce = UpgradeUtil.getUpgradeForce();
		long size = UpgradeUtil.getUpgradeVersionFileSize();
		// This may create the download directory as a side effect; see downLoadFileCanUse.
		boolean isHasLocalFile = downLoadFileCanUse(context);
		
		UpgradeModel.DialogInfo dialogInfo = new DialogInfo(this);
		dialogInfo.des = des;
		dialogInfo.versionName = versionName;
		dialogInfo.isForce = isForce;
		dialogInfo.size = size;
		dialogInfo.isHasLocalFile = isHasLocalFile;
		
		Log.d(TAG, "showDialog >> des : " +  des);
		Log.d(TAG, "showDialog >> versionName : " +  versionName);
		Log.d(TAG, "showDialog >> isForce : " +  isForce);
		Log.d(TAG, "showDialog >> size : " +  size);
		Log.d(TAG, "showDialog >> isHasLocalFile : " +  isHasLocalFile);
		
		mUpgradeInfoListener.handler(dialogInfo);
	}
	
	/**
	 * FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-activity context such as a
	 * service. setPackage limits the SELFUPGRADE action to this app, and the extras carry the
	 * DialogInfo fields under fixed keys that the receiving activity reads.
	 */
	protected void startUpgradeActivity(Context context, DialogInfo dialogInfo){
		Intent intent = new Intent();
		intent.setAction("com.lenovo.gamecenter.action.SELFUPGRADE");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setPackage(GameWorld.getApplication().getPackageName());
		intent.putExtra("upgrade_des", dialogInfo.des);
		intent.putExtra("version_name", dialogInfo.versionName);
		intent.putExtra("is_force", dialogInfo.isForce);
		intent.putExtra("size", dialogInfo.size);
		intent.putExtra("local_file_can_use", dialogInfo.isHasLocalFile);
		
		context.startActivity(intent);
	}
	
	/**
	 * Deletes the file at the stored download path, then clears the stored upgrade info.
	 */
	protected void clearUpgradeLocal(){
		UpgradeUtil.clearUpgradeFile(UpgradeUtil.getDownloadPath());
		UpgradeUtil.clearUpgradeInfo();
	}
	
	/**
	 * A null ni saves nothing. A server versionCode newer than the stored one clears the old file
	 * and info first, so an outdated download is not reused: stored 10 with new 11 clears, stored
	 * 11 with new 11 keeps.
	 */
	protected void saveUpgradeInfo(String sus, NewInfo ni){
		if(ni != null){
			
			int localVerionCode = UpgradeUtil.getUpgradeVersionCode();
			if(localVerionCode < ni.versionCode){
				clearUpgradeLocal();
			}
			
			// Saving the poll time makes checkPollTime return false for the next 24 hours.
			UpgradeUtil.savePollServerTime();
			UpgradeUtil.saveSUSUpgradeJson(sus);
			UpgradeUtil.saveUpgradeDes(ni.upgradeDes);
			UpgradeUtil.saveUpgradeVersionCode(ni.versionCode);
			UpgradeUtil.saveUpgradeVersionName(ni.versionName);
			// If converting fileSize throws, the size is skipped and the remaining fields are
			// still saved.
			try{
				UpgradeUtil.saveUpgradeFileSize(Long.valueOf(ni.fileSize));
			}catch(Exception e){
				e.toString();
			}
			// Only a case-insensitive "yes" marks the upgrade as forced; null or empty means not
			// forced.
			boolean isForce = TextUtils.isEmpty(ni.force) ? false : ni.force.equalsIgnoreCase("yes");
			UpgradeUtil.saveUpgradeForce(isForce);
		}
	}
	
	protected void saveUpgradeConfirm(boolean confirmed){
		UpgradeUtil.saveUserConfirm(confirmed);
	}
	
	/**
	 * Both this and isWifi require an active connection as well as the matching network type.
	 */
	protected boolean is3G(){
		
		boolean isConnect = NetworkUtil.checkNetwork(GameWorld.getApplication());
		boolean is3G = NetworkUtil.is3G(GameWorld.getApplication());
		
		return isConnect && is3G;
	}
	
	/**
	 * 
	 * @return true is wifi
	 */
	protected boolean isWifi(){
		boolean isConnect = NetworkUtil.checkNetwork(GameWorld.getApplication());
		boolean isWifi = NetworkUtil.isWifi(GameWorld.getApplication());
		
		return isConnect && isWifi;
	}
	
	/**
	 * True when the top task belongs to another package, meaning this app is not in front;
	 * otherwise true only for a QUITE model. A null or empty top package counts as foreground and
	 * falls through to the QUITE check.
	 */
	protected boolean isBackGround(){
		boolean hasBackGround = false;
		ActivityManager am = (ActivityManager)GameWorld.getApplication().getSystemService(Context.ACTIVITY_SERVICE);  
		// getRunningTasks(1) returns at most the single top task.
		List<RunningTaskInfo> rti = am.getRunningTasks(1);
		if(rti != null && rti.size() > 0){
			RunningTaskInfo info = rti.get(0);
			String pkName = info.topActivity.getPackageName();
			Log.d(TAG, "isBackGround >> pkName : "+pkName);
			if(!TextUtils.isEmpty(pkName) && !pkName.equals(GameWorld.getApplication().getPackageName())){
				hasBackGround = true;
			}
		}
		
		if(!hasBackGround){
			hasBackGround = mModel.equals(Model.QUITE);
		}
		
		Log.d(TAG, "isBackGround >> isBg : "+hasBackGround);
		
		return hasBackGround;
	}
	
	protected boolean isRoot(){
		
		return AppUtil.getSilentInstallPermission(GameWorld.getApplication());
	}
	
	/**
	 * Returns the download directory, not a file: the SD-card SUS folder first, otherwise the
	 * data/cache path, created with mkdirs when missing. Returns null when neither location has
	 * MIN_FILE_SIZE free.
	 */
	protected File createFile(Context context){
		
		String path = getSdcardUpgradePath();
		if(TextUtils.isEmpty(path)){
			path = getDataCacheUpgradePath(context);
		}
		
		Log.d(TAG, "createFile >> path : " + path);
		
		File downloadPath = null;
		if(!TextUtils.isEmpty(path)){
			downloadPath = new File(path);
			if(downloadPath != null && !downloadPath.exists()){
				downloadPath.mkdirs();
			}
		}
		
		Log.d(TAG, "createFile >> downloadPath : " + downloadPath);
		return downloadPath;
	}
	
	/**
	 * True only when a download path is stored, that file exists and the stored state is
	 * DWONLOADED. If a stored path's file is missing, createFile runs so the directory exists for
	 * the next download, and the method returns false.
	 */
	protected boolean downLoadFileCanUse(Context context){
		String path = UpgradeUtil.getDownloadPath();
		
		Log.d(TAG, "downLoadFileCanUse >> path : " + path);
		
		File f = null;
		if(!TextUtils.isEmpty(path)){
			f = new File(path);
			if(f == null || !f.exists()){
				createFile(context);
				return false;
			}
			
		} else{
			return false;
		}
		
		State state = UpgradeUtil.getDownloadState();
		if(state != null){
			Log.d(TAG, "downLoadFileCanUse >> state : " + state.name());
		}
			
		return state != null && state.equals(State.DWONLOADED);
	}
	
	/**
	 * True only when the stored path contains the current upgrade file name, the file exists and
	 * the stored state is DOWNLOADING, so a path saved for a different file name does not count.
	 */
	protected boolean checkDownloadFileIsDownloading(Context context){
		String path = UpgradeUtil.getDownloadPath();
		String name = UpgradeUtil.getCurrentUpgradeFileName();
		Log.d(TAG, "checkDownloadFileIsDownloading >> path : "+ path + " ; fileName : " + name);
		if(TextUtils.isEmpty(path) || TextUtils.isEmpty(name) || !path.contains(name)){
			return false;
		}
		
		File f = new File(path);
		if(f == null || !f.exists()){
			return false;
		}
			
		
		State state = UpgradeUtil.getDownloadState();
		return state != null && state.equals(State.DOWNLOADING);
	}
	
	
	/**
	 * Scans the download directory and returns the first entry whose name contains name as a
	 * substring; e.g. app.apk also matches app.apk.tmp. Returns null when the directory is missing
	 * or empty, or when nothing matches. listFiles has no defined order, so with several matches
	 * any one may be returned.
	 */
	private File getFileByName(Context con, String name){
		File f = null;
		File fList = createFile(con);
		if(fList == null || !fList.exists()){
			return null;
		}
		
		File[] listFiles = fList.listFiles();
		if(listFiles == null || listFiles.length == 0){
			return null;
		}
		
		for(File ff : listFiles){
			Log.d(TAG, "getFileByName >> f : " + ff.getName() + " ; name : " + name);
			if(ff.getName().contains(name)){
				f = ff;
				break;
			}
		}
			
		return f;
	}
	
	/**
	 * Stores directory + separator + name as the download path; e.g. /mnt/sdcard/SUS and x.apk
	 * give /mnt/sdcard/SUS/x.apk. Nothing is stored when name is empty, when no directory has
	 * room, or when a matching file already exists, which leaves any earlier stored path in place.
	 */
	protected void saveLocalFilePath(Context con, String name){
		Log.d(TAG, "saveLocalFilePath >> name :  " + name);
		if(TextUtils.isEmpty(name)){
			return;
		}
		
		File f = getFileByName(con, name);
		Log.d(TAG, "saveLocalFilePath >> f :  " + f);
		if(f != null){
			return;
		}
		
		File createFile = createFile(con);
		if(createFile == null){
			return;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(createFile.getAbsolutePath()).append(File.separator).append(name);
		
		UpgradeUtil.saveDownloadPath(sb.toString());
	}
	
	public void setmIUpgradeCallback(IUpgradeCallback mIUpgradeCallback) {
		this.mIUpgradeCallback = mIUpgradeCallback;
	}
	
	/**
	 * Same effect as setUpgradeInfoListener, but public.
	 */
	public void setmUpgradeInfoListener(UpgradeInfoListener mUpgradeInfoListener) {
		this.mUpgradeInfoListener = mUpgradeInfoListener;
	}
	
	public IUpgradeCallback getmIUpgradeCallback() {
		return mIUpgradeCallback;
	}
	
	public UpgradeInfoListener getmUpgradeInfoListener() {
		return mUpgradeInfoListener;
	}
	
	/**
	 * Only stored here; installNewVersion takes its handler as a parameter instead.
	 */
	public void setHandler(Handler handler){
		this.mHandler = handler;
	}
	
	public abstract UpgradeInterface.NewInfo processDownloadUpgradeFile(Context context, String fileName, NewInfo ni);
	
	public abstract void processInstallUpgradeVersion(Context context);
	
	public abstract void processUpgradeing(Context context, NewInfo ni);
	
	public abstract void processUpgradeFailed(Context context);
	
	public abstract boolean processLocalFile(Context context);
	
	public abstract UpgradeInterface.NewInfo processConfirmUpgrade(Context context, boolean confirmed, NewInfo ni);
	
	/**
	 * True when no poll was ever saved (-1) or more than 86,400,000 ms (24 hours) have passed;
	 * exactly 24 hours still gives false. Example: last 1,000 and now 86,401,001 differ by
	 * 86,400,001, so the result is true.
	 */
	protected boolean checkPollTime(){
		long lastTime = UpgradeUtil.getPollServerTime();
		long currentTime = System.currentTimeMillis();
		
		Log.d(TAG, "checkPollTime >> lastTime : " +  AppUtil.formatTime(lastTime));
		Log.d(TAG, "checkPollTime >> currentTime : " +  AppUtil.formatTime(currentTime));
		return (lastTime == -1 || currentTime - lastTime > 24 * 60 * 60 * 1000);
	}
	
	/**
	 * Applies the same 24-hour rule to the dialog show time saved by showDialog.
	 */
	protected boolean checkDialogTime(){
		long lastTime = UpgradeUtil.getDialogShowTime();
		long currentTime = System.currentTimeMillis();
		
		Log.d(TAG, "checkDialogTime >> dialogShowTime : " +  AppUtil.formatTime(lastTime));
		Log.d(TAG, "checkDialogTime >> System.currentTimeMillis() : " +  AppUtil.formatTime(currentTime));
		return (lastTime == -1 || currentTime - lastTime > 24 * 60 * 60 * 1000);
	}
	
	/**
	 * Snapshot of the stored upgrade data passed to the listener. Its fields are package-private
	 * and filled by showDialog, and model records which UpgradeModel created it.
	 */
	public static class DialogInfo{
		String des;
		String versionName;
		boolean isForce;
		long size;
		boolean isHasLocalFile;
		final UpgradeModel model;
		
		protected DialogInfo(UpgradeModel model){
			this.model = model;
		}
	}
	
	/**
	 * Receives the DialogInfo built by showDialog; both implementations in this package forward it
	 * to startUpgradeActivity.
	 */
	public static interface UpgradeInfoListener{
		void handler(DialogInfo info);
	}
	
	/**
	 * A download model of 0 always allows exit. Any other value allows exit only when a
	 * DownloadManager instance exists and has no task; a missing manager blocks exit.
	 */
	protected boolean checkEnterQuiteModelIsExitRomote(Context context){
		boolean canExit = true;
		
		int downloadModel = UpgradeUtil.getDownloadModel();
		DownloadManager dm = DownloadManager.getInstance(context);
		Log.d(TAG, "checkEnterQuiteModelIsExitRomote >> downloadModel : " + downloadModel + " ; dm : " + dm);
		if(downloadModel != 0){
			if(dm != null){
				Log.d(TAG, "checkEnterQuiteModelIsExitRomote >> dm.hasTask() : " + dm.hasTask());
				canExit = !(dm.hasTask());
			}else{
				canExit = false;
			}
		}
		
		return canExit;
	}
}
