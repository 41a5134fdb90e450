/*
 * Keeps one process-wide connection to ChanceAdService and feeds it queued requests, paced by the
 * service's replies. register adds a caller; for the first one while unbound, it registers a
 * broadcast receiver for service start and stop and binds, preferring an already running copy of
 * the service. Once connected, a dispatch thread takes messages from the priority queue, sends
 * them through serviceMessenger, then acquires responseLock, which ReplyHandler releases on
 * acknowledgements. Stop broadcasts, disconnects and remote errors stop the thread and may rebind.
 * unregister of the last caller tears everything down and clears the singleton.
 */
package com.pelvera.engine;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.widget.Toast;

import com.pelvera.data.DownloadedAppInfo;
import com.pelvera.util.AppUtils;
import com.pelvera.util.PBLog;
import com.pelvera.v4.download.NotificationText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Semaphore;

public final class ServiceClient {
    /**
     * Messenger to the bound service; it is static and public and is null whenever no service is
     * connected. The dispatch thread reads it before each send.
     */
    public static Messenger serviceMessenger = null;
    private static ServiceClient instance;
    Context context;
    Handler handler;
    private ActivityManager activityManager;
    /**
     * Created during construction, so it uses the Looper of the thread that first calls
     * getInstance.
     */
    private Handler replyHandler = new ReplyHandler(this, (byte) 0);

    /**
     * Set as replyTo on every message from createMessage, so that service replies reach
     * replyHandler.
     */
    private Messenger replyMessenger;
    public ClientMessageBlockingQueue messageQueue;
    /**
     * Holds the objects that called register; the contains check keeps entries distinct, and the
     * binding is kept while any remain.
     */
    private ArrayList<Object> connections;
    /**
     * 跟踪绑定Service一次的状态
     */
    boolean bindPending;
    /**
     * Starts with one permit, so the acquire after the first send returns at once; each later
     * acquire waits until ReplyHandler releases a permit on an acknowledgement.
     */
    Semaphore responseLock;
    /**
     * Set by ReplyHandler on code 1000; it changes how the stop, start and disconnect events below
     * are handled.
     */
    boolean restartRequested;
    // 已安装app列表，安装包列表
    ArrayList<DownloadedAppInfo> appList;
    ArrayList<String> packageList;
    private BroadcastReceiver receiver;

    private ClientListener listener;

    /**
     * Non-null from onServiceConnected until stopDispatcher joins it.
     */
    Thread dispatchThread;
    Runnable dispatchRunnable;

    ServiceConnection serviceConnection;

    /**
     * 队列大小
     */
    private static int queueSize = 5;

    /**
     * Returns null for a null context. After the first call the existing instance is returned, and
     * the context and handler arguments are ignored.
     */
    public static synchronized ServiceClient getInstance(Context context,
                                                         Handler handler) {
        PBLog.d("CoCoAdSDK-PunchBoxClient", "getInstance");
        if (context == null) {
            PBLog.e("CoCoAdSDK-PunchBoxClient", "Invalid parameters, context is null");
            return null;
        }
        if (instance == null) {
            instance = new ServiceClient(context, handler);
        }
        return instance;
    }

    private ServiceClient(Context context, Handler handler) {
        replyMessenger = new Messenger(replyHandler);
        messageQueue = new ClientMessageBlockingQueue(queueSize, new MessagePriorityComparator());

        connections = new ArrayList<Object>();
        bindPending = false;

        responseLock = new Semaphore(1);
        restartRequested = false;

        appList = null;
        packageList = null;

        receiver = new BroadcastReceiver() {

            @Override
            public final void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                PBLog.d("CoCoAdSDK-PunchBoxClient", "action:" + action);
                if (action
                        .equals(ActionConstants.ACTION_SERVICE_STOPPED)) {
                    // Stops and joins the dispatch thread before unbinding, then clears
                    // serviceMessenger.
                    stopDispatcher();
                    if (serviceMessenger != null) {
                        ServiceClient.this.context
                                .unbindService(serviceConnection);
                        serviceMessenger = null;
                    }
                    if (restartRequested) {
                        PBLog.d("CoCoAdSDK-PunchBoxClient",
                                "Going to restart my service");
                        new Thread(new Runnable() {

                            @Override
                            public final void run() {
                                try {
                                    // When a restart is flagged, a separate thread waits three
                                    // seconds and then binds again with the restart_by_me extra.
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    return;
                                }

                                bindService(true);
                            }
                        }).start();

                    }
                } else if (action
                        .equals(ActionConstants.ACTION_SERVICE_STARTED)) {
                    // A started broadcast binds unless a restart is pending. In that case the
                    // delayed bindService(true) already binds, so the flag is only cleared.
                    if (!restartRequested) {
                        bindService(false);
                    } else {
                        restartRequested = false;
                    }
                }
            }
        };

