/*
 * Runs app downloads one at a time through a single Handler that acts as the scheduler and event
 * sink. startDownload first checks whether the app is already installed or already downloaded. If
 * not, it builds a DownloadRequest and offers it to a bounded priority queue. Message 6 takes the
 * first queued request the current network allows, prepares its notification and posts its first
 * task to a per-request worker thread. The other message codes handle queued, start, progress,
 * complete, error and cancel events; each sends a report through message 9 and, when a request
 * ends, clears currentRequest and may schedule message 6 again. Stored requests are loaded from
 * the database on a background thread when Wi-Fi connects, then handed back through
 * pendingRequests and message 5.
 */
package com.pelvera.engine;

import com.pelvera.engine.DownloadConstants.AdType;
import com.pelvera.engine.DownloadConstants.DownloadStatus;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.app.Notification;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.pelvera.connectivity.ConnectivityListener;
import com.pelvera.connectivity.ConnectivityMonitor;
import com.pelvera.util.AppUtils;
import com.pelvera.util.MonitorStore;
import com.pelvera.util.PBLog;
import com.pelvera.util.QueryParser;
import com.pelvera.database.CompleteInfoDao;
import com.pelvera.database.DownloadDao;
import com.pelvera.database.DownloadDetailDao;
import com.pelvera.database.PreDownloadDao;
import com.pelvera.v4.monitor.MonitorConfig;
import com.pelvera.v4.monitor.ReportSender;
import com.pelvera.v4.download.NotificationText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 主要处理下载相关的逻辑，如有新的下载请求，建立下载任务，处理一些队列和最大任务数限制
 * 
 */
public final class DownloadManager2 implements ConnectivityListener {

    /**
     * Created lazily by getInstance; the context and callback handler from the first call are kept
     * for the life of the process.
     */
    private static DownloadManager2 instance = null;

    // maxQueueSize表示最大队列数，现阶段值为5
    private static int maxQueueSize = 5;

    private static int maxRetryTimes = 10;

    // 下载线程池
    ExecutorService executor = null;

    /**
     * Context变量
     */
    Context context;

    /**
     * Receives start, error and finish callbacks from the handler; it may be null, and every call
     * site checks it.
     */
    DownloadStateListener listener;
    
    /**
     * ConnectivityMonitor实例，网络相关变化 
     */
    ConnectivityMonitor connectivityMonitor;

    /**
     * 通知栏显示
     */
    Notification.Builder notificationBuilder;

    /**
     * 通知栏服务
     */
    NotificationManager notificationManager;

    /**
     * PackageManager服务
     */
    PackageManager packageManager;

    /**
     * Report到客户端的消息handler
     */
    Handler callbackHandler;

    /**
     * RequestQueue，设定最大队列数maxQueueSize，实现Comparator接口的RequestPriorityComparator类
     */
    RequestQueue queue;

    /**
     * 异步查询db的任务，在单独的线程中执行
     */
    private Runnable queryTask = new Runnable() {

        // Runs on the AsyncDBQuery thread started by startDbQuery, not on the handler's thread, so
        // results are passed back only through pendingRequests and message 5.
        @Override
        public void run() {

            // 检测sdcard是否可用
            if (AppUtils.isExternalStorageMounted() == false) {
                // This return sends no message 5, so queryThread stays set and later startDbQuery
                // calls start no new query.
                return;
            }

            PBLog.d("CoCoAdSDK-DownloadManager", "queryPendingRequestFromDB.");

            // A null result still sends message 5, so the handler clears queryThread and a later
            // Wi-Fi event can query again.
            List<DownloadData> downloadData = new DownloadDao().loadAll();
            
            if (downloadData == null) {
                handler.sendEmptyMessage(5);
                return;
            }

            // 将DB查询出的记录转换成下载请求
            synchronized (pendingRequests) {
                // Rows with status NEW become HIGH priority and all other rows LOW. Because
                // message 6 makes LOW requests wait for Wi-Fi, resumed rows only continue on
                // Wi-Fi.
                for (DownloadData data : downloadData) {

                    // 构造DownloadRequest
                    int priority = (data.download_status == DownloadStatus.NEW) ? 1 : 0;

                    // 是否是预下载状态
                    boolean prefetched = false;
                    // PreDownloadTask appends "&pred=1" to every pre-download ad string, and
                    // message 10 passes that string as trackingInfo, so the marker flags the row
                    // as a prefetch here.
                    if (data.adInfo != null && data.adInfo.contains("&pred=1")) {
                        prefetched = true;
                    }

                    // The stored total size and status are narrowed to int for the request.
                    DownloadRequest request = new DownloadRequest(context, Uri.parse(data.url), handler,
                            executor, (priority == 1) ? Priority.HIGH : Priority.LOW,
                            data.id, (int) data.total_size, data.adInfo, (int) data.download_status,
                            data.pkg_name, data.version, true, prefetched);

                    // 加入请求队列
                    pendingRequests.add(request);
                }
            }

            // Sent whether or not any rows were found; case 5 decides whether there is anything to
            // schedule.
            handler.sendEmptyMessage(5);
        }

    };

    /**
     * 待下载请求集合
     */
    ArrayList<DownloadRequest> pendingRequests = new ArrayList<DownloadRequest>();

    /**
     * 下载请求
     */
    DownloadRequest currentRequest = null;

    /**
     * Non-null while a database query thread is running; only message 5 sets it back to null.
     */
    Thread queryThread = null;

    /**
     * Set by onConnectivityChanged. While it is false, message 6 starts nothing and startDownload
     * only shows the network toast.
     */
    boolean networkAvailable;
    
    /**
     * Last network type reported. Message 10 only starts pre-downloads when this equals
     * NetworkState.TYPE_WIFI.
     */
    int networkType;
    
    /**
     * While this is false, startDownload rejects every request with status 2200 before any
     * parsing.
     */
    boolean downloadEnabled;

    /**
     * Filled once per process in the constructor from a WebView's default settings and shared by
     * every instance through this static field.
     */
    public static String userAgent;
    
    /**
     * 重试等待时间
     */
    static int retryDelayMillis = 5 * 1000;

    static int poolSize = 4;

