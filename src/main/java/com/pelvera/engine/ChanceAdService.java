package com.pelvera.engine;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.pelvera.data.DownloadedAppInfo;
import com.pelvera.database.CompleteInfoDao;
import com.pelvera.database.DatabaseManager;
import com.pelvera.report.ReportManager;
import com.pelvera.util.PBLog;
import com.pelvera.v4.splash.SdkBootstrap;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * 广告下载服务：接收ServiceClient发来的消息（1 下载，3 已下载应用列表，7 预下载和队列包名），
 * 交给DownloadManager2处理，并把下载报备交给ReportManager上报。
 * Every client message gets one reply that releases the client's send lock.
 */
public class ChanceAdService extends Service {

	private static final String TAG = "CoCoAdSDK-ChanceAdService";

	DownloadManager2 manager;

	private Messenger messenger;

	/** Takes DownloadManager2's report messages (2: a report url and its list type). */
	final Handler reportHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2) {
				Bundle data = msg.getData();
				ReportManager.getInstance(getApplicationContext()).postReport(data.getString("url"),
						data.getString("sub_type"));
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		DatabaseManager.getInstance().init(getApplicationContext());
		manager = DownloadManager2.getInstance(getApplicationContext(), reportHandler);
		if (manager.executor == null) {
			manager.executor = Executors.newFixedThreadPool(DownloadManager2.poolSize);
		}
		manager.downloadEnabled = true;
		IntentFilter filter = new IntentFilter();
		filter.addAction(ActionConstants.ACTION_OPEN_APK);
		filter.addAction(ActionConstants.ACTION_DOWNLOAD_STATE);
		registerReceiver(manager.downloadReceiver, filter);
		messenger = new Messenger(new ClientHandler(this));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// a client that restarted this service waits for this to finish its restart
		if (intent != null && intent.getBooleanExtra("restart_by_me", false)) {
			sendBroadcast(new Intent(ActionConstants.ACTION_SERVICE_STARTED).setPackage(getPackageName()));
		}
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(manager.downloadReceiver);
		sendBroadcast(new Intent(ActionConstants.ACTION_SERVICE_STOPPED).setPackage(getPackageName()));
		super.onDestroy();
	}

	/**
	 * Downloaded apps kept in the completed table: package name and installed version ("" when not
	 * installed).
	 */
	final ArrayList<DownloadedAppInfo> downloadedApps() {
		ArrayList<DownloadedAppInfo> apps = new ArrayList<DownloadedAppInfo>();
		Cursor cursor = new CompleteInfoDao().queryAll();
		if (cursor == null) {
			return apps;
		}
		try {
			while (cursor.moveToNext()) {
				DownloadedAppInfo info = new DownloadedAppInfo();
				info.appName = cursor.getString(cursor.getColumnIndexOrThrow("packageName"));
				PackageInfo installed = manager.getPackageInfo(info.appName);
				info.appVersion = installed == null ? "" : installed.versionName;
				apps.add(info);
			}
		} finally {
			cursor.close();
		}
		return apps;
	}

	static final class ClientHandler extends Handler {
		final ChanceAdService service;

		ClientHandler(ChanceAdService service) {
			super(Looper.getMainLooper());
			this.service = service;
		}

		@Override
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			PBLog.d(TAG, "client message:" + msg.what);
			Message reply;
			switch (msg.what) {
			case 1:
				service.manager.startDownload(data.getString("url"), data.getString("adInfo"), false);
				reply = Message.obtain(null, 1);
				break;
			case 3:
				reply = Message.obtain(null, 100);
				Bundle apps = new Bundle();
				apps.putParcelableArrayList("app_list", service.downloadedApps());
				reply.setData(apps);
				break;
			case 7:
				String appv = "";
				try {
					appv = service.getPackageManager().getPackageInfo(service.getPackageName(), 0).versionName;
				} catch (Exception e) {
					PBLog.d(TAG, "no version name");
				}
				service.manager.executor.execute(new PreDownloadTask(service.manager,
						SdkBootstrap.appId, appv));
				if (msg.replyTo != null) {
					service.manager.reportInstalledPackages(msg.replyTo);
				}
				reply = Message.obtain(null, 2000);
				break;
			default:
				reply = Message.obtain(null, 2000);
				break;
			}
			if (msg.replyTo != null) {
				try {
					msg.replyTo.send(reply);
				} catch (RemoteException e) {
					PBLog.e(TAG, "client died");
				}
			}
		}
	}
}
