/*
 * Hosts a fixed set of sub-services inside one Android Service and routes intents between them
 * through a shared event thread. onCreate prepares the foreground methods, the API thread, the
 * watchdog handler and the service manager. It then claims its own system actions and builds the
 * sub-services in dependency order from SERVICE_MAP, calling their onCreate and queueing
 * EVENT_START, whose receipt calls each sub-service's onStart. Start intents go to the one owner
 * of their action in mActionMap, and events go either to one component class or to every listener
 * of an action, each call guarded by a 5-second watchdog message. Stopping runs through tryStop,
 * which polls needKeepService: zero stops the service and ends the process, and a positive wait
 * retries later.
 */
package com.lenovo.gamecenter.platform.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.lenovo.gamecenter.platform.service.impl.GCApiService;
import com.lenovo.gamecenter.platform.service.impl.MessageService;
import com.lenovo.gamecenter.platform.service.logic.FrameService;
import com.lenovo.gamecenter.platform.service.newpush.PushService;
import com.lenovo.gamecenter.platform.service.schedule.GCScheduleService;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.JavaCalls;
import com.lenovo.gamecenter.platform.utils.SystemProperties;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 服务容器，管理所有的子服务，提供事件通道
 */
public class GCService extends Service implements GCServiceDef, IGCService {

    private static final String LOG_TAG = "GCService";

    /**
     * Bundle key under which sendEvent stores the event intent in the queued message's data.
     */
    private static final String EXTRA_INTENT = "GCService.INTENT";

    public static final String EVENT_NET_CHANGED = "GCService.CONNECTIVITY_CHANGE";
    /**
     * Replaces the action of media mounted and eject intents; the original action travels in
     * EXTRA_ORG_ACTION.
     */
    public static final String EVENT_MOUNTED_STATE_CHANGED = "GCService.MOUNT_STATE";

    
    /**
     * Queued once by initSubService after every sub-service has run onCreate; GCService answers it
     * by calling each sub-service's onStart.
     */
    private static final String EVENT_START = "GCService.START";
    public static final String EVENT_TRY_STOP = "GCService.TRY_STOP";

    public static final String EXTRA_ORG_ACTION = "GCService.ORG_ACTION";
    /**
     * When true, dispatchEvent delivers the event without a watchdog message.
     */
    public static final String EXTRA_NO_MNR = "GCService.NO_MNR";
    /**
     * With a non-null sender, makes dispatchEvent call the sender's onEventSent once delivery has
     * finished.
     */
    public static final String EXTRA_HAS_RESULT = "GCService.HAS_RESULT";
    /**
     * Read by onReceiveAction; true schedules tryStop after the action has been handled.
     */
    public static final String EXTRA_TRY_STOP = "GCService.TRY_STOP";
    /**
     * If present at all, onReceiveAction moves the service into or out of the foreground according
     * to its boolean value.
     */
    public static final String EXTRA_SET_FOREGROUND_ACTION =
            "GCService.SET_FOREGROUND_ACTION";

    /**
     * Shared event thread, created lazily by getLooper and cleared in destroyEventSystem so the
     * next getLooper call builds a new one.
     */
    private static HandlerThread sCommonThread;
    /**
     * Watchdog handler set in onCreate; while it is null, startMNRMoniter hands out only
     * INVALID_MNR_ID.
     */
    private static EventLogHandler sMNRHandler;
    private static final int INVALID_MNR_ID = -1;
    /**
     * Last watchdog id handed out; it skips INVALID_MNR_ID when it wraps, so -1 is never a live
     * id.
     */
    private static int sMNRid = INVALID_MNR_ID;
    /**
     * Delay in milliseconds before a watchdog message is delivered if nothing removes it first.
     */
    private static final long MNR_DUR = 5 * 1000;

    /**
     * Message codes queued on mCommonHandler.
     */
    private static final int MSG_SEND_EVENT = 21000;
    private static final int MSG_RECEIVE_ACTION = 21001;
    private static final int MSG_WRITE_MAC_FILE= 21002;
    
    /**
     * Watchdog types; startMNRMoniter turns any other value into TYPE_CUSTOM.
     */
    private static final int TYPE_EVENT = 1;
    private static final int TYPE_ACTION = 2;
    private static final int TYPE_CUSTOM = 3;

    /**
     * Name-to-class table: addSubService and createSubService resolve names only here, so a
     * sub-service missing from it cannot be created and aborts startup.
     */
    private static final HashMap<String, Class<? extends IGCService>> SERVICE_MAP;
    /**
     * Read from a system property once at class load; it gates the verbose logging.
     */
    public static final boolean LOGD = SystemProperties.getBoolean(
            "gamecenter.service.debug", false);
    
    private static final int SDK_INT_JELLY_BEAN_MR2 = 18;

