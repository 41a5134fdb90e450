/*
 * An Application subclass that runs once per process start. It gathers device, channel and screen
 * facts, picks performance tiers from stored CPU and memory readings, sets global Settings values,
 * and sets up image loading and whitelists before any activity runs. attachBaseContext first
 * decides whether this is the main UI process. onCreate then runs the hj client, the image loader
 * and the performance fetch only when that flag is set. The static fields mApplication and
 * mContext are set at the start of onCreate, and every static helper here reads preferences
 * through them, so those helpers only work after that point. A ServiceManager built at the end of
 * onCreate carries numbered requests, and afterServiceReady turns them into calls on the message
 * and upgrade services; incoming messages fan out to listeners registered by key.
 */
package com.lenovo.gamecenter.platform;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.gamecenter.platform.exception.CrashHandler;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IGCMessageService;
import com.lenovo.gamecenter.platform.service.aidl.IUpgradeService;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.Device;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.SimCard;
import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.resource.DrawableIds;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class GameWorld extends Application implements ServiceManager.ServiceCallback {

    private static final String TAG = "GameWorld";
    /**
     * Method id for the quit-upgrade request, handled in afterServiceReady alongside the literal
     * ids 1001 and 1002.
     */
    private static final int KEY_UPGRADE_QUITE = 102;
    private float mDensity = 0.0f;
    private int mDensityDpi;
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    /**
     * Density path segment. onCreate replaces it with "/" plus the density name from AppUtil, and
     * getDdpi returns it.
     */
    private String mScreen = "/h";
    public static Context mContext;
    private SharedPreferences mPrefs;
    private String mModel;
    /**
     * Data folder segment: "/test" in test mode and "/data" otherwise. onCreate picks it from
     * prefs, and setMode can change it later.
     */
    private String mFolder = "/test";
    private String mLocale = "zh-CN";
    /**
     * Local performance tier, one of "lp", "mp" or "hp". It stays "mp" unless initLocalPerformance
     * moves it, and getPerformance prefers a stored server value over it.
     */
    private String mPerformance = "mp";
    /**
     * Cached in prefs under key_cpu_freq so the reading is taken only once; 0 means it has not
     * been measured yet.
     */
    private int mCpuFreq = 0;
    private int mTotalMemory = 0;
    private static String mChannel;
    private static String mSubChannelId;
    private String mLenovoID;
    private boolean mLogined = false;
    private int mSignature = 0;
    private String mAndroidId;
    private String mMD5Uid;
    /**
     * Holds -1 until setLevel is called.
     */
    private int mLevel = -1;
    private boolean mDownloadBy3G = false;
    private String mVersionName;
    private int mVersionCode;
    private ServiceManager mServiceManager;

    /**
     * Game-center whitelist, filled in onCreate with the packages of input methods and home-screen
     * apps.
     */
    private final StringListRegistry mGCWhiteList = new StringListRegistry();
    private final WhiteListReader mLesafeWhiteList = new WhiteListReader(this);
    /**
     * Set in attachBaseContext, which runs before onCreate, so every check of it in onCreate sees
     * the final value.
     */
    private boolean mIsUIProcess = false;

    public static GameWorld mApplication;
    /**
     * Listeners keyed by their toString(). The map is created on the first registration, and all
     * access to it is guarded by this object's monitor.
     */
    private HashMap<String, MessageListener> mMessageListener;

    /**
     * True when the channel meta-data reads "preload". It turns the default of the assistant
     * switch to off.
     */
    private static boolean sIsPreloadChannel = false;
    private static final String KEY_ASSISTANT_SWITCH = "assistant_setting_switch";
    private static final String KEY_LAST_EXIT_TIME = "last_exit_game_assistant_time";
    public String mMacAddress;

    public static final GameWorld getApplication() {
        return mApplication;
    }

    /**
     * Receives each message fanned out by onMessageReceive; what is the type value that
     * onMessageReceive was given.
     */
    public interface MessageListener {
        void onMessageReceived(int what, Bundle data);
    }

    /**
     * Finds this process in the running-process list by pid. It marks this as the UI process only
     * when the process name equals the package name, so a secondary process with a suffixed name
     * keeps the flag false. If the list is null or this pid is missing from it, the flag also
     * stays false and UI-only setup is skipped.
     */
    private void checkRunningProcess() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            int myPid = android.os.Process.myPid();
            ActivityManager.RunningAppProcessInfo myProcess = null;
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == myPid) {
                    myProcess = process;
                    break;
                }
            }

            if (myProcess != null) {
                mIsUIProcess = TextUtils.equals(myProcess.processName, getPackageName());
                Log.v(TAG, "Process: " + myProcess.processName + " started");
            }
        }
    }

    /**
     * Runs before onCreate, so the process check must happen here for isUIProcess to be ready when
     * onCreate asks it.
     */
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        checkRunningProcess();
    }

    public void onCreate() {
        super.onCreate();
        // The statics are set first because later steps read them; for example,
        // getDeviceMacAddress builds its cache path from mApplication.
        mApplication = this;
        mContext = getApplicationContext();
        AppUtil.ensurePath(AppUtil.getGameWorldPath(this));

        // Tracking starts only when network access is allowed.
        if (AppUtil.checkAccessNetworkAllowed()) {
            ReaperTracker.getInstance().initialize(this);
        }
        // The hj client is set up in the UI process only.
        if (isUIProcess()) {
            AppUtil.initHjClientInstance(mContext);
        }

        mPrefs = AppUtil.getDefaultSharedPreferences(this);

        mModel = AppUtil.getModel();
        mVersionName = AppUtil.getVersionName(this);
        mVersionCode = AppUtil.getVersionCode(this);

        // Must come after mApplication is set, because the MAC lookup builds its cache folder from
        // it.
        mMacAddress = getDeviceMacAddress();
        mAndroidId = Device.getAndroidId(mContext);
        mMD5Uid = SimCard.getInstance(mContext).getUID(mContext);

        // If the meta-data is missing, the channel falls back to "lestore" and the sub-channel to
        // "AA01".
        String channel = AppUtil.getMetaDataValue(this, "lenovo:channel");
        mChannel = channel == null ? "lestore" : channel;
        sIsPreloadChannel = TextUtils.equals(mChannel, "preload");
        String subChannelId = AppUtil.getMetaDataValue(this, "GC_SUB_CHANNEL_ID");
        mSubChannelId = (subChannelId == null ? "AA01" : subChannelId);
        mSignature = AppUtil.getAppSignature(this, getPackageName());
        mLocale = AppUtil.getLocale(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        mDensity = dm.density;
        mDensityDpi = dm.densityDpi;
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        mScreen = "/" + AppUtil.getDensity(this);

        // One test-mode flag drives the folder, Settings.TEST_MODE, the check interval and the
        // server together.
        if (mPrefs.getBoolean("key_test_mode", false)) {
            mFolder = "/test";
        } else {
            mFolder = "/data";
        }

        mCpuFreq = mPrefs.getInt("key_cpu_freq", 0);
        mTotalMemory = mPrefs.getInt("key_total_memory", 0);
        Settings.TEST_MODE = mPrefs.getBoolean("key_test_mode", false);
        // Update check interval in ms: 2 * 3600 * 1000 = 7,200,000, which is two hours. In test
        // mode it is 0, so every check is due.
        Settings.CHECK_INTERVAL = Settings.TEST_MODE ? 0 : 2 * 3600 * 1000;
        Settings.SERVER = Settings.TEST_MODE ? Constants.Server.TEST
                : Constants.Server.OPERATION;
        Settings.IMAGE_MODE = mPrefs.getInt("key_image_mode", 0);
        // Crash tracing is opt-in through key_trace_exception. The trace folder is created before
        // the handler is installed.
        if (mPrefs.getBoolean("key_trace_exception", false)) {
            AppUtil.ensurePath(AppUtil.getTraceFilePath(this));
            CrashHandler.getInstance().init(mContext);
        }

        // Measured and stored on the first start only; later starts reuse the stored value.
        if (mCpuFreq == 0) {
            mCpuFreq = AppUtil.getMaxCpuFreq();
            SharedPreferences.Editor edit = mPrefs.edit();
            edit.putInt("key_cpu_freq", mCpuFreq);
            edit.commit();
        }

        // Forces key_use_wifi_only back to false on every start, so a stored true never survives a
        // restart.
        if (mPrefs.getBoolean("key_use_wifi_only", false)) {
            SharedPreferences.Editor edit = mPrefs.edit();
            edit.putBoolean("key_use_wifi_only", false);
            edit.commit();
        }

        // Sets the notification interval by CPU frequency band: below 800000 gives 1200, below
        // 1000000 gives 1000, below 1200000 gives 900, and anything higher gives 800. For example,
        // 900000 falls in the second band and gives 1000. A reading of 0 lands in the first band.
        if (mCpuFreq < 800000) {
            Settings.NOTIFICATION_INTERVAL = 1200;
        } else if (mCpuFreq >= 800000 && mCpuFreq < 1000000) {
            Settings.NOTIFICATION_INTERVAL = 1000;
        } else if (mCpuFreq >= 1000000 && mCpuFreq < 1200000) {
            Settings.NOTIFICATION_INTERVAL = 900;
        } else if (mCpuFreq >= 1200000) {
            Settings.NOTIFICATION_INTERVAL = 800;
        }

        // Memory must be known before initLocalPerformance and initImageLoader run, because both
        // branch on it.
        if (mTotalMemory == 0) {
            mTotalMemory = AppUtil.getTotalMemory();
            SharedPreferences.Editor edit = mPrefs.edit();
            edit.putInt("key_total_memory", mTotalMemory);
            edit.commit();
        }

        initLocalPerformance();
        initImageLoader();
        initWhitePackages();

        // The server performance query needs network access; without it only the local tier is
        // used.
        if (AppUtil.checkAccessNetworkAllowed()) {
            initPerformance();
        } else {
            Log.w(TAG, "access network permission denied");
        }

        // Created last so that every field above is set by the time services connect and
        // onServiceConnected fires.
        mServiceManager = new ServiceManager(this, this, false);
    }

    /**
     * Whitelists every installed input method and every home-screen app, so game-center checks
     * treat them as allowed packages.
     */
    private void initWhitePackages() {
        {
            // add all input method service as gc whitelist

            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            List<InputMethodInfo> imis = imm.getInputMethodList();

            for (int i = 0; i < imis.size(); i++) {
                InputMethodInfo imi = imis.get(i);
                mGCWhiteList.add(imi.getPackageName());
            }

        }

        {
            // add launcher as game center white package
            PackageManager pm = getPackageManager();
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);

            // A failing launcher query is ignored, which leaves the list holding only the input
            // methods.
            try {
                List<ResolveInfo> launchers =
                        pm.queryIntentActivities(homeIntent, 0);

                for (ResolveInfo launcher : launchers)
                    mGCWhiteList.add(launcher.activityInfo.packageName);

            } catch (Throwable e) {
            }
        }

    }

    /**
     * Runs only in the UI process. It starts a PerformanceTask when no period is stored ("pa" is
     * 0), or when that period has passed since the stored "time".
     */
    private void initPerformance() {
        if (mIsUIProcess) {
            long currentTime = System.currentTimeMillis();
            SharedPreferences pr = getApplicationContext().getSharedPreferences("performance_sp", Context.MODE_PRIVATE);
            int performance_a = pr.getInt("pa", 0);
            long performance_t = pr.getLong("time", 0);
            if (performance_a > 0) {
                // "pa" is the refresh period in days
                if (performance_a * 24L * 60L * 60L * 1000L < currentTime - performance_t) {
                    new PerformanceTask(this, this).execute();
                }
            } else {
                new PerformanceTask(this, this).execute();
            }
        }

    }

    /**
     * Intel devices are always "hp". Otherwise memory below 350000 gives "lp", 800000 or more
     * gives "hp", and values in between keep the default "mp"; for example, 600000 stays "mp".
     */
    private void initLocalPerformance() {
        if (AppUtil.isIntel()) {
            mPerformance = "hp";
        } else if (mTotalMemory < 350000) {
            mPerformance = "lp";
        } else if (mTotalMemory >= 800000) {
            mPerformance = "hp";
        }
    }

    /**
     * Sets up the shared ImageLoader once, and only in the UI process, so other processes must not
     * rely on it being ready.
     */
    private void initImageLoader() {
        if (isUIProcess()) {
            File cacheDir = StorageUtils.getOwnCacheDirectory(mContext, Constants.Path.CACHE);

            // The thread pool has 2 threads only on low-memory non-Intel devices, and 3 otherwise.
            int maxConnections;
            DisplayImageOptions options = null;

            if (AppUtil.isIntel()) {
                maxConnections = 3;
                options = new DisplayImageOptions.Builder()
                        .showStubImage(DrawableIds.drawableFirst)
                        .showImageForEmptyUri(DrawableIds.drawableFirst)
                        .showImageOnFail(DrawableIds.drawableFirst)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .cacheInMemory(true)
                        .cacheOnDisc(true)
                        .build();
            } else if (mTotalMemory < 350000) {
                maxConnections = 2;
                options = new DisplayImageOptions.Builder()
                        .showStubImage(DrawableIds.drawableFirst)
                        .showImageForEmptyUri(DrawableIds.drawableFirst)
                        .showImageOnFail(DrawableIds.drawableFirst)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .cacheInMemory(true)
                        .cacheOnDisc(true)
                        .build();

            } else if (mTotalMemory >= 350000 && mTotalMemory < 500000) {
                // This band sets no display options, so the fallback block below builds them.
                maxConnections = 3;
            } else if (mTotalMemory >= 500000 && mTotalMemory < 1000000) {
                maxConnections = 3;

                options = new DisplayImageOptions.Builder()
                        .showStubImage(DrawableIds.drawableFirst)
                        .showImageForEmptyUri(DrawableIds.drawableFirst)
                        .showImageOnFail(DrawableIds.drawableFirst)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .cacheInMemory(true)
                        .cacheOnDisc(true)
                        .build();
            } else if (mTotalMemory >= 1000000) {
                maxConnections = 3;

                options = new DisplayImageOptions.Builder()
                        .showStubImage(DrawableIds.drawableFirst)
                        .showImageForEmptyUri(DrawableIds.drawableFirst)
                        .showImageOnFail(DrawableIds.drawableFirst)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .cacheInMemory(true)
                        .cacheOnDisc()
                        .build();
            } else {
                maxConnections = 3;
            }
            Log.e("gw", " image cacheDir: " + cacheDir);
            // Any branch that left options null gets the same stub and fail image, RGB_565 config,
            // and memory and disc caching.
            if (options == null) {
                options = new DisplayImageOptions.Builder()
                        .showStubImage(DrawableIds.drawableFirst)
                        .showImageForEmptyUri(DrawableIds.drawableFirst)
                        .showImageOnFail(DrawableIds.drawableFirst)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .cacheInMemory(true)
                        .cacheOnDisc(true)
                        .build();
            }

            // The memory cache is one eighth of the heap limit; for example, a 64 MB limit gives 8
            // MB. Threads run one step below normal priority. LIFO order loads the newest requests
            // first, so images just scrolled into view come before older ones. Disc cache files
            // are named by the MD5 of the URI, and the disc cache has no size limit.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
                    .threadPoolSize(maxConnections)
                    .threadPriority(Thread.NORM_PRIORITY - 1)
                    .memoryCache(new LruMemoryCache((int) (Runtime.getRuntime().maxMemory() / 8)))
                    .discCache(new UnlimitedDiscCache(cacheDir, cacheDir, new Md5FileNameGenerator()))
                    .denyCacheImageMultipleSizesInMemory()
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .defaultDisplayImageOptions(options)
                    .build();

            ImageLoader.getInstance().init(config);
        }
    }

    /**
     * Joins the launchable user packages into a comma list and returns "mac=<device
     * id>&pns=<list>", or null when no package qualifies. count is the last index, so no comma
     * follows the final name: ["a","b"] gives "a,b".
     */
    final String getApplistParam() {
        StringBuilder sb = new StringBuilder();
        StringBuilder sBuilder = new StringBuilder();

        ArrayList<String> filterApps = getFilterApps();
        sBuilder.delete(0, sBuilder.length());
        int i = 0;
        final int count = filterApps != null ? filterApps.size() - 1 : 0;
        for (String packageName : filterApps) {
            sBuilder.append(packageName);
            if (i != count)
                sBuilder.append(",");
            i++;
        }
        String appsPackageNames = sBuilder.length() > 0 ? sBuilder.toString() : null;
        String params = null;
        if (appsPackageNames != null) {
            sb.append("mac=").append(AppUtil.getDeviceId())
                    .append("&pns=").append(appsPackageNames);
            params = sb.toString();
        }
        return params;
    }

    /**
     * Keeps apps that are not system apps, plus updated system apps, and of those only the ones
     * with a launcher activity. An error on one package skips just that package. An error while
     * listing returns whatever was gathered so far, which may be empty.
     */
    private ArrayList<String> getFilterApps() {
        ArrayList<String> pnames = new ArrayList<String>();
        try {
            PackageManager mPackageManager = mContext.getPackageManager();
            List<ApplicationInfo> packages = mPackageManager
                    .getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
            int length = packages != null ? packages.size() : 0;
            for (int i = 0; i < length; i++) {
                boolean needFilter;
                ApplicationInfo appInfo = packages.get(i);

                // keep user apps and updated system apps, skip the rest
                if ((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)
                    needFilter = false;
                else if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
                    needFilter = false;
                else
                    needFilter = true;

                if (needFilter) {
                    continue;
                }
                // The launcher query is limited to this one package, so a non-empty result means
                // the app has a launchable entry.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setPackage(appInfo.packageName);
                try {
                    List<ResolveInfo> infos = mPackageManager
                            .queryIntentActivities(intent, 0);
                    if (infos != null && infos.size() > 0)
                        pnames.add(appInfo.packageName);
                } catch (Throwable e) {

                }
            }
        } catch (Exception e) {
        }
        return pnames;
    }

    public final int getTotalMemory() {
        return mTotalMemory;
    }

    public final String getLocale() {
        return mLocale;
    }

    /**
     * A value stored under "performance" in performance_sp wins. An empty or missing value falls
     * back to the local tier set by initLocalPerformance.
     */
    public final String getPerformance() {
        SharedPreferences sp = AppUtil.getSharedPreferences("performance_sp", mContext);
        String performance = sp.getString("performance", "");
        if (performance.equals("")) {
            performance = mPerformance;
        }
        return performance;
    }

    /**
     * Builds the query for the device-adaption performance endpoint. It sends brand, model, OS,
     * CPU ABI, RAM, hashed identifiers, version code and channel, and always sends the gpu
     * parameter empty.
     */
    final String getPerformanceUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(Settings.GW_SERVER)
                .append("/device_adaption!getPerformance.action?")
                .append("brand=").append(AppUtil.getBrand())
                .append("&model=").append(AppUtil.getModel())
                .append("&os=").append(Device.getAndroidVersionCode())
                .append("&cpu=").append(AppUtil.getCpuAbi())
                .append("&gpu=").append("")
                .append("&ram=").append(AppUtil.getTotalMemory())
                .append("&mac=").append(AppUtil.getDeviceId())
                .append("&imei=").append(SimCard.getInstance(this).getMd5Imei(this))
                .append("&sn=").append(SimCard.getInstance(this).getMd5SerialNamuber())
                .append("&versioncode=").append(mVersionCode)
                .append("&channel=").append(mChannel)
                .append("&correctmac=true");

        return sb.toString();
    }

    public final String getModel() {
        return mModel;
    }

    public final String getFolder() {
        return mFolder;
    }

    public final String getDdpi() {
        return mScreen;
    }

    public final float getDensity() {
        return mDensity;
    }

    public final int getDensityDpi() {
        return mDensityDpi;
    }

    public final int getScreenWidth() {
        return mScreenWidth;
    }

    public final int getScreenHeight() {
        return mScreenHeight;
    }

    /**
     * Returns the same values as getScreenWidth and getScreenHeight. These are read once in
     * onCreate and never refreshed afterwards.
     */
    public int getDisplayWidth() {
        return mScreenWidth;
    }

    public int getDisplayHeight() {
        return mScreenHeight;
    }

    public final String getMacAdress() {
        return mMacAddress;
    }

    public final String getChannel() {
        return mChannel;
    }

    public final String getSubChannelId() {
        return mSubChannelId;
    }

    public final String getLenovoId() {
        return mLenovoID;
    }

    public final String getAndroidId() {
        return mAndroidId;
    }

    public final String getMD5Uid() {
        return mMD5Uid;
    }

    public final int getSignature() {
        return mSignature;
    }

    public final boolean isLogined() {
        return mLogined;
    }

    public final void setLogined(boolean logined) {
        this.mLogined = logined;
    }

    public final void setLenovoId(String id) {
        mLenovoID = id;
    }

    public final void setLevel(int level) {
        mLevel = level;
    }

    public final int getLevel() {
        return mLevel;
    }

    public final boolean isDownloadByMobileNetwork() {
        return mDownloadBy3G;
    }

    public final void setDownloadByMobileNetwork(boolean download) {
        mDownloadBy3G = download;
    }

    /**
     * Changes only the folder; Settings.TEST_MODE and the server chosen in onCreate stay as they
     * were.
     */
    public final void setMode(boolean testMode) {
        if (testMode) {
            mFolder = "/test";
        } else {
            mFolder = "/data";
        }
    }

    /**
     * @return true, if silent install permission is available
     */
    public final boolean isRooted() {
        return AppUtil.getSilentInstallPermission(mContext);
    }

    public final boolean isWifi() {
        return NetworkUtil.isWifi(this);
    }

    public final List<String> getLesafeWhiteAppList() {
        return mLesafeWhiteList.getAllWhiteList();
    }

    public final List<String> getGCWhiteAppList() {
        return mGCWhiteList.getAll();
    }

    public final String getVersionName() {
        return mVersionName;
    }

    public final int getVersionCode() {
        return mVersionCode;
    }

    /**
     * @param packageName
     * @return true, if packageName is whitelisted for Lesafe
     */
    @Deprecated
    public final boolean isLesafeWhitePackage(String packageName) {
        return mLesafeWhiteList.isWhitelisted(packageName);
    }

    /**
     * @param packageName
     * @return true, if packageName is whitelisted for Game center
     */
    public final boolean isGCWhitePackage(String packageName) {
        return mGCWhiteList.contains(packageName);
    }

    /**
     * @param packageName
     * @return true, if packageName is whitelisted for Game center or Lesafe
     */
    @Deprecated
    public final boolean isWhitePackage(String packageName) {
        // True if either list holds the package; the game-center list is checked first.
        return isGCWhitePackage(packageName) || isLesafeWhitePackage(packageName);

    }

    /**
     * Hands the message service a GameMessageCallback bound to this application.
     */
    private void registerMessageCallback(IGCMessageService messageService) throws RemoteException {
        messageService.registerCallback(new GameMessageCallback(this));
    }

    /**
     * The default is on for every channel except "preload", where it stays off until set. It
     * relies on mContext, so it is only valid after onCreate.
     */
    public static boolean isAssistantSettingSwitchOpened() {
        SharedPreferences sp = AppUtil.getDefaultSharedPreferences(mContext);
        return sp.getBoolean(KEY_ASSISTANT_SWITCH, !sIsPreloadChannel);
    }

    public static void setAssistantSettingSwitchStatus(boolean isOpen) {
        SharedPreferences sp = AppUtil.getDefaultSharedPreferences(mContext);
        sp.edit().putBoolean(KEY_ASSISTANT_SWITCH, isOpen).commit();
        // Saves the new state first, then reports it as an Open or Close event.
        ReaperTracker.getInstance().trackEvent("GameAssist", "Config", isOpen ? "Open" : "Close", (int) AppUtil.getCurrentMills());
    }

    private static final String SWITCH_ASSISTANT_KEY = "key_gamecenter_assistant_switch";
    private static final String CONFIGURE_MAIN_KEY = "key_gameworld_client_config";

    /**
     * Reads a separate prefs file from the user switch above, and defaults to on when nothing has
     * been written.
     */
    public static boolean getAssistantConfigureSwitch() {
        SharedPreferences sp = AppUtil.getSharedPreferences(CONFIGURE_MAIN_KEY, mContext);
        boolean isOpen = sp.getBoolean(SWITCH_ASSISTANT_KEY, true);
        Log.d("LCZ", "getAssistantConfigureSwitch--isOpen = " + isOpen);
        return isOpen;
    }

    public static void setAssistantLastExitTime(long time) {
        SharedPreferences sp = AppUtil.getDefaultSharedPreferences(mContext);
        sp.edit().putLong(KEY_LAST_EXIT_TIME, time).commit();
    }

    /**
     * Returns -1 when no exit time has been stored.
     */
    public static long getAssistantLastExitTime() {
        SharedPreferences sp = AppUtil.getDefaultSharedPreferences(mContext);
        long lastExitTime = sp.getLong(KEY_LAST_EXIT_TIME, -1);
        return lastExitTime;
    }

    /**
     * Reads the meta-data directly when mChannel is still empty, for example before onCreate has
     * set it.
     */
    public static boolean isPreloadChannel() {
        String channel = mChannel;

        if (TextUtils.isEmpty(channel)) {
            channel = AppUtil.getMetaDataValue(mContext, "lenovo:channel");
        }

        return TextUtils.equals("preload", channel);
    }

    /**
     * Matches the two fixed game-center package names as well as this app's own package.
     */
    public static boolean isMyPackageName(String packageName) {
        return "com.lenovo.gamecenterphone".equals(packageName) || "com.lenovo.gamecenter".equals(packageName)
                || mContext.getPackageName().equals(packageName);
    }

    /**
     * Wraps the method id and args in a ServiceReadyCallback and hands it to the ServiceManager.
     * The ids are the ones switched on in afterServiceReady.
     */
    protected void callAfterReady(int methodId, Object... args) {
        mServiceManager.callAfterReady(new ServiceReadyCallback(this,
                methodId, args));
    }

    private void unregisterMessageCallback(IGCMessageService messageService) throws RemoteException {
        messageService.unregisterCallback();
    }

    private void quiteUpgrade(IUpgradeService upgradeService) throws RemoteException {
        upgradeService.quiteUpgrade();
    }

    /**
     * Dispatches by id: 1001 registers the message callback, 1002 unregisters it, and 102 asks the
     * upgrade service to quit. A missing service or a RemoteException is logged and the request is
     * dropped; unknown ids do nothing.
     */
    protected void afterServiceReady(ServiceManager client, int method, Object... args) {
        switch (method) {
            case 1001: {
                IGCMessageService messageService = client.getService(IGCMessageService.class);
                if (messageService != null) {
                    try {
                        registerMessageCallback(messageService);
                        Log.e("GW", "register to message service");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("GW", "register to message service failed");
                }
                break;
            }
            case 1002: {
                IGCMessageService messageService = client.getService(IGCMessageService.class);
                if (messageService != null) {
                    try {
                        unregisterMessageCallback(messageService);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("GW", "register to message service failed");
                }
                break;
            }
            case KEY_UPGRADE_QUITE: {
                IUpgradeService upgradeService = client.getService(IUpgradeService.class);
                if (upgradeService != null) {
                    try {
                        quiteUpgrade(upgradeService);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("GW", "upgrade service not available");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onServiceConnected() {
        // Every connection re-registers the message callback through the ready queue.
        callAfterReady(1001);
    }

    @Override
    public void onServiceDisconnected() {

    }

    public ServiceManager getServiceManager() {
        return mServiceManager;
    }

    /**
     * Builds a new manager only after releaseServiceManager has cleared the field; otherwise it
     * returns the existing one.
     */
    public ServiceManager reLoadServiceManager() {
        if (mServiceManager == null) {
            mServiceManager = new ServiceManager(this, this, false);
        }
        return mServiceManager;
    }

    protected boolean isUIProcess() {
        return mIsUIProcess;
    }

    /**
     * Delivers the message to every registered listener while holding the same lock as
     * registration, so changes to the listener set cannot interleave with delivery. Listener calls
     * run on the caller's thread.
     */
    public synchronized void onMessageReceive(int type, Bundle data) {
        Log.v("GW", "onMessageReiceived:" + data.toString());
        if (mMessageListener != null) {
            Set<String> set = mMessageListener.keySet();
            for (String key : set) {
                MessageListener l = mMessageListener.get(key);
                if (l != null) {
                    l.onMessageReceived(type, data);
                }

            }

        }
    }

    public synchronized void registerMessageListener(MessageListener l) {
        if (l != null) {
            Log.v("GW", "setMessageListener:" + l.toString());
            if (mMessageListener == null) {
                mMessageListener = new HashMap<String, GameWorld.MessageListener>();
            }

            // Keyed by toString(), so registering the same object twice keeps one entry, and two
            // listeners with equal strings replace each other.
            mMessageListener.put(l.toString(), l);
        }
    }

    public synchronized void unregisterMessageListener(MessageListener l) {
        if (l != null) {
            Log.v("GW", "unregister MessageListener:" + l.toString());
            if (mMessageListener != null) {
                mMessageListener.remove(l.toString());
            }
        }
    }

    /**
     * After release the field is null, so getServiceManager returns null until
     * reLoadServiceManager builds a new manager, and callAfterReady needs that manager.
     */
    public void releaseServiceManager() {
        Log.d("GameWorld", "releaseServiceManager >> mServiceManager : " + mServiceManager);
        if (mServiceManager != null) {
            mServiceManager.release();
            mServiceManager = null;
        }
    }

    /**
     * Returns the cached value if there is one. Otherwise it reads the first line of
     * config/serial_did in the game-world cache folder. If that is empty, it asks the device for
     * its MAC, strips the colons ("aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff"), and writes the
     * result to the file so later starts read the same value. Read and write errors are only
     * logged, and the result may be empty.
     */
    public String getDeviceMacAddress() {
        if (!TextUtils.isEmpty(mMacAddress)) {
            return this.mMacAddress;
        }

        File file = StorageUtils.getOwnCacheDirectory(mApplication, Constants.Path.GAME_WORLD);
        String configFile = file.getAbsolutePath() + File.separator + "config/serial_did";
        file = new File(configFile);

        String content = "";
        try {
            if (file.exists()) {
                List<String> lines = AppUtil.readLines(file);
                if (lines != null && lines.size() > 0) {
                    content = lines.get(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(content)) {
            content = Device.getMacAdress(this);
            if (!TextUtils.isEmpty(content)) {
                content = content.replace(":", "");
            }

            try {
                AppUtil.writeStringToFile(file, content);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        this.mMacAddress = content;
        return this.mMacAddress;
    }
}
