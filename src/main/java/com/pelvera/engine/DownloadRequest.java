/*
 * Holds the state of one download and starts the workers for its ranges. scheduleDownloads splits
 * the file into one byte range per pool thread, stores each range in the detail table, and hands
 * each range to a DownloadWorker on the executor. Ranges that already have saved progress are
 * resumed from where they stopped. Workers report through workerHandler, and the finished, failed
 * and canceled counters show when the whole job has ended. setStatus clears those counters and
 * writes the new status to the download row, so it starts a fresh count.
 */
package com.pelvera.engine;

import com.pelvera.engine.DownloadConstants.DownloadStatus;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.app.Notification;

import com.pelvera.util.AppUtils;
import com.pelvera.util.PBLog;
import com.pelvera.database.DownloadDao;
import com.pelvera.database.DownloadDetailDao;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Records one download and splits it into ranges for the worker threads.
 */
public final class DownloadRequest {

    /**
     * Number of ranges the file is split into. It comes from the pool's maximum size, so each
     * range can run on its own thread.
     */
    final int threadCount;
    ExecutorService executor;
    Context context;
    Uri uri;
    String fileName;
    String folderPath;   
    Handler callbackHandler;
    HandlerThread workerThread;
    Handler workerHandler;
    Priority priority;
    /**
     * Workers read this flag while holding lock after every chunk, and stop with a cancel result
     * once it is true.
     */
    boolean canceled;
    private String title;
    long downloadId = -1L;
    Object lock = new Object();
    Notification.Builder notificationBuilder;
    int notificationId;
    PackageInfo packageInfo;
    
    /**
     * Per-range outcome counts. When finished, failed and canceled add up to threadCount, the job
     * has ended.
     */
    int finishedCount;
    int failedCount;
    int canceledCount;

    /**
     * Set when a range fails with code 2109, so the final failure is reported as 2109 whichever
     * range ends last.
     */
    boolean networkError = false;

    boolean wifiOnly = false;

    boolean quiet = false;

    boolean started = false;
    
    // Download status
    int status;
    String key;
    int totalSize;
    RandomAccessFile outputFile;
    /**
     * Counts failed size-probe attempts. The probe gives up once this reaches two.
     */
    int retryCount = 0;
    
    String displayName;
    
    Runnable sizeProbeTask = new SizeProbeTask(this);
    
    Runnable fileCreateTask = new FileCreateTask(this);

    public DownloadRequest(Context context, Uri uri,  Handler callbackHandler, ExecutorService executor, Priority priority,
                           String key, String displayName, String title, boolean wifiOnly, boolean quiet) {
        this(context, uri, callbackHandler, executor, priority, 0L, 0, key, DownloadStatus.pending, displayName, title, wifiOnly, quiet);
    }

    public DownloadRequest(Context context, Uri uri, Handler callbackHandler, ExecutorService executor,
                           Priority priority, long downloadID, int totalSize, String key, int status,
                           String displayName, String title, boolean wifiOnly, boolean quiet) {
        this.context = context;
        this.uri = uri;
        this.fileName = fileNameOf(this.uri);
        this.totalSize = 0;
        this.folderPath = AppUtils.getExternalDir();
        this.callbackHandler = callbackHandler;
        this.executor = executor;
        // Throws ClassCastException unless the executor is a ThreadPoolExecutor.
        this.threadCount = ((ThreadPoolExecutor) this.executor).getMaximumPoolSize();
        this.priority = priority;
        this.canceled = false;
        this.downloadId = downloadID;
        this.totalSize = totalSize;
        this.key = key;
        // key must not be null. Its hash also serves as the request code of the install broadcast.
        this.notificationId = this.key.hashCode();
        this.notificationBuilder = new Notification.Builder(this.context);
        this.status = status;
        this.displayName = displayName;
        this.title = title;
        this.wifiOnly = wifiOnly;
        this.quiet = quiet;
    }

    /**
     * Workers, file creation and the completion check each build this same path themselves.
     */
    final String filePath() {
        return this.folderPath + File.separator + this.fileName;
    }

    // Keeps only the last name component so the file stays inside the download folder
    private static String fileNameOf(Uri uri) {
        String decoded = Uri.decode(uri.getLastPathSegment());
        if (decoded == null) {
            return null;
        }
        return new File(decoded).getName();
    }

