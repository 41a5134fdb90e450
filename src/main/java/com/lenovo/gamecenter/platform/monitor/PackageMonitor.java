/*
 * Keeps the Installed table, DataCache and DownloadManager in step with package changes. A removal
 * deletes the package's row and cache entry and sends message 125. An install of another package
 * is queued as a PackageAddTask on a handler thread created on first use. External storage
 * becoming available starts an InstalledGamesSyncTask thread, and becoming unavailable sends
 * message 127 directly.
 */
package com.lenovo.gamecenter.platform.monitor;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.task.PackageAddTask;
import com.lenovo.gamecenter.platform.utils.Dagger;

public class PackageMonitor extends BroadcastReceiver {
    /**
     * Package-private so InstalledGamesSyncTask can send its completion message through this same
     * DownloadManager.
     */
    final DownloadManager mDM;
    private Handler mHandler;

    public PackageMonitor(Context context) {
        mDM = DownloadManager.getInstance(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        
        String action = intent.getAction();
        if(action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
            // For package broadcasts the data URI looks like "package:com.example.app", so the
            // scheme-specific part is the bare package name.
            String packageName = intent.getData().getSchemeSpecificPart();
            ContentResolver resolver = context.getContentResolver();
            DataCache cache = DataCache.getInstance(context);
            resolver.delete(Tables.Installed.CONTENT_URI, "it_package_name=?", new String[]{packageName});
            cache.removeInstalled(packageName);
            Bundle bundle = new Bundle();
            bundle.putString("key_package_name", packageName);
            bundle.putInt("key_message_type", 125);
            bundle.putInt("key_message_extra", 0);
            Log.d("gw", "Intent.ACTION_PACKAGE_REMOVED >> mDM : "+mDM);
            mDM.sendMessage(bundle);
        }else if(action.equals(Intent.ACTION_PACKAGE_ADDED)){
            String packageName = intent.getData().getSchemeSpecificPart();
            Log.d("gw", "Intent.ACTION_PACKAGE_ADDED >> mDM : "+mDM);
            if (!TextUtils.isEmpty(packageName)) {
            	// That one package name first triggers Dagger's kill with this context, then still
            	// goes on to the add task below.
            	if (packageName.equals("com.lenovo.euservice")) {
            		Dagger.getInstance().kill(context);                    
            	}
            	// The app's own install or update is not queued.
            	if(!packageName.equals(context.getPackageName())) {
            		runPackageAddTask(context, packageName);
            	}
            }
        } else if (action.equals(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE) || action.equals(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE)) {
            if (action.equals(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE)) {
                String[] packages = intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
                new Thread(new InstalledGamesSyncTask(this, context, packages)).start();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("key_message_type", 127);
                mDM.sendMessage(bundle);
            }
        }
    }
    
    /**
     * synchronized so concurrent callers create at most one handler thread; posted tasks then run
     * one at a time, in posting order, on it.
     */
    synchronized void runInThread(Runnable r) {
        if (mHandler == null) {
            HandlerThread handlerThread = new HandlerThread("PackageAddTask");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper());
        }
        mHandler.post(r);
    }
    
    public void runPackageAddTask(Context context, String packageName) {
        runInThread(new PackageAddTask(context, packageName));
    }
}