    static {
        SERVICE_MAP = new HashMap<String, Class<? extends IGCService>>();
        SERVICE_MAP.put("gamecenter_api", GCApiService.class);
        SERVICE_MAP.put("gamecenter_message", MessageService.class);
        SERVICE_MAP.put("gamecenter_frame", FrameService.class);
        SERVICE_MAP.put("gamecenter_schedual", GCScheduleService.class);
        SERVICE_MAP.put("lenovo_push", PushService.class);
        SERVICE_MAP.put("gamecenter_report", ReportService.class);
    }

    // 依赖添加，需要保证父服务在首次调用之前创建好
    private static void addSubService(List<String> list, String serviceName,
            List<String> chain) {
        // Names already in the list are skipped, so a dependency shared by several services is
        // added only once.
        if (!TextUtils.isEmpty(serviceName) && list != null
                && !list.contains(serviceName)) {
            // chain holds the names being resolved on the current path; meeting one of them again
            // is a cycle, and it is appended first so the message shows the loop, e.g. [a, b, a].
            if (chain != null && chain.contains(serviceName)) {
                chain.add(serviceName);
                throw new IllegalStateException(
                        "Circular dependency subservices:"
                                + Arrays.toString(chain.toArray()));
            }
            Class<? extends IGCService> klass = getServiceClass(serviceName);
            if (klass == null) {
                throw new IllegalStateException(
                        "Miss required subservices in map:" + serviceName);
            }
            // A class without a usable static getDepends only logs a warning and is treated as
            // having no dependencies.
            String[] depends = null;
            try {
                depends = JavaCalls.callStaticMethodOrThrow(klass, "getDepends");
            } catch (Exception e) {
                Log.w(LOG_TAG, "Not found getDepends() in service: " + serviceName, e);
            }
            // Dependencies are added depth-first before the service itself, so in the finished
            // list every service comes after all services it depends on.
            if (depends != null && depends.length > 0) {
                if (chain == null) {
                    chain = new ArrayList<String>();
                }
                chain.add(serviceName);
                for (String item : depends) {
                    addSubService(list, item, chain);
                }
                // Pops this name off the path once its dependencies are done, so a sibling branch
                // that depends on it again is not taken for a cycle.
                chain.remove(serviceName);
            }

            list.add(serviceName);
        }
    }

    // 子服务依赖顺序在创建服务前已经确定好，所以创建顺序是依赖优先，不可能出现父子顺序颠倒
    private IGCService createSubService(String serviceName) {
        Class<? extends IGCService> klass = getServiceClass(serviceName);
        if (klass == null) {
            throw new IllegalStateException("Can't find subservice class in Map:"
                    + serviceName);
        }
        // JavaCalls is asked for an instance built with this GCService as argument; a null result
        // aborts startup with the constructor shape it looked for.
        IGCService service = (IGCService) JavaCalls.getInstance(klass, this);
        if (service == null) {
            throw new IllegalStateException(String.format(
                    "Failed create subservice by: public %s(GCService service)",
                    klass.getSimpleName()));
        }
        return service;
    }

    private static Class<? extends IGCService> getServiceClass(
            String serviceName) {
        return SERVICE_MAP.get(serviceName);
    }
    
    /**
     * Builds the dependency-ordered creation list from the six root names; for services with no
     * dependency between them, the call order here decides their relative order.
     */
    public static ArrayList<String> getRequireServices(Context context) {
        ArrayList<String> list = new ArrayList<String>();
        addSubService(list, "gamecenter_api", null);
        addSubService(list, "gamecenter_message", null);
        addSubService(list, "gamecenter_frame", null);
        addSubService(list, "gamecenter_schedual", null);
        addSubService(list, "lenovo_push", null);
        addSubService(list, "gamecenter_report", null);
        
        return list;
    }

    /**
     * Set by onCreate and cleared by onDestroy; it stops a second onCreate or onDestroy from
     * running twice, and dispatchEvent drops events while it is false.
     */
    private boolean mInitialized = false;
    /**
     * Counts binds with action "bindServiceManager"; while above zero, needKeepService answers -1
     * and the service is kept.
     */
    private int mServiceBindCount = 0;
    /**
     * Notification id used by the foreground path, both for startForeground and for cancelling
     * that notification.
     */
    private int FOREGROUND_NOTIFY_ID = Integer.MAX_VALUE - 100000;
    /**
     * Sub-service names in dependency order; onStart and onDestroy walk them in this order.
     */
    private final ArrayList<String> mLoadedServices = new ArrayList<String>();
    private final HashMap<String, IGCService> mSubServices = new HashMap<String, IGCService>();
    /**
     * One owner per action; the first registration wins and later ones are refused with a warning.
     */
    private final HashMap<String, IGCService> mActionMap = new HashMap<String, IGCService>();
    /**
     * Event action to listener set; LinkedHashSet values keep registration order and ignore
     * duplicate listeners.
     */
    private final HashMap<String, Set<IGCService>> mEventMap = new HashMap<String, Set<IGCService>>();
    ServiceHandler mCommonHandler;
    /**
     * The API handler and thread are read and written under synchronized(this), since
     * runOnApiThread and getApiLooper may be called from other threads.
     */
    private Handler mApiHandler;
    private HandlerThread mApiThread;
    private ServiceManager mServiceManager;
    private Method mSetForeground;
    private static final Class<?>[] mSetForegroundSignature = new Class[] {
        boolean.class};

