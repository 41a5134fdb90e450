/*
 * Watches one download-provider row on a background thread, re-querying it every 1.5 s and turning
 * its status into callbacks on the command's manager interface. queryStatus copies the row, and
 * the JSON in its description column, into fields and updates a smoothed speed; pollStatus reads
 * those fields to pick a callback. A running download reports on every pass, and a pause or
 * failure is reported once and ends the thread. Success, an unlisted status, ten failed queries or
 * stopPolling end it without a callback.
 */
package com.lenovo.gamecenter.platform.download;

import android.database.Cursor;
import android.os.SystemClock;
import android.util.Log;

import com.lenovo.gamecenter.platform.download.providers.DownloadManager;

import org.json.JSONObject;

class DownloadStatusThread extends Thread {

    final MagicDownloadCommand command;
    private long downId = -1l;
    private String packageName = null;
    private String sourcePath = null;
    private String uri = null;
    private String localFilename = null;
    private int status = 0;
    private long bytesSoFar = 0l;//指已下载文件的大小
    private long totalSize = 0l;
    private int reason = 0;
    private long fileSize = 0;
    private int magicFlag = 0;
    private String gameName = null;
    private int packageType = 2;
    /**
     * Counts query misses over the thread's whole life and is never reset, so ten misses in total,
     * not ten in a row, end polling.
     */
    private int retryCount = 0;
    /**
     * Volatile because stopPolling is called from another thread while this one loops. The flag is
     * checked only at the top of each pass, so one more query and callback can still happen after
     * the request.
     */
    private volatile boolean stopRequested = false;
    private long speed = 0;
    private long lastSampleTime = 0;
    private long lastSampleBytes = 0;

    DownloadStatusThread(MagicDownloadCommand command, long downId, String packageName, String sourcePath) {
        super("MagicDownload UpdateDBThread");
        this.command = command;
        this.downId = downId;
        this.packageName = packageName;
        this.sourcePath = sourcePath;
    }

    private void pollStatus(long lDownloadID, String packageName, String sourcePath) {
        command.mLogWrite.write("MagicDownloadCommand", "handleGetStatusByDownId " + "downId=" + lDownloadID);
        DownloadManager dm = new DownloadManager(command.mContext.getContentResolver(), command.mContext.getPackageName());
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(lDownloadID);
        while (true) {
            if (stopRequested) {
                return;
            }
            boolean ret = queryStatus(dm, query);//把数据库中的数据，赋值给本对象。
            if (!ret) {
                // When the row is missing, the pass is retried after 1.5 s, and an interrupted
                // sleep simply retries sooner.
                if (retryCount < 10) {
                    retryCount++;
                    try {
                        Thread.sleep(1500);
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        continue;
                    }
                } else {
                    return;
                }
            }
            // A pending status keeps polling without a callback.
            if (status == 1) {//等待下载
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            } else if (status == 2) {//正在下载
                // Callbacks run on this polling thread, not the main thread. The speed passed is
                // whatever the last sample left, which stays 0 until the second sample.
                command.mMagicDownloadManagerInterface.handleStatusDownloadRunning(packageName, gameName, magicFlag, bytesSoFar, totalSize, speed);
                try {
                    Thread.sleep(1500);
                    continue;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    continue;
                }
            } else if (status == 4) {//暂停了下载
                // Reason 5 uses the app-pause callback, which gets no byte count. Reasons 1 to 3
                // are passed through and any other reason is reported as 4. After the callback,
                // control reaches the final return and polling ends.
                if (reason == 5) {
                    command.mMagicDownloadManagerInterface.handleStatusDownloadPauseByApp(packageName, gameName, magicFlag, 5, totalSize);
                } else if (reason == 1) {
                    command.mMagicDownloadManagerInterface.handleStatusDownloadPause(packageName, gameName, magicFlag,
                            1, bytesSoFar, totalSize);
                } else if (reason == 2) {
                    command.mMagicDownloadManagerInterface.handleStatusDownloadPause(packageName, gameName, magicFlag,
                            2, bytesSoFar, totalSize);
                } else if (reason == 3) {
                    command.mMagicDownloadManagerInterface.handleStatusDownloadPause(packageName, gameName, magicFlag,
                            3, bytesSoFar, totalSize);
                } else {
                    command.mMagicDownloadManagerInterface.handleStatusDownloadPause(packageName, gameName, magicFlag,
                            4, bytesSoFar, totalSize);
                }
            } else {
                // Success leaves the loop with no callback. Any status other than pending,
                // running, paused, success or failed also ends polling silently.
                if (status == 8) {//下载成功
                    break;
                }
                if (status != 16) {
                    return;
                } else {//下载失败
                    // 1006 and 1007 are forwarded as the error code and every other reason becomes
                    // 1000, while the raw reason is always passed last; for example, reason 7
                    // arrives as code 1000 with reason 7.
                    if (reason == 1006) {
                        command.mMagicDownloadManagerInterface.handleStatusDownloadFailed(packageName, gameName, packageType, magicFlag,
                                1006, bytesSoFar, totalSize, reason);
                    } else if (reason == 1007) {
                        command.mMagicDownloadManagerInterface.handleStatusDownloadFailed(packageName, gameName, packageType, magicFlag,
                                1007, bytesSoFar, totalSize, reason);
                    } else {
                        command.mMagicDownloadManagerInterface.handleStatusDownloadFailed(packageName, gameName, packageType, magicFlag,
                                1000, bytesSoFar, totalSize, reason);
                    }
                }
            }
            return;
        }
    }

