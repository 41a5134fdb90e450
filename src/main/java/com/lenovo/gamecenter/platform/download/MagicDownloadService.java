/*
 * Runs a background Android service that turns command intents into rows in the app's own
 * DownloadManager provider and reports each download's state back through
 * MagicDownloadManagerInterface. Intents arrive in onStartCommand and onStart, are queued as
 * messages to a ServiceHandler on a private HandlerThread, and onHandleIntent dispatches each one
 * by action while holding a partial wake lock. APK requests are first saved in
 * MagicDownloadDbHelper with status 1 and handed to a GetAddressTask; downloadApk then enqueues
 * the request with a JSON description built by buildMessage. The start, waiting, running, complete
 * and retry handlers read that description back, act only when its app key equals this package's
 * name, and use its packageName key to find the package. When the interface reports no download
 * task, stopService schedules a delayed stop that the next handled intent cancels.
 */
package com.lenovo.gamecenter.platform.download;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.download.providers.DownloadManager;
import com.lenovo.gamecenter.platform.download.providers.DownloadManager.Query;
import com.lenovo.gamecenter.platform.download.providers.DownloadManager.Request;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works only as a started service, since onBind returns null; each operation is chosen by an
 * intent action and described by extras, with numeric fields such as versions, types and network
 * flags mostly carried as strings and parsed later.
 */
public class MagicDownloadService extends Service {
	final MagicDownloadLogWrite mLogWrite = new MagicDownloadLogWrite("MagicDownloadService");
	/**
	 * Action strings that onHandleIntent compares with equals; an intent whose action matches none
	 * of them is ignored.
	 */
	public static final String ACTION_MAGICDOWNLOAD_SERVICE_START = "com.lenovo.magicdownload.service_start";
	public static final String ACTION_MAGICDOWNLOAD_DOWNLOAD_APK = "com.lenovo.magicdownload.download_apk";
	public static final String ACTION_MAGICDOWNLOAD_RETRY_DOWNLOAD_APK = "com.lenovo.magicdownload.retry_download_apk";
	public static final String ACTION_MAGICDOWNLOAD_DOWNLOAD_URL = "com.lenovo.magicdownload.download_url";
	public static final String ACTION_MAGICDOWNLOAD_DOWNLOAD_COMPLETE = "com.lenovo.magicdownload.download_complete";
	public static final String ACTION_MAGICDOWNLOAD_NETWORK_CHANGE = "com.lenovo.magicdownload.network_change";
	public static final String ACTION_MAGICDOWNLOAD_INSTALL_APK = "com.lenovo.magicdownload.install_apk";
	public static final String ACTION_MAGICDOWNLOAD_REMOVE_APK = "com.lenovo.magicdownload.remove_apk";
	public static final String ACTION_MAGICDOWNLOAD_PAUSE = "com.lenovo.magicdownload.pause";
	public static final String ACTION_MAGICDOWNLOAD_RESUME = "com.lenovo.magicdownload.resume";
	public static final String ACTION_MAGICDOWNLOAD_DOWNLOAD_WAITING = "com.lenovo.magicdownload.download_waiting";
	public static final String ACTION_MAGICDOWNLOAD_DOWNLOAD_RUNNING = "com.lenovo.magicdownload.download_running";
	public static final String ACTION_MAGICDOWNLOAD_DOWNLOAD_START = "com.lenovo.magicdownload.download_start";
	public static final String ACTION_MAGICDOWNLOAD_PACKAGE_ADDED = "com.lenovo.magicdownload.package_added";
	public static final String ACTION_MAGICDOWNLOAD_PACKAGE_REMOVED = "com.lenovo.magicdownload.package_removed";
	public static final String ACTION_MAGICDOWNLOAD_PACKAGE_INSTALL_FAILED = "com.lenovo.magicdownload.package_install_failed";
	public static final String ACTION_MAGICDOWNLOAD_PACKAGE_INSTALL_COMPLETED = "com.lenovo.magicdownload.package_install_completed";
	public static final String ACTION_MAGICDOWNLOAD_OPEN_MAGICDOWNLOAD = "com.lenovo.magicdownload.open_magicdownload";
	public static final String ACTION_MAGICDOWNLOAD_CLOSE_MAGICDOWNLOAD = "com.lenovo.magicdownload.close_magicdownload";
	public static final String ACTION_MAGICDOWNLOAD_CHANGE_ALLOWED_NETWORK_TYPES = "com.lenovo.magicdownload.changeAllowedNetworkTypes";
	public static final String ACTION_MAGICDOWNLOAD_NOTIFICATION_CLICK = "com.lenovo.magicdownload.intent.action.NOTIFICATION_CLICK";
	/**
	 * Keys used both as intent extra names and, for several of them, as JSON keys in the download
	 * description written by buildMessage; the event handlers read rows back with the same keys,
	 * so renaming one stops rows already stored in the provider from matching.
	 */
	public static final String INTENT_MAGICDOWNLOAD_APP = "app";
	public static final String INTENT_MAGICDOWNLOAD_PACKAGENAME = "packageName";
	public static final String INTENT_MAGICDOWNLOAD_GAMENAME = "gameName";
	public static final String INTENT_MAGICDOWNLOAD_ICONADDRESS = "iconAddress";
	public static final String INTENT_MAGICDOWNLOAD_VERSIONNAME = "versionName";
	public static final String INTENT_MAGICDOWNLOAD_PACKAGEVERSION = "packageVersion";
	public static final String INTENT_MAGICDOWNLOAD_PACKAGETYPE = "packageType";
	public static final String INTENT_MAGICDOWNLOAD_PACKAGELMD5 = "packageLmd5";
	public static final String INTENT_MAGICDOWNLOAD_PACKAGETMD5 = "packageTmd5";
	public static final String INTENT_MAGICDOWNLOAD_ISSMART = "isSmart";
	public static final String INTENT_MAGICDOWNLOAD_ISUPDATE = "isUpdate";
	public static final String INTENT_MAGICDOWNLOAD_ISMAGIC = "isMagic";
	public static final String INTENT_MAGICDOWNLOAD_PACKAGEMD5 = "packageMd5";
	public static final String INTENT_MAGICDOWNLOAD_FILESIZE = "fileSize";
	public static final String INTENT_MAGICDOWNLOAD_RESULT = "result";
	public static final String INTENT_MAGICDOWNLOAD_SOURCE = "source";
	public static final String INTENT_MAGICDOWNLOAD_FILENAME = "filename";
	public static final String INTENT_MAGICDOWNLOAD_FILEPATH = "path";
	/**
	 * Download row id extra carried by the start, waiting, running, complete and retry events;
	 * every reader uses -1 as the default when it is absent.
	 */
	public static final String INTENT_MAGICDOWNLOAD_DOWNID = "downId";
	public static final String INTENT_MAGICDOWNLOAD_CURRENT_BYTES = "current_bytes";
	public static final String INTENT_MAGICDOWNLOAD_SPEED = "speed";
	public static final String INTENT_MAGICDOWNLOAD_URL = "url";
	public static final String INTENT_MAGICDOWNLOAD_POSITION = "position";
	public static final String INTENT_MAGICDOWNLOAD_NETWORK_FLAGS = "network_flags";
	/**
	 * Registered in initReceiver so DownloadBroadcastReceiver also hears network changes.
	 */
	public static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
	
	/**
	 * Delay in milliseconds, the unit Timer.schedule uses, between stopService and the run of
	 * StopServiceTask.
	 */
	private static final int STOP_DELAY = 100;
	private static final String TAG = "MagicDownloadService";
	
	/**
	 * Looper of the HandlerThread created in onCreate; onDestroy quits it, which ends that thread.
	 */
	private volatile Looper mServiceLooper;
    /**
     * Receives one message per started intent from onStart, with the startId in arg1 and the
     * intent in obj.
     */
    private volatile ServiceHandler mServiceHandler;
	
	/**
	 * Pending delayed stop; null when none is scheduled or after onHandleIntent has cancelled it.
	 */
	private Timer mStopTimer = null;
	/**
	 * Created in onCreate and held only while onHandleIntent works on one intent.
	 */
	private PowerManager.WakeLock mWakeLock = null;
	
	/**
	 * Set to this service in onCreate; most helpers below use it, so none of them may run before
	 * onCreate.
	 */
	Context mContext;
	/**
	 * Target of all status reports and tracking calls; created in onCreate and released in
	 * onDestroy.
	 */
	MagicDownloadManagerInterface mMagicDownloadManagerInterface = null;
	private MagicDownloadCommand mMagicDownloadCommand = null;
	/**
	 * Shared singleton of pending APK requests: rows are written with status 1 on a new request, a
	 * retry or a resume, set to 2 on pause, and only status-1 rows are re-queued by the retry
	 * scans.
	 */
	MagicDownloadDbHelper mDownloadApkDb = null;
	/**
	 * Pool for GetAddressTask runs on newer platform versions; built on first need and shut down
	 * in onDestroy.
	 */
	private ExecutorService mMaxTaskExecutor = null;
	
	private MagicDownloadTask mMagicDownloadTask = null;
	
	/**
	 * Idempotent: the pool is built once, so repeated calls from addNewTask reuse the same three
	 * threads.
	 */
	private void initTaskExecutor() {
		if(mMaxTaskExecutor == null) {
			mMaxTaskExecutor = Executors.newFixedThreadPool(3);
		}
	}
	
