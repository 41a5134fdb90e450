/*
 * Turns each SUS update event into a call on the matching listener currently held by
 * SUSUpgradeImpl. The listener fields are read when each event arrives, so a listener set later
 * still receives events. Version-query, test-server, download-start and download-complete events
 * pass the SDK message through unchanged. Failure events all go to the one upgrade-failed
 * listener, carrying a string from this app's resources instead. Warning-pending and progress
 * events are only logged, other event types are ignored, and an event whose listener field is null
 * is dropped.
 */
package com.lenovo.gamecenter.platform.upgrade;

import android.content.Context;
import android.util.Log;

import com.lenovo.gameworldphone.R;
import com.lenovo.lps.sus.EventType;
import com.lenovo.lps.sus.SUSListener;

/**
 * Forwards SUS update events to the listeners registered on {@link SUSUpgradeImpl}.
 */
class SusEventForwarder implements SUSListener {
	
	/**
	 * Owner whose listener fields are read on every event; its TAG is also used for logging.
	 */
	final SUSUpgradeImpl susUpgrade;
	/**
	 * Used only to resolve the localized failure strings.
	 */
	final Context context;
	
	SusEventForwarder(SUSUpgradeImpl susUpgrade, Context context){
		this.susUpgrade = susUpgrade;
		this.context = context;
	}
	
	@Override
	public void onUpdateNotification(EventType eventType, String message, Object data) {
		Log.d(susUpgrade.TAG, "onUpdateNotification >> eventType : " + eventType);
		switch (eventType) {
		case SUS_WARNING_PENDING:
			Log.i(susUpgrade.TAG, "******************************SUS_WARNING_PENDING");
			break;
		case SUS_TESTSERVER_RESP:
			// 可以检测升级服务器是否可以正常连接。服务器，是指升级服务器
			if(susUpgrade.mTestServerSuccessListener != null){
				susUpgrade.mTestServerSuccessListener.onSuccessListener(message);
			}
			break;
		case SUS_DOWNLOADSTART:
			Log.i(susUpgrade.TAG, "******************************SUS_DOWNLOADSTART");
			if(susUpgrade.mDownloadStartListener != null){
				susUpgrade.mDownloadStartListener.onDownloadStartListener(message);
			}
			break;
		case SUS_DOWNLOADPROGRESS:
			Log.i(susUpgrade.TAG, "SUS_DOWNLOADPROGRESS");
			break;
		case SUS_DOWNLOADCOMPLETE:
			if(susUpgrade.mDownloadFinishListener != null){
				susUpgrade.mDownloadFinishListener.onDownloadFinishListener(message);
			}
			break;
		case SUS_QUERY_RESP:
			if(susUpgrade.mFindNewVersionListener != null){
				susUpgrade.mFindNewVersionListener.onFindNewVersionListener(message);
			}
			break;
		// failures
		case SUS_FAIL_NETWORKUNAVAILABLE:// no network connection
			// The string is resolved even when no failed listener is set, so the resource must
			// exist.
			String noNetworkLocale = context.getString(R.string.sus_toast_upgrade_failed_network_unavailable);
			if(susUpgrade.mUpgradeFailedListener != null){
				susUpgrade.mUpgradeFailedListener.onUpgradeFailedListener(noNetworkLocale);
			}
			break;
		case SUS_FAIL_NOWLANCONNECTED:
			String noWifiLocale = context.getString(R.string.sus_toast_upgrade_failed_no_wlan_connected);
			if(susUpgrade.mUpgradeFailedListener != null){
				susUpgrade.mUpgradeFailedListener.onUpgradeFailedListener(noWifiLocale);
			}
			break;
		// The only failure case that passes null rather than a string, so failed listeners must
		// accept a null argument.
		case SUS_FAIL_DOWNOLADFOLDER_FOLDER_NOTEXIST:
			if(susUpgrade.mUpgradeFailedListener != null){
				susUpgrade.mUpgradeFailedListener.onUpgradeFailedListener(null);
			}
			break;
		case SUS_FAIL_INSUFFICIENTSTORAGESPACE:
			String local = context.getString(R.string.sus_toast_upgrade_instuffcient_storage_space);
			if(susUpgrade.mUpgradeFailedListener != null){
				susUpgrade.mUpgradeFailedListener.onUpgradeFailedListener(local);
			}
			break;
		case SUS_FAIL_DOWNLOAD_EXCEPTION:
			String downloadExceptionLocale = context.getString(R.string.sus_toast_download_exception);
			if(susUpgrade.mUpgradeFailedListener != null){
				susUpgrade.mUpgradeFailedListener.onUpgradeFailedListener(downloadExceptionLocale);
			}
			break;
		// Event types not listed, including any added by the SDK later, are ignored without
		// logging.
		default:
			break;
		}
	}
	
}
