/*
 * Static helpers for the download code. They include tolerant parsers that fall back to a default
 * or null instead of throwing, external-storage checks, and cleanup of a package's Android/data
 * and Android/obb folders. There are also screen-density and resource lookups, with the density
 * cached in a static field after the first lookup that has a non-null context.
 */
package com.lenovo.gamecenter.platform.download;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class MagicDownloadUtils {

    private static final String TAG = "MagicDownloadUtils";
    /**
     * -1 marks the density as not yet read, and getPixelDensity replaces it on its first call with
     * a context.
     */
    private static float sPixelDensity = -1;
    private MagicDownloadUtils() {
    }

    public static void deleteBigGameApk(String filename) {
        if (filename != null) {
            File file = new File(filename);
            // Only existing paths are removed, and a directory path given to File.delete goes away
            // only if it is empty.
            if (file.exists()) {
                Log.i(TAG, "****deleteBigGameApk******filename=" + filename);
                file.delete();
            }
        }
    }

    public static void deleteBigGameDiscardData(Context context, String packageName) {
        String sdcardPath;
        if ((packageName == null) || (packageName.length() < 1)) {
            return;
        }
        boolean isPackageInstall = AppUtil.isPackageInstall(context, packageName);
        // Leftover data is removed only when the package is no longer installed and storage is
        // mounted; deleteBigGameOldData does the same without the install check.
        if (!isPackageInstall && (sdcardPath = getSdcardPath(context)) != null) {
            String dirPath = sdcardPath + "/Android/data/" + packageName;
            Log.i(TAG, "deleteBigGameDiscardData dirPath=" + dirPath);
            deleteFile(new File(dirPath));
            String dirPath2 = sdcardPath + "/Android/obb/" + packageName;
            Log.i(TAG, "deleteBigGameDiscardData dirPath2=" + dirPath2);
            deleteFile(new File(dirPath2));
        }
    }

    public static void deleteBigGameOldData(Context context, String packageName) {
        String sdcardPath;
        if ((packageName == null) || (packageName.length() < 1)) {
            return;
        }
        if ((sdcardPath = getSdcardPath(context)) != null) {
            String dirPath = sdcardPath + "/Android/data/" + packageName;
            Log.i(TAG, "deleteBigGameOldData dirPath=" + dirPath);
            deleteFile(new File(dirPath));
            String dirPath2 = sdcardPath + "/Android/obb/" + packageName;
            Log.i(TAG, "deleteBigGameOldData dirPath2=" + dirPath2);
            deleteFile(new File(dirPath2));
        }
    }

    /**
     * Deletes depth-first, so children go before their folder and nested directories are empty
     * when their own delete runs. A path that is neither a file nor a directory, such as one that
     * does not exist, is left alone.
     */
    private static void deleteFile(File file) {
        if (file != null) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files == null || files.length == 0) {
                    file.delete();
                    return;
                }
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }

                file.delete();
            }
        }
    }

    public static float dpToPixel(Context context, float dp) {
        return getPixelDensity(context) * dp;
    }

    public static int dpToPixel(Context context, int dp) {
        // Rounds to the nearest pixel: with density 1.5, 3 dp gives 4.5, which rounds to 5.
        return Math.round(dpToPixel(context, (float) dp));
    }

    public static boolean getBooleanFromJSONObject(JSONObject jobj, String name) {
        boolean value = false;
        if ((jobj != null) && (name != null) && jobj.has(name)) {
            try {
                value = jobj.getBoolean(name);
            } catch (JSONException e) {
                Log.e(TAG, "getStringFromJSONObject failed", e);
            }
        }
        return value;
    }

    public static int getIntFromJSONObject(JSONObject jobj, String name) {
        int value = 0;
        if ((jobj != null) && (name != null) && jobj.has(name)) {
            try {
                value = jobj.getInt(name);
            } catch (JSONException e) {
                Log.e(TAG, "getStringFromJSONObject failed", e);
            }
        }
        return value;
    }

    /**
     * Returns the default for null or any non-integer text; "12a" or "3.5" give defalutvalue,
     * while "42" gives 42.
     */
    public static int getIntFromString(String str, int defalutvalue) {
        int value = defalutvalue;
        if (str != null) {
            try {
                value = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                return value;
            }
        }
        return value;
    }

    /**
     * Returns null for null or malformed JSON, and the JSONObject getters here accept a null
     * object, so results can be chained without checks.
     */
    public static JSONObject getJSONObjectFromString(String str) {
        JSONObject object = null;
        if (str != null) {
            try {
                object = new JSONObject(str);
            } catch (JSONException e) {
                Log.e(TAG, "getJSONObjectFromString failed", e);
            }
        }
        return object;
    }

    /**
     * Follows the same rules as getIntFromString, but parses a long.
     */
    public static long getLongFromString(String str, long defaultvalue) {
        long value = defaultvalue;
        if (str != null) {
            try {
                value = Long.parseLong(str);
            } catch (NumberFormatException e) {
                return value;
            }
        }
        return value;
    }

    public static float getPixelDensity(Context context) {
        float pixelDensity = MagicDownloadUtils.sPixelDensity;
        // A null context returns the cached value, which stays -1 until an earlier call has
        // supplied a context.
        if (context == null) {
            return pixelDensity;
        } else {
            if (MagicDownloadUtils.sPixelDensity < 0) {

                DisplayMetrics displayMetrics = new DisplayMetrics();

                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(
                        displayMetrics);

                MagicDownloadUtils.sPixelDensity = displayMetrics.density;
                Log.i(TAG, "sPixelDensity=" + MagicDownloadUtils.sPixelDensity);
            }
            return MagicDownloadUtils.sPixelDensity;
        }
    }

    /**
     * The elapsed-time value differs on each call, for example "?random=123456".
     */
    public static String getRandomParam() {
        return "?random=" + SystemClock.elapsedRealtime();
    }

    /**
     * Returns 0 when the context is null, the app's resources can't be found, or no resource
     * matches the name and type.
     */
    public static int getResID(Context context, String name, String className) {
        int resID = 0;
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            Resources mRes;
            try {
                mRes = pm.getResourcesForApplication(context.getPackageName());
                if (mRes != null) {
                    resID = mRes.getIdentifier(name, className, context.getPackageName());
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return resID;
    }

    public static int getScreenWidth(Activity context) {
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        return width;
    }

    public static long getSdcardAvailableBytes() {
        File rootDir = Environment.getExternalStorageDirectory();
        if (rootDir == null) {
            return 0L;
        }
        StatFs stat = new StatFs(rootDir.getPath());
        // Four blocks are held back: 1000 free blocks of 4096 bytes give 996 × 4096 = 4,079,616
        // bytes, and fewer than four free blocks give a negative result. The int block size is
        // widened to long before multiplying.
        long available = stat.getAvailableBlocks() - 4L;
        long allSize = stat.getBlockSize() * available;
        return allSize;
    }

    public static String getSdcardPath(Context context) {
        String sdcardPath = null;
        // Returns null unless storage is in the mounted state, so read-only media also give null.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return sdcardPath;
    }

    /**
     * Returns null for a null object, null name or missing key, and a non-string value comes back
     * in its string form.
     */
    public static String getStringFromJSONObject(JSONObject jobj, String name) {
        String value = null;
        if ((jobj != null) && (name != null) && jobj.has(name)) {
            try {
                value = jobj.getString(name);
            } catch (JSONException e) {
                Log.e(TAG, "getStringFromJSONObject failed", e);
            }
        }
        return value;
    }

    public static void mkdirs(String pathname) {
        if (pathname != null) {
            File file = new File(pathname);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Permissions are widened to all users, with ownerOnly false, even when the directory
            // already existed or mkdirs failed.
            file.setReadable(true, false);
            file.setWritable(true, false);
            file.setExecutable(true, false);
        }
    }

    public static boolean sdcardIsMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }
}