    private Method mStartForeground;
    private Method mStopForeground;
    private static final Class<?>[] mStartForegroundSignature = new Class[] {
        int.class, Notification.class};
    private static final Class<?>[] mStopForegroundSignature = new Class[] {
        boolean.class};
    
    private static BroadcastReceiver sScreenReceiver;
    private MacFileObserver mMacAddressListener;
    private String mMacFilepath;

    /**
     * Quitting the looper discards the messages still queued, so no queued event reaches
     * sub-services that are about to be destroyed.
     */
    private void destroyEventSystem() {
        if (mCommonHandler != null) {
            Looper looper = mCommonHandler.getLooper();
            if (looper != null) {
                looper.quit();
            }
            mCommonHandler = null;
            // The static thread is cleared so a later getLooper call starts a fresh thread instead
            // of returning the quit one.
            synchronized (this) {
                sCommonThread = null;
            }
        }

        mEventMap.clear();
    }

    /**
     * Destroys sub-services in the same order they were created; each failure is caught and logged
     * so the remaining ones are still destroyed.
     */
    private void destroySubService() {
        for (String sub : mLoadedServices) {
            IGCService service = mSubServices.get(sub);
            if (service != null) {
                try {
                    service.onDestroy();
                } catch (Throwable e) {
                    Log.w(LOG_TAG,
                            "Meet exception when destroy subservice - "
                                    + sub, e);
                }
            }
        }

        mLoadedServices.clear();
        mSubServices.clear();
        mServiceManager.cleanAll();

        unregisterScreenReceiver();
    }
    
    /**
     * Picks the registered owner of the action, falling back to GCService itself when the action
     * is empty or unowned, and runs its onReceiveAction under a TYPE_ACTION watchdog.
     */
    final void dispatchAction(Intent event) {
        IGCService service = this;
        String action = event.getAction();
        if (!TextUtils.isEmpty(action)) {
            IGCService temp = mActionMap.get(action);
            if (temp != null) {
                service = temp;
            }
        }

        int monitor = startMNRMoniter(TYPE_ACTION, null,
                event, service.getClass());
        try {
            // Exceptions are logged rather than rethrown so one failing owner cannot break the
            // thread that dispatches actions.
            service.onReceiveAction(event);
        } catch (Throwable e) {
            Log.e(LOG_TAG,
                    "Exception in onReceiveAction() on service:"
                            + service.getClass(), e);
        }
        stopMNRMoniter(monitor);
    }

    /**
     * Delivers in one of two modes: with a component set, only the sub-service whose class name
     * matches it receives the event; otherwise every listener registered for the action receives
     * it, in registration order.
     */
    final void dispatchEvent(IGCService sender, Intent event) {
        // 为了提高效率，所以直接用对应组件的名字找类信息
        String senderString = null;
        if (!mInitialized) {
            Log.w(LOG_TAG, "Service has been stoped. Discard event: " + event);
            return;
        }

        ComponentName component = event.getComponent();

        // Watchdog messages are on by default; EXTRA_NO_MNR turns them off for this event.
        boolean mnr_support = !event.getBooleanExtra(EXTRA_NO_MNR, false);
        // onEventSent is only called back when a sender exists and the event asked for it with
        // EXTRA_HAS_RESULT.
        boolean sent_event = sender != null
                && event.getBooleanExtra(EXTRA_HAS_RESULT, false);
        
        
        if (LOGD) {
            senderString = "Receive event: " + event;
            if (sender != null) {
                senderString += ", from " + sender.getClass().getSimpleName();
            }

            Log.v(LOG_TAG, senderString);
        }

        if (component != null) {
            // Events addressed to another package are dropped without delivery or onEventSent.
            if (!TextUtils.equals(component.getPackageName(), getPackageName())) {
                return;
            }

            String targetName = component.getClassName();
            // Only the first sub-service with a matching class name receives the event; the break
            // below ends the search.
            for (IGCService service : mSubServices.values()) {
                if (!TextUtils.equals(service.getClass().getName(), targetName)) {
                    continue;
                }

                int monitor = mnr_support ? startMNRMoniter(TYPE_EVENT,
                        null, event, targetName) : INVALID_MNR_ID;

                try {
                    service.onReceiveEvent(sender, event);
                } catch (Throwable e) {
                    Log.e(LOG_TAG,
                            "Exception in onReceiveEvent() on service:"
                                    + targetName, e);
                }

                if (mnr_support) {
                    stopMNRMoniter(monitor);
                }

                break;
            }

            // The sender is told even when no sub-service matched the component.
            if (sent_event) {
                sender.onEventSent(event);
            }
            
            return;
        }

        String action = event.getAction();
        // An event with neither component nor action has no route; it is dropped, with a warning
        // only when a sender is known.
        if (TextUtils.isEmpty(action)) {
            if (sender != null) {
                Log.w(LOG_TAG,
                        "Event not special define action or component. event: "
                                + event + ", Sender: "
                                + sender.getClass().getName());
            }
            return;
        }

        Set<IGCService> listeners = mEventMap.get(action);
        if (listeners == null) {
            return;
        }

        // 此处等待触发的列表是有序的
        LinkedHashSet<IGCService> snap_copy = new LinkedHashSet<IGCService>(
                listeners);
        for (IGCService service : snap_copy) {
            int monitor = INVALID_MNR_ID;
            if (mnr_support) {
                monitor = startMNRMoniter(TYPE_EVENT, null, event,
                        service.getClass());
            }
            try {
                service.onReceiveEvent(sender, event);
            } catch (Throwable e) {
                Log.e(LOG_TAG,
                        "Exception in onReceiveEvent() on service:"
                                + service.getClass(), e);
            }

            if (mnr_support) {
                stopMNRMoniter(monitor);
            }
        }

        if (sent_event) {
            sender.onEventSent(event);
        }
    }
    
