/*
 * Turns download-state broadcasts and connectivity changes into commands for MagicDownloadService.
 * onReceive matches the action by exact string, and each handler it calls builds an explicit
 * intent for that service with the handler's own action name and at most one extra, then calls
 * startService. Start, waiting, complete and client-id-expiry events carry the download id, and a
 * notification click carries a package name. A network change carries nothing and is passed on
 * only when AppUtil.checkAccessNetworkAllowed() is true. Progress and install or uninstall
 * broadcasts are matched but dropped, as are unknown actions, and nothing is kept between
 * broadcasts apart from the logger.
 */
package com.lenovo.gamecenter.platform.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.lenovo.gamecenter.platform.utils.AppUtil;

public class MagicDownloadReceiver extends BroadcastReceiver {
    private static final String TAG = "MagicDownloadReceiver";
    /**
     * Logs the incoming action and the id or package being forwarded, tagged with TAG.
     */
    private final MagicDownloadLogWrite mLogWrite = new MagicDownloadLogWrite(TAG);
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        mLogWrite.write(TAG, "MagicDownloadReceiver action="+action);
        // The action is logged before this check, so a broadcast without one still leaves an
        // action=null line before it is ignored.
        if (action == null) {
            return;
        }
        
        // Putting the literal first keeps each equals call null-safe; an action that matches no
        // branch produces only the log line above.
        if ("com.lenovo.magicdownload.intent.action.DOWNLOAD_COMPLETE".equals(action)) {
            handleDownloadComplete(context, intent);
        }else if("com.lenovo.magicdownload.intent.action.DOWNLOAD_WAITING".equals(action)){
            handleDownloadWaiting(context, intent);
        }else if("com.lenovo.magicdownload.intent.action.DOWNLOAD_RUNNING".equals(action)){
            // 下载进度广播在此不转发
        }else if("com.lenovo.magicdownload.intent.action.DOWNLOAD_START".equals(action)){
            handleDownloadStart(context, intent);
        }else if("com.lenovo.magicdownload.intent.action.DOWNLOAD_STOP_FOR_CLIENTID_EXPIRED".equals(action)) {
            handleClientidExpired(context, intent);
        }else if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)){
            // Connectivity changes reach the service only when AppUtil.checkAccessNetworkAllowed()
            // returns true; otherwise the broadcast is dropped here with no further work.
            if(AppUtil.checkAccessNetworkAllowed()){
                handleNetworkChange(context);	
            }
        }else if(Intent.ACTION_PACKAGE_REMOVED.equals(action) || Intent.ACTION_PACKAGE_ADDED.equals(action) ||Intent.ACTION_PACKAGE_REPLACED.equals(action)
                || "com.lenovo.magicdownload.intent.action.PACKAGE_INSTALL_FAILED".equals(action)
                || "com.lenovo.magicdownload.intent.action.PACKAGE_INSTALL_COMPLETED".equals(action)){
            // 安装和卸载相关广播在此不转发
        }else if("com.lenovo.magicdownload.intent.action.NOTIFICATION_CLICK".equals(action)){
    		handleNotificationClick(context, intent);
    	}
    }
    private void handleDownloadRunning(Context context, Intent intent){
		mLogWrite.write(TAG, "************** handleDownloadRunning*******************");

    	long downId = intent.getLongExtra("extra_download_id", -1L);
        long current_bytes = intent.getLongExtra("extra_download_current_bytes", 0);
        long speed = intent.getLongExtra("extra_download_speed", 0);
        
    	mLogWrite.write(TAG, "handleDownloadRunning downId = "+downId);
        Intent service = new Intent(context, MagicDownloadService.class);
        service.setAction("com.lenovo.magicdownload.download_running");
        service.putExtra("downId", downId);
        service.putExtra("current_bytes", current_bytes);
        service.putExtra("speed", speed);
        context.startService(service);
    }
    /**
     * A download stopped for an expired client id becomes the service's retry action for the same
     * download id. If the broadcast lacks the id extra, -1 is forwarded unchanged rather than
     * rejected.
     */
    private void handleClientidExpired(Context context, Intent intent){
		mLogWrite.write(TAG, "************** ACTION_DOWNLOAD_STOP_FOR_CLIENTID_EXPIRED*******************");

    	long downId = intent.getLongExtra("extra_download_id", -1L);
        
    	mLogWrite.write(TAG, "handleClientidExpired downId = "+downId);
        Intent service = new Intent(context, MagicDownloadService.class);
        service.setAction("com.lenovo.magicdownload.retry_download_apk");
        service.putExtra("downId", downId);
        context.startService(service);
    }
    
    /**
     * The id arrives as extra_download_id and is re-keyed as downId on the service intent, with -1
     * standing in when the extra is absent. The waiting, complete and expiry handlers use the same
     * re-keying and default.
     */
    private void handleDownloadStart(Context context, Intent intent){
		mLogWrite.write(TAG, "************** handleDownloadStart*******************");

    	long downId = intent.getLongExtra("extra_download_id", -1L);
        
    	mLogWrite.write(TAG, "handleDownloadStart downId = "+downId);
        Intent service = new Intent(context, MagicDownloadService.class);
        service.setAction("com.lenovo.magicdownload.download_start");
        service.putExtra("downId", downId);
        context.startService(service);
    }
    
    /**
     * Has the same shape as the start handler, differing only in the service action name it sets.
     */
    private void handleDownloadWaiting(Context context, Intent intent){
		mLogWrite.write(TAG, "************** handleDownloadWaiting*******************");

    	long downId = intent.getLongExtra("extra_download_id", -1L);
        
    	mLogWrite.write(TAG, "handleDownloadWaiting downId = "+downId);
        Intent service = new Intent(context, MagicDownloadService.class);
        service.setAction("com.lenovo.magicdownload.download_waiting");
        service.putExtra("downId", downId);
        context.startService(service);
    }
    
    /**
     * Unlike the other download handlers, this one writes no banner line, only the id, before
     * starting the service.
     */
    private void handleDownloadComplete(Context context, Intent intent){

    	long downId = intent.getLongExtra("extra_download_id", -1L);
        
    	mLogWrite.write(TAG, "handleDownloadComplete downId = "+downId);
  
        Intent service = new Intent(context, MagicDownloadService.class);
        service.setAction("com.lenovo.magicdownload.download_complete");
        service.putExtra("downId", downId);
        context.startService(service);
    }
    
    private void handleNotificationClick(Context context, Intent intent){
		mLogWrite.write(TAG, "************** handleNotificationClick*******************");
    	// The package name comes from key_package_name and is passed on as packageName even when
    	// it is null. The service intent reuses the broadcast's own action string instead of an
    	// internal one.
    	String packageName = intent.getStringExtra("key_package_name");
    	mLogWrite.write(TAG, "handleNotificationClick packageName = "+packageName);
    	Intent service = new Intent(context, MagicDownloadService.class);
    	service.setAction("com.lenovo.magicdownload.intent.action.NOTIFICATION_CLICK");
    	service.putExtra("packageName", packageName);
        context.startService(service);
    }

    private void handlePackageInstallCompleted(Context context, Intent intent){
		mLogWrite.write(TAG, "************** handlePackageInstallCompleted*******************");
    	String packageName = intent.getStringExtra("packageName");
    	mLogWrite.write(TAG, "handlePackageInstallCompleted packageName = "+packageName);
    	Intent service = new Intent(context, MagicDownloadService.class);
    	service.setAction("com.lenovo.magicdownload.package_install_completed");
    	service.putExtra("packageName", packageName);
        context.startService(service);
    }
    
    private void handlePackageInstallFailed(Context context, Intent intent){
		mLogWrite.write(TAG, "************** handlePackageInstallFailed*******************");
    	String packageName = intent.getStringExtra("packageName");
    	mLogWrite.write(TAG, "handlePackageInstallFailed packageName = "+packageName);
    	Intent service = new Intent(context, MagicDownloadService.class);
    	service.setAction("com.lenovo.magicdownload.package_install_failed");
    	service.putExtra("packageName", packageName);
        context.startService(service);
    }
    
    private void handlePackageAdded(Context context, Intent packageIntent) {	
    	String packageName = packageIntent.getData().getSchemeSpecificPart();
    	mLogWrite.write(TAG, "handlePackageAdded packageName="+packageName);
		if(TextUtils.isEmpty(packageName)) {
			return;
	    }
		//咱们的应用安装不需要通知
		if(packageName.equals(context.getPackageName())){
			return;
		}
		Intent service = new Intent(context, MagicDownloadService.class);
    	service.setAction("com.lenovo.magicdownload.package_added");
    	service.putExtra("packageName", packageName);
        context.startService(service);
		
	}
    
    private void handlePackageRemoved(Context context, Intent packageIntent) {
		String packageName = packageIntent.getData().getSchemeSpecificPart();
		mLogWrite.write(TAG, "handlePackageRemoved packageName="+packageName);
		if(TextUtils.isEmpty(packageName)) {
			return;
	    }
		//咱们自己的应用不需要通知
		if(packageName.equals(context.getPackageName())){
			return;
		}
		Intent service = new Intent(context, MagicDownloadService.class);
    	service.setAction("com.lenovo.magicdownload.package_removed");
    	service.putExtra("packageName", packageName);
        context.startService(service);
	}
    
    /**
     * Sends the service no extras and is reached only after the network-permission check in
     * onReceive passes.
     */
    private void handleNetworkChange(Context context){
    	mLogWrite.write(TAG, "handleNetworkChange");
		Intent service = new Intent(context, MagicDownloadService.class);
    	service.setAction("com.lenovo.magicdownload.network_change");
        context.startService(service);
	}
}