    /**
     * Reads only the first matching row and returns true only when one exists. A null cursor or
     * empty result leaves every field unchanged and returns false, and the cursor is closed even
     * if a column lookup throws.
     */
    private boolean queryStatus(DownloadManager dm, DownloadManager.Query query) {
        boolean ret = false;
        Cursor c = dm.query(query);
        if (c != null) {
            try {
                if (c.moveToNext()) {
                    uri = c.getString(c.getColumnIndexOrThrow("uri"));
                    localFilename = c.getString(c.getColumnIndexOrThrow("local_filename"));
                    status = c.getInt(c.getColumnIndexOrThrow("status"));
                    bytesSoFar = c.getLong(c.getColumnIndexOrThrow("bytes_so_far"));
                    totalSize = c.getLong(c.getColumnIndexOrThrow("total_size"));
                    reason = c.getInt(c.getColumnIndexOrThrow("reason"));

                    // When the description is absent or unparsable, the helpers return null and
                    // the defaults apply: packageType 2, magicFlag 0, fileSize 0 and gameName
                    // null.
                    JSONObject jsonObject = MagicDownloadUtils.getJSONObjectFromString(c.getString(c.getColumnIndexOrThrow("description")));
                    gameName = MagicDownloadUtils.getStringFromJSONObject(jsonObject, "gameName");
                    packageType = MagicDownloadUtils.getIntFromString(MagicDownloadUtils.getStringFromJSONObject(jsonObject, "packageType"), 2);
                    magicFlag = MagicDownloadUtils.getIntFromString(MagicDownloadUtils.getStringFromJSONObject(jsonObject, "isMagic"), 0);
                    fileSize = MagicDownloadUtils.getLongFromString(MagicDownloadUtils.getStringFromJSONObject(jsonObject, "fileSize"), 0L);

                    // A negative total is replaced by the description's fileSize; for example, -1
                    // becomes 52428800 when that value is stored, or 0 when none is.
                    if (totalSize < 0) {
                        Log.i("MagicDownloadCommand", "queryData totalSize=" + totalSize);
                        totalSize = fileSize;
                    }

                    // Polls are 1.5 s apart, so every pass after the first exceeds the 500 ms gap
                    // and takes a new sample.
                    long now = SystemClock.elapsedRealtime();
                    long sampleDelta = now - lastSampleTime;

                    // Smoothed download speed in bytes per second, sampled at most every 500 ms
                    if (lastSampleTime == 0) {
                        lastSampleTime = now;
                        lastSampleBytes = bytesSoFar;
                    } else if (sampleDelta > 500L) {
                        // Example: 1,000,000 new bytes over 800 ms give 1,250,000 B/s. Averaged
                        // with a previous 1,000,000, that becomes (3 × 1,000,000 + 1,250,000) / 4
                        // = 1,062,500. The first sample only sets the baseline.
                        long currentSpeed = ((bytesSoFar - lastSampleBytes) * 1000) / sampleDelta;
                        if (speed == 0) {
                            speed = currentSpeed;
                        } else {
                            speed = ((speed * 3) + currentSpeed) / 4;
                        }
                        lastSampleTime = now;
                        lastSampleBytes = bytesSoFar;
                    }

                    ret = true;
                }
            } finally {
                c.close();
            }
        }
        return ret;
    }

    public final void stopPolling() {
        stopRequested = true;
    }

    @Override
    public void run() {
        // Blocks this thread until pollStatus returns; start() is needed, because calling run()
        // directly would poll on the caller's thread.
        pollStatus(downId, packageName, sourcePath);
    }
}