        this.dispatchThread = null;
        this.dispatchRunnable = new Runnable() {
            @Override
            public final void run() {
                // Runs until stopDispatcher interrupts it; take and acquire also end the loop by
                // throwing InterruptedException.
                while (!Thread.interrupted()) {
                    try {
                        Message msg = messageQueue.take();
                        // The queue dump is logging only.
                        Iterator<Message> it = messageQueue.iterator();
                        PBLog.d("CoCoAdSDK-PunchBoxClient", "Queue Size:" + messageQueue.size());
                        PBLog.d("CoCoAdSDK-PunchBoxClient", "=============DUMP QUEUE BEGIN==============");
                        while (it.hasNext()) {
                            Message item = it.next();
                            PBLog.d("CoCoAdSDK-PunchBoxClient", "Msg:" + item.what);
                        }
                        PBLog.d("CoCoAdSDK-PunchBoxClient", "=============DUMP QUEUE END================");
                        if (msg == null) {
                            PBLog.d("CoCoAdSDK-PunchBoxClient", "msg is null");
                            continue;
                        }
                        // Copies the static field once, because other threads set it to null on
                        // stop or disconnect.
                        Messenger messenger = serviceMessenger;
                        if (messenger != null) {
                            PBLog.d("CoCoAdSDK-PunchBoxClient", "Send msg:" + msg.what);
                            messenger.send(msg);
                            // 若为下载消息,发送阶段则发送已发送上报
                            if (msg.what == 1) {
                                Bundle bundle = msg.getData();
                                String url = bundle.getString("url");
                                String adInfo = bundle.getString("adInfo");
                                // Status 2306 is reported after a download request has been sent;
                                // 2206 is reported below when no service is connected.
                                reportStatus(url, adInfo, 2306);
                            }
                            PBLog.d("CoCoAdSDK-PunchBoxClient", "mLock.acquire()");
                            // Blocks until ReplyHandler releases a permit, which paces sends to
                            // the service's acknowledgements.
                            responseLock.acquire();
                            PBLog.d("CoCoAdSDK-PunchBoxClient", "Service respond received.");
                            messageQueue.remove(msg);
                        } else {
                            // With no service the thread exits; a new one starts on the next
                            // onServiceConnected.
                            if (msg.what == 1) {
                                Bundle bundle = msg.getData();
                                String url = bundle.getString("url");
                                String adInfo = bundle.getString("adInfo");
                                reportStatus(url, adInfo, 2206);
                            }
                            break;
                        }
                    } catch (RemoteException e) {
                        // A failed send means the service end is gone, so this binds again and
                        // lets the thread end; onServiceConnected starts a new one.
                        bindService(false);
                        break;
                    } catch (InterruptedException e) {
                        PBLog.d("CoCoAdSDK-PunchBoxClient", "Interrupt exception received");
                        break;
                    }
                }
            }
        };

        this.listener = null;

