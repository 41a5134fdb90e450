package com.lenovo.gamecenter.platform.utils;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * The app's shared helpers: preferences, package lookups, device facts, storage places and sizes,
 * formatting, and the plain HTTP calls of the background tasks. The HTTP helpers return
 * {status, body}: status is the HTTP code as text ("-1" when no answer came), body is "" then.
 */
public class AppUtil {

    private static final String TAG = "AppUtil";

    /** The app store's account realm, the one the comment and register calls use. */
    private static final String ACCOUNT_REALM = "appstore.lps.lenovo.com";

    private AppUtil() {
    }

    // ---------------------------------------------------------------- preferences, packages

    public static long getCurrentMills() {
        return System.currentTimeMillis();
    }

    public static String getOwnPkgname(Context context) {
        return context.getPackageName();
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getSharedPreferences(String name, Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean isPackageInstall(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0);
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        if (context == null || TextUtils.isEmpty(packageName))
            return null;
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }

    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName, 0);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        return getVersionName(context, context.getPackageName());
    }

    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName, 0);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getownAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * The hash of the package's first signing certificate, 0 when it has none.
     */
    public static int getAppSignature(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName, PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0)
            return 0;
        Signature signature = info.signatures[0];
        return signature.hashCode();
    }

    /**
     * The meta-data value the manifest's application element holds under this name, or null.
     */
    public static String getMetaDataValue(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null)
                return null;
            Object value = info.metaData.get(name);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void playGame(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Log.w(TAG, "no launcher activity in " + packageName);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "cannot start " + packageName, e);
        }
    }

    public static boolean installApk(Context context, String apkPath) {
        if (TextUtils.isEmpty(apkPath))
            return false;
        return installApk(context, new File(apkPath));
    }

    /**
     * Hands the file to the system installer; false when it does not exist or nothing takes it.
     */
    public static boolean installApk(Context context, File apkFile) {
        if (apkFile == null || !apkFile.exists())
            return false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.w(TAG, "install " + apkFile, e);
            return false;
        }
    }

    /**
     * Silent installing needs the system's install permission (a system or rooted build).
     */
    public static boolean getSilentInstallPermission(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.INSTALL_PACKAGES")
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void toastShow(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void shareGame(Context context, String packageName, String gameName) {
        String url = "http://app.vendor.example/app/" + packageName + ".html";
        share(context, gameName, gameName + " " + url);
    }

    public static void shareWebUrl(Context context, String title, String url) {
        share(context, title, (title == null ? "" : title + " ") + url);
    }

    private static void share(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, subject);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Opens the system's network settings. */
    public static void setNetwork(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the system's storage settings. */
    public static void setStorage(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * False, with the storage dialog shown, when the download place has less room than size.
     */
    public static boolean isCanDownload(Context context, long size) {
        File dir = getDownloadPath(context);
        if (dir != null && getFreeSpace(dir) >= size)
            return true;
        Intent intent = new Intent("com.lenovo.gamecenter.phone.action.DIALOGSTORAGEACTIVITY");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }

    // ---------------------------------------------------------------- device

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getCpuAbi() {
        return Build.CPU_ABI;
    }

    public static boolean isIntel() {
        String abi = Build.CPU_ABI;
        return abi != null && abi.startsWith("x86");
    }

    public static boolean isVersionSmallerThan21() {
        return Build.VERSION.SDK_INT < 21;
    }

    public static boolean isVersionSmallerThan23() {
        return Build.VERSION.SDK_INT < 23;
    }

    /** "&cpu=..&model=..&os=..", the device part of the game-list queries. */
    public static String getCpuModelOs() {
        return "&cpu=" + convertURL(getCpuAbi()) + "&model=" + convertURL(getModel()) + "&os="
                + convertURL(Build.VERSION.RELEASE);
    }

    /** "&dpi=..&w=..&h=..", the screen part of the queries. */
    public static String getDevParam(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return "&dpi=" + dm.densityDpi + "&w=" + dm.widthPixels + "&h=" + dm.heightPixels;
    }

    /** The screen density bucket: l, m, h, xh or xxh. */
    public static String getDensity(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW)
            return "l";
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM)
            return "m";
        if (dpi <= DisplayMetrics.DENSITY_HIGH)
            return "h";
        if (dpi <= DisplayMetrics.DENSITY_XHIGH)
            return "xh";
        return "xxh";
    }

    /** The locale as language-COUNTRY, e.g. "zh-CN". */
    public static String getLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        if (locale == null)
            locale = Locale.getDefault();
        return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage()
                : locale.getLanguage() + "-" + locale.getCountry();
    }

    /** The highest CPU clock in kHz, 0 when the system does not tell. */
    public static int getMaxCpuFreq() {
        try {
            List<String> lines = readLines(new File(
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
            return lines.isEmpty() ? 0 : Integer.parseInt(lines.get(0).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The device's memory in kB, from /proc/meminfo; 0 when unknown. */
    public static int getTotalMemory() {
        try {
            for (String line : readLines(new File("/proc/meminfo"))) {
                if (line.startsWith("MemTotal:"))
                    return Integer.parseInt(line.replaceAll("[^0-9]", ""));
            }
        } catch (Exception e) {
            Log.w(TAG, "meminfo", e);
        }
        return 0;
    }

    /** The memory this process uses, in kB. */
    public static long getMemoryUsed(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        android.os.Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(
                new int[] { android.os.Process.myPid() });
        return infos == null || infos.length == 0 ? 0 : infos[0].getTotalPss();
    }

    /** The id the requests send as "mac": the app's cached device id. */
    public static String getDeviceId() {
        GameWorld app = GameWorld.getApplication();
        String id = app == null ? null : app.getMacAdress();
        return id == null ? "" : id;
    }

    /** The phone's own id (IMEI) as the about page shows it. */
    public static String getNormalDeviceId() {
        return SimCard.getInstance(GameWorld.mContext).getNormalUID(GameWorld.mContext);
    }

    /** The key of this build's entry in the server's client configuration: channel_versionCode. */
    public static String getCurConfigKey() {
        GameWorld app = GameWorld.getApplication();
        return app.getChannel() + "_" + app.getVersionCode();
    }

    /**
     * 2: this build has magic download (its screens and BaseFragmentActivity read the
     * dl_magic_download column, which the database upgrade adds only for type 2).
     */
    public static int getApplicationType() {
        return 2;
    }

    /** The server address from the configuration. */
    public static String getServerAddress(Context context, String configured) {
        return configured;
    }

    /**
     * True once the user has let the app go online: the intro sets key_service_allowed, and any
     * start after the first boot counts too (as PushLogic reads it).
     */
    public static boolean checkAccessNetworkAllowed() {
        Context context = GameWorld.mContext;
        if (context == null)
            return false;
        return getDefaultSharedPreferences(context).getBoolean("key_service_allowed", false)
                || !isFirstBoot();
    }

    public static boolean getScreenOnStatus(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isInteractive();
    }

    /** True when this device shares its connection as a Wi-Fi hotspot. */
    public static boolean isWifiHotspot(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wm == null)
            return false;
        try {
            Method m = wm.getClass().getMethod("isWifiApEnabled");
            return Boolean.TRUE.equals(m.invoke(wm));
        } catch (Exception e) {
            return false;
        }
    }

    /** True until the intro has been gone through once (first_boot, which the intro clears). */
    public static boolean isFirstBoot() {
        return getSharedPreferences("share_preference_gameworld", GameWorld.mContext)
                .getBoolean("first_boot", true);
    }

    // ---------------------------------------------------------------- text

    public static boolean isInteger(String value) {
        return value != null && value.matches("-?\\d+");
    }

    /** True when the text is a JSON object or array. */
    public static boolean ensureJson(String text) {
        if (TextUtils.isEmpty(text))
            return false;
        try {
            Object value = new JSONTokener(text).nextValue();
            return value instanceof JSONObject || value instanceof JSONArray;
        } catch (JSONException e) {
            return false;
        }
    }

    public static String convertURL(String text) {
        if (text == null)
            return "";
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /** A byte count as "512B", "1.5KB", "12.3MB" or "1.02GB". */
    public static String formatSize(long size) {
        if (size < 1024)
            return size + "B";
        if (size < 1024L * 1024)
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        if (size < 1024L * 1024 * 1024)
            return String.format(Locale.US, "%.1fMB", size / (1024f * 1024));
        return String.format(Locale.US, "%.2fGB", size / (1024f * 1024 * 1024));
    }

    public static String getFormattedSize(long size) {
        return formatSize(size);
    }

    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    public static String formatNoYearDate(long time) {
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date(time));
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }

    // ---------------------------------------------------------------- files and places

    public static void ensurePath(File dir) {
        if (dir != null && !dir.exists())
            dir.mkdirs();
    }

    public static void ensurePath(String dir) {
        if (!TextUtils.isEmpty(dir))
            ensurePath(new File(dir));
    }

    /** The app's own folder on the shared storage, or in its private files when there is none. */
    public static File getGameWorldPath(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null)
            base = context.getFilesDir();
        return new File(base, Constants.Path.GAME_WORLD);
    }

    public static File getTraceFilePath(Context context) {
        return new File(getGameWorldPath(context), Constants.Path.TRACE_FILES);
    }

    public static void ensureAppFolders(Context context) {
        ensurePath(getGameWorldPath(context));
        ensurePath(getDownloadPath(context));
    }

    /** The download folder in the phone's own storage. */
    public static File getPoneDownloadPath(Context context) {
        return new File(context.getFilesDir(), Constants.Path.DOWNLOAD);
    }

    /** The download folder on the shared (sd card) storage, null when it is not mounted. */
    public static File getSdcardDownloadPath(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            return null;
        return new File(getGameWorldPath(context), Constants.Path.DOWNLOAD);
    }

    /** The root of a second, removable card, or null when the device has none. */
    public static File getExtraSdcardFile(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs == null || dirs.length < 2 || dirs[1] == null)
            return null;
        return dirs[1];
    }

    public static String getExtraSdcardPath(Context context) {
        File file = getExtraSdcardFile(context);
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * The download folder the settings choose (key_download_location: 0 phone, 1 sd card, 2 the
     * extra card); the phone folder when the chosen one is missing.
     */
    public static File getDownloadPath(Context context) {
        int location = getDefaultSharedPreferences(context).getInt(
                Constants.Key.KEY_DOWNLOAD_LOCATION, 1);
        File dir = null;
        if (location == 2) {
            File extra = getExtraSdcardFile(context);
            dir = extra == null ? null : new File(extra, Constants.Path.DOWNLOAD);
        } else if (location == 1) {
            dir = getSdcardDownloadPath(context);
        }
        if (dir == null)
            dir = getPoneDownloadPath(context);
        ensurePath(dir);
        return dir;
    }

    /** Where big games' data are unpacked: a "biggame" folder beside the downloads. */
    public static String getBigGameDownloadPath(Context context) {
        File dir = new File(getDownloadPath(context), "biggame");
        ensurePath(dir);
        return dir.getAbsolutePath();
    }

    public static String getDownloadFile(Context context, String fileName) {
        if (fileName == null)
            return null;
        if (fileName.startsWith(File.separator))
            return fileName;
        return new File(getDownloadPath(context), fileName).getAbsolutePath();
    }

    /** The files ending in "." + postfix in every download folder and the big games' folder. */
    public static List<String> getDownloadListFiles(Context context, String postfix) {
        List<String> files = new ArrayList<String>();
        listFile(files, getPoneDownloadPath(context), postfix);
        listFile(files, new File(getBigGameDownloadPath(context)), postfix);
        File sd = getSdcardDownloadPath(context);
        if (sd != null)
            listFile(files, sd, postfix);
        File extra = getExtraSdcardFile(context);
        if (extra != null)
            listFile(files, new File(extra, Constants.Path.DOWNLOAD), postfix);
        return files;
    }

    /** Adds the paths of dir's files that end with postfix to names, and returns names. */
    public static List<String> listFile(List<String> names, File dir, String postfix) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null)
            return names;
        for (File f : files) {
            if (f.isFile() && f.getName().endsWith(postfix))
                names.add(f.getAbsolutePath());
        }
        return names;
    }

    public static long getFileSizes(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    public static long getFreeSpace(File dir) {
        if (dir == null)
            return 0;
        File existing = dir;
        while (existing != null && !existing.exists())
            existing = existing.getParentFile();
        return existing == null ? 0 : existing.getUsableSpace();
    }

    public static boolean copyFile(File from, File to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
            return true;
        } catch (IOException e) {
            Log.w(TAG, "copy " + from + " to " + to, e);
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    public static List<String> readLines(File file) throws IOException {
        List<String> lines = new ArrayList<String>();
        BufferedReader reader = new BufferedReader(new FileReader(file));
        try {
            String line;
            while ((line = reader.readLine()) != null)
                lines.add(line);
        } finally {
            reader.close();
        }
        return lines;
    }

    public static void writeStringToFile(File file, String content) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists())
            parent.mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write((content == null ? "" : content).getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // nothing left to do
            }
        }
    }

    // ---------------------------------------------------------------- storage sizes

    private static long[] stat(File dir) {
        if (dir == null || !dir.exists())
            return null;
        StatFs fs = new StatFs(dir.getPath());
        return new long[] { fs.getTotalBytes(), fs.getAvailableBytes() };
    }

    private static boolean externalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static long getTotalInternalMemorySize() {
        long[] s = stat(Environment.getDataDirectory());
        return s == null ? 0 : s[0];
    }

    public static long getAvailableInternalMemorySize() {
        long[] s = stat(Environment.getDataDirectory());
        return s == null ? 0 : s[1];
    }

    public static long getUsedInternalMemorySize() {
        return getTotalInternalMemorySize() - getAvailableInternalMemorySize();
    }

    /** -1 when no shared storage is mounted. */
    public static long getTotalExternalMemorySize() {
        long[] s = externalMounted() ? stat(Environment.getExternalStorageDirectory()) : null;
        return s == null ? -1L : s[0];
    }

    public static long getAvailableExternalMemorySize() {
        long[] s = externalMounted() ? stat(Environment.getExternalStorageDirectory()) : null;
        return s == null ? -1L : s[1];
    }

    public static long getUsedExternalMemorySize() {
        long[] s = externalMounted() ? stat(Environment.getExternalStorageDirectory()) : null;
        return s == null ? -1L : s[0] - s[1];
    }

    public static long getTotalExtraMemorySize(Context context) {
        long[] s = stat(getExtraSdcardFile(context));
        return s == null ? 0 : s[0];
    }

    public static long getAvailableExtraMemorySize(Context context) {
        long[] s = stat(getExtraSdcardFile(context));
        return s == null ? 0 : s[1];
    }

    public static long getUsedExtraMemorySize(Context context) {
        long[] s = stat(getExtraSdcardFile(context));
        return s == null ? 0 : s[0] - s[1];
    }

    public static boolean IsEmulateExternal(Context context) {
        return Environment.isExternalStorageEmulated();
    }

    public static boolean IsRemoveExternal(Context context) {
        return Environment.isExternalStorageRemovable();
    }

    public static boolean isExtaSdcardExist(Context context) {
        return Constants.SHOW_EXTRA_SCARD && getExtraSdcardFile(context) != null;
    }

    public static boolean IsEmulateExtraSdcard(Context context) {
        File extra = getExtraSdcardFile(context);
        return extra != null && Environment.isExternalStorageEmulated(extra);
    }

    public static boolean IsRemoveExtraSdcard(Context context) {
        File extra = getExtraSdcardFile(context);
        return extra != null && Environment.isExternalStorageRemovable(extra);
    }

    public static boolean IsWriteExtraSdcard(Context context) {
        File extra = getExtraSdcardFile(context);
        return extra != null && extra.canWrite();
    }

    // ---------------------------------------------------------------- content (strategies)

    /** Article type of strategy articles in the content service. */
    private static final int ARTICLE_TYPE_STRATEGY = 2;

    private static com.zendalia.dex.DataTransactionProxy hjProxy;

    /** Starts the content service client; the strategy requests below go through it. */
    public static synchronized void initHjClientInstance(Context context) {
        if (hjProxy == null) {
            com.zendalia.data.content.raw.base.RawDataProxy proxy =
                    new com.zendalia.data.content.raw.base.RawDataProxy(context);
            proxy.init(context);
            proxy.sendStartTime(System.currentTimeMillis());
            hjProxy = proxy;
        }
    }

    /**
     * Requests page pageIndex (pageSize articles) of the game's strategies. Returns 1 when the
     * request went out, 0 when the content client is not started and nothing was sent.
     */
    public static int requestStrategyList(
            com.zendalia.data.content.raw.listener.IHjRequestNoResultItemListListener<com.zendalia.data.content.raw.info.HjInfoListItem> listener,
            int pageIndex, int pageSize, String packageName, String gameName,
            com.zendalia.data.content.raw.HjRequestFrom from) {
        if (hjProxy == null) {
            return 0;
        }
        hjProxy.requestInfoList(listener, ARTICLE_TYPE_STRATEGY, packageName, gameName, "", 1,
                pageSize, pageIndex, from);
        return 1;
    }

    /** Requests the first count strategies of the game, as the detail page shows them. */
    public static int requestSimplifyStrategyList(
            com.zendalia.data.content.raw.listener.IHjRequestNoResultItemListListener<com.zendalia.data.content.raw.info.HjInfoListItem> listener,
            int count, String packageName, String keywords,
            com.zendalia.data.content.raw.HjRequestFrom from) {
        return requestStrategyList(listener, 1, count, packageName, keywords, from);
    }

    // ---------------------------------------------------------------- HTTP

    /** GET url. */
    public static String[] getJson(String url) {
        return request("GET", url, null, null, null, null, 30000, false);
    }

    /** POST the form text params to url. */
    public static String[] getPostJson(String url, String params) {
        return request("POST", url, params, "application/x-www-form-urlencoded", null, null,
                30000, false);
    }

    /** POST the JSON array to url with the given content type, as the client clientId. */
    public static String[] getData(String url, JSONArray body, String contentType, String clientId) {
        return request("POST", url, body == null ? "" : body.toString(), contentType, clientId,
                null, 30000, false);
    }

    /** GET url as the client clientId. */
    public static String[] getData(String url, String clientId) {
        return request("GET", url, null, null, clientId, null, 30000, false);
    }

    /** GET url as the client clientId with the cookie. */
    public static String[] getData(String url, String clientId, String cookie) {
        return request("GET", url, null, null, clientId, cookie, 30000, false);
    }

    /** GET url as the client clientId; get false makes it a POST with an empty body. */
    public static String[] getData(String url, String clientId, boolean get) {
        return request(get ? "GET" : "POST", url, get ? null : "", null, clientId, null, 30000,
                false);
    }

    public static String[] getData(String url, String clientId, int timeout) {
        return request("GET", url, null, null, clientId, null, timeout, false);
    }

    public static String[] getData(String url, String clientId, int timeout, boolean get) {
        return request(get ? "GET" : "POST", url, get ? null : "", null, clientId, null, timeout,
                false);
    }

    /** GET an https url through SSLSocketFactoryImp, as the address service needs. */
    public static String[] getDataSSL(String url, String clientId, int timeout) {
        return request("GET", url, null, null, clientId, null, timeout, true);
    }

    /** The body of GET url as bytes, null when it fails. */
    public static byte[] getByteData(String url, String clientId, boolean get) {
        HttpURLConnection conn = null;
        try {
            conn = open(url, get ? "GET" : "POST", null, clientId, null, 30000,
                    false);
            if (!get) {
                conn.setDoOutput(true);
                conn.getOutputStream().close();
            }
            if (conn.getResponseCode() != 200)
                return null;
            return readAll(conn.getInputStream());
        } catch (Exception e) {
            Log.w(TAG, "getByteData " + url, e);
            return null;
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    /**
     * Registers this device with the app store; the answer carries clientid and pa.
     */
    public static String[] register(Context context) {
        return register(context, 30000);
    }

    public static String[] register(Context context, int timeout) {
        StringBuilder params = new StringBuilder();
        params.append("dev=").append(convertURL(getBrand() + "_" + getDevice() + "_" + getModel()))
                .append("&os=").append(convertURL(Build.VERSION.RELEASE))
                .append("&imei=").append(convertURL(SimCard.getInstance(context).getUID(context)))
                .append("&cid=").append(convertURL(Constants.App.CHANNEL_ID))
                .append("&pn=").append(convertURL(context.getPackageName()))
                .append("&vc=").append(getVersionCode(context))
                .append("&realm=").append(ACCOUNT_REALM);
        return request("POST", Constants.Server.LENOVOMM + Constants.Server.REGISTER,
                params.toString(), "application/x-www-form-urlencoded", null, null, timeout, false);
    }

    private static HttpURLConnection open(String url, String method, String contentType,
            String clientId, String cookie, int timeout, boolean trustAll) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        if (trustAll && conn instanceof HttpsURLConnection) {
            ((HttpsURLConnection) conn).setSSLSocketFactory(
                    new SSLSocketFactoryImp(null).context.getSocketFactory());
        }
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        conn.setRequestMethod(method);
        if (contentType != null)
            conn.setRequestProperty("Content-Type", contentType);
        if (clientId != null)
            conn.setRequestProperty("clientid", clientId);
        if (cookie != null)
            conn.setRequestProperty("Cookie", cookie);
        return conn;
    }

    private static String[] request(String method, String url, String body, String contentType,
            String clientId, String cookie, int timeout, boolean trustAll) {
        HttpURLConnection conn = null;
        try {
            conn = open(url, method, contentType, clientId, cookie, timeout, trustAll);
            if (body != null) {
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = in == null ? "" : new String(readAll(in), "UTF-8");
            return new String[] { String.valueOf(status), text };
        } catch (Exception e) {
            Log.w(TAG, method + " " + url + ": " + e);
            return new String[] { "-1", "" };
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * An SSL socket factory whose certificate checks go through TrustAllCertificateManager.
     */
    public static class SSLSocketFactoryImp extends org.apache.http.conn.ssl.SSLSocketFactory {

        final SSLContext context = SSLContext.getInstance("TLS");

        public SSLSocketFactoryImp(KeyStore truststore) throws Exception {
            super(truststore);
            context.init(null, new TrustManager[] { new TrustAllCertificateManager(this) },
                    new SecureRandom());
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
                throws IOException {
            return context.getSocketFactory().createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket() throws IOException {
            return context.getSocketFactory().createSocket();
        }
    }

    /** The user name of the signed-in account; null when none is signed in. */
    public static String getAccountUserName(Context context) {
        return com.lenovo.lsf.account.PsAuthenServiceL.getUserName(context);
    }

    /**
     * Opens the account sign-in for the token type (the app's realm when null); after a sign-in the given intent,
     * when not null, is started.
     */
    public static void addAccount(android.app.Activity activity, String authTokenType, Intent intent) {
        com.lenovo.lsf.account.LenovoIDManager.get(activity).addAccount(
                authTokenType == null ? ACCOUNT_REALM : authTokenType, null, activity,
                new AccountLoginCallback(activity, intent));
    }
}