    /**
     * Hands a copy of the start intent to the event thread, or dispatches it
     * directly when that fails.
     */
    final void doStartIntent(Intent intent) {
        // A null start intent carries nothing to dispatch, so the service only schedules a stop
        // check.
        if (intent == null) {
            tryStop();
            return;
        }
        
        final Intent newIntent = new Intent(intent);
        
        
        boolean hasSent = false;
        if (mCommonHandler != null) {
            // Handler.sendMessage returns false once the looper has quit, and the copy is then
            // dispatched on the calling thread instead.
            hasSent = mCommonHandler.sendMessage(mCommonHandler.obtainMessage(
                    MSG_RECEIVE_ACTION, newIntent));
        }

        if (!hasSent) {
            Log.w(LOG_TAG, "Failed send Action by handler.");
            dispatchAction(newIntent);
        }
    }

    /**
     * needKeepService decides: a negative answer keeps the service, 0 stops it and ends the
     * process, and a positive wait retries later with 2000 ms added, e.g. 3000 gives a retry after
     * 5000 ms.
     */
    final void doTryStop() {
        long dur = needKeepService();
        Log.d("gc", "doTryStop >> keepTime : " + dur);
        if (dur >= 0) {
            if (dur == 0) {
                stopSelf();
                System.exit(0);

            } else {
                dur += 2000;
                tryStop(dur);
            }
        }
    }

    /**
     * Static and synchronized so every caller gets the same event thread; a missing or dead thread
     * is replaced with a new one first.
     */
    synchronized static Looper getLooper() {
        if (sCommonThread == null || !sCommonThread.isAlive()) {
            HandlerThread thread = new HandlerThread("GCService Event thread");
            thread.setPriority(Thread.NORM_PRIORITY);
            thread.start();
            sCommonThread = thread;
        }
        return sCommonThread.getLooper();
    }

    /**
     * Keeps an existing handler but always starts from an empty event map.
     */
    private void initEventSystem() {
        if (mCommonHandler == null) {
            mCommonHandler = new ServiceHandler(this);
        }

        mEventMap.clear();
    }

    /**
     * Runs in two passes: every instance is constructed first, then onCreate runs in dependency
     * order, so each onCreate can already find its dependencies through getSubService, and they
     * have finished their own onCreate.
     */
    private void initSubService() {
        ArrayList<String> list = getRequireServices(this);
        for (String sub : list) {
            IGCService service = createSubService(sub);
            if (service != null) {
                if (LOGD) {
                    Log.v(LOG_TAG, "Add SubService: " + sub);
                }
                mSubServices.put(sub, service);
            }
        }

        // 此时子服务的onCreate首次回调
        for (String sub : list) {
            IGCService service = mSubServices.get(sub);
            if (service != null) {
                service.onCreate();
                // Sub-services that are binders are also registered with the service manager that
                // onBind hands out.
                if (service instanceof IBinder) {
                    mServiceManager.addService((IBinder) service);
                }
            }
        }

        mLoadedServices.clear();
        mLoadedServices.addAll(list);

        // Queued after mLoadedServices is filled, since onReceiveEvent walks that list to call
        // onStart; EXTRA_NO_MNR keeps this event free of a watchdog.
        Intent intent = new Intent(EVENT_START);
        intent.putExtra(EXTRA_NO_MNR, true);
        sendEvent(this, intent);
    }