    // Splits the file into one range per thread, or resumes the ranges already stored
    static void scheduleDownloads(DownloadRequest downloadRequest) {
        // Uses integer division, and the last range takes the remainder. Example: 1000 bytes over
        // 3 threads gives 333, so the ranges are 0-332, 333-665 and 666-999.
        int perPayloadSize = downloadRequest.totalSize / downloadRequest.threadCount;
        Cursor cursor = new DownloadDetailDao().queryByDownloadId(downloadRequest.downloadId);
        // A missing or empty cursor means no ranges were stored yet, so fresh ranges are created.
        if (null == cursor) {
            cursor = null;
        } else if (cursor.getCount() == 0) {
            cursor.close();
            cursor = null;
        }
        PBLog.d("CoCoAdSDK-DownloadRequest", "mTotalSize:" + downloadRequest.totalSize + ", perPayloadSize:" + perPayloadSize + ", mDownloadTableId:" + downloadRequest.downloadId);
        long from;
        long to;
        int count;
        if (null == cursor) {
            for (count = 0; count < downloadRequest.threadCount; count++) {
                from = count * perPayloadSize;
                to = ((count + 1) * perPayloadSize) - 1;
                if (count == downloadRequest.threadCount - 1) {
                    to = downloadRequest.totalSize - 1;
                }
                saveSubData(downloadRequest.downloadId, count, from, to);
                downloadRequest.executor.execute(new DownloadWorker(downloadRequest, count, from, to, 0));
            }
            return;
        }
        // Stored ranges that do not match the current thread count cannot be reused. They are
        // deleted and the file is split again with zero progress.
        if (cursor.getCount() != downloadRequest.threadCount) {
            cursor.close();
            new DownloadDetailDao().deleteByDownloadId(downloadRequest.downloadId);
            for (count = 0; count < downloadRequest.threadCount; count++) {
                from = count * perPayloadSize;
                to = ((count + 1) * perPayloadSize) - 1;
                if (count == downloadRequest.threadCount - 1) {
                    to = (long) (downloadRequest.totalSize - 1);
                }
                saveSubData(downloadRequest.downloadId, count, from, to);
                if (!downloadRequest.executor.isShutdown()) {
                    downloadRequest.executor.execute(new DownloadWorker(downloadRequest, count, from, to, 0));
                }
            }
            return;
        }
        // Resume path: each stored range restarts where its saved progress ended.
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                long from_position = cursor.getLong(cursor.getColumnIndexOrThrow("from_position"));
                long to_position = cursor.getLong(cursor.getColumnIndexOrThrow("to_position"));
                long buffer_received = cursor.getLong(cursor.getColumnIndexOrThrow("buffer_received"));
                int download_index = cursor.getInt(cursor.getColumnIndexOrThrow("download_index"));
                cursor.moveToNext();
                // The range is already complete. Its full size is posted as progress and a
                // finished message follows, so the handler's counters still reach threadCount
                // without a new request. Example: range 333-665 with 333 bytes received gives 333
                // + 333 >= 666.
                if (from_position + buffer_received >= 1 + to_position) {
                    downloadRequest.workerHandler.obtainMessage(0, (int)(to_position - from_position + 1), download_index).sendToTarget();
                    downloadRequest.workerHandler.obtainMessage(1, 0, download_index).sendToTarget();
                } else {
                    // Passes the saved count, so the worker asks only for the remaining bytes.
                    downloadRequest.executor.execute(new DownloadWorker(downloadRequest, download_index, from_position, to_position, buffer_received));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Resets the counters before storing the status, so the next set of workers counts from zero.
     * The status is written to the download row by id.
     */
    final void setStatus(int status) {
        this.finishedCount = 0;
        this.failedCount = 0;
        this.canceledCount = 0;
        this.status = status;
        ContentValues values = new ContentValues();
        values.put("download_status", Integer.valueOf(status));
        new DownloadDao().update3(values, "id=" + this.downloadId);
    }

    /**
     * Drops the pending probe and file tasks and clears workerHandler. Running workers see the
     * null handler and stop posting results.
     */
    final void release() {
        if (this.workerHandler != null) {
            this.workerHandler.removeCallbacks(this.sizeProbeTask);
            this.workerHandler.removeCallbacks(this.fileCreateTask);
            this.workerHandler = null;
        }
        if (this.workerThread != null) {
            this.workerThread.quit();
            this.workerThread = null;
        }
    }


    @Override
    public final String toString() {
        return "Uri:" + this.uri.toString() + ", FileName:" + this.fileName + ", mFolderPath:" + this.folderPath
                + ", totalSize:" + this.totalSize + ", PRI:" + this.priority + ", DownloadStatus:" + this.status + ", mDownloadFromWiFi:" + this.wifiOnly;
    }

    /**
     * Stores one range with no progress. buffer_received is filled in later as progress messages
     * arrive.
     */
    static void saveSubData(long downloadId, int downloadIndex, long fromPosition, long toPosition) {
        DownloadSubData subData = new DownloadSubData();
        subData.download_id = downloadId;
        subData.download_index = downloadIndex;
        subData.from_position = fromPosition;
        subData.to_position = toPosition;
        new DownloadDetailDao().insert4(subData);
    }
}