	private BroadcastReceiver mReceiver = null;
	/**
	 * Registers one DownloadBroadcastReceiver under three filters: package added, removed and
	 * replaced, the two install result actions, and connectivity changes. Using one receiver
	 * object for all three lets the single unregisterReceiver call in releaseReceiver remove every
	 * registration at once.
	 */
	private void initReceiver() {
		mLogWrite.write(TAG, "initReceiver");
		mReceiver = new DownloadBroadcastReceiver(this);
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // not match them.
        packageFilter.addDataScheme("package");
        mContext.registerReceiver(mReceiver, packageFilter);  
        
        IntentFilter cmdFilter = new IntentFilter();
        cmdFilter.addAction("com.lenovo.magicdownload.intent.action.PACKAGE_INSTALL_COMPLETED");
        cmdFilter.addAction("com.lenovo.magicdownload.intent.action.PACKAGE_INSTALL_FAILED");
        mContext.registerReceiver(mReceiver, cmdFilter); 
        
        IntentFilter downladFilter = new IntentFilter(CONNECTIVITY_CHANGE);
        mContext.registerReceiver(mReceiver, downladFilter); 
	}
	
	/**
	 * The null check keeps onDestroy from unregistering a receiver that was never registered,
	 * which Android rejects with an exception.
	 */
	private void releaseReceiver() {
		if(mReceiver != null) {
			mContext.unregisterReceiver(mReceiver);
		}
	}
    
	/**
	 * A partial wake lock keeps the CPU running with the screen off; it is created here but not
	 * acquired.
	 */
	private void InitWakeLock() {
		PowerManager pm = (PowerManager)mContext.getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
	}
	
	/**
	 * Acquired without a timeout, so each call has to be balanced by releaseWakeLock;
	 * onHandleIntent does that in a finally block.
	 */
	private void acquireWakeLock() {
		if(mWakeLock != null) {
			mWakeLock.acquire();
		}
	}
	
	/**
	 * The isHeld check avoids the exception that release throws on a lock that is not held, for
	 * example when acquire never ran.
	 */
	private void releaseWakeLock() {
		if(mWakeLock != null && mWakeLock.isHeld()) {
			mWakeLock.release();
		}
	}
	