        this.handler = handler;
        serviceConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName className,
                                                 IBinder service) {
                PBLog.d("CoCoAdSDK-PunchBoxClient", "onServiceConnected, mReStartMyService:"
                        + restartRequested);
                // Clearing bindPending lets register bind again later; each connection starts its
                // own dispatch thread.
                bindPending = false;
                serviceMessenger = new Messenger(service);
                /* 连接上service后,启动消息处理线程 */
                dispatchThread = new Thread(dispatchRunnable,
                        "ClientMsgDispatcher");
                dispatchThread.start();
            }

            @Override
            public final void onServiceDisconnected(ComponentName className) {
                PBLog.d("CoCoAdSDK-PunchBoxClient", "onServiceDisconnected, mReStartMyService:"
                        + restartRequested);
                // Stops dispatching to the lost service and rebinds only when a restart was
                // requested.
                serviceMessenger = null;
                stopDispatcher();
                if (restartRequested) {
                    bindService(false);
                }
            }
        };
        PBLog.d("CoCoAdSDK-PunchBoxClient", "Construct PunchBoxClient");
        // Keeps the application context, which outlives any caller's activity.
        this.context = context.getApplicationContext();
        activityManager = (ActivityManager) this.context
                .getSystemService(Context.ACTIVITY_SERVICE);

        // Without external storage, the handler gets what 3 and then what 1. Otherwise requests 7
        // and 3 are queued now and sent once the dispatch thread runs.
        if (!AppUtils.isExternalStorageMounted()) {
            Message msg = Message.obtain(null, 3);
            ServiceClient.this.handler.sendMessage(msg);
        } else {

            dumpConnections();
            Message msg = createMessage(7);
            // 直接放入消息队列,不发送
            messageQueue.add(msg);
        }

        if (!AppUtils.isExternalStorageMounted()) {
            Message msgSend = Message.obtain(null, 1);
            ServiceClient.this.handler.sendMessage(msgSend);
        } else {

            dumpConnections();
            Message msg = createMessage(3);
            // 直接放入消息队列,不发送
            messageQueue.add(msg);
        }
    }

    /**
     * Binds to the running copy of ChanceAdService with the highest pid, in whatever package it
     * runs, or else to this app's own copy. Only the first 100 running services are scanned.
     * Example: copies in two packages with pids 1200 and 3400 lead to a bind in the package of pid
     * 3400.
     */
    private void bindService(boolean restart) {
        String packageName = null;

        RunningServiceInfo targetService = null;
        for (RunningServiceInfo runningService : activityManager
                .getRunningServices(100)) {
            if (runningService.service
                    .getClassName()
                    .equals("com.pelvera.engine.ChanceAdService")) {
                if ((targetService == null)
                        || (runningService.pid > targetService.pid)) {
                    targetService = runningService;
                }
            }
        }
        if (targetService != null) {
            PBLog.d("CoCoAdSDK-PunchBoxClient", "Found a running service, bind to:"
                    + targetService.service.getPackageName());
            packageName = targetService.service.getPackageName();
        }
        PBLog.d("CoCoAdSDK-PunchBoxClient", "doBindService, packageName:" + packageName);
        Intent intent = new Intent(context, ChanceAdService.class);
        if (packageName != null) {
            intent.setPackage(packageName);
        } else {
            intent.setPackage(context.getPackageName());
        }

        if (restart) {
            intent.putExtra("restart_by_me", true);
        }
        // Starting the service before binding keeps it running after this client unbinds, until it
        // is stopped.
        context.startService(intent);
        context.bindService(intent, serviceConnection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * Sends one status report for an app download. Callers use 2201 for a missing url or adInfo,
     * 2205 for no external storage, 2305 when queued, 2306 when sent and 2206 when no service is
     * connected.
     */
    final void reportStatus(String url, String adInfo, int status) {
        AdRequestBuilder.sendReport(AdRequestBuilder.createRequest(url, adInfo,
                DownloadConstants.AdType.APP, status), context);
    }

    /**
     * Interrupts and waits for the dispatch thread. If the calling thread is itself interrupted
     * while joining, dispatchThread is left set.
     */
    final void stopDispatcher() {
        if (dispatchThread != null) {
            dispatchThread.interrupt();
            try {
                dispatchThread.join();
            } catch (InterruptedException e) {
                return;
            }
            dispatchThread = null;
        }
    }

    /**
     * create message with client version
     */
    public final Message createMessage(int what) {
        Message msg = Message.obtain(null, what);
        // arg1 is always 0, and replyTo routes replies to ReplyHandler; callers add their fields
        // to the returned bundle.
        msg.arg1 = 0;
        msg.replyTo = replyMessenger;
        Bundle bundle = new Bundle();
        bundle.putInt("client_version", ActionConstants.CLIENT_VERSION);
        bundle.putString("sdk_version", "f1.4");
        msg.setData(bundle);
        return msg;
    }

    /**
     * Logging only; it changes no state.
     */
    public final void dumpConnections() {
        PBLog.d("CoCoAdSDK-PunchBoxClient", "============DUMP CONNECTION BEGIN===========");
        Iterator<Object> it = connections.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            PBLog.d("CoCoAdSDK-PunchBoxClient", "connection:" + item);
        }
        PBLog.d("CoCoAdSDK-PunchBoxClient", "============DUMP CONNECTION END============");
    }

    public final void register(Object o) {
        PBLog.d("CoCoAdSDK-PunchBoxClient", "initialize, object:" + o + ", sConnectionMap.size:"
                + connections.size() + ", sService:" + serviceMessenger);
        dumpConnections();

        // bindPending stops a second register from binding before the first bind connects. The
        // receiver is registered only here, and unregister removes it when the last object leaves.
        if (!connections.contains(o)) {
            if ((serviceMessenger == null) && (!bindPending)) {
                // register broarcast
                IntentFilter filter = new IntentFilter();
                filter.addAction(ActionConstants.ACTION_SERVICE_STOPPED);
                filter.addAction(ActionConstants.ACTION_SERVICE_STARTED);
                context.registerReceiver(receiver, filter);

                bindService(false);
                bindPending = true;
            }

            connections.add(o);
        }
    }

    /**
     * Validates a download request and queues it; the dispatch thread sends it in priority order.
     */
    public final void requestDownload(String url, String adInfo) {
        PBLog.d("CoCoAdSDK-PunchBoxClient",
                "requestDownload, sService:" + serviceMessenger + ", url:"
                        + ((url == null) ? "null" : url) + ", adInfo:"
                        + ((adInfo == null) ? "null" : adInfo));
        dumpConnections();
        // Missing arguments and unmounted storage are reported and nothing is queued; unmounted
        // storage also shows a toast.
        if (url == null || adInfo == null) {
            reportStatus(url, adInfo, 2201);
        } else if (!AppUtils.isExternalStorageMounted()) {
            Toast.makeText(context, NotificationText.sdCardUnavailable, Toast.LENGTH_SHORT)
                    .show();
            reportStatus(url, adInfo, 2205);
        } else {
            Message msg = createMessage(1);
            Bundle bundle = msg.getData();
            bundle.putString("url", url);
            bundle.putString("adInfo", adInfo);
            // 3代表是由CLIENT发送的请求下载
            bundle.putInt("clientVer", 3);
            if (null != context) {
                bundle.putString("appPackageName", context.getPackageName());
            }
            msg.setData(bundle);

            // The queue holds the request even while no service is connected, and it is sent once
            // onServiceConnected starts the dispatcher.
            messageQueue.add(msg);
            // 下载申请放入消息队列
            reportStatus(url, adInfo, 2305);
        }
    }

    public final void unregister(Object o) {
        PBLog.d("CoCoAdSDK-PunchBoxClient", "unInitialize, object:" + o + ", sConnectionMap.size:"
                + connections.size() + ", sService:" + serviceMessenger);
        dumpConnections();
        // Removing the last object tears everything down: receiver, dispatch thread, binding and
        // state, including the singleton. The next getInstance builds a new client, and this one
        // must not be reused because its context is null.
        if (!connections.remove(o)) {
            PBLog.w("CoCoAdSDK-PunchBoxClient", "Try to remove an unknown object");
        } else {
            if (connections.isEmpty()) {
                PBLog.d("CoCoAdSDK-PunchBoxClient", "No app need service, unbindService");
                // unregister broadcast
                context.unregisterReceiver(receiver);

                stopDispatcher();
                // Unbinds when connected or when a bind is still pending, since bindService was
                // already called in both cases.
                if ((serviceMessenger != null) || bindPending) {
                    context.unbindService(serviceConnection);
                }
                bindPending = false;
                context = null;
                serviceMessenger = null;
                instance = null;
            }
        }
    }
}