    /**
     * 此handle处理请求的消息处理。包括拉取pending请求、用户点击触发下载请求、取消当前等前回调报备消息
     */
    Handler handler = new Handler() {

        // Every message is handled on the thread whose Looper was current when this Handler was
        // created, because the no-argument Handler constructor binds to that Looper.
        @Override
        public void handleMessage(Message msg) {

            final int key = msg.what;

            switch (key) {

                // Message 0 is posted from case 6 with the freshly configured notification
                // builder. It reports QUEUED, shows the notification only for new, non-quiet
                // requests, and shows the waiting toast once for HIGH requests.
                case 0:
                    // 下载准备通知
                    notificationBuilder = (Notification.Builder) msg.obj;

                    // -1 is passed as the code in every report except the error report, which
                    // passes msg.arg1.
                    String queuedData = AdRequestBuilder.buildUrl(currentRequest, AdType.QUEUED, -1);
                    PBLog.w("CoCoAdSDK-DownloadManager", "reportData:" + queuedData);
                    handler.obtainMessage(9, queuedData).sendToTarget();

                    // monitor2.0
                    String queuedKey = currentRequest.key;
                    MonitorStore queuedMonInfo = MonitorStore.getInstance(context);
                    // The ad id comes from the request key's "adid" parameter. When no
                    // MonitorConfig is stored for it, only a log line results. The same block
                    // repeats for ERROR, START, RESUME, COMPLETE and CANCEL, with only the event
                    // type changing.
                    String queuedUrlAdid = MonitorStore.getUrlParam(queuedKey, "adid");
                    MonitorConfig queuedMonInfoData = MonitorStore.getMonitorConfig(queuedUrlAdid);
                    if (queuedMonInfoData != null) {
                        ReportSender reportSender = ReportSender.getInstance(queuedMonInfo.context, queuedMonInfoData);
                        reportSender.adid = queuedUrlAdid;
                        reportSender.evt = AdType.QUEUED;
                        int sEvt = reportSender.evt;
                        Log.i("report3", "mUrlAdid..: " + reportSender.adid + "  ..mUrlEvt...:" + reportSender.evt);
                        reportSender.sendReports(queuedUrlAdid, sEvt,
                                reportSender.config);
                    } else {
                        PBLog.i("mMonInfoData == null");
                    }

                    // Resumed or quiet requests show nothing at this stage.
                    if (currentRequest.status == DownloadStatus.NEW && !currentRequest.quiet) {
                        notificationManager.notify(currentRequest.notificationId, notificationBuilder.build());
                    }

                    // started also gets set by startDownload's duplicate and conflict paths, which
                    // show their own toast, so the waiting toast (11) appears at most once per
                    // request.
                    if (!currentRequest.started && currentRequest.priority == Priority.HIGH) {
                        this.sendEmptyMessage(11);
                        currentRequest.started = true;
                    }

                    break;

                // An error code arrives in arg1. The notification is cancelled and an ERROR report
                // carries the code. The inner switch then decides the cleanup. Codes not listed
                // there get no queue change before the delayed retry message 6.
                case 4:

                    PBLog.w("CoCoAdSDK-DownloadManager", "Error happens while downloading, errorCode:" + msg.arg1);

                    if (currentRequest != null) {
                        notificationManager.cancel(currentRequest.notificationId);
                        
                        // 错误状态报告
                        String reportData = AdRequestBuilder.buildUrl(
                                currentRequest, AdType.ERROR,
                                msg.arg1);

                        PBLog.w("CoCoAdSDK-DownloadManager", "reportData:"
                                + reportData);

                        handler.obtainMessage(9,
                                reportData).sendToTarget();
                        
                        // monitor2.0
                        String rpURL = currentRequest.key;
                        MonitorStore rpMonInfo = MonitorStore.getInstance(context);
                        String mUrlAdid = MonitorStore.getUrlParam(rpURL, "adid");
                        MonitorConfig mMonInfoData = MonitorStore.getMonitorConfig(mUrlAdid);
                        if (mMonInfoData != null) {
                            ReportSender reportSender = ReportSender.getInstance(rpMonInfo.context, mMonInfoData);
                            reportSender.adid = mUrlAdid;
                            reportSender.evt = AdType.ERROR;
                            int sEvt = reportSender.evt;
                            Log.i("report3", "mUrlAdid..: " + reportSender.adid + "  ..mUrlEvt...:" + reportSender.evt);
                            reportSender.sendReports(mUrlAdid, sEvt,
                                    reportSender.config);
                        } else {
                            PBLog.i("mMonInfoData == null");
                        }
                    }

                    if (listener != null) {
                        listener.onDownloadError();
                    }

                    PBLog.d("CoCoAdSDK-DownloadManager", "errorCode:" + msg.arg1);
                    switch (msg.arg1) {

                        // 删除此条下载请求
                        case 2102:
                            // Storage-full error; the toast comes from message 25.
                            queue.remove();
                            this.sendEmptyMessage(25);
                            break;

                        // 删除此条下载请求
                        case 2107:
                            // File-not-found error; the toast comes from message 26.
                            queue.remove();
                            this.sendEmptyMessage(26);
                            break;

                        // 删除此条下载请求及其数据库记录
                        case 2109:
                            // Deleting the detail rows and the download row means the next
                            // queryTask run will not rebuild this request. No toast is shown for
                            // this code.
                            if (currentRequest != null) {
                                new DownloadDetailDao().deleteByDownloadId(currentRequest.downloadId);
                                new DownloadDao().deleteById(currentRequest.downloadId);
                                queue.remove(currentRequest);
                            }
                            break;

                        // Only HIGH requests show the error toast, so quiet prefetch failures stay
                        // silent.
                        case 2110:
                            queue.remove();
                            // 优先级为高时候Toast提示
                            if (currentRequest != null && currentRequest.priority == Priority.HIGH) {
                                this.sendEmptyMessage(24);
                            }

                            break;

                        case 2205:
                            queue.remove();
                            break;

                    }

                    // Releasing before clearing currentRequest lets the delayed message 6 pick a
                    // new request, because case 6 only starts when currentRequest is null.
                    if (currentRequest != null) {
                        currentRequest.release();
                    }
                    currentRequest = null;

                    // 有可能删除了queue队列中的内容，dump queue以打log
                    dumpQueue();

                    // 下载失败，每隔retryDelayMillis断时间后重启一次下载
                    this.sendEmptyMessageDelayed(6, retryDelayMillis);
                    break;

                // NEW or WAITING status is reported as a fresh START; any other status is reported
                // as a RESUME.
                case 1:
                    // 下载通知
                    notificationBuilder = (Notification.Builder) msg.obj;
                    if (currentRequest.status == DownloadStatus.NEW || currentRequest.status == DownloadStatus.WAITING) {

                        // 开始下载报备
                        String reportData = AdRequestBuilder.buildUrl(currentRequest, AdType.START, -1);
                        PBLog.w("CoCoAdSDK-DownloadManager", "reportData:" + reportData);
                        handler.obtainMessage(9, reportData).sendToTarget();
                        
                        // monitor2.0
                        String urlString = currentRequest.key;
                        MonitorStore mPostMonInfo = MonitorStore.getInstance(context);
                        String mUrlAdid = MonitorStore.getUrlParam(urlString, "adid");
                        MonitorConfig mMonInfoData = MonitorStore
                                .getMonitorConfig(mUrlAdid);
                        if (mMonInfoData != null) {
                            ReportSender reportSender = ReportSender
                                    .getInstance(mPostMonInfo.context, mMonInfoData);
                            reportSender.adid = mUrlAdid;
                            reportSender.evt = AdType.START;
                            int sEvt = reportSender.evt;
                            Log.i("report3", "mUrlAdid..: " + reportSender.adid + "  ..mUrlEvt...:" + reportSender.evt);
                            reportSender.sendReports(mUrlAdid, sEvt,
                                    reportSender.config);
                        } else {
                            PBLog.i("mMonInfoData == null");
                        }
                        
                    } else {

                        // 续传报备
                        String reportData = AdRequestBuilder.buildUrl(currentRequest, AdType.RESUME, -1);
                        PBLog.w("CoCoAdSDK-DownloadManager", "reportData:" + reportData);
                        handler.obtainMessage(9, reportData).sendToTarget();
                        
                        // monitor2.0
                        String urlcontinue = currentRequest.key;
                        MonitorStore mContinueMonInfo = MonitorStore.getInstance(context);
                        String mUrlAdid = MonitorStore.getUrlParam(urlcontinue, "adid");
                        MonitorConfig mMonInfoData = MonitorStore
                                .getMonitorConfig(mUrlAdid);
                        if (mMonInfoData != null) {
                            ReportSender reportSender = ReportSender
                                    .getInstance(mContinueMonInfo.context, mMonInfoData);
                            reportSender.adid = mUrlAdid;
                            reportSender.evt = AdType.RESUME;
                            int sEvt = reportSender.evt;
                            Log.i("report3", "mUrlAdid..: " + reportSender.adid + "  ..mUrlEvt...:" + reportSender.evt);
                            reportSender.sendReports(mUrlAdid, sEvt,
                                    reportSender.config);
                        } else {
                            PBLog.i("mMonInfoData == null");
                        }
                    }

                    if (listener != null) {
                        listener.onDownloadStart();
                    }

                    // 优先级为高时候再显示通知栏
                    if (currentRequest.priority == Priority.HIGH) {
                        // LOW requests download without a notification at this stage.
                        notificationManager.notify(currentRequest.notificationId, notificationBuilder.build());
                    }
                    // 增加一个广播量
                    Intent broadcastintent = new Intent(
                            "com.chance.action.start_download");
                    // This broadcast carries displayName as the request holds it before
                    // completion; case 3 later overwrites displayName with the package name read
                    // from the archive.
                    broadcastintent.putExtra("packagename", currentRequest.displayName);
                    context.sendBroadcast(broadcastintent);

                    break;

                // Forwards the progress value in arg1 to the callback handler as message -2,
                // tagged with displayName. The notification is refreshed only for HIGH requests.
                case 2:
                    // 下载进度通知
                    callbackHandler.obtainMessage(-2, msg.arg1, 0, currentRequest.displayName).sendToTarget();
                    notificationBuilder = (Notification.Builder) msg.obj;
                    if (currentRequest.priority == Priority.HIGH) {
                        notificationManager.notify(currentRequest.notificationId, notificationBuilder.build());
                    }
                    break;

                case 3:

                    // 完成下载通知
                    notificationBuilder = (Notification.Builder) msg.obj;

                    // Unlike the start and progress stages, the completion notification is shown
                    // for every request, including quiet ones.
                    notificationManager.notify(currentRequest.notificationId, notificationBuilder.build());

                    // 安装需要判断是否静默下载
                    if (!currentRequest.quiet && currentRequest.priority == Priority.HIGH) {
                        // Installation is offered only for visible HIGH requests; quiet prefetches
                        // are only recorded.
                        installApk(currentRequest.filePath());
                    }

                    PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(
                            currentRequest.filePath(), 0);
                    // When the file cannot be parsed as an archive, this is null, and that null is
                    // stored in the database, set as displayName and broadcast.
                    String mDisplayName = (packageArchiveInfo == null) ? null : packageArchiveInfo.packageName;

                    new DownloadDao().setPackageName(currentRequest.downloadId, mDisplayName);

                    // 静默下载完成，标记预下载apk已完成
                    if (currentRequest.quiet) {
                        // Marks the pre-download record that matches the request key, so the APK
                        // part of that entry is treated as done.
                        new PreDownloadDao().setApkDownloadFinished(currentRequest.key);
                    }

                    // Set before the COMPLETE report is built, so any later read of the request
                    // sees the archive's package name.
                    currentRequest.displayName = mDisplayName;

                    // 下载完成报备
                    String sRportData = AdRequestBuilder.buildUrl(
                            currentRequest, AdType.COMPLETE,
                            -1);

                    PBLog.w("CoCoAdSDK-DownloadManager", "reportData:" + sRportData);
                    
                    handler.obtainMessage(9,
                            sRportData).sendToTarget();
                    
                    // monitor2.0
                    String downloadFinishedKey = currentRequest.key;
                    MonitorStore mDownloadFinishedMonInfo = MonitorStore.getInstance(context);
                    String mDownloadFinishedUrlAdid = MonitorStore.getUrlParam(downloadFinishedKey, "adid");
                    MonitorConfig mDownloadFinishedMonInfoData = MonitorStore.getMonitorConfig(mDownloadFinishedUrlAdid);
                    if (mDownloadFinishedMonInfoData != null) {
                        ReportSender reportSender = ReportSender.getInstance(mDownloadFinishedMonInfo.context, mDownloadFinishedMonInfoData);
                        reportSender.adid = mDownloadFinishedUrlAdid;
                        reportSender.evt = AdType.COMPLETE;
                        int sEvt = reportSender.evt;
                        Log.i("report3", "mUrlAdid..: " + reportSender.adid + "  ..mUrlEvt...:" + reportSender.evt);
                        reportSender.sendReports(mDownloadFinishedUrlAdid, sEvt,
                                reportSender.config);
                    } else {
                        PBLog.i("mMonInfoData == null");
                    }
                
                    if (listener != null) {
                        listener.onDownloadFinish();
                    }

                    notificationBuilder = null;
                    // The finished request leaves the queue before it is released. Message 6 is
                    // sent only when another request is waiting behind it.
                    queue.pollRequest();
                    currentRequest.release();
                    currentRequest = null;

                    // 下载成功，直接启动下一个
                    if ((DownloadRequest) queue.peek() != null) {
                        this.sendEmptyMessage(6);
                    }

                    // 增加一个广播量
                    Intent broadcastintent2 = new Intent(
                            "com.chance.action.download_finish");
                    broadcastintent2.putExtra("packagename", mDisplayName);
                    context.sendBroadcast(broadcastintent2);

                    break;

                // Clearing queryThread first lets a later Wi-Fi event start a new query. The lock
                // matches the one queryTask holds while filling the list.
                case 5:

                    queryThread = null;

                    // 将DB中查询出的pending请求加入下载队列
                    synchronized (pendingRequests) {
                        if (!pendingRequests.isEmpty()) {
                            PBLog.d("CoCoAdSDK-DownloadManager",
                                    "There are " + pendingRequests.size() + " pending download job found in DB.");
                            queue.addAll(pendingRequests);
                            dumpQueue();
                            pendingRequests.clear();
                            this.sendEmptyMessage(6);
                        } else {
                            PBLog.d("CoCoAdSDK-DownloadManager", "No pending download request in DB.");
                        }
                    }

                    break;

                // This is the scheduler. Nothing happens while a request is current or the network
                // is down, so extra 6 messages are ignored. Each start path ends with a request
                // posting work to its own worker thread.
                case 6:

                    PBLog.d("CoCoAdSDK-DownloadManager", "New download request.");

                    if (currentRequest == null && networkAvailable) {

                        dumpQueue();

                        DownloadRequest next;

                        while (true) {

                            // 获取第一个下载请求
                            next = (DownloadRequest) queue.peek();

                            if (next == null) {
                                break;
                            }

                            // 判断当前网络下是否可以下载该请求，不可以则移出队列
                            if ((next.priority != Priority.LOW || connectivityMonitor.isWifi())
                                    && (next.priority != Priority.HIGH || next.wifiOnly
                                    || next.status == DownloadStatus.NEW || connectivityMonitor.isWifi())
                                    && (next.priority != Priority.HIGH || !next.wifiOnly
                                    || connectivityMonitor.isWifi())) {
                                break;
                            }

                            queue.remove(next);
                        }

                        if (next != null) {

                            currentRequest = next;

                            final DownloadRequest request = next;

                            // 当mDownloadTableId小于等于0时候标识不下载，不进行回调
                            PBLog.d("CoCoAdSDK-DownloadRequest", "postDownloadRequest, mDownloadTableId:"
                                    + request.downloadId);
                            // A downloadId of zero or less means no database row was created, so
                            // the request is dropped and the next one is tried at once. The return
                            // skips the rest of the case.
                            if (request.downloadId <= 0) {
                                PBLog.d("CoCoAdSDK-DownloadRequest",
                                        "postDownloadRequest, mDownloadTableId is smaller than zero,we didn't need download,make sure DB operator is right.");
                                queue.remove(request);
                                currentRequest = null;
                                this.sendEmptyMessage(6);
                                return;
                            }

                            // 查询出下载需要的记录数据
                            long projections = request.downloadId;

                            // Without a matching row, the request cannot get its stored size, so
                            // it is dropped the same way.
                            Cursor cursor = new DownloadDao().queryById(projections);

                            if (cursor == null) {
                                PBLog.d("CoCoAdSDK-DownloadRequest",
                                        "postDownloadRequest, mDownloadTableId is bigger than zero,but can't query any record from DB.give up download.");
                                queue.remove(request);
                                currentRequest = null;
                                this.sendEmptyMessage(6);
                                return;
                            }

                            // 从记录中读取文件总大小
                            try {

                                // The stored total_size replaces the request's value only when a
                                // row exists; an empty cursor leaves the constructor's value.
                                if (cursor.getCount() != 0) {
                                    cursor.moveToFirst();

                                    request.totalSize = cursor.getInt(cursor
                                            .getColumnIndexOrThrow("total_size"));
                                }

                            } finally {
                                cursor.close();
                            }

                            // Each started request gets its own HandlerThread, and its
                            // ProgressHandler runs that request's size-probe and file-create tasks
                            // off the scheduler thread.
                            request.workerThread = new HandlerThread("DownloadRequest-Thread");
                            request.workerThread.start();

                            request.workerHandler = new ProgressHandler(request, request.workerThread.getLooper());

                            request.notificationBuilder.setContentTitle(currentRequest.fileName);

                            // An indeterminate progress bar is shown until real progress arrives
                            // through message 2.
                            request.notificationBuilder.setProgress(0, 0, true);
                            request.notificationBuilder.setContentText(NotificationText.downloading);

                            request.notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
                            request.notificationBuilder.setContentIntent(PendingIntent.getBroadcast(request.context,
                                    0, new Intent(), 0));

                            if (request.status == DownloadStatus.NEW) { // 续传不显示Tick

                                request.notificationBuilder.setTicker(NotificationText.downloading + " " + request.fileName);

                            } else {
                                request.notificationBuilder.setTicker(null);
                            }

                            // Posts message 0 with the configured builder to the request's
                            // callback handler; case 0 above handles that code.
                            request.callbackHandler.obtainMessage(0,
                                    request.notificationBuilder).sendToTarget();

                            // Uses the same lock case 7 uses to set the flag, so a request
                            // cancelled earlier can be started again.
                            synchronized (request.lock) {

                                request.canceled = false;
                            }

                            // A totalSize of 0 means the size is unknown, so the size is probed
                            // first; otherwise the download moves straight to creating the file.
                            if (request.totalSize == 0) {

                                request.workerHandler.post(request.sizeProbeTask);

                            } else {

                                request.workerHandler.post(request.fileCreateTask);
                            }
                        }

                    } else {

                        PBLog.w("CoCoAdSDK-DownloadManager", "mCurrentRequest:" + currentRequest
                                + ", mIsNetworkAvailable:" + networkAvailable);

                    }

                    break;

                // Only sets the canceled flag under the request's lock; this case does not clear
                // currentRequest or schedule anything. The rest of cancellation ends with message
                // 8.
                case 7:

                    PBLog.d("CoCoAdSDK-DownloadManager", "We receive a high PRI request, cancel the on-going one.");

                    final DownloadRequest resetRequest = currentRequest;

                    synchronized (resetRequest.lock) {
                        resetRequest.canceled = true;
                    }

                    break;

                // The cancelled request is not removed from the queue here, so a later message 6
                // can pick it again when it is at the head.
                case 8:

                    PBLog.d("CoCoAdSDK-DownloadManager", "Cancel complete.");
                    // 取消完成报备
                    String cancelData = AdRequestBuilder.buildUrl(
                            currentRequest, AdType.CANCEL,
                            -1);     

                    PBLog.w("CoCoAdSDK-DownloadManager", "reportData:" + cancelData);

                    handler.obtainMessage(9, cancelData)
                            .sendToTarget();
                    
                    // monitor2.0
                    String cancelKey = currentRequest.key;
                    MonitorStore cancelMonInfo = MonitorStore.getInstance(context);
                    String cancelUrlAdid = MonitorStore.getUrlParam(cancelKey, "adid");
                    MonitorConfig cancelMonInfoData = MonitorStore.getMonitorConfig(cancelUrlAdid);
                    if (cancelMonInfoData != null) {
                        ReportSender reportSender = ReportSender.getInstance(cancelMonInfo.context, cancelMonInfoData);
                        reportSender.adid = cancelUrlAdid;
                        reportSender.evt = AdType.CANCEL;
                        int sEvt = reportSender.evt;
                        Log.i("report3", "mUrlAdid..: " + reportSender.adid + "  ..mUrlEvt...:" + reportSender.evt);
                        reportSender.sendReports(cancelUrlAdid, sEvt,
                                reportSender.config);
                    } else {
                        PBLog.i("mMonInfoData == null");
                    }
                    

                    currentRequest.release();
                    currentRequest = null;

                    this.sendEmptyMessage(6);

                    break;

                // Every report path ends here. The URL is wrapped with fixed metadata and sent to
                // the callback handler as message 2.
                case 9:

                    // 将报备数据交给回调handler
                    final Bundle bundle = new Bundle();
                    bundle.putString("url", (String) msg.obj);
                    bundle.putString("sub_type", "DownloadList");
                    bundle.putInt("client_version", ActionConstants.CLIENT_VERSION);
                    bundle.putString("sdk_version", "f1.4");

                    final Message message = Message.obtain(callbackHandler, 2);
                    message.setData(bundle);

                    message.sendToTarget();

                    break;

                // Cases 11 and 21 to 26 only show toasts. Cases 22 (duplicate of the current
                // download) and 23 (request rejected) show the same text.
                case 11:
                    Toast.makeText(context, NotificationText.waitingToDownload, Toast.LENGTH_SHORT).show();
                    break;

                case 21:
                    Toast.makeText(context, NotificationText.networkUnavailable, Toast.LENGTH_SHORT).show();
                    break;

                case 22:
                    Toast.makeText(context, NotificationText.startingDownload, Toast.LENGTH_SHORT).show();
                    break;

                case 23:
                    Toast.makeText(context, NotificationText.startingDownload, Toast.LENGTH_SHORT).show();
                    break;

                case 24:
                    Toast.makeText(context, NotificationText.downloadError, Toast.LENGTH_SHORT).show();
                    break;

                case 25:
                    Toast.makeText(context, NotificationText.sdCardFull, Toast.LENGTH_SHORT).show();
                    break;

                case 26:
                    Toast.makeText(context, NotificationText.fileNotFound, Toast.LENGTH_SHORT).show();
                    break;

                // The list comes from PreDownloadTask. Nothing is queued unless the network is up
                // and the last reported type is Wi-Fi. The list cast is unchecked.
                case 10:

                    if (msg.obj != null && msg.obj instanceof List && networkAvailable
                            && NetworkState.TYPE_WIFI == networkType) {

                        // wifi下，开始下载apk，要加入到下载列表
                        for (PreDownloadData downloadData : (List<PreDownloadData>) msg.obj) {

                            // 首先将apk下载加入队列
                            if (!downloadData.failed) {

                                PBLog.d("CoCoAdSDK-DownloadManager", "download predown apk.");

                                // The title holds "pid=...&appv=..." from PreDownloadTask. The
                                // tracking info therefore carries the ad string with
                                // "&pred=1&adtype=..." plus those two parameters, and every such
                                // request is quiet, so LOW.
                                startDownload(downloadData.url, downloadData.ad + "&" + downloadData.title, true);
                            }

                            // 开启线程下载资源文件

                            if (!downloadData.ready) {
                                PBLog.d("CoCoAdSDK-DownloadManager", "download predown res.");
                                // Resources are fetched separately from the APK and are started
                                // even when the APK entry is marked failed.
                                PreDownloader.getInstance().startDownload(downloadData.images, downloadData.retryCount);
                            }

                        }
                    }

                    break;

            }
        }

    };