	/**
	 * Serializes the fields the event handlers need into the download description. The app key
	 * holds this package's name, which those handlers compare before acting. If a put throws, the
	 * exception is printed and whatever JSON was built so far is returned, so the description can
	 * lack the later keys; isUpdate, url and source are never included.
	 */
	private String buildMessage(MagicGameInfo downloadInfo) {
		JSONObject json = new JSONObject();
		try {
			json.put(INTENT_MAGICDOWNLOAD_APP, mContext.getPackageName());
			json.put(INTENT_MAGICDOWNLOAD_PACKAGENAME, downloadInfo.mPackageName);
			json.put(INTENT_MAGICDOWNLOAD_GAMENAME, downloadInfo.mGameName);
			json.put(INTENT_MAGICDOWNLOAD_VERSIONNAME, downloadInfo.mVersionName);
			json.put(INTENT_MAGICDOWNLOAD_PACKAGEVERSION, downloadInfo.mVersionCode);
			json.put(INTENT_MAGICDOWNLOAD_PACKAGETYPE, downloadInfo.mType);
			json.put(INTENT_MAGICDOWNLOAD_PACKAGELMD5, downloadInfo.mLmd5);
			json.put(INTENT_MAGICDOWNLOAD_PACKAGETMD5, downloadInfo.mTmd5);
			json.put(INTENT_MAGICDOWNLOAD_ISSMART, downloadInfo.mIsSmart);
			json.put(INTENT_MAGICDOWNLOAD_ISMAGIC, downloadInfo.mIsMagic);
			json.put(INTENT_MAGICDOWNLOAD_ICONADDRESS, downloadInfo.mIconAddr);
			json.put(INTENT_MAGICDOWNLOAD_FILESIZE, downloadInfo.mFileSize);
			json.put(INTENT_MAGICDOWNLOAD_PACKAGEMD5, downloadInfo.mMd5);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return json.toString();
	}
	
	/**
	 * Returns true only when the directory exists or could be created and can be written; on that
	 * path it also opens the directory to all users for read, write and execute. A directory that
	 * mkdirs cannot create is reported through handleTrackMkdirFail, an existing but unwritable
	 * one through handleTrackDirWriteFail, and a null name returns false with no report.
	 */
	private boolean checkDirWritable(String directoryName) {
		boolean isWritable = false;
		mLogWrite.write(TAG, "checkDirWritable directoryName=" + directoryName);
		
		if(directoryName != null) {
			File dir = new File(directoryName);
			// isDirectory is false both for a missing path and for an existing plain file; mkdirs
			// fails for the plain file, so that case is reported as a mkdir failure.
			if(!dir.isDirectory() && !dir.mkdirs()) {
				mMagicDownloadManagerInterface.handleTrackMkdirFail(directoryName);
			}
			else if(!dir.canWrite()) {
				mMagicDownloadManagerInterface.handleTrackDirWriteFail(directoryName);
			}
			else {
				mLogWrite.write(TAG, "checkDirWritable is OK");
				// The false ownerOnly argument extends each permission to all users instead of the
				// owner alone.
				dir.setReadable(true, false);
				dir.setWritable(true, false);
				dir.setExecutable(true, false);
				isWritable = true;
			}
		}
		
		return isWritable;
	}
	
	/**
	 * Containment test on canonical paths, so dot-dot segments and symbolic links are resolved
	 * before comparing. Under base /data/dl, the file ../x.apk resolves to /data/x.apk and fails;
	 * appending the separator also stops a sibling with a shared prefix from matching, since
	 * /data/dl2/a.apk does not start with /data/dl/. A path that cannot be resolved counts as
	 * outside.
	 */
	private boolean isInDirectory(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			String target = file.getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Both extras may be missing; downloadUrl deals with a null url itself.
	 */
	private void handleDownloadUrl(Intent intent) {
		String url = intent.getStringExtra(INTENT_MAGICDOWNLOAD_URL);
		String filename = intent.getStringExtra(INTENT_MAGICDOWNLOAD_FILENAME);
		mLogWrite.write(TAG, "handleDownloadUrl url=" + url + "   filename=" + filename);
		
		downloadUrl(url, filename);
	}
	
	/**
	 * Enqueues a plain file download with no JSON description, so the event handlers that require
	 * the app key skip its row and nothing is reported through the interface. A null url, a URL
	 * without an http or https scheme, or a filename that escapes the target directory ends the
	 * call with at most a log line.
	 */
	private void downloadUrl(String url, String filename) {
		mLogWrite.write(TAG, "downloadUrl url=" + url + "   filename=" + filename);
		
		if(url == null) {}
		else {
			Uri srcUriWrapper = Uri.parse(url);
	        if(srcUriWrapper == null)
	        	mLogWrite.write(TAG, "************downloadUrl is null********");
	        else {
		        String scheme = srcUriWrapper.getScheme();
		        // A URL with no scheme, such as a bare host and path, gives a null scheme and is
		        // rejected along with ftp or file URLs.
		        if (scheme == null || (!scheme.equals("http") && !scheme.equals("https"))) {
		        	mLogWrite.write(TAG, "Can only download HTTP/HTTPS URIs: " + srcUriWrapper);
		        }
		        else {
		        	// Fallback root inside the app's private storage, used only when the
		        	// configured download path cannot be created or written.
		        	File path_dir = mContext.getDir(Constants.Path.GAME_WORLD, Context.MODE_PRIVATE);
			        // Configured download location from AppUtil; checkDirWritable also creates it
			        // when it is missing.
			        String dir = AppUtil.getDownloadPath(mContext).getAbsolutePath();
			        mLogWrite.write(TAG, "downloadUrl dir=" + dir);
			        
					if(!checkDirWritable(dir)) {
						dir = new File(path_dir, "download").getAbsolutePath();
						mLogWrite.write(TAG, "*************downloadUrl checkDirWritable failed. use default=" + dir);
					}
					
				    // The filename is joined by plain string concatenation, so a value such as
				    // ../other.apk would leave dir; isInDirectory rejects it before any request is
				    // made.
				    File path = new File(dir + "/" + filename);
				    if(!isInDirectory(new File(dir), path)) {
				    	mLogWrite.write(TAG, "downloadUrl invalid filename=" + filename);
				    	return;
				    }
					path.setReadable(true, false);
			        path.setWritable(true, false);
			        path.setExecutable(true, false);
				    Uri path_uri = Uri.fromFile(path);
				    mLogWrite.write(TAG, "downloadUrl path_uri=" + path_uri.toString());
				    
			        // The wifi-only preference is read only for the log line below; the request's
			        // allowed network types are set to 2 whatever it holds.
			        boolean isUseMobileNet = !AppUtil.getDefaultSharedPreferences(mContext).getBoolean("key_use_wifi_only", false);
			        
			        if(!isUseMobileNet)
				        mLogWrite.write(TAG, "***********downloadUrl WIFI_ONLY");
			        
				    // A new DownloadManager wrapper is built per call, bound to this app's content
				    // resolver and package name; no instance is kept between calls.
				    DownloadManager downloadManager = new DownloadManager(mContext.getContentResolver(), mContext.getPackageName());
					Request request = new Request(Uri.parse(url));
					request.setAllowedNetworkTypes(2);
					// Unlike APK downloads, this one shows no running notification and stays out
					// of the downloads UI.
					request.setShowRunningNotification(false);
					request.setVisibleInDownloadsUi(false);
			        request.setDestinationUri(path_uri);
			        
			        // The row id is only logged; no package state records it.
			        long id = downloadManager.enqueue(request);
			        mLogWrite.write(TAG, "downloadUrl begin id=" + id);
		        }
	        }
		}
	}
	
	/**
	 * Starts or restarts an APK download for one package. The request is reported to the
	 * interface, saved in the database, any existing provider download for the package is removed,
	 * and a GetAddressTask is started as a fresh request rather than a retry.
	 */
	private void handleDownloadApk(Intent intent) {
		String packageName = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGENAME);
		String packageVersion = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGEVERSION);
		String versionName = intent.getStringExtra(INTENT_MAGICDOWNLOAD_VERSIONNAME);
		String smart = intent.getStringExtra(INTENT_MAGICDOWNLOAD_ISSMART);
		String lmd5 = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGELMD5);
		String tmd5 = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGETMD5);
		String type = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGETYPE);
		String magic = intent.getStringExtra(INTENT_MAGICDOWNLOAD_ISMAGIC);
		String update = intent.getStringExtra(INTENT_MAGICDOWNLOAD_ISUPDATE);
		String iconAddr = intent.getStringExtra(INTENT_MAGICDOWNLOAD_ICONADDRESS);
		String gameName = intent.getStringExtra(INTENT_MAGICDOWNLOAD_GAMENAME);
		String source = intent.getStringExtra(INTENT_MAGICDOWNLOAD_SOURCE);
		String position = intent.getStringExtra(INTENT_MAGICDOWNLOAD_POSITION);
		String flags = intent.getStringExtra(INTENT_MAGICDOWNLOAD_NETWORK_FLAGS);
    	
    	mLogWrite.write(TAG, "handleDownloadApk packageName=" + packageName + "   packageVersion=" + packageVersion + "  isSmart=" +
    			smart + "   lmd5=" + lmd5 + "  tmd5=" + tmd5 + "   type=" + type + "   isMagic=" + magic + "  source=" + source + "   position=" + position + "  flags=" + flags + "  isUpdate=" + update + "   iconAddr=" + iconAddr);
    	
    	if(packageName == null) {}
    	else {
    		// Missing extras get defaults: game name and source become the literal unkown,
    		// position -1 and network flags 2; the numeric strings are converted with
    		// getIntFromString, whose second argument is the fallback, so type falls back to 2 and
    		// version, smart and magic to 0.
    		if(gameName == null)
    			gameName = "unkown";
    		if(source == null)
    			source = "unkown";
    		if(position == null)
    			position = "-1";
    		if(flags == null)
    			flags = String.valueOf(2);
    		
    		mMagicDownloadManagerInterface.handleUpdateDownloadApk(packageName, MagicDownloadUtils.getIntFromString(packageVersion, 0), 
    				versionName, MagicDownloadUtils.getIntFromString(smart, 0), lmd5, tmd5, MagicDownloadUtils.getIntFromString(type, 2),
    				gameName, MagicDownloadUtils.getIntFromString(magic, 0), source, position, iconAddr);

    		// Delete then insert replaces any stored row for this package with a new one at status
    		// 1, so the retry scans pick it up again later.
    		if(mDownloadApkDb != null) {
    			mDownloadApkDb.delete(packageName);
    			mDownloadApkDb.insert(packageName, packageVersion, gameName, smart, lmd5, tmd5, type, magic, 1, flags, update);
    		}
    		
    		// The lookup matches on package name only, so a download of any version of this
    		// package is removed before the new task starts.
    		long old_downId = getDownIdByApp(mContext, packageName, packageVersion);
    		if(old_downId != -1) {
    			mLogWrite.write(TAG, "handleDownloadApk old downId=" + old_downId);
    			DownloadManager downloadManager = new DownloadManager(mContext.getContentResolver(), mContext.getPackageName());
    			downloadManager.remove(old_downId);
    		}
    		
    		// false marks a fresh request; the resume, network and retry paths pass true.
    		addNewTask(packageName, gameName, packageVersion, type, lmd5, tmd5, smart, magic, flags, update, false);
    	}
	}
	
	/**
	 * Starts one GetAddressTask with ten string fields in a fixed order; every caller passes that
	 * same order, so it has to match what the task reads. When AppUtil.isVersionSmallerThan23() is
	 * true the task runs through execute, otherwise on the shared pool, so at most three address
	 * lookups run at once there.
	 */
	private void addNewTask(String packageName, String gameName, String packageVersion, String type, String lmd5, String tmd5, 
			String smart, String magic, String flags, String update, boolean isRetry) {
		GetAddressTask task = new GetAddressTask(this, isRetry);
		if(AppUtil.isVersionSmallerThan23())
			task.execute(packageName, gameName, packageVersion, type, lmd5, tmd5, smart, magic, flags, update);
		else {
			// The pool is created here on demand because onCreate does not build it.
			if(mMaxTaskExecutor == null)
				initTaskExecutor();
			
			task.executeOnExecutor(mMaxTaskExecutor, packageName, gameName, packageVersion, type, lmd5, tmd5, smart, magic, flags, update);
		}
	}
	
	/**
	 * Enqueues the APK described by downloadInfo into the file named filename. Order matters: the
	 * target directory is settled and checked first, then the URL scheme, then appIsExsit, which
	 * may reuse or repoint an existing row instead of adding one. Only a newly enqueued request is
	 * reported through handleUpdateDownId and handleCreateDownloadTask; a null downloadInfo or any
	 * rejected step returns with at most a log line.
	 */
	final void downloadApk(MagicGameInfo downloadInfo, String filename) {
		if(downloadInfo == null){}
		else {
			String url = downloadInfo.mUrl;
			String packageName = downloadInfo.mPackageName;
			// String.valueOf of an int is never null, which matters because appIsExsit treats a
			// null version as no match.
			String packageVersion = String.valueOf(downloadInfo.mVersionCode);
			int isMagic = downloadInfo.mIsMagic;
			int type = downloadInfo.mType;
			
			mLogWrite.write(TAG, "downloadApk url=" + url + "   filename=" + filename + "   packageName=" + packageName + "   packageVersion=" + packageVersion + "   isMagic=" + isMagic);
			
			// Same fallback rule as downloadUrl: the private download folder replaces the
			// configured path when checkDirWritable fails.
			File path_dir = mContext.getDir(Constants.Path.GAME_WORLD, Context.MODE_PRIVATE);
			File download_path = AppUtil.getDownloadPath(mContext);
			mLogWrite.write(TAG, "downloadApk dir=" + download_path.getAbsolutePath());
			
			if(!checkDirWritable(download_path.getAbsolutePath())) {
				download_path = new File(path_dir, "download");
				mLogWrite.write(TAG, "*************downloadApk checkDirWritable failed. use default=" + download_path.getAbsolutePath());
			}
			
			// The containment check uses the directory actually chosen above, so it also applies
			// when the fallback is in use.
			File path = new File(download_path.getAbsolutePath()+"/"+filename);
			if(!isInDirectory(download_path, path)) {
				mLogWrite.write(TAG, "downloadApk invalid filename=" + filename);
				return;
			}
			path.setReadable(true, false);
	        path.setWritable(true, false);
	        path.setExecutable(true, false);
	        Uri path_uri = Uri.fromFile(path);
	        mLogWrite.write(TAG, "downloadApk path_uri=" + path_uri.toString());

	        Uri srcUri_wrapper = Uri.parse(url);
	        if(srcUri_wrapper == null) {
	        	mLogWrite.write(TAG, "************downloadApk is null********");
	        }
	        else {
	            String scheme = srcUri_wrapper.getScheme();
	            if (scheme == null || (!scheme.equals("http") && !scheme.equals("https"))) {
	            	mLogWrite.write(TAG, "Can only download HTTP/HTTPS URIs: " + srcUri_wrapper);
	            } else {
	            	// appIsExsit returns true both when a row with this URL already exists and
	            	// when it has just pointed an older row for the package at this URL and
	            	// restarted it; in either case no second row is enqueued and nothing is
	            	// reported.
	            	if(appIsExsit(mContext, packageName, packageVersion, url))
	            		mLogWrite.write(TAG, "***********app Is Exsit packageName: " + packageName);
	            	else {
				        // Starts from the network flags carried in downloadInfo, which the magic
				        // case below can override.
				        int network_flags = downloadInfo.mNetWorkFlags;
				        // Magic downloads are restricted to network type 2
				        if(isMagic == 1)
				        	network_flags = 2;
				        
				        mLogWrite.write(TAG, "downloadApk network_flags=" + network_flags);    
				            
				        // Unlike downloadUrl, this request is visible and carries the JSON
				        // description that the event handlers parse back.
				        DownloadManager downloadManager = new DownloadManager(mContext.getContentResolver(), mContext.getPackageName());
				        Request request = new Request(Uri.parse(url));
						request.setAllowedNetworkTypes(network_flags);
						request.setShowRunningNotification(true);
						request.setVisibleInDownloadsUi(true);
				        request.setDescription(buildMessage(downloadInfo));
				        request.setDestinationUri(path_uri);
				        
				        // The package type picks the MIME type: 10 gives xpk, 1 gives lca, and any
				        // other type leaves it unset.
				        if(type == 10)
				        	request.setMimeType("xpk");
				        else if(type == 1)
				        	request.setMimeType("lca");
				        
				        long id = downloadManager.enqueue(request);
				        mLogWrite.write(TAG, "downloadApk begin id=" + id);
				        
				        // Reported only after enqueue, so the interface receives the real row id
				        // the provider assigned.
				        mMagicDownloadManagerInterface.handleUpdateDownId(packageName, id);
				        mMagicDownloadManagerInterface.handleCreateDownloadTask(downloadInfo);
	            	}
	            }
	        }
		}
	}
	
	/**
	 * Scans every provider row and returns the id of the first whose description JSON has a
	 * matching packageName key, or -1 when none matches, the cursor is null, or either argument is
	 * null. The version is checked only for null and plays no part in the match, so any version of
	 * the package is found.
	 */
	private long getDownIdByApp(Context context, String packageName, String packageVersion) {
		long downId = -1;
		String name = packageName;
		String version = packageVersion;
		mLogWrite.write(TAG, "getDownIdByApp name=" + name + "  version=" + version);
		
		if(name == null || version == null) {}
		else {
			DownloadManager downloadManager = new DownloadManager(context.getContentResolver(), context.getPackageName());
			Cursor cursor = downloadManager.query(new Query());
			if(cursor == null) {}
			else {
	    		String des = null;
				try {
					while(cursor.moveToNext()) {
						long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
						des = cursor.getString(cursor.getColumnIndexOrThrow("description"));
						JSONObject json = MagicDownloadUtils.getJSONObjectFromString(des);
	                	String packageName_tmp = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_PACKAGENAME);
	                	if(packageName_tmp != null && packageName_tmp.equals(name)) {
	                		downId = id;
	                		break;
	                	}
					}
				}
				finally {
					cursor.close();
				}
			}
		}
		
		return downId;
	}
	
	/**
	 * Looks at the first provider row whose description names packageName and stops there. If that
	 * row's stored uri equals downloadUri it is left alone; otherwise its URI is replaced with the
	 * new one and the download is restarted. Both cases return true, while no matching row, a null
	 * cursor or any null argument returns false.
	 */
	private boolean appIsExsit(Context context, String packageName, String packageVersion, String downloadUri) {
		boolean isExist = false;
		String name = packageName;
		String version = packageVersion;
		String url = downloadUri;
		if(name == null || version == null || url == null) {}
		else {
			DownloadManager downloadManager = new DownloadManager(context.getContentResolver(), context.getPackageName());
			Cursor cursor = downloadManager.query(new Query());
			if(cursor == null) {}
			else {
	    		String des = null;
	    		String downUrl = null;
	    		int status = 0;
	    		long downid = 0;
				try {
					while(cursor.moveToNext()) {
						downid = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
						downUrl = cursor.getString(cursor.getColumnIndexOrThrow("uri"));
						des = cursor.getString(cursor.getColumnIndexOrThrow("description"));
						status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
						JSONObject json = MagicDownloadUtils.getJSONObjectFromString(des);
	                	String packageName_tmp = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_PACKAGENAME);
	                	if(packageName_tmp != null && packageName_tmp.equals(name)) {
	                		// Example: a row for the same package holding an older address is
	                		// repointed to the newly resolved URL and restarted instead of getting
	                		// a duplicate row.
	                		if(downUrl != null && downUrl.equals(downloadUri)) {
	                			mLogWrite.write(TAG, "appIsExsit downUrl is same");
	                			isExist = true;
	                		}
	                		else {
	                			if(!isExist) {
	                				mLogWrite.write(TAG, "appIsExsit updateDownloadUri");
	                				downloadManager.updateDownloadUri(downid, Uri.parse(url));
	                				downloadManager.restartDownload(downid);
	                				isExist = true;
	                			}
	                		}
	                		break;
	                	}
					}
				}
				finally {
					cursor.close();
				}
			}
		}
		
		
		return isExist;
	}
	
	/**
	 * Handles the completion event for one row id. Once a cursor is available the row is read, and
	 * the outcome is routed by status only when the description's app key names this package and
	 * it carries a package name.
	 */
	private void handleDownloadComplete(Intent intent) {
		long downId = intent.getLongExtra(INTENT_MAGICDOWNLOAD_DOWNID, -1);
		mLogWrite.write(TAG, "handleDownloadComplete downId = " + downId);
		DownloadManager downloadManager = new DownloadManager(mContext.getContentResolver(), mContext.getPackageName());
		Query query = new Query();
		query.setFilterById(downId);
		
		// Up to ten retries at one-second intervals while the query returns a null cursor; if the
		// eleventh query is still null the loop breaks and the event is dropped, after blocking
		// the calling thread for about ten seconds.
		int count = 10;
		while(true) {
			Cursor cursor = downloadManager.query(query);
			if(cursor == null) {
				if(count > 0) {
					count--;
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				else
					break;
			}
			else {
				
				String des = null;
				String fileName = null;
				int status = 0, reason = 0;
				long totalBytes = 0, currentBytes = 0;
				try {
					// With the id filter the loop keeps the values of the last row it reads; when
					// no row comes back, status stays 0 and nothing beyond logging happens.
					while(cursor.moveToNext()) {
						des = cursor.getString(cursor.getColumnIndexOrThrow("description"));
						fileName = cursor.getString(cursor.getColumnIndexOrThrow("local_filename"));
						status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
						reason = cursor.getInt(cursor.getColumnIndexOrThrow("reason"));
						totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow("total_size"));
						currentBytes = cursor.getLong(cursor.getColumnIndexOrThrow("bytes_so_far"));
						mLogWrite.write(TAG, "handleDownloadComplete fileName=" + fileName + "  des=" + des + "   status=" + status + "  reason=" + reason);
					}
				} catch (Exception e) {
					cursor.close();
				}
				finally {
					cursor.close();
				}
				
				// Parsed after the cursor is closed, from the description of the last row read.
				JSONObject json = MagicDownloadUtils.getJSONObjectFromString(des);
            	String app = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_APP);
            	mLogWrite.write(TAG, "app=" + app + "   the context.getPackageName()=" + mContext.getPackageName());
            	// Rows whose description does not carry this package's name under app are skipped.
            	if(app != null && app.equals(mContext.getPackageName())) {
            		String packageName = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_PACKAGENAME);
                	if(packageName != null) {
                    	String gameName = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_GAMENAME);
                    	String packageVersion = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_PACKAGEVERSION);
                    	String smart = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_ISSMART);
                    	String md5 = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_PACKAGEMD5);
                    	String type = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_PACKAGETYPE);
                    	String magic = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_ISMAGIC);
                    	String fileSize = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_FILESIZE);
                    	
                    	mLogWrite.write(TAG, "packageName=" + packageName + "   packageVersion=" + packageVersion + "   smart=" + smart + "   md5=" + md5 + 
                				"   type=" + type);
                    	
                    	if(totalBytes < 0) {
                    		Long.parseLong(fileSize);
                    	}
                    	
                    	// Status codes follow the labels in the log lines: 8 success, 16 failure,
                    	// 4 paused; paused and any other status are only logged.
                    	if(status == 8) {
                    		mLogWrite.write(TAG, "************** STATUS_SUCCESSFUL*******************");
                    		handleDownloadCompleteWithStatusSuccessful(packageName, gameName, packageVersion, smart, md5, type, magic, fileSize, fileName);
                    	}
                    	else if(status == 16) {
                    		mLogWrite.write(TAG, "************** STATUS_FAILED*******************");
                    		handleDownloadCompleteWithStatusFailed(packageName, gameName, MagicDownloadUtils.getIntFromString(type, 2),
                    				MagicDownloadUtils.getIntFromString(magic, 0), currentBytes, totalBytes, reason);
                    	}
                    	else if(status == 4) {
                    		mLogWrite.write(TAG, "************** STATUS_PAUSED*******************");
                    	}
                    	else
                    		mLogWrite.write(TAG, "************** STATUS_OTHER*******************");
                	}
            	}
				// Ends the retry loop once a cursor has been handled, whatever status it held.
				break;
			}
		}
	}
	
	/**
	 * Reports completion together with the download source pair fetched for the package, then,
	 * when the provider gave a local file name, rebuilds a MagicGameInfo from the description
	 * fields and asks MagicDownloadCommand to install it. getDownloadSourceData must return at
	 * least two elements, since both are indexed.
	 */
	private void handleDownloadCompleteWithStatusSuccessful(String packageName, String gameName, 
    		String packageVersion, String smart, String md5, String type, String magic, String fileSize, String fileName) {
    	String[] source = mMagicDownloadManagerInterface.getDownloadSourceData(packageName);
    	mMagicDownloadManagerInterface.handleUpdateDownloadCompleted(packageName, packageVersion, 
    			MagicDownloadUtils.getIntFromString(type, 2),
    			gameName, fileName, MagicDownloadUtils.getLongFromString(fileSize, 0), MagicDownloadUtils.getIntFromString(magic, 0), source[0], source[1]);
    	// Without a local file name there is nothing to install, so only the completion is
    	// reported.
    	if(fileName != null) {
    		MagicGameInfo downloadInfo = new MagicGameInfo();
    		downloadInfo.mPackageName = packageName;
    		downloadInfo.mGameName = gameName;
    		downloadInfo.mVersionCode = MagicDownloadUtils.getIntFromString(packageVersion, 0);
    		downloadInfo.mType = MagicDownloadUtils.getIntFromString(type, 2);
    		downloadInfo.mMd5 = md5;
    		downloadInfo.mIsSmart = MagicDownloadUtils.getIntFromString(smart, 0);
    		downloadInfo.mIsMagic = MagicDownloadUtils.getIntFromString(magic, 0);
    		downloadInfo.mFileName = fileName;
    		downloadInfo.mFileSize = MagicDownloadUtils.getLongFromString(fileSize, 0);
    		// Passes true as the last argument, where the user-triggered install in
    		// handleInstallApk passes false.
    		getMagicDownloadCommand().install(downloadInfo, source[0], source[1], true);
    	}
    }
	
	/**
	 * Maps the provider reason to the code given to handleStatusDownloadFailed: 1006 and 1007 pass
	 * through as themselves and every other reason becomes 1000, while the raw reason is always
	 * sent as the last argument. Example: reason 1008 is reported as code 1000 with reason 1008.
	 */
	private void handleDownloadCompleteWithStatusFailed(String packageName, String gameName, int packageVersion, int type,
			long currentBytes, long totalBytes, int reason) {
		mLogWrite.write(TAG, "handleDownloadCompleteWithStatusFailed");
		if(reason == 1006) {
			mMagicDownloadManagerInterface.handleStatusDownloadFailed(packageName, gameName,
					packageVersion, type,
					1006, currentBytes, totalBytes, reason);
		}
		else if(reason == 1007) {
			mMagicDownloadManagerInterface.handleStatusDownloadFailed(packageName, gameName,
					packageVersion, type,
					1007, currentBytes, totalBytes, reason);
		}
		else {
			mMagicDownloadManagerInterface.handleStatusDownloadFailed(packageName, gameName,
					packageVersion, type,
					1000, currentBytes, totalBytes, reason);
		}
	}
	
	private void handleDownloadCompleteWithStatusPaused(String packageName, String gameName, int packageVersion,
			long currentBytes, long totalBytes, int reason) {
		mLogWrite.write(TAG, "handleDownloadCompleteWithStatusPaused");
		if(reason == 5) {
			mMagicDownloadManagerInterface.handleStatusDownloadPauseByApp(packageName, gameName, packageVersion, 5, totalBytes);
		}
		else if(reason == 1) {
			mMagicDownloadManagerInterface.handleStatusDownloadPause(packageName, gameName, packageVersion, 1, currentBytes, totalBytes);
		}
		else if(reason == 2) {
			mMagicDownloadManagerInterface.handleStatusDownloadPause(packageName, gameName, packageVersion, 2, currentBytes, totalBytes);
		}
		else if(reason == 3) {
			mMagicDownloadManagerInterface.handleStatusDownloadPause(packageName, gameName, packageVersion, 3, currentBytes, totalBytes);
		}
		else {
			mMagicDownloadManagerInterface.handleStatusDownloadPause(packageName, gameName, packageVersion, 4, currentBytes, totalBytes);
		}
	}
	
	/**
	 * Resumes a paused or failed download for a package. A stored row for the package is set back
	 * to status 1 and its address lookup is retried. For an existing provider download the status
	 * chooses the action: 8 restarts from scratch, 16 with reason 1008 (logged as cannot resume)
	 * restarts too, and anything else tries resumeDownload first. The interface then gets the
	 * status and reason read, which stay 0 when no provider row exists.
	 */
	private void handleResumeApk(Intent intent) {
    	String packageName = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGENAME);
    	String packageVersion = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGEVERSION);
    	String flags = intent.getStringExtra(INTENT_MAGICDOWNLOAD_NETWORK_FLAGS);
    	mLogWrite.write(TAG, "handleResumeApk packageName="+packageName + "   packageVersion=" + packageVersion + "   flags=" + flags);
    	
    	if(packageName == null) {}
    	else {
    		// -1 is the marker for no network change; it is checked twice below, once for the
    		// stored row and once for the provider.
    		if(flags == null)
    			flags = "-1";
    		
    		if(mDownloadApkDb != null) {
    			int select_id = mDownloadApkDb.getId(packageName);
    			// -1 here means the package has no stored row, so only the provider-side resume
    			// below runs.
    			if(select_id != -1){
    				if(!flags.equals("-1"))
    					mDownloadApkDb.updateType(select_id, flags);
    				mDownloadApkDb.updateStatus(select_id, 1);
    				// Runs after updateStatus so the rescan sees this row at status 1 and
    				// re-queues it.
    				handleRetryGetApkUrl(packageName, packageVersion);
    			}
    		}
    		
    		long downId = getDownIdByApp(mContext, packageName, packageVersion);
    		mLogWrite.write(TAG, "handleResumeApk downId=" + downId);
    		
    		int status = 0;
    		int reason = 0;
    		if(downId != -1){
	    		DownloadManager downloadManager = new DownloadManager(mContext.getContentResolver(), mContext.getPackageName());
	            
	            Query query = new Query();
	        	query.setFilterById(downId);      

	        	// Applied before the status query so the restart or resume below runs with the new
	        	// allowed network types.
	        	if(!flags.equals("-1")){
	        		int allowed = MagicDownloadUtils.getIntFromString(flags, 2);
	            	downloadManager.updateAllowedNetworkTypes(allowed, downId);
	            }
	        	
	            Cursor cursor = downloadManager.query(query);
	            if(cursor == null) {}
	            else {
	            	try {
						while(cursor.moveToNext()) {
							status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
							reason = cursor.getInt(cursor.getColumnIndexOrThrow("reason"));
							mLogWrite.write(TAG, "handleResumeApk status=" + status + "  reason=" + reason);
						}
					} catch (Exception e) {
						cursor.close();
					}
					finally {
						cursor.close();
					}
	            }
	            
	            if(status == 8) {
	            	mLogWrite.write(TAG, "handleResumeApk restartDownload downId=" + downId);
	            	downloadManager.restartDownload(downId);
	            }
	            else if(status == 16 && reason == 1008) {
	            	mLogWrite.write(TAG, "handleResumeApk ERROR_CANNOT_RESUME downId=" + downId);
	            	downloadManager.restartDownload(downId);
	            }
	            else {
		            int result = downloadManager.resumeDownload(downId);
		            mLogWrite.write(TAG, "handleResumeApk resumeDownload=" + result);
		            // A result of 0 from resumeDownload leads to a full restart instead.
		            if(result == 0)
		            	downloadManager.restartDownload(downId);
	            }
    		}
			mMagicDownloadManagerInterface.handleUpdateResumeApk(packageName, packageVersion, status, reason);
    	}
	}
	
	/**
	 * Pauses the package's download unless the provider already reports status 8, in which case it
	 * returns before telling the interface or touching the database. Otherwise, and also when no
	 * provider row exists, the interface is told of the pause and the stored row is set to status
	 * 2, which keeps the retry scans from re-queueing it.
	 */
	private void handlePauseApk(Intent intent) {
		String packageName = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGENAME);
    	String packageVersion = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGEVERSION);
    	
    	mLogWrite.write(TAG, "handlePauseApk packageName="+packageName + "   packageVersion=" + packageVersion);
    	
    	if(packageName == null){}
    	else {
    		long downId = getDownIdByApp(mContext, packageName, packageVersion);
    		mLogWrite.write(TAG, "handlePauseApk downId=" + downId);
    		
    		int status = 0;
    		if(downId != -1) {
	    		DownloadManager downloadManager = new DownloadManager(mContext.getContentResolver(), mContext.getPackageName());
	            
	            Query query = new Query();
	        	query.setFilterById(downId);
	        	Cursor cursor = downloadManager.query(query);
	        	int reason = 0;
	            if(cursor == null) {}
	            else {
	            	try {
						while(cursor.moveToNext()) {
							status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
							reason = cursor.getInt(cursor.getColumnIndexOrThrow("reason"));
							mLogWrite.write(TAG, "handlePauseApk status=" + status + "  reason=" + reason);
						}
					} catch (Exception e) {
						cursor.close();
					}
					finally {
						cursor.close();
					}
	            }
	            
	            if(status == 8) {
	            	mLogWrite.write(TAG, "handlePauseApk STATUS_SUCCESSFUL downId=" + downId);
	            	return;
	            }
	            
	            downloadManager.pauseDownload(downId); 
	            mLogWrite.write(TAG, "handlePauseApk pauseDownload downId=" + downId);
    		}
			
			mMagicDownloadManagerInterface.handleUpdatePauseApk(packageName, packageVersion);
			
			if(mDownloadApkDb != null) {
    			int select_id = mDownloadApkDb.getId(packageName);
    			mDownloadApkDb.updateStatus(select_id, 2);
    		}
    	}
	}
	
	/**
	 * Deletes the stored row first so later retry scans cannot revive the package, then reads the
	 * provider row's status and reason before removing the download and reports both; they stay -1
	 * when no provider row was found.
	 */
	private void handleRemoveApk(Intent intent) {
		String packageName = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGENAME);
    	String packageVersion = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGEVERSION);
    	
    	mLogWrite.write(TAG, "handleRemoveApk packageName="+packageName + "   packageVersion=" + packageVersion);
    	
    	if(packageName == null){}
    	else {
    		if(mDownloadApkDb != null)
    			mDownloadApkDb.delete(packageName);
    		
    		int status = -1;
			int reason = -1;
    		long downId = getDownIdByApp(mContext, packageName, packageVersion);
    		mLogWrite.write(TAG, "handleRemoveApk downId=" + downId);
    		if(downId != -1) {
	    		DownloadManager downloadManager = new DownloadManager(mContext.getContentResolver(), mContext.getPackageName());
	            
	            Query query = new Query();
	        	query.setFilterById(downId);
	        	Cursor cursor = downloadManager.query(query);
	            if(cursor == null) {}
	            else {
	            	try {
						while(cursor.moveToNext()) {
							status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
							reason = cursor.getInt(cursor.getColumnIndexOrThrow("reason"));
							mLogWrite.write(TAG, "handleRemoveApk status=" + status + "   reason=" + reason);
						}
					} catch (Exception e) {
						cursor.close();
					}
					finally {
						cursor.close();
					}
	            }
	            
	            downloadManager.remove(downId); 
    		}
			
			mMagicDownloadManagerInterface.handleUpdateRemoveApk(packageName, packageVersion, status, reason);
    	}
	}
	
	/**
	 * Installs from the download info the interface holds, with no source pair and false; an
	 * unknown package name or missing info does nothing.
	 */
	private void handleInstallApk(Intent intent) {
		String packageName = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGENAME);
		if(packageName != null) {
			MagicGameInfo downloadInfo = mMagicDownloadManagerInterface.getDownloadInfo(packageName);
			if(downloadInfo != null)
				getMagicDownloadCommand().install(downloadInfo, null, null, false);
		}
	}
	
	/**
	 * Acts only when an active network is connected: every stored status-1 request is re-queued,
	 * and on Wi-Fi the known downloads are also set to allowed network type 2. A disconnect leaves
	 * everything as it is.
	 */
	final void handleNetworkChange(Intent intent) {
		ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
        if(activeNetInfo != null && activeNetInfo.isConnected()) {
        	handleRetryGetAllApkUrl(intent);
        	
        	if(activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI){
        		handleChangeAllowedNetworkTypes(2);
        	}
        }
	}
	
	/**
	 * Copies the ids from getAllDownIds into an array for one bulk updateAllowedNetworkTypes call;
	 * with no ids the provider is not touched.
	 */
	private void handleChangeAllowedNetworkTypes(int allowedNetworkTypes) {
		mLogWrite.write(TAG, "handleChangeAllowedNetworkTypes");
		ArrayList<Long> downloadingList = new ArrayList<>();
		mMagicDownloadManagerInterface.getAllDownIds(downloadingList);
		int count = downloadingList.size();
		mLogWrite.write(TAG, "handleChangeAllowedNetworkTypes count=" + count);
		if(count > 0) {
			long[] ids = new long[count];
			int index = 0;
            for(long id : downloadingList) {
            	ids[index] = id;
            	index++;
            }
            DownloadManager downloadManager = new DownloadManager(mContext.getContentResolver(), mContext.getPackageName());
            downloadManager.updateAllowedNetworkTypes(allowedNetworkTypes, ids);
		}
	}
	
	/**
	 * Re-queues, as retries, the stored rows for one package that are at status 1; rows at other
	 * statuses are only logged and the version argument is only logged. An exception while reading
	 * ends the scan early, and the cursor is closed in every case.
	 */
	private void handleRetryGetApkUrl(String packageName, String packageVersion) {
		mLogWrite.write(TAG, "handleRetryGetApkUrl  packageName=" + packageName + "   packageVersion=" + packageVersion);
		
		if(mDownloadApkDb != null) {
			Cursor cursor = mDownloadApkDb.getCursor(packageName);
			if(cursor == null)
				mLogWrite.write(TAG, "handleRetryGetApkUrl cursor = null");
			else {
				try {
					while(cursor.moveToNext()) {
						int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
						String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
						String version = cursor.getString(cursor.getColumnIndexOrThrow("version"));
						String gameName = cursor.getString(cursor.getColumnIndexOrThrow("game_name"));
						String smart = cursor.getString(cursor.getColumnIndexOrThrow("smart"));
						String lmd5 = cursor.getString(cursor.getColumnIndexOrThrow("lmd5"));
						String tmd5 = cursor.getString(cursor.getColumnIndexOrThrow("tmd5"));
						String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
						String magic = cursor.getString(cursor.getColumnIndexOrThrow("magic"));
						int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
						String flags = cursor.getString(cursor.getColumnIndexOrThrow("network_type"));
						String update = cursor.getString(cursor.getColumnIndexOrThrow("isUpdate"));
						mLogWrite.write(TAG, "handleRetryGetApkUrl id=" + id + "   name=" + name + "   version=" + version + "   smart=" + smart + "   lmd5=" + lmd5 + 
								"   tmd5=" + tmd5 + "   type=" + type + "   magic=" + magic + "   status=" + status + "  flags=" + flags + "   update=" + update);
						// Rows set to 2 by handlePauseApk stay idle here until a resume puts them
						// back to 1.
						if(status == 1) {
							addNewTask(name, gameName, version, type, lmd5, tmd5, smart, magic, flags, update, true);
						}
					}
				} catch (Exception e) {
					cursor.close();
				}
				finally {
					cursor.close();
				}
			}
		}
	}
	
	/**
	 * Same scan as handleRetryGetApkUrl, but over every stored row; the intent is not read.
	 */
	private void handleRetryGetAllApkUrl(Intent intent) {
		mLogWrite.write(TAG, "handleRetryGetAllApkUrl");
		
		if(mDownloadApkDb != null) {
			Cursor cursor = mDownloadApkDb.getCursor();
			if(cursor == null)
				mLogWrite.write(TAG, "handleRetryGetAllApkUrl cursor = null");
			else {
				try {
					while(cursor.moveToNext()) {
						int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
						String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
						String version = cursor.getString(cursor.getColumnIndexOrThrow("version"));
						String gameName = cursor.getString(cursor.getColumnIndexOrThrow("game_name"));
						String smart = cursor.getString(cursor.getColumnIndexOrThrow("smart"));
						String lmd5 = cursor.getString(cursor.getColumnIndexOrThrow("lmd5"));
						String tmd5 = cursor.getString(cursor.getColumnIndexOrThrow("tmd5"));
						String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
						String magic = cursor.getString(cursor.getColumnIndexOrThrow("magic"));
						int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
						String flags = cursor.getString(cursor.getColumnIndexOrThrow("network_type"));
						String update = cursor.getString(cursor.getColumnIndexOrThrow("isUpdate"));
						mLogWrite.write(TAG, "handleRetryGetAllApkUrl id=" + id + "   name=" + name + "   version=" + version + 
								"   smart=" + smart + "   lmd5=" + lmd5 + 
								"   tmd5=" + tmd5 + "   type=" + type + "   magic=" + magic + "   status=" + status + "  flags=" + flags + "   update=" + update);
						if(status == 1) {
							addNewTask(name, gameName, version, type, lmd5, tmd5, smart, magic, flags, update, true);
						}
					}
				} catch (Exception e) {
					cursor.close();
				}
				finally {
					cursor.close();
				}
			}
		}
	}
	
	/**
	 * Forwards the package name from the intent as it is, null included.
	 */
	private void handlePackageAdded(Intent intent) {
		String packageName = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGENAME);
        mLogWrite.write(TAG, "handlePackageAdded packageName=" + packageName);
        mMagicDownloadManagerInterface.handleUpdatePackageAdded(packageName);
	}
	
	private void handlePackageRemoved(Intent intent) {
		String packageName = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGENAME);
        mLogWrite.write(TAG, "handlePackageRemoved packageName=" + packageName);
        mMagicDownloadManagerInterface.handleUpdatePackageRemoved(packageName);
	}
	
	private void handlePackageInstallCompleted(Intent intent) {
		String packageName = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGENAME);
        mLogWrite.write(TAG, "handlePackageInstallCompleted packageName=" + packageName);
        mMagicDownloadManagerInterface.handleUpdatePackageInstallCompleted(packageName);
	}
	
	/**
	 * errorCode defaults to 0 when the extra is absent.
	 */
	private void handlePackageInstallFailed(Intent intent) {
		String packageName = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGENAME);
		int errorCode = intent.getIntExtra("errorCode", 0);
        mLogWrite.write(TAG, "handlePackageInstallFailed packageName=" + packageName + "   errorCode=" + errorCode);
        mMagicDownloadManagerInterface.handleUpdatePackageInstallFailed(packageName, errorCode);
	}
	
	/**
	 * Reports progress for one row: current bytes and speed come from the intent, while the total
	 * is the fileSize recorded in the description rather than the provider's size. A row with a
	 * description naming another app, or without a package name, is not reported.
	 */
	private void handleDownloadRunning(Intent intent) {
		mLogWrite.write(TAG, "************** handleDownloadRunning*******************");
		
		long downId = intent.getLongExtra(INTENT_MAGICDOWNLOAD_DOWNID, -1);
		long currentBytes = intent.getLongExtra(INTENT_MAGICDOWNLOAD_CURRENT_BYTES, 0);
		long speed = intent.getLongExtra(INTENT_MAGICDOWNLOAD_SPEED, 0);
		mLogWrite.write(TAG, "handleDownloadRunning downId = " + downId + "   current_bytes=" + currentBytes + "   speed=" + speed);
		DownloadManager downloadManager = new DownloadManager(mContext.getContentResolver(), mContext.getPackageName());
		Query query = new Query();
		query.setFilterById(downId);
		
		Cursor cursor = downloadManager.query(query);
		if(cursor == null) {
			
		}
		else {
			String des = null;
			int status = 0;
			try {
				while(cursor.moveToNext()) {
					des = cursor.getString(cursor.getColumnIndexOrThrow("description"));
					status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
				}
			} catch (Exception e) {
				cursor.close();
			}
			finally {
				cursor.close();
			}
			
			// Status 8 is the success code used in handleDownloadComplete; a progress event for a
			// finished row is not reported, so it cannot follow the completion.
			if(status != 8) {
				JSONObject json = MagicDownloadUtils.getJSONObjectFromString(des);
            	String app = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_APP);
            	mLogWrite.write(TAG, "app=" + app + "   the context.getPackageName()=" + mContext.getPackageName());
            	if(app != null && app.equals(mContext.getPackageName())) {
            		String packageName = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_PACKAGENAME);
            		String gameName = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_GAMENAME);
            		int isMagic = MagicDownloadUtils.getIntFromString(MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_ISMAGIC), 0);
            		long fileSize = MagicDownloadUtils.getLongFromString(MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_FILESIZE), 0);
            		if(packageName != null)
                    	mMagicDownloadManagerInterface.handleStatusDownloadRunning(packageName, gameName, isMagic, currentBytes, fileSize, speed);
            	}
			}
		}
	}
	
	/**
	 * Moves the package to the waiting state in the interface, with the same status 8 and app-key
	 * filters as handleDownloadRunning.
	 */
	private void handleDownloadWaiting(Intent intent) {
		mLogWrite.write(TAG, "************** handleDownloadWaiting*******************");
		
		long downId = intent.getLongExtra(INTENT_MAGICDOWNLOAD_DOWNID, -1);
		mLogWrite.write(TAG, "handleDownloadWaiting downId = " + downId);
		DownloadManager downloadManager = new DownloadManager(mContext.getContentResolver(), mContext.getPackageName());
		Query query = new Query();
		query.setFilterById(downId);
		
		Cursor cursor = downloadManager.query(query);
		if(cursor == null) {
			
		}
		else {
			String des = null;
			String fileName = null;
			int status = 0, reason = 0;
			try {
				while(cursor.moveToNext()) {
					des = cursor.getString(cursor.getColumnIndexOrThrow("description"));
					fileName = cursor.getString(cursor.getColumnIndexOrThrow("local_filename"));
					status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
					reason = cursor.getInt(cursor.getColumnIndexOrThrow("reason"));
					mLogWrite.write(TAG, "handleDownloadWaiting fileName=" + fileName + "  des=" + des + "   status=" + status + "  reason=" + reason);
				}
			} catch (Exception e) {
				cursor.close();
			}
			finally {
				cursor.close();
			}
			
			if(status != 8) {
				JSONObject json = MagicDownloadUtils.getJSONObjectFromString(des);
            	String app = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_APP);
            	mLogWrite.write(TAG, "app=" + app + "   the context.getPackageName()=" + mContext.getPackageName());
            	if(app != null && app.equals(mContext.getPackageName())) {
            		String packageName = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_PACKAGENAME);
                	if(packageName != null)
                    	mMagicDownloadManagerInterface.handleChangeStatus2Waiting(packageName);
            	}
			}
		}
	}
	
	/**
	 * Records the row id against the package through MagicDownloadCommand.updateDB, then reports
	 * the start. Unlike running and waiting there is no status filter; only the app key and a
	 * package name are required.
	 */
	private void handleDownloadStart(Intent intent) {
		mLogWrite.write(TAG, "************** handleDownloadStart*******************");
		
		long downId = intent.getLongExtra(INTENT_MAGICDOWNLOAD_DOWNID, -1);
		mLogWrite.write(TAG, "handleDownloadStart downId = " + downId);
		DownloadManager downloadManager = new DownloadManager(mContext.getContentResolver(), mContext.getPackageName());
		Query query = new Query();
		query.setFilterById(downId);
		
		Cursor cursor = downloadManager.query(query);
		if(cursor == null) {}
		else {
			String des = null;
			try {
				while(cursor.moveToNext()) {
					des = cursor.getString(cursor.getColumnIndexOrThrow("description"));
					String fileName = cursor.getString(cursor.getColumnIndexOrThrow("local_filename"));
					int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
					int reason = cursor.getInt(cursor.getColumnIndexOrThrow("reason"));
					mLogWrite.write(TAG, "handleDownloadStart fileName=" + fileName + "  des=" + des + "   status=" + status + "  reason=" + reason);
				}
			} catch (Exception e) {
				cursor.close();
			}
			finally {
				cursor.close();
			}
			
			JSONObject json = MagicDownloadUtils.getJSONObjectFromString(des);
        	String app = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_APP);
        	mLogWrite.write(TAG, "app=" + app + "   the context.getPackageName()=" + mContext.getPackageName());
        	if(app != null && app.equals(mContext.getPackageName())) {
        		String packageName = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_PACKAGENAME);
        		String packageVersion = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_PACKAGEVERSION);
        		String gameName = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_GAMENAME);
        		String magic = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_ISMAGIC);
        		if(packageName != null) {
        			getMagicDownloadCommand().updateDB(downId, packageName, packageVersion);
                	mMagicDownloadManagerInterface.handleStatusDownloadStart(packageName, gameName, MagicDownloadUtils.getIntFromString(magic, 0));
        		}
        	}
		}
	}
	
	private void handleCloseMagicDownload(Intent intent) {
		mLogWrite.write(TAG, "handleCloseMagicDownload");
		
		if(mMagicDownloadTask != null) {
			if(!mMagicDownloadTask.isCancelled())
				mMagicDownloadTask.cancel(true);
		}
	}
	
	private void handleOpenMagicDownload(Intent intent) {
		mLogWrite.write(TAG, "handleOpenMagicDownload");
	}
	
	/**
	 * Opens the downloaded game's first launcher activity when the package resolves one; otherwise
	 * opens this app's home activity with DownloadNotify as its view source.
	 * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context
	 * rather than from an Activity.
	 */
	private void handleNotificationClick(Intent intent) {
		String packageName = intent.getStringExtra(INTENT_MAGICDOWNLOAD_PACKAGENAME);
		mLogWrite.write(TAG, "handleNotificationClick packageName=" + packageName);
		if(packageName == null) {}
		else {
			PackageManager pckMan = mContext.getPackageManager();
	        Intent resolveIntent = new Intent(Intent.ACTION_MAIN);
	        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
	        resolveIntent.setPackage(packageName);
	
	        Intent launchIntent = new Intent();
	        List<ResolveInfo> packs = pckMan.queryIntentActivities(resolveIntent, 0);
	        // An empty or null result means the package has no launcher activity, for example when
	        // it is not installed, and the fallback below is used.
	        if (packs != null && packs.size() > 0) {
	            ResolveInfo resolveinfo = packs.get(0);
	            if (resolveinfo.activityInfo != null && resolveinfo.activityInfo.name != null) {
	                launchIntent.setAction(Intent.ACTION_MAIN);
	                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
	                launchIntent.setComponent(new ComponentName(packageName, packs.get(0).activityInfo.name));
	                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	            }
	        }
	        else {
	        	launchIntent.setAction("com.lenovo.gamecenter.action.HOMEACTIVITY");
	        	launchIntent.setPackage(mContext.getPackageName());
	        	launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	launchIntent.putExtra("key_view_source1", "DownloadNotify");
	        }
	        
	        mContext.startActivity(launchIntent);
		}
	}
	
	/**
	 * Schedules StopServiceTask after STOP_DELAY milliseconds on a new Timer, cancelling any
	 * earlier one so a single stop is pending. onHandleIntent cancels it again, so an intent
	 * handled before the delay runs out keeps the service alive.
	 */
	public void stopService() {
    	mLogWrite.write(TAG, "stopService");
    	if(mStopTimer != null) {
    		mStopTimer.cancel();
    	}
    	mStopTimer = new Timer();
		mStopTimer.schedule(new StopServiceTask(this), STOP_DELAY);
    }

	/**
	 * Binding is not supported; clients reach the service with startService and one of the
	 * actions.
	 */
	@Override
	public IBinder onBind(Intent arg0) {
		mLogWrite.write(TAG, "onBind");
		return null;
	}
	
	/**
	 * mContext has to be set before initReceiver and InitWakeLock, which both use it. The handler
	 * thread is started before its looper is read, because getLooper waits for a started thread to
	 * create its looper.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		mLogWrite.write(TAG, "onCreate");
		mContext = this;
		
		initReceiver();
		InitWakeLock();
		
		mMagicDownloadManagerInterface = new MagicDownloadManagerInterface(mContext);
		mDownloadApkDb = MagicDownloadDbHelper.getInstance(mContext);
		
		HandlerThread thread = new HandlerThread("MagicDownloadServiceThread"); 
	    thread.start();
		
		mServiceLooper = thread.getLooper();
	    mServiceHandler = new ServiceHandler(this, mServiceLooper);
	}
    
	/**
	 * START_NOT_STICKY: if the process is killed the system does not recreate the service with a
	 * null intent; only new start requests bring it back.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		mLogWrite.write(TAG, "onStartCommand");
		onStart(intent, startId);
		
		return START_NOT_STICKY ;
	}
	
	/**
	 * Queues the intent and its startId to the ServiceHandler built on the HandlerThread's looper,
	 * where messages are handled one at a time in the order they were sent.
	 */
	@Override  
	public void onStart(Intent intent, int startId){
		super.onStart(intent, startId);
		mLogWrite.write(TAG, "onStart");
		
		Message msg = mServiceHandler.obtainMessage();
		msg.arg1 = startId;
		msg.obj = intent;  
		mServiceHandler.sendMessage(msg);
	}
	
	/**
	 * Tears down what onCreate and later calls set up. shutdown lets running address tasks finish
	 * but takes no new ones, and quitting the looper drops messages not yet handled, so intents
	 * still queued at that point are lost.
	 */
	@Override
	public void onDestroy() {
		mLogWrite.write(TAG, "onDestroy");
		if(mDownloadApkDb != null)
			mDownloadApkDb.close();
		if(mMagicDownloadManagerInterface != null)
			mMagicDownloadManagerInterface.onDestroy();
		releaseReceiver();
		releaseWakeLock();
		
		mWakeLock = null;
		if(mMaxTaskExecutor != null)
			mMaxTaskExecutor.shutdown();
		if(mStopTimer != null)
			mStopTimer.cancel();
    	
    	mServiceLooper.quit();
    	
		super.onDestroy();
	}
	
	/**
	 * Dispatches one intent by action. The pending delayed stop is cancelled first because new
	 * work has arrived, and the wake lock is held across the handler call and released in finally
	 * even when the intent is null or a handler throws.
	 */
	public void onHandleIntent(Intent intent) {
		if(mStopTimer != null) {
    		mStopTimer.cancel();
    		mStopTimer = null;
    	}
		
		acquireWakeLock();
		
		try{
			// Returning inside try still runs the finally below, so the wake lock just taken is
			// released.
			if(intent == null) {
				return;
			}
			
			String action = intent.getAction();
			mLogWrite.write(TAG, "onHandleIntent action=" + action);
			if(action == null) {}
			else {
				if(ACTION_MAGICDOWNLOAD_SERVICE_START.equals(action)) {
					handleServiceStart(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_DOWNLOAD_URL.equals(action)) {
					handleDownloadUrl(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_DOWNLOAD_APK.equals(action)) {
					handleDownloadApk(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_RETRY_DOWNLOAD_APK.equals(action)) {
					handleRetryDownloadApk(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_DOWNLOAD_COMPLETE.equals(action)) {
					handleDownloadComplete(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_NETWORK_CHANGE.equals(action)) {
					handleNetworkChange(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_INSTALL_APK.equals(action)) {
					handleInstallApk(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_REMOVE_APK.equals(action)) {
					handleRemoveApk(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_PAUSE.equals(action)) {
					handlePauseApk(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_RESUME.equals(action)) {
					handleResumeApk(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_DOWNLOAD_WAITING.equals(action)) {
					handleDownloadWaiting(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_DOWNLOAD_RUNNING.equals(action)) {
					handleDownloadRunning(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_DOWNLOAD_START.equals(action)) {
					handleDownloadStart(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_PACKAGE_ADDED.equals(action)) {
					handlePackageAdded(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_PACKAGE_REMOVED.equals(action)) {
					handlePackageRemoved(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_PACKAGE_INSTALL_FAILED.equals(action)) {
					handlePackageInstallFailed(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_PACKAGE_INSTALL_COMPLETED.equals(action)) {
					handlePackageInstallCompleted(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_OPEN_MAGICDOWNLOAD.equals(action)) {
					handleOpenMagicDownload(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_CLOSE_MAGICDOWNLOAD.equals(action)) {
					handleCloseMagicDownload(intent);
				}
				else if(ACTION_MAGICDOWNLOAD_CHANGE_ALLOWED_NETWORK_TYPES.equals(action)) {
					// Nothing to do for this action.
				}
				else if(ACTION_MAGICDOWNLOAD_NOTIFICATION_CLICK.equals(action)) {
					handleNotificationClick(intent);
				}
			}
	    } finally{
	    	releaseWakeLock();
	    }
	    
	}
	
	/**
	 * Built lazily from mContext and the interface, so it must not be first called before
	 * onCreate; later calls reuse the same instance.
	 */
	private MagicDownloadCommand getMagicDownloadCommand() {
		if(mMagicDownloadCommand == null)
			mMagicDownloadCommand = new MagicDownloadCommand(mContext, mMagicDownloadManagerInterface);
		
		return mMagicDownloadCommand;
	}
	
	/**
	 * Stops the service when the interface reports no download tasks; otherwise it keeps running
	 * for the active ones.
	 */
	private void handleServiceStart(Intent intent) {
		int count = mMagicDownloadManagerInterface.getDownloadTaskCount();
		
		if(count <= 0)
			stopService();
	}
	
	/**
	 * Rebuilds a request from an existing provider row and re-runs the address lookup as a retry.
	 * The row's allowed_network_types becomes the flags and its description supplies the package
	 * fields. The stored row is replaced at status 1, a retry GetAddressTask starts, and the
	 * interface is told through handleUpdateClientIdExpired; rows naming another app or without a
	 * package name are ignored.
	 */
	private void handleRetryDownloadApk(Intent intent) {
		mLogWrite.write(TAG, "************** ACTION_DOWNLOAD_STOP_FOR_CLIENTID_EXPIRED*******************");
		
		long downId = intent.getLongExtra(INTENT_MAGICDOWNLOAD_DOWNID, -1);
		mLogWrite.write(TAG, "handleClientidExpired downId = " + downId);
		DownloadManager downloadManager = new DownloadManager(mContext.getContentResolver(), mContext.getPackageName());
		Query query = new Query();
		query.setFilterById(downId);
		
		Cursor cursor = downloadManager.query(query);
		if(cursor == null) {}
		else {
			String des = null;
			// Value kept when the query returns no row.
			int flags = 2;
			try {
				while(cursor.moveToNext()) {
					des = cursor.getString(cursor.getColumnIndexOrThrow("description"));
					String fileName = cursor.getString(cursor.getColumnIndexOrThrow("local_filename"));
					int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
					int reason = cursor.getInt(cursor.getColumnIndexOrThrow("reason"));
					flags = cursor.getInt(cursor.getColumnIndexOrThrow("allowed_network_types"));
					mLogWrite.write(TAG, "handleClientidExpired fileName=" + fileName + "  des=" + des + "   status=" + status + "  reason=" + reason + "  flags=" + flags);
				}
			} catch (Exception e) {
				cursor.close();
			}
			finally {
				cursor.close();
			}
			
			JSONObject json = MagicDownloadUtils.getJSONObjectFromString(des);
        	String app = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_APP);
        	mLogWrite.write(TAG, "app=" + app + "   the context.getPackageName()=" + mContext.getPackageName());
        	if(app != null && app.equals(mContext.getPackageName())) {
        		String packageName = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_PACKAGENAME);
            	String gameName = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_GAMENAME);
            	String packageVersion = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_PACKAGEVERSION);
            	String smart = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_ISSMART);
            	String md5 = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_PACKAGEMD5);
            	String lmd5 = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_PACKAGELMD5);
            	String tmd5 = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_PACKAGETMD5);
            	String type = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_PACKAGETYPE);
            	String magic = MagicDownloadUtils.getStringFromJSONObject(json, INTENT_MAGICDOWNLOAD_ISMAGIC);
            	
            	mLogWrite.write(TAG, "packageName=" + packageName + "   packageVersion=" + packageVersion + 
        				"   smart=" + smart + "   md5=" + md5 + "   type=" + type);
            	
            	if(packageName == null) {}
            	else {
            		if(mDownloadApkDb != null) {
        				mDownloadApkDb.delete(packageName);
        				// isUpdate is fixed to 0 because the description written by buildMessage
        				// has no isUpdate key to restore it from.
        				mDownloadApkDb.insert(packageName, packageVersion, gameName, smart, lmd5, tmd5, type, magic, 1, String.valueOf(flags), "0");
        			}
            		
            		// Same field order as handleDownloadApk, with the provider row's allowed
            		// network types passed as the flags.
            		addNewTask(packageName, gameName, packageVersion, type, lmd5, tmd5, smart, magic, String.valueOf(flags), "0", true);
            		
            		if(mMagicDownloadManagerInterface != null)
            			mMagicDownloadManagerInterface.handleUpdateClientIdExpired(packageName, gameName);
            	}
        	}
		}
	}
}
