/*
 * Test service that feeds download requests into MagicDownloadService. onStart queues each start
 * intent onto a handler built on a private HandlerThread, and the start-auto-download action
 * launches a DownloadAllThread. downloadAll reads package names line by line from package.txt in
 * the game directory and posts each one to mHandler as an add-task message. addTask turns a
 * request into a download_apk intent whose values are all string extras, and a package add/remove
 * receiver and a partial wake lock live from onCreate to onDestroy.
 */
package com.lenovo.gamecenter.platform.download;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;

import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class MagicDownloadTestService extends Service {

    public static final String ACTION_START_AUTO_DOWNLOAD = "com.lenovo.magicdownload.start_auto_download";

    private static final int MSG_ADD_TASK = 1;

    private static final int MSG_UNINSTALL_PACKAGE = 2;

    public static final int NETWORK_WIFI = 2;

    public static final int NETWORK_MOBILE = 1;

    private static final String TAG = "MagicDownloadTestService";

    final MagicDownloadLogWrite mLogWrite = new MagicDownloadLogWrite(TAG);

    Context mContext;

    /**
     * Set once in onCreate; onStart and onDestroy rely on onCreate having run first.
     */
    private volatile Looper mServiceLooper;
    private volatile TestServiceIntentHandler mServiceHandler;

    private PowerManager.WakeLock mWakeLock = null;

    private BroadcastReceiver mReceiver = null;

    Handler mHandler = new TestServiceMessageHandler(this);

    private void InitWakeLock() {
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off. PowerManager locks are
        // reference-counted by default, so each acquire needs a matching release.
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
    }

    private void acquireWakeLock() {
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
    }

    final boolean addTask(String packageName, String gameName, int packageVersion, int isSmart, String lmd5,
                          String tmd5, int tag, int flag, String source, int position) {
        // Example: with key_use_wifi_only false and flag 0, bit 1 is added and networkFlags
        // becomes 3; if the preference is set or flag is 1, it stays 2. The type sent is the
        // constant 2, so the tag argument does not reach the intent, and the method returns true
        // in every case.
        boolean wifi = true;
        int networkFlags = NETWORK_WIFI;
        boolean useWifiOnly = AppUtil.getDefaultSharedPreferences(mContext).getBoolean("key_use_wifi_only", false);
        if (useWifiOnly || flag == 1) {
            wifi = false;
        }
        if (wifi) {
            networkFlags |= 1;
        }
        handleAddTask(packageName, packageVersion, gameName, isSmart, lmd5, tmd5, 2, flag, source,
                position, networkFlags);
        return true;
    }

    final void downloadAll() throws IOException {
        File dir = AppUtil.getGameWorldPath(mContext);
        String name = null;
        if (dir != null) {
            name = dir.getAbsolutePath();
            mLogWrite.write(TAG, "downloadAll dir=" + name);
        }
        File file = null;
        if (name != null) {
            file = new File(dir, "package.txt");
        }
        if (file == null || !file.exists()) {
            return;
        }
        String filterName = file.getAbsolutePath();
        mLogWrite.write(TAG, "downloadAll filename=" + filterName);
        // Runs on the calling thread and sleeps a second per line, so 200 lines hold that thread
        // for about 200 s; it must not run on the main thread.
        BufferedReader br = new BufferedReader(new FileReader(file));
        int count = 0;
        String line = br.readLine();
        // Queue at most 200 packages, one per second
        while (line != null && count < 200) {
            ++count;
            // Each line is posted unchanged as the message object with what MSG_ADD_TASK, and
            // blank lines are posted as well.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_ADD_TASK, line));
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            line = br.readLine();
        }
        br.close();
    }

    private void handleAddTask(String packageName, int packageVersion, String gameName, int isSmart, String lmd5,
                               String tmd5, int tag, int flag, String source, int position, int networkFlags) {
        Log.i(TAG, "handleAddTask packageName=" + packageName + "   versionCode=" + packageVersion + "   gameName=" + gameName + "   isSmart="
                + isSmart + "  lmd5=" + lmd5 + "   tmd5=" + tmd5 + "   type=" + tag + "   magicDownload=" + flag + "  source=" + source + "   position="
                + position + "   networkFlags=" + networkFlags);

        // Every numeric value is turned into a string extra, so the intent carries strings, not
        // ints.
        Intent intent = new Intent(mContext, MagicDownloadService.class);
        intent.setAction("com.lenovo.magicdownload.download_apk");
        intent.putExtra("packageName", packageName);
        intent.putExtra("packageVersion", String.valueOf(packageVersion));
        intent.putExtra("gameName", gameName);
        intent.putExtra("isSmart", String.valueOf(isSmart));
        intent.putExtra("packageLmd5", lmd5);
        intent.putExtra("packageTmd5", tmd5);
        intent.putExtra("packageType", String.valueOf(tag));
        intent.putExtra("isMagic", String.valueOf(flag));
        intent.putExtra("source", source);
        intent.putExtra("position", String.valueOf(position));
        intent.putExtra("network_flags", String.valueOf(networkFlags));
        mContext.startService(intent);
    }

    private void handleStartAutoDownload(Intent intent) {
        mLogWrite.write(TAG, "handleStartAutoDownload");
        // A new thread is started for each such intent, so repeated start intents run
        // concurrently.
        DownloadAllThread thread = new DownloadAllThread(this);
        thread.start();
    }

    private void initReceiver() {
        mLogWrite.write(TAG, "initReceiver");
        mReceiver = new PackageChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts match the filter only when the package data scheme is declared.
        intentFilter.addDataScheme("package");
        mContext.registerReceiver(mReceiver, intentFilter);
    }

    private void releaseReceiver() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
    }

    private void releaseWakeLock() {
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // mContext is set first because InitWakeLock and initReceiver both read it.
        mContext = this;
        InitWakeLock();
        initReceiver();
        HandlerThread thread = new HandlerThread("MagicDownloadTestServiceThread");
        thread.start();
        mServiceLooper = thread.getLooper();
        mServiceHandler = new TestServiceIntentHandler(this,mServiceLooper);
        mLogWrite.write(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        mLogWrite.write(TAG, "onDestroy");
        releaseWakeLock();
        mWakeLock = null;
        releaseReceiver();
        // Looper.quit drops messages still queued, so pending start intents are not handled after
        // destroy.
        mServiceLooper.quit();
        super.onDestroy();
    }

    public void onHandleIntent(Intent intent) {
        // The wake lock covers only this dispatch; any DownloadAllThread it starts keeps running
        // without it.
        acquireWakeLock();
        try {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            mLogWrite.write(TAG, "onHandleIntent action=" + action);
            if (action == null) {
                return;
            }
            if (ACTION_START_AUTO_DOWNLOAD.equals(action)) {
                handleStartAutoDownload(intent);
            }
        } finally {
            releaseWakeLock();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // The startId travels in arg1 and the intent in obj, and the message goes to the handler
        // built with the HandlerThread's looper.
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        mServiceHandler.sendMessage(msg);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);
        // The system may recreate the service with a null intent, which
        // onHandleIntent ignores.
        return Service.START_STICKY;
    }
}
