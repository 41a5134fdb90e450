/*
 * Holds one download task, built either from the long constructor or from a database row through
 * createFromCursor, which looks up each column by name. Both paths turn a null APK file name into
 * an empty string so callers can use it without a null check. getStatus reports the stored status
 * unless the installed package already covers the finished download.
 */
package com.lenovo.gamecenter.platform.model;

import android.database.Cursor;

/**
 * 游戏下载实体类
 * 
 */
public class Download {

	public int mId = 0;
	public String mPackageName;
	public String mGameName;
	public int mVersionCode;
	public int mType;
	public String mIconAddr;
	public String mLcaFileName;
	public String mApkFileName = "";
	public long mFileSize;
	public String mUrl;
	public String mMd5;
	public int mStatus;
	public long mOffset;
	public int mPercentage;
	public int mIsSmart;
	public long mStartTime;
	public Installed mInstalled;
	public int mMagicDownload;
	public int mReason = 4;
	public long mSpeed ;
	public long mDownId ;
	public long mUnzipOffset;
	public long mUnzipSize;
	public String mVersion;
	/**
	 * Not set by either construction path; getStatus reads it together with mInstalled.
	 */
	public boolean mIsInstalled = false;
	public String mSource;
	public String mPosition;

	public Download() {
	}


	/**
	 * Copies every argument in order; mReason keeps its default and the speed, download id, unzip,
	 * version name, source and position fields stay zero or null.
	 */
	public Download(int id, String packageName, String gameName,
			int versionCode, int type, String iconAddr, String lcaFileName,
			String apkFileName, long fileSize, String url, String md5,
			int status, long offset, int percentage, int isSmart,
			long startTime, int magicDownload) {
		super();
		mId = id;
		mPackageName = packageName;
		mGameName = gameName;
		mVersionCode = versionCode;
		mType = type;
		mIconAddr = iconAddr;
		mLcaFileName = lcaFileName;
		mApkFileName = apkFileName;
		mFileSize = fileSize;
		mUrl = url;
		mMd5 = md5;
		mStatus = status;
		mOffset = offset;
		mPercentage = percentage;
		mIsSmart = isSmart;
		mStartTime = startTime;
		mMagicDownload = magicDownload;
		if (mApkFileName == null) {
			mApkFileName = "";
		}
	}


	/**
	 * 根据数据库查询创建下载对象
	 */
	public static Download createFromCursor(Cursor c) {
		// Returns null for a null cursor; otherwise the cursor must be on a row and expose every
		// named column, since getColumnIndexOrThrow throws IllegalArgumentException for any absent
		// one.
		if (c == null) {
			return null;
		}

		Download download = new Download();
		download.mId = c.getInt(c.getColumnIndexOrThrow("_id"));
		download.mPackageName = c.getString(c
				.getColumnIndexOrThrow("dl_package_name"));
		download.mGameName = c.getString(c
				.getColumnIndexOrThrow("dl_game_name"));
		download.mVersionCode = c.getInt(c
				.getColumnIndexOrThrow("dl_version_code"));
		download.mType = c.getInt(c.getColumnIndexOrThrow("dl_type"));
		download.mIconAddr = c.getString(c
				.getColumnIndexOrThrow("dl_icon_addr"));
		download.mLcaFileName = c.getString(c
				.getColumnIndexOrThrow("dl_lca_file_name"));
		download.mApkFileName = c.getString(c
				.getColumnIndexOrThrow("dl_apk_file_name"));
		download.mFileSize = c.getLong(c.getColumnIndexOrThrow("dl_file_size"));
		download.mUrl = c.getString(c.getColumnIndexOrThrow("dl_url"));
		download.mMd5 = c.getString(c.getColumnIndexOrThrow("dl_md5"));
		download.mStatus = c.getInt(c.getColumnIndexOrThrow("dl_status"));
		download.mOffset = c.getLong(c.getColumnIndexOrThrow("dl_offset"));
		download.mPercentage = c.getInt(c
				.getColumnIndexOrThrow("dl_percentage"));
		download.mIsSmart = c.getInt(c.getColumnIndexOrThrow("dl_is_smart"));
		download.mStartTime = c.getLong(c
				.getColumnIndexOrThrow("dl_start_time"));
		download.mMagicDownload = c.getInt(c
				.getColumnIndexOrThrow("dl_magic_download"));
		download.mVersion = c.getString(c.getColumnIndexOrThrow("dl_version_name"));
		download.mReason = c.getInt(c.getColumnIndexOrThrow("dl_reason")) ;
		// The generic other1 and other2 columns carry the source and position text.
		download.mSource = c.getString(c.getColumnIndexOrThrow("dl_other1")) ;
        download.mPosition = c.getString(c.getColumnIndexOrThrow("dl_other2")) ;
        download.mSpeed = c.getLong(c.getColumnIndexOrThrow("dl_speed")) ;
        download.mDownId = c.getLong(c.getColumnIndexOrThrow("dl_downId")) ;
        download.mUnzipOffset = c.getLong(c.getColumnIndexOrThrow("dl_unzip_offset")) ;
        download.mUnzipSize = c.getLong(c.getColumnIndexOrThrow("dl_unzip_size")) ;

		// getString gives null for a NULL column value, so it is replaced with an empty string to
		// match the constructor.
		if (download.mApkFileName == null) {
			download.mApkFileName = "";
		}

		return download;
	}

	/**
	 * Example: with mStatus 3, mIsInstalled true and an installed versionCode of 12 against
	 * mVersionCode 10, the result is 5; with an installed code of 9, or a null mInstalled or
	 * package info, mStatus 3 is returned unchanged.
	 */
	public final int getStatus() {
		// 已下载完成且已安装同版本或更高版本时，返回已安装状态
		if (mStatus == 3 && mIsInstalled && mInstalled != null && mInstalled.mPkgInfo != null && mInstalled.mPkgInfo.versionCode >= mVersionCode) {
			return 5;
		}
		return mStatus;
	}
}
