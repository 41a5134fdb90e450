/*
 * Base activity that wires shared behavior into the lifecycle. onCreate registers exit,
 * storage-eject and connectivity receivers and fetches the service manager, and onDestroy
 * unregisters those receivers. onStart registers a message listener and restarts a cursor loader
 * that counts matching download rows; onStop undoes both and resets the network-dialog flags when
 * the app is no longer in the foreground. Loader results reach updateDownloadNums, and
 * afterServiceReady, updateDownloadNums and onMessageReceive are empty hooks for subclasses to
 * override.
 */
package com.lenovo.gamecenter.platform.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.GameWorld.MessageListener;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.monitor.NetworkMonitor;
import com.lenovo.gamecenter.platform.monitor.StorageMonitor;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.NotificationBarUtil;
import com.lenovo.gameworldphone.R;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.List;

public class BaseFragmentActivity extends FragmentActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader id shared by restartLoader in onStart and destroyLoader in onStop.
     */
    private static final int TAG_DOWNLOAD_TASK_COUNT = 0;
    public static final String LOAD_DATA_URI = "load_data_uri";
    public static final String LOAD_DATA_PROJECTION = "load_data_projection";
    public static final String LOAD_DATA_SELECTION = "load_data_selection";
    public static final String LOAD_DATA_SELECTION_ARGS = "load_data_selection_args";
    public static final String LOAD_DATA_ORDER = "load_data_order";

    public String LOG_TAG;
    private final ExitMonitor mExitMonitor = new ExitMonitor(this);
    private final IntentFilter mExitFilter = new IntentFilter();
    private final IntentFilter mStorageMonitorFilter = new IntentFilter();
    private final IntentFilter mNetworkMonitorFilter = new IntentFilter();
    private StorageMonitor mStorageMonitor;
    private NetworkMonitor mNetworkMonitor;
    private MessageListener mMessageListener;
    private ServiceManager mServiceManager;
    private ActivityHandler mHandler;

    public BaseFragmentActivity() {
        // The handler exists before onCreate because the monitors built there take it; LOG_TAG
        // becomes the concrete subclass's simple name.
        mHandler = new ActivityHandler(this);
        LOG_TAG = getClass().getSimpleName();
    }

    /**
     * Loader arguments that count download rows with status 1 which are not magic downloads.
     */
    private Bundle getQueryExtra(int dbFlag) {
        Uri uri = Tables.Download.CONTENT_URI;
        String[] selectionArgs = new String[]{"1", "0"};
        String selection = "dl_status=? AND dl_magic_download=?";
        // The single count column is read at index 0 in onLoadFinished; no sort order is put, so
        // onCreateLoader reads a null order.
        String[] projection = new String[]{"Count(*) AS count"};
        Bundle l_extra = new Bundle();
        l_extra.putParcelable(LOAD_DATA_URI, uri);
        l_extra.putStringArray(LOAD_DATA_PROJECTION, projection);
        l_extra.putString(LOAD_DATA_SELECTION, selection);
        l_extra.putStringArray(LOAD_DATA_SELECTION_ARGS, selectionArgs);
        return l_extra;
    }

    /**
     * Returns true only when some running process is named exactly as this package and has
     * foreground importance; a null process list gives false.
     */
    private boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(
                Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is
            // associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    private void registerMessageListener() {
        GameWorld app = (GameWorld) this.getApplication();
        // A new adapter is made on each call and kept so unregisterMessageListener removes that
        // same instance; the cast needs the application to be a GameWorld.
        this.mMessageListener = new MessageListenerAdapter(this);
        app.registerMessageListener(this.mMessageListener);
    }

    private void unregisterMessageListener() {
        GameWorld app = (GameWorld) this.getApplication();
        app.unregisterMessageListener(this.mMessageListener);
    }

    protected void afterServiceReady(ServiceManager serviceManager, int what, Object... param) {
        return;
    }

    public void callAfterReady(int what, Object... param) {
        // Wraps what and param in a ServiceReadyCallback for the service manager; mServiceManager
        // is set in onCreate, so calling this earlier throws NullPointerException.
        mServiceManager.callAfterReady(new ServiceReadyCallback(this, what, param));

    }

    protected boolean isUpdateDownloadNums() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NotificationBarUtil.getInstance().applyIntegration(this, R.drawable.home_title_style);

        mStorageMonitor = new StorageMonitor(mHandler);
        mNetworkMonitor = new NetworkMonitor(mHandler);

        mExitFilter.addAction("com.lenovo.gameworld.ACTION_EXIT");
        mStorageMonitorFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        // Media eject broadcasts carry a file data URI, and a filter without a data scheme would
        // not match them.
        mStorageMonitorFilter.addDataScheme("file");
        mNetworkMonitorFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // Each receiver registered here is unregistered in onDestroy; the two must stay paired or
        // unregisterReceiver throws.
        registerReceiver(mExitMonitor, mExitFilter);
        registerReceiver(mStorageMonitor, mStorageMonitorFilter);
        registerReceiver(mNetworkMonitor, mNetworkMonitorFilter);

        mServiceManager = ((GameWorld) getApplication()).getServiceManager();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle extra) {

        // The loader id is ignored and everything comes from the bundle, so extra must not be
        // null; a missing key yields null for that query part.
        Uri uri = (Uri) extra.getParcelable(LOAD_DATA_URI);
        String[] projection = extra.getStringArray(LOAD_DATA_PROJECTION);
        String selection = extra.getString(LOAD_DATA_SELECTION);
        String[] selectionArgs = extra.getStringArray(LOAD_DATA_SELECTION_ARGS);
        String sortOrder = extra.getString(LOAD_DATA_ORDER);
        CursorLoader cursorLoader = new CursorLoader(this, uri, projection,
                selection, selectionArgs, sortOrder);
        return cursorLoader;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mExitMonitor);
        unregisterReceiver(mStorageMonitor);
        unregisterReceiver(mNetworkMonitor);
    }

    /**
     * Passes the loaded download count to updateDownloadNums.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null or empty cursor reports zero.
        int nums = 0;
        if (cursor != null && cursor.moveToFirst()) {
            nums = cursor.getInt(0);
        }
        updateDownloadNums(nums);

    }

    protected void updateDownloadNums(int nums) {
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    public void onMessageReceive(int msg, Bundle data) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v(LOG_TAG, "onPause");

        ReaperTracker.getInstance().trackPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(LOG_TAG, "onResume");

        // The dialog opens only when both flags are true and there is no network, then
        // BASE_NET_DIALOG_SHOW is cleared so later resumes skip it until onStop resets it in the
        // background.
        if (Settings.NET_DIALOG_SHOW && Settings.BASE_NET_DIALOG_SHOW && !NetworkUtil.checkNetwork(getApplicationContext())) {

            showNetworkDialog();
            Settings.BASE_NET_DIALOG_SHOW = false;
        }
        ReaperTracker.getInstance().trackResume(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        Log.v(LOG_TAG, "onStart");
        this.registerMessageListener();
        // restartLoader drops any earlier loader with this id, so each start runs a fresh count.
        getSupportLoaderManager().restartLoader(TAG_DOWNLOAD_TASK_COUNT, getQueryExtra(TAG_DOWNLOAD_TASK_COUNT), this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.v(LOG_TAG, "onStop");
        this.unregisterMessageListener();
        // Foreground state is checked after the activity stops, so switching to another activity
        // of this app keeps the flags while leaving the app resets them.
        boolean isOnForeground = isAppOnForeground();
        Log.d("gw", "BaseFragmentActivity >> onStop >> isOnForeground : " + isOnForeground);
        if (!isOnForeground) {
            // GameCenter on background
            Settings.NET_DIALOG_SHOW = false;
            Settings.BASE_NET_DIALOG_SHOW = true;
        }
        getSupportLoaderManager().destroyLoader(TAG_DOWNLOAD_TASK_COUNT);
    }

    public final void sendExitMessage() {
        // Posts message 101 to this activity's handler.
        mHandler.sendEmptyMessage(101);
    }

    protected final void showNetworkDialog() {
        Intent intent = new Intent("com.lenovo.gamecenter.phone.action.DIALOGNETWORKACTIVITY");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Limiting the intent to this app's own package keeps another app's matching activity from
        // receiving it; the storage dialog intent below sets no package.
        intent.setPackage(AppUtil.getOwnPkgname(getApplicationContext()));
        startActivity(intent);
    }

    protected final void showStorageDialog() {
        Intent intent = new Intent("com.lenovo.gamecenter.phone.action.DIALOGSTORAGEACTIVITY");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

}
