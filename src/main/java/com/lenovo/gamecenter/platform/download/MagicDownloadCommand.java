/*
 * Starts package installs and download-status polling for the magic download feature. install
 * hands each task to one lazily created background thread, so installs run one at a time in the
 * order they were requested. updateDB keeps at most one DownloadStatusThread per new MD5 in a
 * concurrent map, and stops any earlier poller for that key before it registers the new one.
 */
package com.lenovo.gamecenter.platform.download;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

public class MagicDownloadCommand {
	private static final String TAG = "MagicDownloadCommand";
	private static final int TRACKER_PARAM_1 = 1;
	private static final int TRACKER_PARAM_2 = 2;
	private static final int TRACKER_PARAM_3 = 3;
	private static final int TRACKER_PARAM_4 = 4;
	private static final int TRACKER_PARAM_5 = 5;

	private static final long sMaxdownloadDataDirSize = 64 * 1024 * 1024;

	final MagicDownloadLogWrite mLogWrite = new MagicDownloadLogWrite(TAG);

	MagicDownloadManagerInterface mMagicDownloadManagerInterface = null;

	// Lazily created handler on the "PackageInstallTask" thread
	private Handler mInstallHandler;

	Context mContext;

	static {
		// Catching Throwable lets the class load and be used even when the native library cannot
		// be loaded; the failure is only logged.
		try {
			System.loadLibrary("lenovo-xdelta");
		} catch (Throwable e) {
			Log.e(TAG, "loadLibrary xdelta failed", e);
		}
	}

	public MagicDownloadCommand(
			Context context,
			MagicDownloadManagerInterface magicDownloadManagerinterface) {
		super();
		mContext = context;

		mMagicDownloadManagerInterface = magicDownloadManagerinterface;
		mCurrentUpdateThreads = new ConcurrentHashMap<String, DownloadStatusThread>();
	}

	/**
	 * Synchronizing on this means only one HandlerThread is ever created and the handler is set
	 * before any post. Tasks then run one after another on that thread, in post order.
	 */
	void runInThread(Runnable task) {
		synchronized (this) {
			if (mInstallHandler == null) {
				HandlerThread thread = new HandlerThread(
						"PackageInstallTask");
				thread.start();
				mInstallHandler = new Handler(thread.getLooper());
			}
			mInstallHandler.post(task);
		}
	}

	public void install(MagicGameInfo magicGameInfo, String filePath, String updateFile,
			boolean isSendBack) {
		// A null game info is ignored, and no task is queued.
		if (null != magicGameInfo )
			runInThread(new InstallThread(this, magicGameInfo,
					filePath, updateFile, isSendBack));

	}


	private final ConcurrentHashMap<String, DownloadStatusThread> mCurrentUpdateThreads;

	public void updateDB(long startTime, String newmd5, String oldmd5) {
		if (newmd5 != null) {
			if (mCurrentUpdateThreads != null) {
				DownloadStatusThread tempThread = mCurrentUpdateThreads
						.remove(newmd5);
				if (tempThread != null) {
					tempThread.stopPolling();
				}
			}

			DownloadStatusThread thread = new DownloadStatusThread(
					this, startTime, newmd5, oldmd5);

			thread.start();

			if (mCurrentUpdateThreads != null) {
				// put returns whatever another caller stored after the remove above. That poller
				// is stopped too, so only the thread started here stays registered for this MD5.
				DownloadStatusThread previous = mCurrentUpdateThreads.put(newmd5, thread);
				if (previous != null && previous != thread) {
					previous.stopPolling();
				}
			}
		}
	}
}
