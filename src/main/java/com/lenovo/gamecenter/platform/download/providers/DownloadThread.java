package com.lenovo.gamecenter.platform.download.providers;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Transfers one download row over HTTP into its local file. A partial file is continued with a
 * Range request; a failed transfer is tried again up to MAX_RETRIES times before the row fails.
 * The row is re-read while bytes arrive, so a pause (status 4) or a removal stops the transfer.
 * Start, progress and completion are broadcast to the requesting package with the row id.
 */
class DownloadThread implements Runnable {
	private static final String TAG = "DownloadThread";
	private static final int MAX_RETRIES = 3;
	private static final long RETRY_DELAY = 1000;
	private static final long PROGRESS_INTERVAL = 200;

	private final Context mContext;
	private final DownloadProvider mProvider;
	private final long mId;
	private String mUri;
	private String mFileName;
	private String mPackage;
	private int mAllowedNetworks;
	private long mTotal = -1;
	private long mBytes = 0;

	DownloadThread(Context context, DownloadProvider provider, long id) {
		mContext = context;
		mProvider = provider;
		mId = id;
	}

	@Override
	public void run() {
		try {
			if (readRow() == DownloadManager.STATUS_PENDING) {
				download();
			}
		} catch (Throwable e) {
			Log.e(TAG, "download " + mId + " failed", e);
			finish(DownloadManager.STATUS_FAILED, DownloadManager.ERROR_UNKNOWN);
		} finally {
			mProvider.mActive.remove(mId);
			if (status() == DownloadManager.STATUS_PENDING) {
				mProvider.startPending();
			}
		}
	}

	/** Returns the row's status, or -1 when the row is gone. */
	private int status() {
		Cursor c = mProvider.getDatabase().query(DownloadProvider.TABLE, new String[] {DownloadManager.COLUMN_STATUS},
				DownloadManager.COLUMN_ID + "=?", new String[] {String.valueOf(mId)}, null, null, null);
		try {
			return c.moveToFirst() ? c.getInt(0) : -1;
		} finally {
			c.close();
		}
	}

