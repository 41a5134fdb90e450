/*
 * Implements UpgradeInterface on top of the SUS class. The constructor sets the SUS flags and
 * installs a SusEventForwarder holding this instance and the context. startUpgrade asks SUS to
 * test its server. initUInfo reads this app's package name, SUS_CHANNEL metadata and versionCode,
 * and queryNewVersion sends them to SUS. resolveNewVersion parses a JSON reply into a URL-decoded
 * NewInfo. donwloadNewVersion gives SUS the target path, the free space and a 10 MB threshold,
 * then starts the download.
 */
package com.lenovo.gamecenter.platform.upgrade;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.lps.sus.SUS;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SUSUpgradeImpl implements UpgradeInterface {

	String TAG = "upgrade_sus";

	private Context mContext;

	/**
	 * The five listener fields are package-private and set through the setters below; this class
	 * itself never invokes them.
	 */
	SUSUpgradeImpl.TestServerSuccessListener mTestServerSuccessListener;

	SUSUpgradeImpl.FindNewVersionListener mFindNewVersionListener;

	SUSUpgradeImpl.DownloadStartListener mDownloadStartListener;

	SUSUpgradeImpl.DownloadFinishListener mDownloadFinishListener;
	
	SUSUpgradeImpl.UpgradeFailedListener mUpgradeFailedListener ;
	
	public SUSUpgradeImpl(Context context) {
		mContext = context;
		SUS.setDebugModeFlag(true);// 是否显示打印日志
		SUS.setNotificationActivityDisableFlag(true);// 依时通知不活跃
		SUS.setNotificationProgressDisableFlag(true);// 用户通知不允许更新
		SUS.setSDKPromptDisableFlag(true);// 禁止所有自动弹出窗口
		SUS.setAllPromptDisableFlag(true);// 禁止所有自动弹出窗口，包括用户通知
		SUS.setSUSListener(new SusEventForwarder(this, context));
	}

	/**
	 * Runs the external chmod program, for example with mode "644". The process is started but not
	 * waited for, and every exception is ignored, so the caller gets no sign of success or
	 * failure.
	 */
	public static void chmod(String permission, String path)
	{
	    try {
	        String[] command = { "chmod", permission, path };
	        Runtime runtime = Runtime.getRuntime();
	        runtime.exec(command);
	    } catch (IOException e) {
	    } catch (Exception e) {
	    }
	}

	/**
	 * Replaces every string field except pkName with its URL-decoded form, in place, and returns
	 * the same object. versionCode and file are left alone, empty strings become null, and a null
	 * argument returns null.
	 */
	private UpgradeInterface.NewInfo decoderInfo(
			UpgradeInterface.NewInfo newInfo) {
		if (newInfo != null) {
			newInfo.channelKey = urlDecodeString(newInfo.channelKey);
			newInfo.fileName = urlDecodeString(newInfo.fileName);
			newInfo.fileSize = urlDecodeString(newInfo.fileSize);
			newInfo.force = urlDecodeString(newInfo.force);
			newInfo.pkId = urlDecodeString(newInfo.pkId);
			newInfo.serverPath = urlDecodeString(newInfo.serverPath);
			newInfo.upgradeDes = urlDecodeString(newInfo.upgradeDes);
			newInfo.versionName = urlDecodeString(newInfo.versionName);
		}
		return newInfo;
	}

	/**
	 * Measures free bytes on the internal data partition when the canonical path starts with
	 * /data. Otherwise it uses external storage if mounted, else returns -1, as it also does when
	 * the canonical path cannot be resolved. For example, 1000 available blocks of 4096 bytes give
	 * 4,096,000. The figure covers the whole storage root, not the file's own directory.
	 */
	private long getAvabileSize(File file) {
		String filePath = null;
		try {
			filePath = file.getCanonicalPath();
		} catch (IOException e1) {
		}
		if (filePath != null) {
			if (filePath.startsWith("/data")) {
				File path = Environment.getDataDirectory();
				StatFs stat = new StatFs(path.getPath());
				long blockSize = stat.getBlockSize();
				long availableBlocks = stat.getAvailableBlocks();
				return availableBlocks * blockSize;
			} else if (isSdcardMounted()) {
				File path = Environment.getExternalStorageDirectory();
				StatFs stat = new StatFs(path.getPath());
				long availableBlocks = stat.getAvailableBlocks();
				long blockSize = stat.getBlockSize();
				return availableBlocks * blockSize;
			}
		}
		return -1;
	}

	public static final boolean isSdcardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Uses the one-argument URLDecoder.decode, which applies the platform default charset and
	 * turns %XX escapes and '+' into characters; null and empty input both yield null.
	 */
	private String urlDecodeString(String str) {
		if (!TextUtils.isEmpty(str)) {
			return URLDecoder.decode(str);
		}
		return null;
	}

	@Override
	public void donwloadNewVersion(UpgradeInterface.NewInfo newInfo) {

		Log.d(TAG, "donwloadNewVersion >> ninfo  : " + newInfo);

		// The caller must set newInfo.file beforehand; resolveNewVersion leaves it null, and a
		// null file makes getCanonicalPath throw.
		File file = newInfo.file;
		long size = getAvabileSize(file);
		Log.d(TAG, "donwloadNewVersion >> size : " + size);
		// 10 * 1024 * 1024 = 10,485,760 bytes, passed to SUS.setDownloadPath together with the
		// measured free space.
		long threshold = 10 * 1024 * 1024;
		Log.d(TAG, "donwloadNewVersion >> 10 * 1024 * 1024 : " + 10 * 1024 * 1024);
		SUS.setDownloadPath(file.getAbsolutePath(), size, threshold);
		// fileSize must be a decimal string such as "5242880"; Long.valueOf throws
		// NumberFormatException on anything else, including null.
		SUS.downloadApp(mContext, newInfo.serverPath, newInfo.fileName,
				Long.valueOf(newInfo.fileSize), newInfo.pkName,
				newInfo.channelKey, newInfo.pkId);
	}

	@Override
	public void finishUpgrade() {
	}

	@Override
	public UpgradeInterface.UInfo initUInfo() {
		// If the package lookup throws, the info comes back with null name and channel and
		// versionCode 0. If the metadata bundle is missing, only versionCode is filled.
		UpgradeInterface.UInfo info = new UpgradeInterface.UInfo();
		PackageManager pm = mContext.getPackageManager();
		try {
			ApplicationInfo ai = pm.getApplicationInfo(mContext.getPackageName(),
					PackageManager.GET_META_DATA);
			PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (ai != null && ai.metaData != null) {
				info.pkName = ai.packageName;
				// Read from the manifest meta-data entry named SUS_CHANNEL; Bundle.getString gives
				// null if that entry is absent or not a string.
				info.channelKey = ai.metaData
						.getString("SUS_CHANNEL");
			}
			if (pi != null) {
				info.versionCode = pi.versionCode;
			} else {
				info.versionCode = 1;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return info;
	}

	@Override
	public void queryNewVersion(UpgradeInterface.UInfo info) {
		// Skipped for null info and while SUS.isVersionUpdateStarted() is true; nothing is
		// returned, so any result must come back through SUS.
		if (info != null && SUS.isVersionUpdateStarted() == false) {
				SUS.AsyncQueryLatestVersionByPackageName(mContext, info.pkName,
						info.versionCode, info.channelKey);
		}
	}
	
	@Override
	public UpgradeInterface.NewInfo resolveNewVersion(String newJson) {
		Log.d(TAG, "resolveNewVersion >> newJson : "+newJson);
		// Returns null for empty input, malformed JSON, a missing key or a RES other than
		// "SUCCESS"; getString throws JSONException on a missing key, and that is caught below.
		if (!TextUtils.isEmpty(newJson)) {
			try {
				JSONObject jsonObj = new JSONObject(newJson);
				if ("SUCCESS".equals(jsonObj.getString("RES"))) {
					UpgradeInterface.NewInfo newInfo = new UpgradeInterface.NewInfo();
					newInfo.channelKey = jsonObj.getString("ChannelKey");
					newInfo.fileName = jsonObj.getString("FileName");
					newInfo.fileSize = jsonObj.getString("Size");
					newInfo.force = jsonObj.getString("ForceUpdate");
					newInfo.pkId = jsonObj.getString("PackageId");
					newInfo.serverPath = jsonObj
							.getString("DownloadURL");
					newInfo.upgradeDes = jsonObj.getString("UpdateDesc");
					// VerCode is URL-decoded here before parsing because decoderInfo later skips
					// versionCode; for example, "12" becomes 12.
					newInfo.versionCode = Integer.valueOf(urlDecodeString(jsonObj
							.getString("VerCode")));
					newInfo.versionName = jsonObj.getString("VerName");

					// Decoding runs after all fields are read; pkName is then set from this app's
					// own package name, not taken from the reply.
					newInfo = decoderInfo(newInfo);
					newInfo.pkName = mContext.getPackageName();
					return newInfo;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public void setDownloadFinishListener(
			SUSUpgradeImpl.DownloadFinishListener downloadFinishListener) {
		this.mDownloadFinishListener = downloadFinishListener;
	}

	public void setDownloadStartListener(
			SUSUpgradeImpl.DownloadStartListener downloadStartListener) {
		this.mDownloadStartListener = downloadStartListener;
	}

	public void setFindNewVersionListener(
			SUSUpgradeImpl.FindNewVersionListener listener) {
		this.mFindNewVersionListener = listener;
	}

	public void setTestServerSuccessListener(
			SUSUpgradeImpl.TestServerSuccessListener listener) {
		this.mTestServerSuccessListener = listener;
	}
	

	public void setUpgradeFailedListener(
			SUSUpgradeImpl.UpgradeFailedListener listener) {
		this.mUpgradeFailedListener = listener;
	}

	@Override
	public void startUpgrade() {

		Log.d(TAG, "startUpgrade >> Looper.myLooper() : " + Looper.myLooper());
		// Logs the calling thread's Looper, which is null on a thread without one, before asking
		// SUS to test its server.
		SUS.testSUSServer(mContext);

	}

    public static interface DownloadFinishListener {
    	void onDownloadFinishListener(String apkPath);
    }

    public static interface DownloadStartListener {
    	void onDownloadStartListener(String downloading);
    }

    public static interface FindNewVersionListener {
    	void onFindNewVersionListener(String newJson);
    }

    public static interface TestServerSuccessListener {
    	void onSuccessListener(String metaragKey);
    }

    public static interface UpgradeFailedListener {
    	void onUpgradeFailedListener(String msg);
    }
}