    /**
     * Screen on and off broadcasts are only delivered to receivers registered at runtime, so they
     * are registered here instead of in the manifest.
     */
    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        sScreenReceiver = new StartIntentReceiver(this);
        registerReceiver(sScreenReceiver, filter);
    }

    /**
     * Runs before initSubService in onCreate; because the first action registration wins,
     * sub-services cannot take over these actions later.
     */
    private void registerSelfAction() {
        registerActionListener(ConnectivityManager.CONNECTIVITY_ACTION,
                this);

        registerActionListener(Intent.ACTION_MEDIA_MOUNTED, this);
        registerActionListener(Intent.ACTION_MEDIA_EJECT, this);

        registerActionListener(Intent.ACTION_SCREEN_OFF, this);
        registerActionListener(Intent.ACTION_SCREEN_ON, this);

        registerEventListener(EVENT_START, this);
        // 自己不需要接受停止，只是用来指示的方法
        registerEventListener(EVENT_TRY_STOP, this);

        

        registerScreenReceiver();
    }

    /**
     * Uses the reflective startForeground with the fixed notification id and then cancels the
     * notification with that id; a null notification does nothing.
     */
    @SuppressLint("NewApi")
    private void startForeground(Notification notification) {
        if (notification == null) {
            return;
        }
        
        if (mStartForeground != null) {
            Object[] startForegroundArgs = new Object[] {
                    Integer.valueOf(FOREGROUND_NOTIFY_ID), notification};
            invokeMethod(mStartForeground, startForegroundArgs);
            
            NotificationManager nm = (NotificationManager) 
                    getSystemService(NOTIFICATION_SERVICE);  
            if (nm != null) {
                nm.cancel(FOREGROUND_NOTIFY_ID);
            }
            
            return;
        }

        // fall back 
        if (mSetForeground != null) {
            Object[] setForegroundArgs = new Object[] {Boolean.TRUE};
            invokeMethod(mSetForeground, setForegroundArgs);
        }
    }

    // Schedules a delayed watchdog message that stopMNRMoniter removes again;
    // returns its id, or INVALID_MNR_ID when no watchdog handler exists.
    static int startMNRMoniter(int type, CommonHandler sender, Intent action,
            Object message) {
        if (LOGD) {
            Log.v(LOG_TAG, "startMNRMoniter action:" + action + ", type=" + type);
        }

        // Ids are assigned under the class lock so concurrent callers never share one;
        // removeMessages works by id, so shared ids would cancel each other's watchdogs.
        int id = INVALID_MNR_ID;
        EventLogHandler handler = sMNRHandler;
        if (handler == null) {
            return id;
        }

        switch (type) {
        case TYPE_ACTION:
            break;
        case TYPE_EVENT:
            break;

        default:
            type = TYPE_CUSTOM;
            break;
        }

        synchronized (GCService.class) {
            // Starting from -1 the first id is 0; after integer overflow the counter climbs back
            // up to -1 and is reset to 0.
            if (++sMNRid == INVALID_MNR_ID) {
                sMNRid = 0;
            }
            id = sMNRid;
        }
        // The message's what is the id and its payload an EventMessage; if stopMNRMoniter has not
        // removed it within MNR_DUR, it is delivered to the watchdog handler.
        handler.sendMessageDelayed(
                handler.obtainMessage(id, new EventMessage(type,
                        sender, action, message)), MNR_DUR);
        return id;
    }

    /**
     * Watches the parent directory of the file path for change, attribute, move and delete events;
     * the observer is built once and reused, and a path without a parent leaves nothing watched.
     */
    private void startWatching() {
        if (mMacAddressListener == null) {
            File macFile = new File(mMacFilepath);
            File parentFile = macFile.getParentFile();
            if (parentFile != null ) {
                mMacAddressListener = 
                        new MacFileObserver(this, parentFile.getAbsolutePath() + File.separator,
                                FileObserver.MODIFY | FileObserver.ATTRIB | FileObserver.MOVED_FROM
                                        | FileObserver.MOVED_TO | FileObserver.DELETE | FileObserver.MOVE_SELF);
            }
        }
        if (mMacAddressListener != null) {
            mMacAddressListener.startWatching();
        }
    }

    @SuppressLint("NewApi")
    private void stopForeground() {
        // The same one-element array serves both the stopForeground(true) call and the
        // setForeground fallback.
        Object[] startForegroundArgs = new Object[] {Boolean.TRUE};
        if (mStopForeground != null) {
            invokeMethod(mStopForeground, startForegroundArgs);
            
            NotificationManager nm = (NotificationManager) 
                    getSystemService(NOTIFICATION_SERVICE);  
            if (nm != null) {
                // Errors from cancelling are only logged, so the foreground stop still completes.
                try {
                    nm.cancel(FOREGROUND_NOTIFY_ID);
                } catch (Exception e) {
                    Log.d("gw", "gcservie cancel notification error ", e);
                }
            }
            
            return;
        }
        if (mSetForeground != null) {
            invokeMethod(mSetForeground, startForegroundArgs);
        }
    }

    /**
     * Removing the watchdog message before its delay runs out keeps it from being delivered;
     * INVALID_MNR_ID means none was scheduled.
     */
    static void stopMNRMoniter(int id) {
        if (id == INVALID_MNR_ID) {
            return;
        }

        if (LOGD) {
            Log.v(LOG_TAG, "stopMNRMoniter");
        }

        EventLogHandler handler2 = sMNRHandler;
        if (handler2 != null) {
            handler2.removeMessages(id);
        }
    }

    private void stopWatching() {
        if (mMacAddressListener != null) {
            mMacAddressListener.stopWatching();
        }
    }

    /**
     * Posts the stop check onto the event thread after the delay; with no handler, or when the
     * post fails, the check runs at once on the calling thread.
     */
    private void tryStop(long delay) {
        boolean failed = true;
        if (mCommonHandler != null) {
            failed = !mCommonHandler
                    .postDelayed(new DoTryStopTask(this), delay);
        }

        if (failed) {
            doTryStop();
        }
    }

    private void unregisterScreenReceiver() {
        if (sScreenReceiver != null) {
            unregisterReceiver(sScreenReceiver);
        }
    }
    
    private boolean isWritting;
    /**
     * Watching is paused during the write so the write itself does not trigger the observer; the
     * finally block restarts watching even when the write throws, and isWritting stops nested
     * calls from writing again.
     */
    final void writeMacToFile() {
        try {
            if (!isWritting) {
                isWritting = true;
                stopWatching();
                try {
                    AppUtil.writeStringToFile(new File(mMacFilepath), GameWorld.getApplication().getMacAdress());
                } finally {
                    startWatching();
                    isWritting = false;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks for a running process whose name is exactly the package name; if none is listed, a
     * stop check is scheduled. The pid is only logged.
     */
    public void checkUiIsReady() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        int pid = android.os.Process.myPid();
        boolean isUiReady = false;

        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (TextUtils.equals(info.processName, getPackageName())) {
                    isUiReady = true;
                    break;
                }
            }
        }

        Log.w(LOG_TAG, "checkUiIsReady >> pid : " + pid + " ; isUiReady : " + isUiReady);
        if (!isUiReady) {
            tryStop();
        }
    }

    /**
     * Reads the thread under the lock and returns null once onDestroy has cleared it.
     */
    public final Looper getApiLooper() {
        HandlerThread thread;
        synchronized (this) {
            thread = mApiThread;
        }
        return thread == null ? null : thread.getLooper();
    }

    /**
     * The cast is unchecked, so asking for the wrong type fails with ClassCastException where the
     * caller uses the result; an unknown name gives null.
     */
    @SuppressWarnings("unchecked")
    public <T extends IGCService> T getSubService(String name) {
        return (T) mSubServices.get(name);
    }

    /**
     * Prefers the startForeground and stopForeground pair; if either lookup fails, both are
     * cleared and setForeground is used, and a platform with neither aborts with
     * IllegalStateException.
     */
    public void initService() {
        try {
            mStartForeground = getClass().getMethod("startForeground",
                    mStartForegroundSignature);
            mStopForeground = getClass().getMethod("stopForeground",
                    mStopForegroundSignature);
        } catch (NoSuchMethodException e) {
            // Running on an older platform.
            mStopForeground = null;
            mStartForeground = null;
            try {
                mSetForeground = getClass().getMethod("setForeground",
                        mSetForegroundSignature);
            } catch (NoSuchMethodException ee) {
                throw new IllegalStateException(
                        "OS doesn't have Service.startForeground OR Service.setForeground!");
            }
        }
    }

    /**
     * Failures of the reflective call are logged and swallowed, so foreground changes never throw
     * to the caller.
     */
    protected void invokeMethod(Method method, Object[] args) {
        try {
            method.invoke(this, args);
        } catch (InvocationTargetException e) {
            Log.w("Compated Service", "Unable to invoke method", e);
        } catch (IllegalAccessException e) {
            Log.w("Compated Service", "Unable to invoke method", e);
        }
    }

    /**
     * Folds the sub-services' answers: any -1 keeps the service indefinitely, the largest value of
     * 0 or more becomes the wait, and values below -1 are ignored. Example: answers 0, 3000 and -5
     * give 3000; no answers at or above -1 give 0, meaning stop now.
     */
    @Override
    public long needKeepService() {
        long keepTime = -2;
        // An active binding always keeps the service, before any sub-service is asked.
        if (mServiceBindCount > 0) {
            return -1;
        }

        for (IGCService service : mSubServices.values()) {
            long interval = service.needKeepService();
            if (interval == -1) {
                keepTime = -1;
                break;
            } else if (interval >= 0) {
                keepTime = Math.max(keepTime, interval);
            }
        }

        // 若无需要等待的子服务，说明该时刻就可停止
        if (keepTime == -2) {
            keepTime = 0;
        }

        return keepTime;
    }

    @Override
    public IBinder onBind(Intent intent) {
        IBinder bindIBInder = null;
        if (TextUtils.equals(intent.getAction(), "bindServiceManager")) {
            if (mServiceManager!= null) {
                mServiceBindCount++;
                bindIBInder = mServiceManager.getNative().asBinder();
            }
        }
        return bindIBInder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        
        initService();

        if (mInitialized) {
            return;
        }

        mInitialized = true;
        
        synchronized (this) {
            mApiThread = new HandlerThread("Api common Thread");
            mApiThread.start();
            mApiHandler = new Handler(mApiThread.getLooper());
        }
        
        sMNRHandler = new EventLogHandler();
        mServiceManager = new ServiceManager(this, null, true);
        
        initEventSystem();
        registerSelfAction();
        initSubService();
        
        //mac file
        mMacFilepath = StorageUtils.getOwnCacheDirectory(this, Constants.Path.GAME_WORLD).getAbsolutePath()
                + File.separator
                + "config/serial_did";
        startWatching();

    }

    @Override
    public void onDestroy() {
        NotificationManager nm = (NotificationManager) 
                getSystemService(NOTIFICATION_SERVICE);  
        nm.cancelAll();
        super.onDestroy();
        setForegroundCompat(false, null);

        if (mInitialized) {
            mInitialized = false;
        } else {
            return;
        }
        
        synchronized (this) {
            if (mApiHandler != null) {
                Looper looper = mApiHandler.getLooper();
                if (looper != null) {
                    looper.quit();
                }
                mApiHandler = null;
                mApiThread = null;
            }
        }

        stopWatching();

        // The event system goes first so its queued events are discarded before the sub-services
        // they would reach are destroyed.
        destroyEventSystem();
        destroySubService();
        mServiceManager = null;
        mServiceBindCount = 0;
    }
    
    @Override
    public void onEventSent(Intent event) {
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        tryStop();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        if (TextUtils.equals(intent.getAction(), "bindServiceManager")) {
            mServiceBindCount++;
            if (mServiceManager == null) {
                mServiceManager = new ServiceManager(this, null, true);
            }
        }
    }

    @Override
    public void onReceiveAction(Intent event) {
        String action = event.getAction();
        if (LOGD) {
            Log.v(LOG_TAG, "GC onReceiveAction:" + action);
        }

        boolean isTryStop = event.getBooleanExtra(EXTRA_TRY_STOP, false);

        if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
            // The intent is the copy made in doStartIntent, so changing it in place does not touch
            // the caller's intent.
            event.setComponent(null);
            sendEvent(this, event);
        }
        
        if (TextUtils.equals(action, Intent.ACTION_MEDIA_MOUNTED)
                || TextUtils.equals(action, Intent.ACTION_MEDIA_EJECT)) {
            // E.g. ACTION_MEDIA_EJECT becomes EVENT_MOUNTED_STATE_CHANGED with EXTRA_ORG_ACTION
            // holding ACTION_MEDIA_EJECT.
            event.setAction(EVENT_MOUNTED_STATE_CHANGED);
            event.putExtra(EXTRA_ORG_ACTION, action);
            event.setComponent(null);
            sendEvent(this, event);
        }
        
        // User-present and boot-completed are not claimed in registerSelfAction, so they reach
        // this point only when no sub-service has registered them.
        if ((TextUtils.equals(action, Intent.ACTION_USER_PRESENT))
               || (TextUtils.equals(action, Intent.ACTION_BOOT_COMPLETED))
               || (TextUtils.equals(action, Intent.ACTION_SCREEN_OFF))
               || (TextUtils.equals(action, Intent.ACTION_SCREEN_ON))
               ) {
            event.setComponent(null);
            sendEvent(this, event);
        }

        if (event.hasExtra(EXTRA_SET_FOREGROUND_ACTION)) {
            boolean isForeground = event.getBooleanExtra(
                    EXTRA_SET_FOREGROUND_ACTION, false);
            if (isForeground) {
                setForegroundCompat(true, null);
            } else {
                setForegroundCompat(false, null);
            }
        }

        if (isTryStop) {
            tryStop();
        }
    }

    @Override
    public void onReceiveEvent(IGCService sender, Intent event) {
        if (sender == this
                && TextUtils.equals(event.getAction(), EVENT_START)) {
            
            for (String sub : mLoadedServices) {
                IGCService service = mSubServices.get(sub);
                if (service != null) {
                    service.onStart();
                }
            }
        }
    }
    
    @Override
    public void onStart() {
    }

    @Override
    public void onStart(Intent intent, int startId) {
        doStartIntent(intent);

        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);
        // START_NOT_STICKY stops the system from recreating the service after its process is
        // killed.
        return Service.START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (TextUtils.equals(intent.getAction(), "bindServiceManager")) {
            if (mServiceManager!= null) {
                mServiceBindCount--;
                if (mServiceBindCount<=0) {
                    setForegroundCompat(false, null);
                }
            }
        }

        // Returning true makes later binds go through onRebind.
        return true;
    }

    /**
     * An empty action is ignored, and an action already held stays with its first owner.
     */
    public void registerActionListener(String action, IGCService listener) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        
        IGCService exist = mActionMap.get(action);
        if (exist != null) {
            Log.w(LOG_TAG, "Service action is hold by service"
                    + exist.getClass());
            return;
        }

        mActionMap.put(action, listener);
    }

    public void registerEventListener(String action, IGCService listener) {
        Set<IGCService> set = mEventMap.get(action);
        if (set == null) {
            // 用此来保证，事件分发顺序
            set = new LinkedHashSet<IGCService>();
            mEventMap.put(action, set);
        }

        set.add(listener);
    }

    /**
     * Runs the task inline when already on the API thread, which avoids a needless round trip;
     * after onDestroy the task is dropped with a warning.
     */
    public final void runOnApiThread(Runnable r) {
        HandlerThread temp;

        synchronized (this) {
            temp = mApiThread;
        }

        if (Thread.currentThread() == temp) {
            r.run();
            return;
        }

        synchronized (this) {
            if (mApiHandler != null) {
                mApiHandler.post(r);

            } else {
                Log.w(LOG_TAG, "Service has been destroyed.");
            }
        }
    }

    public void sendEmptyEvent(IGCService sender, String event) {
        if (!TextUtils.isEmpty(event)) {
            sendEvent(sender, new Intent(event));
        }
    }

    /**
     * Delivery is asynchronous on the event thread; the message carries the sender as its object
     * and the event in its data bundle, and a null sender or event is ignored.
     */
    public void sendEvent(IGCService sender, Intent event) {
        if (sender == null || event == null) {
            return;
        }
        if (mCommonHandler == null) {
            Log.w(LOG_TAG, "GCService has been stoped.");
            return;
        }

        // Refused here, at the sender's side, and logged with a stack trace showing the sending
        // code.
        if (event.getComponent() == null
                && TextUtils.isEmpty(event.getAction())) {
            Log.e(LOG_TAG, "An event without action & component has been sent by "
                    + sender.getClass().getName(), new Exception());
            return;
        }

        Message message = mCommonHandler.obtainMessage(MSG_SEND_EVENT, sender);
        Bundle data2 = new Bundle();
        data2.putParcelable(EXTRA_INTENT, event);
        message.setData(data2);

        message.sendToTarget();
    }

    /**
     * This is a wrapper around the new startForeground method, using the new
     * API if available, else backporting to the old one.
     * 
     * @param startForeground
     *            If true, this will cause the service to be moved into the
     *            foreground and setup with the given notification. If false,
     *            any existing foreground state will be cleared and the
     *            notification hidden.
     * @param notification
     *            The notification to be shown in the status bar.
     */
    protected void setForegroundCompat(boolean startForeground,
            Notification notification) {
        if (startForeground) {
            startForeground(notification);
            
        } else {
            stopForeground();
        }
    }

    /**
     * Dispatches on the calling thread and returns after every receiver has run; calling it from
     * the main thread throws, and unlike sendEvent a null sender is allowed.
     */
    public void syncSendEvent(IGCService sender, Intent event) {
        if (event != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException(
                        "Not enable send an event in sync mode.");
            }

            dispatchEvent(sender, event);
        }
    }

    /**
     * Default stop check after 2000 ms.
     */
    public void tryStop() {
        tryStop(2000);
    }

    public void unregisterActionListener(String action) {
        mActionMap.remove(action);
    }

    public void unregisterEventListener(String eventName, IGCService listener) {
        Set<IGCService> set = mEventMap.get(eventName);
        if (set != null) {
            set.remove(listener);
        }
    }

    /**
     * Every handler built from this class shares the single event thread returned by getLooper,
     * and each message runs under a TYPE_CUSTOM watchdog with the handler itself as sender.
     */
    public static class CommonHandler extends Handler {

        public final String name;

        public CommonHandler(String name) {
            super(GCService.getLooper());
            this.name = name;
        }

        @Override
        public final void dispatchMessage(Message msg) {
            int monitor = GCService.startMNRMoniter(TYPE_CUSTOM, this, null, msg);
            // Exceptions are caught and logged so one failing message cannot end the shared event
            // thread; the finally block removes the watchdog either way.
            try {
                super.dispatchMessage(msg);
            } catch (Throwable e) {
                Log.e(LOG_TAG, "Exception in handler:" + name, e);
            } finally {
                GCService.stopMNRMoniter(monitor);
            }
        }

    }

    /**
     * Checked exception with the four standard Exception constructors.
     */
    public static class OnlySupportCurrentAccountException extends Exception {
        private static final long serialVersionUID = 6930234327989689675L;

        public OnlySupportCurrentAccountException() {
        }

        public OnlySupportCurrentAccountException(String strMsg) {
            super(strMsg);
        }

        public OnlySupportCurrentAccountException(String strMsg, Throwable cause) {
            super(strMsg, cause);
        }

        public OnlySupportCurrentAccountException(Throwable cause) {
            super(cause);
        }

    }

    /**
     * Checked exception with the four standard Exception constructors.
     */
    public static class UnavailableNetworkException extends Exception {
        private static final long serialVersionUID = 6930234327989689675L;

        public UnavailableNetworkException() {
        }

        public UnavailableNetworkException(String strMsg) {
            super(strMsg);
        }

        public UnavailableNetworkException(String strMsg, Throwable cause) {
            super(strMsg, cause);
        }

        public UnavailableNetworkException(Throwable cause) {
            super(cause);
        }

    }
    
}
