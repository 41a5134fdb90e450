/*
 * Process-wide entry point for reporting. The single instance starts a HandlerThread, attaches a
 * ReportHandler to its Looper and listens for connectivity changes. postReport and
 * uploadFailedData only post ReportMessages to that handler, so the actual work runs on that
 * thread and on the upload executor. Reports returned by queryReported are resent in batches after
 * each get_request and whenever Wi-Fi connects.
 */
package com.pelvera.report;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.pelvera.connectivity.ConnectivityListener;
import com.pelvera.connectivity.ConnectivityMonitor;
import com.pelvera.data.ReportBuffer;
import com.pelvera.engine.NetworkState;
import com.pelvera.util.AppUtils;
import com.pelvera.util.PBLog;
import com.pelvera.database.ReportDao;

import java.util.LinkedList;
import java.util.List;

public class ReportManager implements ConnectivityListener {
	public ReportHandler handler;
	/**
	 * volatile so the double-checked locking in getInstance publishes a fully built instance.
	 */
	public static volatile ReportManager instance;
	static final String TAG = ReportManager.class.getSimpleName();
	public Looper looper;
	Context context;

	private ReportDao database = new ReportDao();

	private ReportManager(Context ctx) {
		// The context from the first getInstance call is kept for the life of the process.
		context = ctx;

		ConnectivityMonitor get = ConnectivityMonitor.getInstance(context);
		HandlerThread handlerThread = new HandlerThread("TriggerHandlerThread");

		handlerThread.start();
		// getLooper blocks until the new thread's Looper is ready, so the handler can be created
		// right away.
		this.looper = handlerThread.getLooper();
		this.handler = new ReportHandler(this, this.looper, this);

		get.addListener(this);

		// Runs once at creation and only when external storage is mounted.
		if (AppUtils.isExternalStorageMounted())
			new ReportDao().markAsReported();

	}

	/**
	 * The context passed to later calls is ignored.
	 */
	public static ReportManager getInstance(Context context) {
		if (instance == null) {
			synchronized (ReportManager.class) {
				if (instance == null) {
					instance = new ReportManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Returns null for an empty list. Otherwise reports fill buffers in order. For instance, with
	 * a maxSize of 3, seven reports give buffers of 3, 3 and 1.
	 */
	private static List<ReportBuffer> splitIntoBatches(List<ReportData> reports) {
		if (reports.isEmpty()) {
			return null;
		}

		List<ReportBuffer> batches = new LinkedList<ReportBuffer>(); // buffer集合
		ReportBuffer current = new ReportBuffer();
		batches.add(current);

		for (int i = 0; i < reports.size(); i++) {
			// A new buffer opens only when another report needs room, so no empty trailing buffer
			// is created.
			if (current.reports.size() == current.maxSize) {
				current = new ReportBuffer();
				batches.add(current);
			}

			final ReportData report = reports.get(i);
			current.reports.add(report);
		}

		return batches;
	}

	// 重新发送失败的内容
	public final void uploadFailedData() {

		List<ReportData> mList = database.queryReported();
		PBLog.d(TAG, " failed data count :" + mList.size());

		List<ReportBuffer> mBuffers = splitIntoBatches(mList);
		if (mBuffers != null) {
			for (ReportBuffer mBuffer : mBuffers) {
				LinkedList<ReportData> mDatas = mBuffer.reports;

				// Each batch is sent as its own message and becomes its own upload.
				Message msg = handler.obtainMessage();
				ReportMessage rMsg = new ReportMessage(this);
				rMsg.action = "history_failed_data";
				rMsg.reports = mDatas;
				msg.obj = rMsg;
				msg.sendToTarget();

			}
		}

	}

	@Override
	public final void onConnectivityChanged(int network, int state) {
		// Only a connected Wi-Fi network triggers the resend, and other networks or states do
		// nothing.
		if ((NetworkState.TYPE_WIFI == network) && (NetworkState.STATUS_CONNECTED == state)) {
			// 连下WIFI才上报历史的数据
			PBLog.d(TAG, "connect wifi network upload  ....");
			// 重新发送失败的内容
			uploadFailedData();

		}
	}

	public final void postReport(String url, String type) {

		// An invalid URL or an empty type is dropped without any message.
		if (!URLUtil.isValidUrl(url) || TextUtils.isEmpty(type)) {
			return;
		}
		ReportMessage reportMessage = new ReportMessage(this);
		reportMessage.type = type;

		// CounterList reports are only stored, while every other type is stored and uploaded.
		if (type.equals(ReportData.REPORT_TYPE_COUNTER_LIST)) {
			reportMessage.action = "post_ad_req_count";
		}else{
			reportMessage.action = "get_request";
		}

		reportMessage.url = url;

		Message message = handler.obtainMessage();
		message.obj = reportMessage;
		message.sendToTarget();
	}

}