    /**
     * 处理打开或安装已下载应用的广播
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        // An open request launches the app when it is installed and has a launch intent. Otherwise
        // it installs the file at full_path, but only if the file exists and parses as an archive.
        // The download-state action is accepted but does nothing.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            PBLog.d("CoCoAdSDK-DownloadManager", "action:" + intent.getAction());
            if (action.equals(ActionConstants.ACTION_OPEN_APK)) {
                String fullPath = intent.getStringExtra("full_path");
                String pkgName = intent.getStringExtra("pkg_name");
                PBLog.d("CoCoAdSDK-DownloadManager", "pkgName:" + pkgName + ", full_path:" + fullPath);

                // 应用已安装则直接打开
                if (pkgName != null && getPackageInfo(pkgName) != null) {
                    Intent launchIntent = packageManager.getLaunchIntentForPackage(pkgName);
                    if (launchIntent != null) {
                        DownloadManager2.this.context.startActivity(launchIntent);
                        return;
                    }
                }

                // 否则安装已下载的apk
                if (new File(fullPath).exists() && packageManager.getPackageArchiveInfo(fullPath, 0) != null) {
                    installApk(fullPath);
                }
            } else if (action.equals(ActionConstants.ACTION_DOWNLOAD_STATE) && currentRequest == null) {
                // 暂不处理
            }
        }
    };

    /**
     * 检测当前安装应用是否存在目标包 如果存在，是否高于目标包版本号
     * 
     * @param packageName
     *            packageName
     * @param appVersionCode
     *            appVersionCode
     * @param isQuiet
     *            isQuiet
     * @return boolean
     */
    private boolean isInstalledAtVersion(String packageName, int appVersionCode, boolean isQuiet) {
        // Returns true only when the app is installed at versionCode >= appVersionCode and the
        // call is not quiet, and in that case it also launches the app. For example, installed 12
        // with target 10 launches and returns true; installed 12 with target 15 returns false.
        // Quiet calls always return false, so prefetches never launch anything.
        PackageInfo installedAppPkgInfo = null;
        try {
            PBLog.d("CoCoAdSDK-DownloadManager", "Before query packageName:" + packageName);

            installedAppPkgInfo = packageManager.getPackageInfo(packageName, 0);
            PBLog.d("CoCoAdSDK-DownloadManager", "installedAppPkgInfo:"
                    + ((installedAppPkgInfo == null) ? "" : installedAppPkgInfo));
            // 静默情况下去除打开app操作
            if (installedAppPkgInfo != null && installedAppPkgInfo.versionCode >= appVersionCode && !isQuiet) {
                AppUtils.launchApp(context, installedAppPkgInfo.packageName);
                return true;
            }

        } catch (PackageManager.NameNotFoundException e) {
            PBLog.d("CoCoAdSDK-DownloadManager", "Package:" + packageName + " not found.");
        }
        return false;
    }