	/** Loads the row into the fields; returns its status, or -1 when the row is gone. */
	private int readRow() {
		Cursor c = mProvider.getDatabase().query(DownloadProvider.TABLE, null, DownloadManager.COLUMN_ID + "=?",
				new String[] {String.valueOf(mId)}, null, null, null);
		try {
			if (!c.moveToFirst()) {
				return -1;
			}
			mUri = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_URI));
			mFileName = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_FILENAME));
			mPackage = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_NOTIFICATION_PACKAGE));
			mAllowedNetworks = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_ALLOWED_NETWORK_TYPES));
			mTotal = c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
			return c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
		} finally {
			c.close();
		}
	}

	private void download() throws InterruptedException {
		int waitReason = checkNetwork();
		if (waitReason != 0) {
			update(DownloadManager.STATUS_PAUSED, waitReason, DownloadManager.STATUS_PENDING);
			broadcast(DownloadManager.ACTION_DOWNLOAD_WAITING);
			return;
		}
		if (!update(DownloadManager.STATUS_RUNNING, 0, DownloadManager.STATUS_PENDING)) {
			return;
		}
		broadcast(DownloadManager.ACTION_DOWNLOAD_START);
		File file = new File(mFileName);
		File dir = file.getParentFile();
		if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
			finish(DownloadManager.STATUS_FAILED, DownloadManager.ERROR_DEVICE_NOT_FOUND);
			return;
		}
		for (int attempt = 1; ; attempt++) {
			try {
				int result = transfer(file);
				if (result != 0) {
					finish(DownloadManager.STATUS_FAILED, result);
				} else if (status() == DownloadManager.STATUS_RUNNING) {
					finish(DownloadManager.STATUS_SUCCESSFUL, 0);
				}
				return;
			} catch (IOException e) {
				Log.w(TAG, "download " + mId + " attempt " + attempt + ": " + e);
				if (attempt >= MAX_RETRIES) {
					finish(DownloadManager.STATUS_FAILED, DownloadManager.ERROR_HTTP_DATA_ERROR);
					return;
				}
				Thread.sleep(RETRY_DELAY);
				if (status() != DownloadManager.STATUS_RUNNING) {
					return;
				}
			}
		}
	}

	/** Returns 0 when the network may be used now, else the pause reason to wait with. */
	private int checkNetwork() {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return DownloadManager.PAUSED_WAITING_FOR_NETWORK;
		}
		int needed = info.getType() == ConnectivityManager.TYPE_WIFI ? DownloadManager.NETWORK_WIFI : DownloadManager.NETWORK_MOBILE;
		if ((mAllowedNetworks & needed) == 0) {
			return needed == DownloadManager.NETWORK_MOBILE ? DownloadManager.PAUSED_QUEUED_FOR_WIFI
					: DownloadManager.PAUSED_WAITING_FOR_NETWORK;
		}
		return 0;
	}

	/**
	 * Fetches the rest of the file. Returns 0 when the transfer ended (finished, paused or removed),
	 * else a failure reason; throws IOException for a failure that is worth another try.
	 */
	private int transfer(File file) throws IOException {
		long have = file.exists() ? file.length() : 0;
		HttpURLConnection conn = (HttpURLConnection) new URL(mUri).openConnection();
		conn.setConnectTimeout(20000);
		conn.setReadTimeout(20000);
		if (have > 0) {
			conn.setRequestProperty("Range", "bytes=" + have + "-");
		}
		try {
			int code = conn.getResponseCode();
			boolean append;
			if (code == HttpURLConnection.HTTP_PARTIAL && have > 0) {
				append = true;
			} else if (code == HttpURLConnection.HTTP_OK) {
				append = false;
				have = 0;
			} else if (code >= 500) {
				throw new IOException("http " + code);
			} else {
				return DownloadManager.ERROR_UNHANDLED_HTTP_CODE;
			}
			long length = conn.getContentLength();
			mTotal = length < 0 ? -1 : have + length;
			if (length > 0 && file.getParentFile().getUsableSpace() < length) {
				return DownloadManager.ERROR_INSUFFICIENT_SPACE;
			}
			mBytes = have;
			InputStream in = conn.getInputStream();
			FileOutputStream out;
			try {
				out = new FileOutputStream(file, append);
			} catch (IOException e) {
				return DownloadManager.ERROR_FILE_ERROR;
			}
			try {
				byte[] buffer = new byte[8192];
				long start = System.currentTimeMillis();
				long startBytes = mBytes;
				long lastCheck = 0;
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					mBytes += n;
					long now = System.currentTimeMillis();
					if (now - lastCheck >= PROGRESS_INTERVAL) {
						lastCheck = now;
						if (!saveProgress()) {
							ContentValues values = new ContentValues();
							values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, mBytes);
							write(values, null);
							return 0;
						}
						long speed = now > start ? (mBytes - startBytes) * 1000 / (now - start) : 0;
						Intent intent = intent(DownloadManager.ACTION_DOWNLOAD_RUNNING);
						intent.putExtra(DownloadManager.EXTRA_DOWNLOAD_CURRENT_BYTES, mBytes);
						intent.putExtra(DownloadManager.EXTRA_DOWNLOAD_SPEED, speed);
						mContext.sendBroadcast(intent);
					}
				}
			} finally {
				out.close();
				in.close();
			}
			if (mTotal >= 0 && mBytes != mTotal) {
				saveProgress();
				throw new IOException("closed at " + mBytes + " of " + mTotal);
			}
			mTotal = mBytes;
			return 0;
		} finally {
			conn.disconnect();
		}
	}

	/** Stores the byte counts while the row is still running; false once it was paused or removed. */
	private boolean saveProgress() {
		ContentValues values = new ContentValues();
		values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, mBytes);
		values.put(DownloadManager.COLUMN_TOTAL_SIZE_BYTES, mTotal);
		return write(values, DownloadManager.STATUS_RUNNING);
	}

	private boolean update(int status, int reason, Integer fromStatus) {
		ContentValues values = new ContentValues();
		values.put(DownloadManager.COLUMN_STATUS, status);
		values.put(DownloadManager.COLUMN_REASON, reason);
		return write(values, fromStatus);
	}

	private void finish(int status, int reason) {
		ContentValues values = new ContentValues();
		values.put(DownloadManager.COLUMN_STATUS, status);
		values.put(DownloadManager.COLUMN_REASON, reason);
		values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, mBytes);
		values.put(DownloadManager.COLUMN_TOTAL_SIZE_BYTES, mTotal);
		if (write(values, null)) {
			broadcast(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		}
	}

	private boolean write(ContentValues values, Integer fromStatus) {
		values.put(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP, System.currentTimeMillis());
		String where = DownloadManager.COLUMN_ID + "=?" + (fromStatus == null ? "" : " AND " + DownloadManager.COLUMN_STATUS + "=?");
		String[] args = fromStatus == null ? new String[] {String.valueOf(mId)}
				: new String[] {String.valueOf(mId), String.valueOf(fromStatus)};
		boolean changed = mProvider.getDatabase().update(DownloadProvider.TABLE, values, where, args) > 0;
		if (changed) {
			mContext.getContentResolver().notifyChange(DownloadManager.CONTENT_URI, null);
		}
		return changed;
	}

	private Intent intent(String action) {
		Intent intent = new Intent(action);
		intent.setPackage(mPackage);
		intent.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, mId);
		return intent;
	}

	private void broadcast(String action) {
		mContext.sendBroadcast(intent(action));
	}
}
