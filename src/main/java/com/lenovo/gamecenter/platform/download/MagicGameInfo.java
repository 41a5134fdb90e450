/*
 * Plain mutable holder for one game's download details, with public fields and no behavior. The
 * full constructor fills ten fields and leaves file name, icon address, update flag, md5 and URL
 * at null or 0. mType starts at 2 and mFileSize at 0 when they are not set.
 */
package com.lenovo.gamecenter.platform.download;

public class MagicGameInfo {
    public String mFileName;
    public String mIconAddr;
    public int mIsUpdate;
    public String mMd5;
    public String mUrl;
    public long mFileSize = 0;
    public String mPackageName;
    public String mGameName;
    public String mVersionName;
    public int mVersionCode;
    public int mNetWorkFlags;
    public String mLmd5;
    public String mTmd5;
    public int mIsSmart;
    public int mIsMagic;
    public int mType = 2;

    public MagicGameInfo() {
    }

    public MagicGameInfo(String packageName, String gameName, String versionName, int versionCode, int type, String lmd5, String tmd5,
                         int isSmart, int isMagic, int networkFlags) {
        mPackageName = packageName;
        mGameName = gameName;
        mVersionName = versionName;
        mVersionCode = versionCode;
        mType = type;
        mLmd5 = lmd5;
        mTmd5 = tmd5;
        mIsSmart = isSmart;
        mIsMagic = isMagic;
        mNetWorkFlags = networkFlags;
    }
}