    /**
     * 处理与当前下载请求的冲突，当前请求为低优先级时取消它
     * 
     * @param targetUri
     *            targetUri
     * @param trackingInfo
     *            trackingInfo
     * @param isQuiet
     *            isQuiet
     * @return 是否取消了当前请求
     */
    private boolean handleRequestConflict(String targetUri, String trackingInfo, boolean isQuiet) {
        // Requires a non-null currentRequest. A LOW current download is preempted through message
        // 7, and true is returned. A HIGH current download keeps running. Visible callers then get
        // the waiting toast and a -3 callback naming the current download, every caller gets
        // status 2208 reported, and false is returned.
        PBLog.d("CoCoAdSDK-DownloadManager", "CurrentRequest PRI:" + currentRequest.priority);
        if (currentRequest.priority == Priority.LOW) {

            // 取消当前低优先级的下载
            handler.sendEmptyMessage(7);

            return true;
        } else {

            // 静默情况下不提示
            if (!isQuiet) {
                handler.sendEmptyMessage(11);

                callbackHandler.obtainMessage(-3, 0, 0, currentRequest.displayName).sendToTarget();
            }

            // 标识为重复请求
            reportStatus(targetUri, trackingInfo, 2208);

            return false;
        }
    }

    /**
     * 构造函数
     * 
     * @param context
     *            mContext
     * @param handler
     *            handler
     */
    private DownloadManager2(final Context context, Handler handler) {
        
        // The queue is bounded by maxQueueSize and ordered by RequestPriorityComparator.
        // networkAvailable stays false until onConnectivityChanged is first called, so nothing is
        // scheduled before then.
        PBLog.d("CoCoAdSDK-DownloadManager", "Construct DownloadManager");
        
        this.context = context;
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        packageManager = this.context.getPackageManager();
        queue = new RequestQueue(maxQueueSize, new RequestPriorityComparator());
        queue.clear();
        pendingRequests.clear();
        this.callbackHandler = handler;
        connectivityMonitor = ConnectivityMonitor.getInstance(this.context);
        connectivityMonitor.addListener(this);
        
        if(userAgent == null)
        {
            // The WebView is created only to read the default user agent, and only when no
            // instance in this process has read it yet.
            WebView webview = new WebView(this.context);   
            userAgent = webview.getSettings().getUserAgentString();
        }
    }

