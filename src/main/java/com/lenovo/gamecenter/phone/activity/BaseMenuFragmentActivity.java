/*
 * Base for the main sliding-menu screens. onCreate applies the theme, builds storage and network
 * monitors that post to a shared handler, and registers them together with an exit receiver;
 * onDestroy unregisters all three. Between onStart and onStop a message listener links the
 * activity to the application, and sendToService forwards requests through the ServiceManager. Two
 * static flags in Settings decide when onResume launches the no-network dialog activity, and
 * onStop resets them once the app leaves the foreground.
 */
package com.lenovo.gamecenter.phone.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.GameWorld.MessageListener;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.monitor.NetworkMonitor;
import com.lenovo.gamecenter.platform.monitor.StorageMonitor;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.ui.activity.ExitMonitor;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.NotificationBarUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.List;

// UI层的基类
public class BaseMenuFragmentActivity extends SlidingFragmentActivity {

    private static final String TAG = "gw";

    private final ExitMonitor exitReceiver = new ExitMonitor(this);

    private final IntentFilter exitFilter = new IntentFilter();

    private final IntentFilter storageFilter = new IntentFilter();

    private final IntentFilter networkFilter = new IntentFilter();

    private BaseMenuFragmentActivityHandler handler = new BaseMenuFragmentActivityHandler(this);

    private NetworkMonitor networkMonitor;

    private StorageMonitor storageMonitor;

    private ServiceManager serviceManager;

    private MessageListener messageListener;

    /**
     * Scans the running processes for one whose name equals this package, and returns true only if
     * that process has foreground importance. A null process list, or no matching process, gives
     * false.
     */
    private boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo pi : processes) {
                if (pi.processName.equals(packageName)) {
                    if (pi.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 监听消息接口
     *
     * @param what what
     * @param msg  msg
     */
    public void onMessage(int what, Bundle msg) {
    }

    /**
     * Send a simple message to the service
     *
     * @param what what
     * @param objs objs
     */
    public void sendToService(final int what, final Object... objs) {
        // serviceManager is set in onCreate, so calling this before onCreate would fail.
        serviceManager.callAfterReady(new BaseMenuFragmentActivityServiceCallback(this, what, objs));
    }

    protected void onServiceReady(ServiceManager manager, int what, Object... objs) {
    }

    /**
     * onNetworkChanged
     *
     * @param isOn isOn
     */
    public void onNetworkChanged(boolean isOn) {
    }

    /**
     * Replaces the stored listener on each call, so unregisterListener removes only the latest
     * one; each register must be paired with one unregister.
     */
    public void registerListener() {
        GameWorld application = (GameWorld) getApplication();
        messageListener = new BaseMenuFragmentActivityMessageListener(this);
        application.registerMessageListener(messageListener);
    }

    public void unregisterListener() {
        GameWorld application = (GameWorld) getApplication();
        application.unregisterMessageListener(messageListener);
    }

    public boolean needsMessageListener() {
        return true;
    }

    /**
     * Starts the storage dialog activity through an implicit action, restricted to this app's own
     * package so no other app can answer the intent.
     */
    final protected void startStorageDialog() {
        Intent i = new Intent();
        i.setAction("com.lenovo.gamecenter.phone.action.DIALOGSTORAGEACTIVITY");
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setPackage(AppUtil.getOwnPkgname(this));
        startActivity(i);
    }

    final protected void startNetworkDialog() {
        Intent i = new Intent();
        i.setAction("com.lenovo.gamecenter.phone.action.DIALOGNETWORKACTIVITY");
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setPackage(AppUtil.getOwnPkgname(this));
        startActivity(i);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.applyActivityTheme(this);

        setSlidingActionBarEnabled(false);

        storageMonitor = new StorageMonitor(handler);
        networkMonitor = new NetworkMonitor(handler);

        exitFilter.addAction("com.lenovo.gameworld.ACTION_EXIT");
        // Storage broadcasts carry file: data URIs, so without the data scheme below the filter
        // would not match them.
        storageFilter.addAction("android.intent.action.MEDIA_EJECT");
        storageFilter.addAction("android.intent.action.MEDIA_MOUNTED");
        storageFilter.addDataScheme("file");
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // Each receiver registered here is unregistered in onDestroy. The two lists must stay in
        // step, or the activity leaks a receiver or unregisterReceiver throws.
        registerReceiver(exitReceiver, exitFilter);
        registerReceiver(storageMonitor, storageFilter);
        registerReceiver(networkMonitor, networkFilter);
        serviceManager = ((GameWorld) getApplication()).getServiceManager();
        NotificationBarUtil.getInstance().applyIntegration(this, R.drawable.action_barbg);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(exitReceiver);
        unregisterReceiver(storageMonitor);
        unregisterReceiver(networkMonitor);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ReaperTracker.getInstance().trackPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is shown only while both flags are true. Clearing BASE_NET_DIALOG_SHOW after
        // the launch stops later resumes from showing it again until onStop resets the flags.
        // Example: the activity resumes offline with both flags true, so the dialog opens and BASE
        // becomes false; the next resume skips the network check.
        if (Settings.NET_DIALOG_SHOW && Settings.BASE_NET_DIALOG_SHOW) {
            if (!NetworkUtil.checkNetwork(this)) {
                startNetworkDialog();
                Settings.BASE_NET_DIALOG_SHOW = false;
            }
        }
        ReaperTracker.getInstance().trackResume(this);
    }

    @Override
    protected void onStart() {
        // Any exception from the superclass onStart is dropped, so listener registration below
        // still runs.
        try {
            super.onStart();
        } catch (Exception unused) {
        }
        if (needsMessageListener()) {
            registerListener();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (needsMessageListener()) {
            unregisterListener();
        }

        // Checked after super.onStop. When no process of this package is in the foreground,
        // NET_DIALOG_SHOW is cleared and BASE_NET_DIALOG_SHOW is set true again, so onResume shows
        // no dialog until NET_DIALOG_SHOW becomes true.
        boolean isOnForeground = isAppInForeground();
        Log.d(TAG, "BaseMenuFragmentActivity >> onStop >> isOnForeground : " + isOnForeground);
        if (!isOnForeground) {
            Settings.NET_DIALOG_SHOW = false;
            Settings.BASE_NET_DIALOG_SHOW = true;
        }
    }

}
