/*
 * Upgrade model that takes no upgrade step itself and only decides whether the hosting service may
 * shut down. processLocalFile holds off while an upgrade file is ready or still downloading.
 * Otherwise, when it runs inside GCService, it stops that service if
 * checkEnterQuiteModelIsExitRomote allows it. Every other process method does nothing or returns
 * null.
 */
package com.lenovo.gamecenter.platform.upgrade.model;

import android.content.Context;
import android.util.Log;

import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.upgrade.Model;
import com.lenovo.gamecenter.platform.upgrade.UpgradeInterface;
import com.lenovo.gamecenter.platform.upgrade.UpgradeInterface.NewInfo;

public class StopProcessModel extends UpgradeModel {

	private String TAG = StopProcessModel.class.getSimpleName();
	
	public StopProcessModel() {
		mModel = Model.QUITE;
	}
	
	@Override
	public boolean processLocalFile(Context context) {
		
		boolean isPollServer = checkPollTime();
		boolean isDonwloadFile = downLoadFileCanUse(context);
		boolean isDownloading = checkDownloadFileIsDownloading(context);
		Log.d(TAG, "processLocalFile >> isPollServer : " + isPollServer);
		Log.d(TAG, "processLocalFile >> isDonwloadFile : " + isDonwloadFile);
		Log.d(TAG, "processLocalFile >> isDownloading : " + isDownloading);
		
		// A usable downloaded file or a running download keeps the service alive.
		// downLoadFileCanUse may also create the download directory as a side effect.
		if(isDonwloadFile || isDownloading){
			return false;
		}
		
		Log.d(TAG, "processLocalFile >> context instanceof GCService : " + (context instanceof GCService));
		// Only a GCService context can be stopped; with any other context the method goes no
		// further.
		if(context instanceof GCService){
			boolean canExit = checkEnterQuiteModelIsExitRomote(context);
			Log.d(TAG, "processLocalFile >> canExit : " + canExit);
			if(canExit){
				((GCService) context).tryStop();
			}else{
				Log.d(TAG, "has download task , so remote can not exit");
			}
		}
		// Returns false on every path, whether or not the service was asked to stop.
		return false;
	}
	
	@Override
	public UpgradeInterface.NewInfo processConfirmUpgrade(Context context, boolean confirmed, NewInfo ni) {
		return null;
	}
	
	@Override
	public UpgradeInterface.NewInfo processDownloadUpgradeFile(Context context, String fileName, NewInfo ni) {
		return null;
	}
	
	@Override
	public void processInstallUpgradeVersion(Context context) {
		return;
	}	
	
	@Override
	public void processUpgradeing(Context context, NewInfo ni) {
		return;
	}
	
	@Override
	public void processUpgradeFailed(Context context) {
		return;
	}
}
