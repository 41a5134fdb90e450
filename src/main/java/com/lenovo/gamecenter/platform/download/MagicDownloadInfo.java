/*
 * Holds one download record as a mutable object with public fields and fills it from the current
 * row of a Cursor whose columns are mostly dl_-prefixed. The Cursor constructor and
 * createFromCursor read the same columns by name into the same fields. They differ only in that
 * the factory returns null for a null cursor. mTmd5, mLmd5, mIsInstalled and mInstalled have no
 * column, so they keep their defaults until callers set them directly.
 */
package com.lenovo.gamecenter.platform.download;

import android.database.Cursor;

import com.lenovo.gamecenter.platform.model.Installed;

public class MagicDownloadInfo {
	
	/**
	 * Row key read from the _id column; stays 0 until loaded.
	 */
	public int mId = 0;
	public String mPackageName;
	public String mGameName;
	public int mVersionCode;
	public String mVersionName; 
	public int mType;
	public String mIconAddr;
	public String mLcaFileName;
	public String mApkFileName;
	public long mFileSize;
	public String mUrl;
	public String mMd5;
    /**
     * Neither cursor path reads this or mLmd5, so both stay null unless assigned directly.
     */
    public String mTmd5;
    public String mLmd5;
    public long mDownId;
    public long mOffset;//已下载的大小
    public long mUnzipOffset;//已解压的数据大小
    public long mUnzipSize;//应解压的数据大小
	public int mStatus;  
	public int mPercentage; //与按钮相关的进度百分比
	public long mSpeed;//下载速度
	public int mIsSmart;
	public int mIsMagic; //1表示使用魔法加速,0表示使用普通下载
	/**
	 * The default 4 survives only with the no-argument constructor; both cursor paths overwrite it
	 * from dl_reason.
	 */
	public int mReason = 4;
	public  long mStartTime;
	public long mCompletedTime;
	/**
	 * No column backs this, so both cursor paths leave it false and leave mInstalled null.
	 */
	public boolean mIsInstalled = false;
	public Installed mInstalled;

	/**
	 * Leaves every field at its declared default, for callers that fill the public fields
	 * themselves.
	 */
	public MagicDownloadInfo(){
		
	}
	
	/**
	 * Reads the cursor's current row, so the caller must first move the cursor onto a valid row. A
	 * null cursor throws NullPointerException here, and a missing column makes
	 * getColumnIndexOrThrow throw IllegalArgumentException.
	 */
	public MagicDownloadInfo(Cursor c) {
		mId = c.getInt(c.getColumnIndexOrThrow("_id"));
		mPackageName = c.getString(c.getColumnIndexOrThrow("dl_package_name"));
		mGameName = c.getString(c.getColumnIndexOrThrow("dl_game_name"));
		mVersionCode = c.getInt(c.getColumnIndexOrThrow("dl_version_code"));
		mType = c.getInt(c.getColumnIndexOrThrow("dl_type"));
		mIconAddr = c.getString(c.getColumnIndexOrThrow("dl_icon_addr"));
		mLcaFileName = c.getString(c.getColumnIndexOrThrow("dl_lca_file_name"));
		mApkFileName = c.getString(c.getColumnIndexOrThrow("dl_apk_file_name"));
		mFileSize = c.getLong(c.getColumnIndexOrThrow("dl_file_size"));
		mUrl = c.getString(c.getColumnIndexOrThrow("dl_url"));
		mMd5 = c.getString(c.getColumnIndexOrThrow("dl_md5"));
		mStatus = c.getInt(c.getColumnIndexOrThrow("dl_status"));
		mPercentage = c.getInt(c.getColumnIndexOrThrow("dl_percentage"));
		mIsSmart = c.getInt(c.getColumnIndexOrThrow("dl_is_smart"));
		mIsMagic = c.getInt(c.getColumnIndexOrThrow("dl_magic_download"));
		mVersionName = c.getString(c.getColumnIndexOrThrow("dl_version_name"));
	    mReason = c.getInt(c.getColumnIndexOrThrow("dl_reason"));
	    mStartTime = c.getLong(c.getColumnIndexOrThrow("dl_start_time"));
	    mCompletedTime = c.getLong(c.getColumnIndexOrThrow("dl_completed_time"));
	    mOffset = c.getLong(c.getColumnIndexOrThrow("dl_offset"));
	    mSpeed = c.getLong(c.getColumnIndexOrThrow("dl_speed"));
	    mDownId = c.getLong(c.getColumnIndexOrThrow("dl_downId"));
	    mUnzipOffset = c.getLong(c.getColumnIndexOrThrow("dl_unzip_offset"));
	    mUnzipSize = c.getLong(c.getColumnIndexOrThrow("dl_unzip_size"));
	}
	/**
	 * Uses the same column-to-field mapping as the Cursor constructor, except that a null cursor
	 * yields null instead of an exception. A new column must be added to both paths to keep them
	 * in step.
	 */
	public static MagicDownloadInfo createFromCursor(Cursor c) {
		if (c == null) {
			return null;
		}
		MagicDownloadInfo info = new MagicDownloadInfo();
		info.mId = c.getInt(c.getColumnIndexOrThrow("_id"));
		info.mPackageName = c.getString(c.getColumnIndexOrThrow("dl_package_name"));
		info.mGameName = c.getString(c.getColumnIndexOrThrow("dl_game_name"));
		info.mVersionCode = c.getInt(c.getColumnIndexOrThrow("dl_version_code"));
		info.mType = c.getInt(c.getColumnIndexOrThrow("dl_type"));
		info.mIconAddr = c.getString(c.getColumnIndexOrThrow("dl_icon_addr"));
		info.mLcaFileName = c.getString(c.getColumnIndexOrThrow("dl_lca_file_name"));
		info.mApkFileName = c.getString(c.getColumnIndexOrThrow("dl_apk_file_name"));
		info.mFileSize = c.getLong(c.getColumnIndexOrThrow("dl_file_size"));
		info.mUrl = c.getString(c.getColumnIndexOrThrow("dl_url"));
		info.mMd5 = c.getString(c.getColumnIndexOrThrow("dl_md5"));
		info.mStatus = c.getInt(c.getColumnIndexOrThrow("dl_status"));
		info.mPercentage = c.getInt(c.getColumnIndexOrThrow("dl_percentage"));
		info.mIsSmart = c.getInt(c.getColumnIndexOrThrow("dl_is_smart"));
		info.mIsMagic = c.getInt(c.getColumnIndexOrThrow("dl_magic_download"));
		info.mVersionName = c.getString(c.getColumnIndexOrThrow("dl_version_name"));
		info.mReason = c.getInt(c.getColumnIndexOrThrow("dl_reason"));
		info.mStartTime = c.getLong(c.getColumnIndexOrThrow("dl_start_time"));
		info.mCompletedTime = c.getLong(c.getColumnIndexOrThrow("dl_completed_time"));
		info.mOffset = c.getLong(c.getColumnIndexOrThrow("dl_offset"));
		info.mSpeed = c.getLong(c.getColumnIndexOrThrow("dl_speed"));
		info.mDownId = c.getLong(c.getColumnIndexOrThrow("dl_downId"));
	    info.mUnzipOffset = c.getLong(c.getColumnIndexOrThrow("dl_unzip_offset"));
	    info.mUnzipSize = c.getLong(c.getColumnIndexOrThrow("dl_unzip_size"));
		
		return info;
	}
}
