/*
 * Relays download-manager notifications to one remote callback and listens for package, storage,
 * network, media/locale and shutdown broadcasts. onCreate runs initMessage, which subscribes this
 * object as an Observer of the DownloadManager instance, builds the monitors and registers them
 * with the owning GCService; onDestroy runs uninitMessage to undo both. Each update turns the
 * posted Bundle into a MessageResult, copying only the keys present, and hands it to whichever
 * callback registerCallback last stored. The storage, network and shutdown monitors share one
 * GCServiceHandler, while the package monitor gets the application context.
 */
package com.lenovo.gamecenter.platform.service.impl;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.lenovo.gamecenter.platform.monitor.NetworkMonitor;
import com.lenovo.gamecenter.platform.monitor.PackageMonitor;
import com.lenovo.gamecenter.platform.monitor.ShutdownMonitor;
import com.lenovo.gamecenter.platform.monitor.StorageMonitor;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.service.IGCService;
import com.lenovo.gamecenter.platform.service.aidl.IGCMessageService;
import com.lenovo.gamecenter.platform.service.aidl.IMessageCallback;
import com.lenovo.gamecenter.platform.service.aidl.MessageResult;

import java.util.Observable;
import java.util.Observer;

public class MessageService extends IGCMessageService.Stub implements
		IGCService, IGCMessageService, Observer {
	private static final String TAG = "MessageService";
	private GCServiceHandler mHandler;

	public static String[] getDepends() {
		return new String[] { null };
	}

	/**
	 * Set in initMessage and cleared in uninitMessage, so uninitMessage needs initMessage to have
	 * run first or it dereferences null.
	 */
	private DownloadManager mDM;
	private final IntentFilter mPackageMonitorFilter = new IntentFilter();
	private final IntentFilter mStorageMonitorFilter = new IntentFilter();
	private IntentFilter mNetworkMonitorFilter = new IntentFilter();
	private IntentFilter mShutdownMonitorFilter = new IntentFilter();
	private IntentFilter mMediaMounted = new IntentFilter();
	private PackageMonitor mPackageMonitor;
	private StorageMonitor mStorageMonitor;
	private NetworkMonitor mNetworkMonitor;
	private ShutdownMonitor mShutdownMonitor;

	/**
	 * The owning service doubles as the Context for DownloadManager.getInstance and for
	 * registering and unregistering every receiver.
	 */
	GCService mGCService;

	public MessageService(GCService service) {
		mGCService = service;
	}

	private void initMessage() {
		mDM = DownloadManager.getInstance(mGCService);
		mDM.addObserver(this);

		mHandler = new GCServiceHandler(mGCService);

		mPackageMonitor = new PackageMonitor(
				mGCService.getApplicationContext());
		mStorageMonitor = new StorageMonitor(mHandler);
		mNetworkMonitor = new NetworkMonitor(mHandler);

		mPackageMonitorFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		mPackageMonitorFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		// Package broadcasts carry a package: URI as data, and a filter with no data scheme does
		// not match intents that carry data, so without this line the monitor would never fire.
		mPackageMonitorFilter.addDataScheme("package");

		mStorageMonitorFilter.addAction(Intent.ACTION_MEDIA_EJECT);
		// Media eject intents carry a file: URI, so the filter needs the file scheme for the same
		// matching rule.
		mStorageMonitorFilter.addDataScheme("file");

		mNetworkMonitorFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		// These availability, locale and configuration actions are registered to the package
		// monitor below, so it handles them alongside package adds and removes.
		mMediaMounted.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
		mMediaMounted
				.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
		mMediaMounted.addAction(Intent.ACTION_LOCALE_CHANGED);
		mMediaMounted.addAction(Intent.ACTION_CONFIGURATION_CHANGED);

		mShutdownMonitor = new ShutdownMonitor(mHandler);
		mShutdownMonitorFilter.addAction(Intent.ACTION_SHUTDOWN);

		mGCService.registerReceiver(mPackageMonitor, mPackageMonitorFilter);
		mGCService.registerReceiver(mStorageMonitor, mStorageMonitorFilter);
		mGCService.registerReceiver(mNetworkMonitor, mNetworkMonitorFilter);
		// The same receiver is registered a second time with a separate filter; both registrations
		// deliver to mPackageMonitor.
		mGCService.registerReceiver(mPackageMonitor, mMediaMounted);
		mGCService.registerReceiver(mShutdownMonitor, mShutdownMonitorFilter);
	}
	
	private final void startSmartUpgrade(){
		
	}

	private void uninitMessage() {
		// Detaching the observer before clearing the field stops update from being called on a
		// service whose receivers are being torn down.
		mDM.deleteObserver(this);
		mDM = null;

		// One unregisterReceiver call drops every filter registered for that receiver, which
		// covers both the package filter and mMediaMounted.
		mGCService.unregisterReceiver(mPackageMonitor);
		mGCService.unregisterReceiver(mStorageMonitor);
		mGCService.unregisterReceiver(mNetworkMonitor);
		mGCService.unregisterReceiver(mShutdownMonitor);

	}

	@Override
	public void onCreate() {
		if (GCService.LOGD)
			Log.v(TAG, "on service create:" + MessageService.class);
		initMessage();
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onDestroy() {
		uninitMessage();
	}

	@Override
	public void onEventSent(Intent event) {
	}

	@Override
	public void onReceiveEvent(IGCService sender, Intent event) {
	}

	@Override
	public void onReceiveAction(Intent action) {

	}

	/**
	 * Volatile because update runs on whatever thread the DownloadManager notifies from while
	 * register and unregister come through the binder; only one callback is kept, and a new
	 * registration replaces the old one.
	 */
	private volatile IMessageCallback mCallback;

	public void registerCallback(IMessageCallback callback) {
		mCallback = callback;
	}

	@Override
	public void unregisterCallback() {
		mCallback = null;
	}

	/**
	 * data must be a Bundle; a missing key_message_type gives type -1, which is still passed on in
	 * the result.
	 */
	@Override
	public void update(Observable observable, Object data) {
		final Bundle bundle = (Bundle) data;

		final int type = bundle.getInt("key_message_type", -1);
		if (GCService.LOGD)
			Log.v(TAG, "Observe:" + bundle.toString());

		// Reading the field once into a local keeps a concurrent unregisterCallback from nulling
		// it between the check and the onSendMessage call.
		final IMessageCallback callback = mCallback;
		if (callback != null) {

			// Each optional key is copied only when present, so absent keys leave the matching
			// MessageResult fields as the constructor set them; for example a bundle holding just
			// key_package_name and key_percentage 40 yields a result with only those two set
			// beyond the type.
			MessageResult result = new MessageResult(type);
			if (bundle.containsKey("key_game_name")) {
				result.setMessageGameName(bundle
						.getString("key_game_name"));
			}

			if (bundle.containsKey("key_package_name")) {
				result.setMessagePackageName(bundle
						.getString("key_package_name"));
			}
			if (bundle.containsKey("key_percentage")) {
				result.setMessagePercentage(bundle
						.getInt("key_percentage"));
			}
			if (bundle.containsKey("key_message_extra")) {
				result.setMessageExtra(bundle
						.getInt("key_message_extra"));
			}

			if (bundle.containsKey("key_exception")) {
				result.setMessageException(bundle
						.getInt("key_exception"));
			}
			
			if (bundle.containsKey("key_assistant_a_game_packagename")) {
				result.setAssistantPackageName(bundle
						.getString("key_assistant_a_game_packagename"));
			}
			if (bundle.containsKey("key_assistant_a_game_versioncode")) {
				result.setAssistantVersionCode(bundle
						.getInt("key_assistant_a_game_versioncode"));
			}
			if (bundle.containsKey("key_assistant_a_game_gamename")) {
				result.setAssistantGameName(bundle
						.getString("key_assistant_a_game_gamename"));
			}
			if (bundle.containsKey("key_assistant_a_game_iconaddr")) {
				result.setAssistantIconAddr(bundle
						.getString("key_assistant_a_game_iconaddr"));
			}
			if (bundle.containsKey("key_assistant_a_game_gamecardinfojson")) {
				result.setAssistantGameCardInfoJson(bundle
						.getString("key_assistant_a_game_gamecardinfojson"));
			}
			if (bundle.containsKey("key_assistant_a_game_lcaid")) {
				result.setAssistantLcaId(bundle
						.getString("key_assistant_a_game_lcaid"));
			}
			
			if (bundle.containsKey("key_assistant_a_game_bbs_url")) {
				result.setAssistantBbsUrl(bundle
						.getString("key_assistant_a_game_bbs_url"));
			}
			
			if(bundle.containsKey("key_assistant_a_game_has_gift")){
				result.setAssistantHasGift(bundle
						.getBoolean("key_assistant_a_game_has_gift"));
			}
			
			if(bundle.containsKey("key_assistant_a_game_has_strategy")){
				result.setAssistantHasStrategy(bundle
						.getBoolean("key_assistant_a_game_has_strategy"));
			}
			
			if(bundle.containsKey("key_assistant_a_game_has_forum")){
				result.setAssistantHasForum(bundle
						.getBoolean("key_assistant_a_game_has_forum"));
			}
			
			if(bundle.containsKey("key_assistant_a_game_is_gift_updated")){
				result.setAssistantGiftUpdated(bundle
						.getBoolean("key_assistant_a_game_is_gift_updated"));
			}
			
			if(bundle.containsKey("key_assistant_a_game_is_strategy_updated")){
				result.setAssistantStrategyUpdated(bundle
						.getBoolean("key_assistant_a_game_is_strategy_updated"));
			}
			
			if(bundle.containsKey("key_assistant_a_game_gift_updated_time")){
				result.setAssistantGiftUpdatedTime(bundle
						.getLong("key_assistant_a_game_gift_updated_time"));
			}
			
			if(bundle.containsKey("key_assistant_a_game_strategy_updated_time")){
				result.setAssistantStrategyUpdatedTime(bundle
						.getLong("key_assistant_a_game_strategy_updated_time"));
			}

			// A RemoteException, such as from a client process that has gone away, is logged only
			// when LOGD is on and then swallowed; the callback stays registered and later updates
			// will try it again.
			try {
				if (GCService.LOGD)
					Log.v(TAG, "onSendMessage:" + bundle.toString());
				callback.onSendMessage(result);
			} catch (RemoteException e) {
				if (GCService.LOGD)
					Log.e(TAG, "onSendMessage Failed, " + bundle.toString(), e);
			}
		}
	}

	@Override
	public IBinder asBinder() {
		return null;
	}

	@Override
	public long needKeepService() {
		return 0;
	}

}
