/*
 * Describes one installed package together with its pending upgrade. parseCursor fills it from a
 * row of the installed table, createFromCursor also attaches the package's launcher activity, and
 * createFromJason builds an upgrade candidate from one JSON entry. updateDatabase writes the
 * upgrade columns back, keyed by package name. The live PackageInfo from the device supplies icon,
 * label, APK size and install location, and the launcher ResolveInfo is preferred when present.
 * getStatus folds the upgrade flags and the attached Download record into one integer code; the
 * public fields are shared with callers without synchronization.
 */
package com.lenovo.gamecenter.platform.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Installed extends BaseInfo {

    private static final String TAG = "Installed";

    /**
     * Row id from the installed table; stays 0 for instances built from JSON or by the
     * constructors.
     */
    public int _id = 0;

    /**
     * Device package info; while it is null, the icon, name, size and location helpers return null
     * or 0.
     */
    public PackageInfo mPkgInfo;

    public String mPackageName;

    /**
     * Upgrade flag: getStatus treats 0 as no upgrade and 1 as upgradable, and on the non-download
     * path any other value leaves status 0.
     */
    public int mUpgradable = 0;

    public String mNewVersionName;

    public int mNewVersionCode;

    public long mNewAppSize;

    public String mNewAppSizeString;

    public long mNewAppPublishDate;

    public String mNewAppPublishDateString;

    /**
     * When 1, createFromJason also reads tmd5 and patch_size, and getStatus gives 7 instead of 6.
     */
    public int mIsSmart = 0;
    
    /**
     * Set from the lmd5 argument of createFromJason, not from the JSON itself.
     */
    public String mLmd5;

    public String mTmd5;
    
    public long mPatchSize;

    public String mPatchSizeString;

    public Drawable micon;

    public String mAppname;

    public Download mDownload;

    /**
     * Selects the branch in getStatus; while false, mDownload is ignored there.
     */
    public boolean mIsDownload = false;

    public int mGameType = 0;

    /**
     * Launcher activity found by createFromCursor; null for instances built any other way, so the
     * ResolveInfo-based getters fall back to the package info.
     */
    private ResolveInfo mResloveInfo = null;

    public Installed() {

    }

    public Installed(String packageName, PackageInfo pkgInfo) {
        mPackageName = packageName;
        mPkgInfo = pkgInfo;
    }

    /**
     * Fills the fields from the cursor row, then keeps only the first launcher activity in query
     * order; a package with no launcher activity leaves mResloveInfo null.
     */
    public static Installed createFromCursor(Cursor c, Context context) {
        Installed installed = parseCursor(c, context);
        List<ResolveInfo> acts =findActivitiesForPackage(context,installed.mPackageName);
        if(acts.size()>0)
        {
            installed.mResloveInfo = acts.get(0);            
        }
        return installed;
    }

    private static List<ResolveInfo> findActivitiesForPackage(Context context,
            String packageName) {
        final PackageManager packageManager = context.getPackageManager();

        // MAIN plus LAUNCHER, restricted to this package, matches only launcher entries, so
        // packages without a launcher icon yield an empty list.
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setPackage(packageName);

        final List<ResolveInfo> apps = packageManager.queryIntentActivities(mainIntent, 0);
        // An empty list instead of null lets the caller test size() without a null check.
        return apps != null ? apps : new ArrayList<ResolveInfo>();
    }
    
    /**
     * Get an image for an applications, preferring the launcher activity icon
     * @return The icon from top-level
     */
    public final Drawable getAppIconByResloveInfo(PackageManager pm){
    	if(pm == null){
    		return null;
    	}
    	Drawable icon = null;
        // The launcher activity's own icon resource is tried first; a null result (no ResolveInfo,
        // icon id 0 or any throwable) falls through to the application icon.
        if (mResloveInfo != null) {
            icon = getFullResIcon(mResloveInfo, pm);
        }
        if (icon == null) {
            icon = getAppIcon(pm);
        }
    	return icon;
    }
    
    /**
     * Get an image for an applications
     * 
     * @return The icon from top-level
     */
    public final Drawable getAppIcon(PackageManager pm) {
        Drawable icon=null;
        
        if(mPkgInfo == null) {
            return null;
        } 	
        
        // Failures while loading, including running out of memory while decoding, are logged and
        // give null instead of propagating.
        try {
            icon = mPkgInfo.applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            Log.w(TAG, "getAppIcon", e);
        } catch (OutOfMemoryError e) {
            Log.w(TAG, "getAppIcon", e);          
        }
        return icon;
    }  
    
    public String getAppNameByResloveInfo(PackageManager pm){
        String name= null;
        // Falls back to getAppName when there is no PackageManager or no ResolveInfo, or when the
        // activity label is empty.
        if((pm != null) && (mResloveInfo!=null)) {
            final CharSequence label = mResloveInfo.loadLabel(pm);
        	  if (label != null && label.length() > 0) {
                  name = label.toString();
              }
        }
        return name!=null ? name:getAppName(pm);
    }

    /**
     * Get app name
     * 
     * @return the application label, or null if it is not available
     */
    public String getAppName(PackageManager pm) {

        if (pm == null || mPkgInfo == null) {
            return null;
        }

        // Uses the application label, not the launcher activity label.
        return mPkgInfo.applicationInfo.loadLabel(pm).toString();
    }

    public final long getAppSize() {
        long appSize = 0;
        // Size in bytes of the public APK file; it is 0 without package info, and File.length also
        // reports 0 for a file that cannot be found.
        if (mPkgInfo != null) {
            String sourceDir = mPkgInfo.applicationInfo.publicSourceDir;
            appSize = new File(sourceDir).length();
        }
        return appSize;
    }

    /* 0 : internal, 1 external; */
    public final int getLocation() {
        int location = 0;

        // Missing package info counts as internal (0), but a missing sourceDir counts as external
        // (1).
        if (mPkgInfo == null || mPkgInfo.applicationInfo == null) {
            return location;
        }

        String sourceDir = mPkgInfo.applicationInfo.sourceDir;

        if (sourceDir == null) {
            return 1;
        }
        // Example: "/data/app/x.apk" gives 0, and "/mnt/asec/x/pkg.apk" gives 1.
        if (sourceDir.startsWith("/data") || sourceDir.startsWith("/system")) {
            location = 0;
        } else {
            location = 1;
        }

        return location;
    }

    /*
     * Combines the upgrade state and the download record into a single status code.
     */
    public final int getStatus() {
        // Stays 0 when no branch below assigns a value, for example mIsDownload true with
        // mDownload null.
        int status = 0;

        // Without a download, upgradable 0 gives 5 and upgradable 1 gives 6 or 7 by mIsSmart; for
        // example mUpgradable 1 with mIsSmart 1 gives 7.
        if (!mIsDownload) {
            if (mUpgradable == 0) {
                status = 5;
            } else if (mUpgradable == 1) {
                if (mIsSmart == 0) {
                    status = 6;
                } else {
                    status = 7;
                }
            }

        } else {
            // Download statuses 1, 2 and 21 are returned as they are, whatever the installed
            // version.
            if (mDownload != null && (mDownload.mStatus == 1 || mDownload.mStatus == 2 || mDownload.mStatus == 21)) {
                status = mDownload.mStatus;
            } else {
                // When the installed version is at or above the downloaded one, the status comes
                // from the upgrade flags as in the non-download case, except when the download
                // version code is 0.
                if ((mDownload != null) && (mPkgInfo != null) && mPkgInfo.versionCode >= mDownload.mVersionCode) {
                    // With download version code 0 the default is 5, and any download status other
                    // than 3 is returned as it is. With status 3, upgradable 1 returns 3 only when
                    // the installed code is below mNewVersionCode, and upgradable other than 0 or
                    // 1 returns 0. Example: installed 10, new 12, download status 3, upgradable 1
                    // gives 3.
                    if (mDownload.mVersionCode == 0) {
                        status = 5;
                        if (mDownload.mStatus != 3) {
                            status = mDownload.mStatus;
                        } else if (mUpgradable != 0) {
                            if (mUpgradable == 1) {
                                if (mPkgInfo.versionCode < mNewVersionCode) {
                                    status = mDownload.mStatus;
                                }
                            } else {
                                status = 0;
                            }
                        }
                        Log.i("1234", " download versioncode==0 return:" + status);
                        return status;
                    } else if (mUpgradable == 0) {
                        status = 5;
                    } else if (mUpgradable == 1) {
                        if (mIsSmart == 0) {
                            status = 6;
                        } else {
                            status = 7;
                        }
                    }
                } else if (mDownload != null) {
                    status = mDownload.mStatus;
                }
            }
        }

        return status;
    }    
    
    /* Returns the drawable based on resource information */
    private Drawable getFullResIcon(ResolveInfo resolveInfo, PackageManager packageManager) {
        // Stays null when the activity declares no icon resource (id 0) or when its resources
        // cannot be loaded.
        Drawable icon = null;

        Resources resources;
        try {
            resources = packageManager.getResourcesForApplication(resolveInfo.activityInfo.applicationInfo.packageName);
            if (resources != null) {
                int iconId = resolveInfo.activityInfo.getIconResource();
                if (iconId != 0) {
                    icon = resources.getDrawable(iconId);
                }
            }
        } catch (Throwable t) {
            // Trap any runtime exceptions (RuntimeException, OutOfMemoryError, etc)
        }
        return icon;
    }    

    /**
     * Writes only the upgrade columns onto the row whose it_package_name matches. _id, type and
     * the formatted strings are left untouched, no row is inserted if none matches, and any
     * failure is logged and dropped.
     */
    public static void updateDatabase(Installed ii, Context c) {
      try {  
        ContentResolver resolver = c.getContentResolver();

        ContentValues values = new ContentValues();
        values.put("it_upgradable", ii.mUpgradable);
        values.put("it_new_version_name", ii.mNewVersionName);
        values.put("it_new_version_code", ii.mNewVersionCode);
        values.put("it_new_app_size", ii.mNewAppSize);
        values.put("it_publish_date", ii.mNewAppPublishDate);
        values.put("it_is_smart", ii.mIsSmart);
        values.put("it_tmd5", ii.mTmd5);
        values.put("it_lmd5", ii.mLmd5);
        values.put("it_patch_size", ii.mPatchSize);
        resolver.update(Tables.Installed.CONTENT_URI, values, "it_package_name=?", new String[] { ii.mPackageName });
      } catch (Exception e) {
           Log.i("push", "=updateDatabase=e==" + e.toString());
       }
    }
    
    /**
     * Fields are set in order, so an exception such as a missing key leaves the earlier fields
     * filled and the later ones at their defaults. The partial object is still returned, never
     * null, and it is always marked upgradable.
     */
    public static Installed createFromJason(JSONObject json , String lmd5) {
        
        Installed temp = new Installed();
        
        try {
           temp.setPackage_name(json.getString ("package_name"));
           temp.mUpgradable = 1;
           temp.setApp_version(json.getString("app_version"));
           temp.setApp_versioncode (json.getInt ("app_versioncode"));
           temp.setApp_size (json.getLong ("app_size"));
           temp.setApp_publishdate (json.getLong("app_publishdate"));
           // isSmart must be present as a key; a non-integer value leaves mIsSmart at 0.
           String mSmart=json.getString ("isSmart");
           if(AppUtil.isInteger(json.getString ("isSmart"))){
              temp.setIsSmart (mSmart);
           }
           // tmd5 and patch_size are read only for entries with isSmart 1; for example, isSmart
           // "1" without tmd5 throws, leaving mTmd5, mPatchSize and mLmd5 unset.
           if (temp.mIsSmart==1) {
             temp.setTmd5(json.getString ("tmd5"));
             String mPatch=json.getString ("patch_size");
             if(AppUtil.isInteger(mPatch)){
              temp.setPatch_size(mPatch);
             }
           }
           // Assigned last, so any earlier parse failure leaves mLmd5 null.
           temp.mLmd5 = lmd5;
        } catch (Exception e) {
           Log.i("push", "=createFromUpgradJson=e==" + e.toString());
        }
        
        return temp;
}

    /**
     * Reads the cursor's current row, and every column must exist or getColumnIndexOrThrow throws.
     * mAppname, micon, mDownload and mIsDownload keep their defaults.
     */
    public static Installed parseCursor(Cursor c, Context context) {
        Installed installed = new Installed();
        installed._id = c.getInt(c.getColumnIndexOrThrow("_id"));
        installed.mPackageName = c.getString(c.getColumnIndexOrThrow("it_package_name"));
        installed.mUpgradable = c.getInt(c.getColumnIndexOrThrow("it_upgradable"));
        installed.mNewVersionName = c.getString(c.getColumnIndexOrThrow("it_new_version_name"));
        installed.mNewVersionCode = c.getInt(c.getColumnIndexOrThrow("it_new_version_code"));
        installed.mNewAppSize = c.getLong(c.getColumnIndexOrThrow("it_new_app_size"));

        installed.mNewAppPublishDate = c.getLong(c.getColumnIndexOrThrow("it_publish_date"));
        installed.mIsSmart = c.getInt(c.getColumnIndexOrThrow("it_is_smart"));

        installed.mLmd5 = c.getString(c.getColumnIndexOrThrow("it_lmd5"));

        installed.mTmd5 = c.getString(c.getColumnIndexOrThrow("it_tmd5"));
        installed.mPatchSize = c.getLong(c.getColumnIndexOrThrow("it_patch_size"));

        installed.mGameType = c.getInt(c.getColumnIndexOrThrow("it_type"));

        // The display strings are derived once here; later changes to the numeric fields do not
        // update them.
        installed.mNewAppSizeString = AppUtil.getFormattedSize(installed.mNewAppSize);
        installed.mNewAppPublishDateString = AppUtil.formatDate(installed.mNewAppPublishDate);
        installed.mPatchSizeString = AppUtil.getFormattedSize(installed.mPatchSize);

        // Package info comes from the device, not the table, so it reflects the version installed
        // now.
        installed.mPkgInfo = AppUtil.getPackageInfo(context, installed.mPackageName);

        return installed;
    }

    public void setPackage_name(String value) {
        mPackageName = value;
    }

    public void setApp_version(String value) {
        mNewVersionName = value;
    }

    public void setApp_versioncode(int value) {
        mNewVersionCode = value;
    }

    public void setApp_size(Long value) {
        mNewAppSize = value;
    }

    public void setApp_publishdate(Long value) {
        mNewAppPublishDate = value;
    }
    
    /**
     * Non-integer input leaves the previous value unchanged.
     */
    public void setIsSmart(String value) {
        if(AppUtil.isInteger(value)){
        mIsSmart = Integer.parseInt(value);
        }
    }
    
    public void setPatch_size(String value) {
        // Non-integer input leaves the previous patch size unchanged.
        if(AppUtil.isInteger(value)){
        mPatchSize = Long.parseLong(value);
        }
    }


    public void setTmd5(String value) {
        mTmd5 = value;
    }


    @Override
    public String toString() {
        // Omits icon, app name, download and game type fields.
        return "Installed [_id=" + _id + ", mPkgInfo=" + mPkgInfo + ", mPackageName=" + mPackageName
                + ", mUpgradable=" + mUpgradable + ", mNewVersionName=" + mNewVersionName
                + ", mNewVerionCode=" + mNewVersionCode + ", mNewAppSize=" + mNewAppSize
                + ", mNewAppSizeString=" + mNewAppSizeString + ", mNewAppPublishDate=" + mNewAppPublishDate
                + ", mNewAppPublishDateString=" + mNewAppPublishDateString + ", mIsSmart=" + mIsSmart + ", mLmd5="
                + mLmd5 + ", mTmd5=" + mTmd5 + ", mPatchSize=" + mPatchSize + ", mPatchSizeString="
                + mPatchSizeString + "]";
    }


}