    /**
     * 删除预下载数据
     */
    static void deletePredownloadData() {
        
        // Removes pre-download records the DAO considers expired.
        PBLog.d("CoCoAdSDK-DownloadManager", "delete expire predown data.");

        new PreDownloadDao().deleteExpired();
    }

    /**
     * Reads the whole file as a decimal millisecond timestamp, as written by PreDownloadTask, and
     * compares year, month and day in the default time zone. A value from earlier today returns
     * true; one from yesterday returns false. A missing, empty or unparsable file returns false.
     */
    static boolean isTimestampToday(String path) {

        FileInputStream fis = null;

        try {
            fis = new FileInputStream(path);

            int length = fis.available();

            if (length == 0) {
                return false;
            }

            byte[] buffer = new byte[length];
            fis.read(buffer);

            Long l = Long.parseLong(new String(buffer));

            Date d = new Date(l);
            Date nd = new Date(System.currentTimeMillis());

            if (d.getYear() == nd.getYear() && d.getMonth() == nd.getMonth() && d.getDate() == nd.getDate()) {
                return true;
            }

        }

        catch (FileNotFoundException e) {
            PBLog.d("CoCoAdSDK-DownloadManager", "file not found.");
        }

        catch (Exception e) {
            e.printStackTrace();
            PBLog.d("CoCoAdSDK-DownloadManager", "read file exception.");
        }

        finally {

            if (fis != null) {

                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
        }

        return false;
    }

    /**
     * Only logs the queue size and each entry's toString; the queue is not changed.
     */
    final void dumpQueue() {

        final Iterator<DownloadRequest> iterator = queue.iterator();

        PBLog.d("CoCoAdSDK-DownloadManager", "Queue Size:" + queue.size());
        PBLog.d("CoCoAdSDK-DownloadManager", "=============DUMP QUEUE BEGIN==============");

        while (iterator.hasNext()) {
            PBLog.d("CoCoAdSDK-DownloadManager", iterator.next().toString());
        }

        PBLog.d("CoCoAdSDK-DownloadManager", "=============DUMP QUEUE END================");
    }

    /**
     * 安装APP
     * 
     * @param path
     *            path
     */
    final void installApk(final String path) {

        AppUtils.installApk(this.context, path);
    }

    /**
     * 获取PackageInfo
     * 
     * @param packageName
     *            packageName
     * @return PackageInfo
     */
    final PackageInfo getPackageInfo(String packageName) {

        // Returns null instead of throwing when the package is not installed.
        try {

            PBLog.d("CoCoAdSDK-DownloadManager", "Before query packageName:" + packageName);

            PackageInfo installedAppPkgInfo = packageManager.getPackageInfo(packageName, 0);
            return installedAppPkgInfo;

        } catch (PackageManager.NameNotFoundException e) {
            PBLog.d("CoCoAdSDK-DownloadManager", "Package:" + packageName + " not found.");
        }
        return null;
    }

    /**
     * 报备状态
     * 
     * @param targetUrl
     *      下载地址
     * @param info
     *      报备信息
     * @param status
     *      status
     */
    public final void reportStatus(String targetUrl, String info, int status) {

        // Every status goes out as an ERROR-type report with its own code: 2200 disabled, 2201 bad
        // URL, 2202 already installed, 2203 already downloaded, 2204 duplicate, 2207 and 2208 not
        // queued or duplicate. Sending through message 9 delivers it from the handler's thread.
        final String reportData = AdRequestBuilder.buildUrl(targetUrl, info, AdType.ERROR, status);

        PBLog.w("CoCoAdSDK-DownloadManager", "reportData:" + reportData);

        handler.obtainMessage(9, reportData).sendToTarget();
    }
    /**
     * 开始下载
     * 
     * @param targetUri
     *            targetUri
     * @param trackingInfo
     *            trackingInfo
     * @param isQuiet
     *            isQuiet
     */
    public final void startDownload(String targetUri, String trackingInfo, boolean isQuiet) {
        
        if(!downloadEnabled)
        {
            reportStatus(targetUri, trackingInfo, 2200);
            return;
        }
        
        String query = null;
        String url = null;
        // Without '#', the query comes from the URI and the download URL is everything before the
        // first '&'. For "a/b.apk?pkg=x&dlappv=3", query is "pkg=x&dlappv=3" and url is
        // "a/b.apk?pkg=x". With '#', url is the part before it and the fragment is parsed instead.
        if (targetUri.indexOf("#") == -1) {

            query = Uri.parse(targetUri).getQuery();
            url = (targetUri.indexOf("&") == -1) ? targetUri : targetUri.substring(0, targetUri.indexOf("&"));

        } else {

            url = targetUri.substring(0, targetUri.indexOf("#"));
            query = Uri.parse(targetUri).getFragment();
        }
        
        if (!isQuiet) {
            PBLog.d("CoCoAdSDK-DownloadManager", "downloaUrl:" + targetUri + ", adInfo:"
                    + trackingInfo + ", fragment:" + ((query == null) ? "null" : query) + ", url:"
                    + ((url == null) ? "null" : url));
        }
        // Query is null when the URI has no query or fragment, so the request is rejected with
        // 2201.
        if (url == null || query == null) {
            PBLog.e("CoCoAdSDK-DownloadManager", "Invalid parameters");
            // 报备状态
            reportStatus(targetUri, trackingInfo, 2201);
            return;
        }
        
        Map<String, String> kv = QueryParser.parse(query);
        final String packageName = kv.get("pkg"); // 应用包名
        final String appVersionCode = kv.get("dlappv"); // 远程版本

        PBLog.d("CoCoAdSDK-DownloadManager", "packageName:" + packageName + ", appVerCode:" + appVersionCode);

        // Integer.MIN_VALUE is kept when dlappv is missing or not numeric, so any installed or
        // downloaded version counts as new enough.
        int remoteAppVer = Integer.MIN_VALUE;

        try {
            remoteAppVer = Integer.parseInt(appVersionCode);
        } catch (NumberFormatException e) {
        }

        if (isInstalledAtVersion(packageName, remoteAppVer, isQuiet)) {
            // 安装应用版本>=目标版本，到此返回
            reportStatus(targetUri, trackingInfo, 2202);
            return;
        }

        // 创建downloadUri
        final Uri uri = Uri.parse(url); // 下载路径

        // 获得apk名称
        final String fileName = Uri.decode(Uri.parse(targetUri).getLastPathSegment());

        // 判断本地SD卡是否存在apk文件
        final String fullFileName = AppUtils.getExternalDir() + File.separator + fileName;

        PackageInfo downloadedAppPkgInfo = null;
        // A stored archive is reused only if its canonical path lies inside the download
        // directory, so a decoded segment such as "../x.apk" cannot point outside it. It also
        // needs a completion record for the package and an existing file.
        if (isInDownloadDir(fullFileName) && new CompleteInfoDao().findByPackage(packageName) != null
                && new File(fullFileName).exists()) {
            downloadedAppPkgInfo = packageManager.getPackageArchiveInfo(fullFileName, 0);
        }
        // 是否存在已下载过apk文件
        PBLog.d("CoCoAdSDK-DownloadManager", "downloadedAppPkgInfo:"
                + ((downloadedAppPkgInfo == null) ? "" : downloadedAppPkgInfo));

        if (downloadedAppPkgInfo != null && downloadedAppPkgInfo.versionCode >= remoteAppVer) {

            PBLog.d("CoCoAdSDK-DownloadManager", "App downloaded, try to install it");
            // 标识为下载完成，等待安装
            reportStatus(targetUri, trackingInfo, 2203);

            // Stores the new tracking info on the completion record for this package.
            new CompleteInfoDao().updateAdInfo(packageName, trackingInfo);

            // 如果已下载apk，直接安装
            // 如果是预下载，不直接安装
            if (!isQuiet) {

                String fileName2 = Uri.decode(Uri.parse(targetUri).getLastPathSegment());
                final String fullFileName2 = AppUtils.getExternalDir() + File.separator + fileName2;

                // Checked again because this path is rebuilt from targetUri, so only a file inside
                // the download directory is handed to the installer.
                if (isInDownloadDir(fullFileName2)) {
                    installApk(fullFileName2);
                }
            }
        } else {
            
            // 根据优先级构建download request收集后续下载信息
            final DownloadRequest request = new DownloadRequest(context, uri, this.handler, 
                    this.executor, 
                    (isQuiet) ? Priority.LOW : Priority.HIGH, 
                    trackingInfo,
                    packageName, 
                    appVersionCode, 
                    connectivityMonitor.isWifi(), 
                    isQuiet);

            // With no network the request is still queued; only the toast is shown here, and case
            // 6 will not start it until the network returns.
            if (!networkAvailable) {
                // 当前网络不可用时提示
                this.handler.sendEmptyMessage(21);
            }

            if (currentRequest == null) {

                // 加入队列成功，触发下载
                if (queue.offerRequest(request)) {

                    // arg1 carries the trigger type, but case 6 does not read it.
                    this.handler.obtainMessage(6, TriggerType.TYPE_USERCLICK.ordinal(),
                            0).sendToTarget();
                } else {

                    // 报备状态
                    reportStatus(targetUri, trackingInfo, 2207);
                }

            } else {

                // 与当前下载请求相同
                if (currentRequest.uri.equals(request.uri)) {

                    PBLog.d("CoCoAdSDK-DownloadManager", "Found dup request");

                    final String completefilename = Uri.decode(Uri.parse(targetUri).getLastPathSegment());

                    // 更新下载记录的adInfo
                    DownloadDao downloadDao = new DownloadDao();
                    ContentValues values = new ContentValues();
                    values.put("adInfo", trackingInfo);
                    downloadDao.update3(values, "file_name="
                            + DatabaseUtils.sqlEscapeString(String.valueOf(completefilename)));

                    if (!isQuiet) {
                        // 提示正在下载
                        this.handler.sendEmptyMessage(22);
                        currentRequest.started = true;
                        // A builder exists only after the queued message (case 0) has run. Only
                        // then is the notification shown again and the running request promoted to
                        // HIGH, which makes later progress notifications visible.
                        if (notificationBuilder != null) {
                            notificationManager.notify(currentRequest.notificationId, notificationBuilder.build());
                            currentRequest.priority = Priority.HIGH;
                        }
                        // 标识为重复请求
                        reportStatus(targetUri, trackingInfo, 2204);
                    }
                } else {

                    // 队列接受了新请求，处理与当前下载的冲突
                    if (queue.offerRequest(request)) {

                        Intent broadcastintent2 = new Intent("com.chance.action.start_download");
                        broadcastintent2.putExtra("packagename", packageName);
                        context.sendBroadcast(broadcastintent2);

                        // When the current download keeps running, the handleRequestConflict call
                        // has already shown the waiting toast. Setting started keeps case 0 from
                        // showing it a second time for this request.
                        if (!handleRequestConflict(targetUri, trackingInfo, isQuiet)) {

                            request.started = true;
                        }

                    } else {

                        // 队列中已有相同请求时提升其优先级
                        DownloadRequest existRequest = queue.findRequest(request);

                        if (existRequest != null) {

                            existRequest.priority = Priority.HIGH;

                            // 提升优先级后重新加入队列
                            if (queue.offerRequest(existRequest)) {

                                handleRequestConflict(targetUri, trackingInfo, isQuiet);
                            }

                        } else {

                            // 加入队列失败时提示并报备
                            if (!isQuiet) {
                                Intent broadcastintent3 = new Intent("com.chance.action.start_download");
                                broadcastintent3.putExtra("packagename", packageName);
                                context.sendBroadcast(broadcastintent3);

                                this.handler.sendEmptyMessage(23);
                            }

                            reportStatus(targetUri, trackingInfo, 2208);
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断路径是否位于下载目录内
     * 
     * @param path
     *            path
     * @return boolean
     */
    private static boolean isInDownloadDir(String path) {
        // Canonical paths resolve ".." and links before comparing. Adding the separator keeps a
        // sibling such as "/dl2/x.apk" from matching base "/dl". A null directory, null path or
        // IOException gives false.
        String dir = AppUtils.getExternalDir();
        if (dir == null || path == null) {
            return false;
        }
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * At most one query thread runs at a time, because queryThread stays non-null until message 5
     * clears it.
     */
    void startDbQuery() {

        // 如果程序现在没有处于查询中，以后台线程方式进行查询
        if (queryThread == null) {
            this.queryThread = new Thread(queryTask, "AsyncDBQuery");
            queryThread.start();
        }
    }

    @Override
    public final void onConnectivityChanged(int type, int status) {

        PBLog.d("CoCoAdSDK-DownloadManager", "onConnectivityChanged, networkType:" + type + ", status:" + status);

        // Any status other than STATUS_CONNECTED marks the network unavailable.
        this.networkAvailable = (NetworkState.STATUS_CONNECTED == status);
        this.networkType = type;

        PBLog.d("CoCoAdSDK-DownloadManager", "mIsNetworkAvailable:" + this.networkAvailable
                + ", mCurrentRequest:" + currentRequest);

        // 网络可用且没有当前下载时，去数据库中查询pending request
        if (this.networkAvailable && currentRequest == null) {
            // 加锁，仅在wifi下加载pending request
            synchronized (pendingRequests) {

                // Stored requests are loaded only on Wi-Fi while idle. This method does not send
                // message 6, so on mobile data queued requests wait for another start trigger.
                if (type == NetworkState.TYPE_WIFI) {

                    startDbQuery();
                }
            }
        }
    }

    /**
     * 将队列中下载请求的包名发送给远程端
     * 
     * @param messenger
     *            回调messager
     */

    public synchronized void reportInstalledPackages(Messenger messenger) {

        // Nothing is sent when the queue is empty.
        if (queue == null) {
            return;
        }

        if (queue.size() == 0) {
            return;
        }

        ArrayList<String> packages = new ArrayList<String>();

        DownloadRequest request = null;
        for (final Iterator<DownloadRequest> iter = queue.iterator(); iter.hasNext();) {

            request = iter.next();
            // displayName holds the archive's package name only after case 3 has run; before that
            // it holds whatever the request was built with.
            packages.add(request.displayName);
        }

        // 构建Message，传递bundle
        final Message message = Message.obtain(null, 102);

        final Bundle bundle = new Bundle();

        bundle.putStringArrayList("package_list", packages);

        message.setData(bundle);

        try {
            messenger.send(message);
        } catch (RemoteException e) {
            // 远程端连接销毁，此处可直接退出
            PBLog.e("CoCoAdSDK-DownloadManager", "Remote app died, we can do nothing.");
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; after that, the
     * arguments are ignored.
     */
    public synchronized static DownloadManager2 getInstance(Context context, Handler handler) {
        if(instance == null) {
            instance = new DownloadManager2(context, handler);
        }
        return instance;
    }

}
