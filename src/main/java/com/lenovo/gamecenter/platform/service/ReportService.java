/*
 * Sub-service that listens for the report action and sends each report away from the caller's
 * thread. onCreate registers the listener and creates a four-thread pool, onReceiveAction submits
 * a ReportTask for the intent's "url" extra, and onDestroy shuts the pool down. onCreate must run
 * before any action arrives, because the pool is created there.
 */
package com.lenovo.gamecenter.platform.service;

import android.content.Intent;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportService implements IGCService {

	final static public String ACTION_REPORT_SEND = "com.lenovo.gameworld.report.monitor";
	public final static String TAG = "ReportService";

	GCService mService;

	private ExecutorService mPool;

	public ReportService(GCService service) {
		mService = service;
	}

	@Override
	public long needKeepService() {
		return 0;
	}

	@Override
	public void onCreate() {
		mService.registerActionListener(ACTION_REPORT_SEND, this);
		Log.i(TAG, " sub service create");
		mPool = Executors.newFixedThreadPool(4);
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onDestroy() {
		Log.i(TAG, " sub service destroy");
		if (mPool != null) {
			// shutdown lets reports that are already queued finish but accepts no new ones.
			mPool.shutdown();
		}
	}

	@Override
	public void onEventSent(Intent intent) {
	}

	@Override
	public void onReceiveEvent(IGCService service, Intent intent) {

	}

	public void tryKillProcess() {
		if (mService != null) {
			mService.checkUiIsReady();
		}
	};

	@Override
	public void onReceiveAction(Intent intent) {
		Log.d(TAG, "onReceiveAction   " + intent.toString());
		String action = intent.getAction();
		// Only the registered report action is handled; any other action is ignored.
		if (ACTION_REPORT_SEND.equals(action)) {
			mService.getApplicationContext();
			String url = (String) intent.getExtra("url");
			Log.i(TAG, " service get url =" + url);
			mPool.execute(new ReportTask(this, url));
		}

	}

	private void analyticsErrorMessage(int code, String msg) {
		if (!ReaperTracker.isInitialized()) {
			return;
		}
	}

}
