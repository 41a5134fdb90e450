/*
 * Runs the frame sub-service of GCService. A background HandlerThread carries a ServiceHandler
 * that routes each intent to PushLogic, GameLogic or GameListLogic through the action-to-class map
 * filled in onCreate, while a separate UpgradeThread queues upgrade commands that arrive through
 * the IUpgradeService binder. When network access is allowed, onCreate schedules the first push
 * and game-list checks; otherwise that waits for the first-launch event. Screen-off drops pending
 * messages, the work thread, the map and the receiver. Screen-on restarts the thread and receivers
 * before rescheduling, because the delayed messages need the new handler.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.gamemanager.LocalGameManager;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.service.IGCService;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.service.aidl.IUpgradeCallback;
import com.lenovo.gamecenter.platform.service.aidl.IUpgradeService;
import com.lenovo.gamecenter.platform.service.impl.GCApiService;
import com.lenovo.gamecenter.platform.service.schedule.GCScheduleService;
import com.lenovo.gamecenter.platform.service.schedule.SyncConfigTask;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

public class FrameService extends IUpgradeService.Stub implements IGCService {
    String TAG = "fs";

    /** Upgrade approaches definition **/
    private static final int KEY_AUTO_MODEL = 1;
    /**
     * These codes are the Message.what values that runInThread posts to the UpgradeThread handler;
     * a new request removes any queued message with the same code.
     */
    private static final int KEY_MANUAL_MODEL = 2;
    private static final int KEY_QUITE_MODEL = 3;
    private static final int KEY_CONFIRM_UPGRADE = 4;
    private static final int KEY_STOP_PROCESS = 5;

    /**
     * Lists the sub-service names this service depends on; getGCApi fetches the same
     * "gamecenter_api" name from mService.
     */
    public static String[] getDepends() {
        return new String[]{"gamecenter_api"};
    }

    GCService mService;

    public FrameService(GCService mService) {
        this.mService = mService;
    }

    /**
     * clearFrameServiceMessage quits and nulls mWorkThread, which lets registerBroadcast start a
     * fresh thread on screen-on; onDestroy only quits it.
     */
    HandlerThread mWorkThread;
    public ServiceHandler mFrameServiceHandler;
    private BroadcastReceiver mBroadcastReceiver;
    private SharedPreferences mPrefs;
    private UpgradeThread mLooperThread;

    /**
     * Called on screen-off. Pending messages 8910 and 8911 and both game-list codes are removed
     * before the thread is quit, then the shared action map is emptied and the receiver
     * unregistered, so no broadcast reaches a logic class until registerBroadcast runs again.
     */
    private void clearFrameServiceMessage() {
        mFrameServiceHandler.removeMessages(8911);
        mFrameServiceHandler.removeMessages(8910);
        mFrameServiceHandler
                .removeMessages(GameListLogic.MSG_GAME_LIST_LOGIC_CHECK);
        mFrameServiceHandler
                .removeMessages(GameListLogic.MSG_GAME_LIST_LOGIC_DOWNLOAD);
        if (mWorkThread != null && mWorkThread.isAlive()) {
            mWorkThread.quit();
            mWorkThread = null;
            Log.v(TAG, "frame service thread is quit");
        }

        ServiceHandler.MessageMap.clearActionMap();
        mService.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Asks the schedule service, through an event sent via mService, to start running
     * SyncConfigTask; onStart calls this, and onDestroy sends the matching UNREGISTER keyed by the
     * same class name.
     */
    private void doRegisterAutoSyncEvent() {

        Intent intent = new Intent("IScheduleService.REGISTER");
        intent.putExtra("SCHEDULE_NAME", SyncConfigTask.class.getName());

        mService.sendEvent(this, intent);
    }

    private void doUnRegisterAutoSyncEvent() {

        Intent intent = new Intent("IScheduleService.UNREGISTER");
        intent.putExtra("SCHEDULE_NAME", SyncConfigTask.class.getName());

        mService.sendEvent(this, intent);
    }

    /**
     * Queues the first pullupgradeagain intent for PushLogic after 60 s under code 8910 and the
     * game-list version check for GameListLogic after 10 s under code 1000, then subscribes to
     * config-sync, user-present and connectivity events. Runs from onCreate when network access is
     * allowed, otherwise from the first-launch event, and on each screen-on when access is
     * allowed.
     */
    private void initFrameServiceMessage() {

        // send push message
        Intent last = new Intent();
        last.setAction("com.lenovo.gameworld.pullupgradeagain");
        mFrameServiceHandler.sendMessageDelayed(last, 8910,
                60 * 1000, PushLogic.class.getName());
        // send get gameuplist message
        Intent userIntent = new Intent();
        userIntent.setAction("getGameListVersion");
        mFrameServiceHandler.sendMessageDelayed(userIntent,
                GameListLogic.MSG_GAME_LIST_LOGIC_CHECK, 10 * 1000,
                GameListLogic.class.getName());

        mService.registerEventListener("com.lenovo.gameworld.event.sync_config", this);

        mService.registerEventListener(Intent.ACTION_USER_PRESENT, this);
        mService.registerEventListener(ConnectivityManager.CONNECTIVITY_ACTION,
                this);

    }

    /**
     * Starts the work thread if none exists, builds a new ServiceHandler and AliveFrameReceiver,
     * and registers the receiver under three filters: push and page-launch actions, package add,
     * remove and restart broadcasts (these carry package: data, so the filter needs the "package"
     * scheme to match them), and the game-list version action.
     */
    private void registerBroadcast() {

        Log.v(TAG, "init broadcast and frame handler");

        if (mWorkThread == null) {

            mWorkThread = new HandlerThread("FrameServiceHandler");

            mWorkThread.start();
        }

        mFrameServiceHandler = new ServiceHandler(mService,
                mWorkThread.getLooper());

        mBroadcastReceiver = new AliveFrameReceiver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lenovo.gameworld.pullupgradeagain");
        filter.addAction(Intent.ACTION_SHUTDOWN);
        // just for push
        filter.addAction("pushFeedBack");
        filter.addAction("com.lenovo.gameworld.action.PACKAGE_ADDED");

        filter.addAction("com.lenovo.gameworld.pushgame.action");

        filter.addAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
        filter.addAction("com.lenovo.gamecenter.action.ALBUMDETAILACTIVITY");
        filter.addAction("com.lenovo.gamecenter.action.HOMEACTIVITY");
        filter.addAction("com.lenovo.gamecenter.action.DOWNLOADMAINACTIVITY");
        filter.addAction("com.lenovo.gamecenter.action.MYGAMEINSTALLEDACTIVITY");
        filter.addAction("com.lenovo.gamecenter.action.DETAILWEBVIEWACTIVITY");
        filter.addAction("com.lenovo.gamecenter.phone.action.CATEGROYDETAIL");
        filter.addAction("com.lenovo.gamecenter.action.HOMEFUN");
        filter.addAction("com.lenovo.gamecenter.action.GAMEWORLDBBSACTIVITY");
        filter.addAction("com.lenovo.gamecenter.action.SALESHTMLAREA");

        mService.registerReceiver(mBroadcastReceiver, filter);

        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_RESTARTED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addDataScheme("package");

        mService.registerReceiver(mBroadcastReceiver, packageFilter);

        IntentFilter gameLevlFilter = new IntentFilter();
        gameLevlFilter.addAction("getGameListVersion");
        mService.registerReceiver(mBroadcastReceiver, gameLevlFilter);
    }

    @Override
    public void onCreate() {
        // The upgrade thread survives screen-off cycles; only onDestroy quits its looper.
        if (mLooperThread == null) {
            mLooperThread = new UpgradeThread(this);
            mLooperThread.start();
        }
        if (GCService.LOGD) {
            Log.v(TAG, "on service create:" + FrameService.class);
        }

        if (mWorkThread == null) {

            mWorkThread = new HandlerThread("FrameServiceHandler");

            mWorkThread.start();
        }

        mFrameServiceHandler = new ServiceHandler(mService,
                mWorkThread.getLooper());

        mBroadcastReceiver = new FrameReceiver(this);

        // Each entry pairs an action with the logic class ServiceHandler hands it to. Most of
        // these actions are also in registerBroadcast's filter, but user-present and connectivity
        // arrive as events that onReceiveEvent forwards to the receiver.
        ServiceHandler.MessageMap.resgisterActionMap(Intent.ACTION_USER_PRESENT,
                PushLogic.class.getName());

        ServiceHandler.MessageMap
                .resgisterActionMap(ConnectivityManager.CONNECTIVITY_ACTION,
                        PushLogic.class.getName());

        ServiceHandler.MessageMap.resgisterActionMap("com.lenovo.gameworld.pullupgradeagain",
                PushLogic.class.getName());

        ServiceHandler.MessageMap
                .resgisterActionMap("pushFeedBack",
                        PushLogic.class.getName());

        ServiceHandler.MessageMap.resgisterActionMap("com.lenovo.gameworld.pushgame.action",
                GameLogic.class.getName());

        ServiceHandler.MessageMap.resgisterActionMap(
                "com.lenovo.gamecenter.action.GAMEDETAILACTIVITY",
                GameLogic.class.getName());

        ServiceHandler.MessageMap.resgisterActionMap(
                "com.lenovo.gamecenter.action.ALBUMDETAILACTIVITY",
                GameLogic.class.getName());
        ServiceHandler.MessageMap.resgisterActionMap(
                "com.lenovo.gamecenter.action.HOMEACTIVITY", GameLogic.class.getName());
        ServiceHandler.MessageMap.resgisterActionMap(
                "com.lenovo.gamecenter.action.DOWNLOADMAINACTIVITY", GameLogic.class.getName());
        ServiceHandler.MessageMap.resgisterActionMap(
                "com.lenovo.gamecenter.action.MYGAMEINSTALLEDACTIVITY", GameLogic.class.getName());
        ServiceHandler.MessageMap.resgisterActionMap(
                "com.lenovo.gamecenter.action.DETAILWEBVIEWACTIVITY", GameLogic.class.getName());
        ServiceHandler.MessageMap
                .resgisterActionMap("com.lenovo.gamecenter.action.GAMEWORLDBBSACTIVITY",
                        GameLogic.class.getName());
        ServiceHandler.MessageMap.resgisterActionMap(
                "com.lenovo.gamecenter.action.SALESHTMLAREA", GameLogic.class.getName());
        ServiceHandler.MessageMap.resgisterActionMap(
                "com.lenovo.gamecenter.action.HOMEFUN", GameLogic.class.getName());

        ServiceHandler.MessageMap.resgisterActionMap(
                "com.lenovo.gamecenter.phone.action.CATEGROYDETAIL", GameLogic.class.getName());

        // CONNECTIVITY_ACTION is mapped a second time, here to GameListLogic, whose
        // dispatchMessage acts on it only while a network is available.
        ServiceHandler.MessageMap.resgisterActionMap(
                ConnectivityManager.CONNECTIVITY_ACTION,
                GameListLogic.class.getName());

        registerBroadcast();

        // Screen events drive the teardown and rebuild in onReceiveEvent.
        mService.registerEventListener(Intent.ACTION_SCREEN_OFF, this);
        mService.registerEventListener(Intent.ACTION_SCREEN_ON, this);

        // Without network permission nothing is scheduled and LocalGameManager is not initialised;
        // the first-launch event later runs only initFrameServiceMessage.
        boolean serviceAllowed = AppUtil.checkAccessNetworkAllowed();
        if (serviceAllowed) {
            initFrameServiceMessage();
            Log.i("tt", " LocalGameManager init from FrameService");
            LocalGameManager.getInstance(mService).init(false);
        } else {
            mService.registerEventListener(
                    "com.lenovo.gamecenter.first.launch", this);
        }
    }

    @Override
    public void onStart() {
        doRegisterAutoSyncEvent();
    }

    @Override
    public void onDestroy() {

        // The receiver may already have been unregistered by a screen-off clear, and
        // unregisterReceiver then throws IllegalArgumentException.
        try {
            mService.unregisterReceiver(mBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "receiver not registered");
        }
        // KillStart is recorded only when the stored key_service_allowed flag is set, which
        // defaults to false when the flag is absent.
        mPrefs = AppUtil.getDefaultSharedPreferences(mService);
        boolean serviceAllowed = mPrefs.getBoolean("key_service_allowed", false);
        if (serviceAllowed) {
            /* Record KillStart */
            a_2.a().a("FrameService", "KillStart", null,
                    (int) AppUtil.getCurrentMills());
        }
        doUnRegisterAutoSyncEvent();
        if (mWorkThread != null && mWorkThread.isAlive()) {
            mWorkThread.quit();
        }
        // Quitting the upgrade looper ends the UpgradeThread; commands that runInThread posts
        // after this are not handled.
        if (mLooperThread != null) {
            mLooperThread.handler.getLooper().quit();
        }

    }

    @Override
    public void autoUpgrade() {
        Log.d(TAG, "autoUpgrade.......");
        runInThread(KEY_AUTO_MODEL, null);
    }

    @Override
    public void manualUpgrade(IUpgradeCallback callback) {
        Log.d(TAG, "manualUpgrade.......");
        runInThread(KEY_MANUAL_MODEL, callback);
        Log.d(TAG, "manualUpgrade...11....");
    }

    @Override
    public void quiteUpgrade() {
        Log.d(TAG, "quiteUpgrade.......");
        runInThread(KEY_QUITE_MODEL, null);
    }

    @Override
    public void confirmUpgrade(boolean isUpgrade) {
        Log.d(TAG, "confirmUpgrade >> isUpgrade : " + isUpgrade);
        runInThread(KEY_CONFIRM_UPGRADE, isUpgrade, null);
        Log.d(TAG, "confirmUpgrade >> 11 >> isUpgrade : " + isUpgrade);
    }

    @Override
    public void stopProcess() {
        runInThread(KEY_STOP_PROCESS, null);
    }

    private void runInThread(int key, IUpgradeCallback callback) {
        runInThread(key, null, callback);
    }

    /**
     * Removes any queued message with the same code before posting, so a repeated request replaces
     * one still waiting. msg.obj carries the callback when one is given, otherwise the Boolean
     * choice, otherwise it stays null. Example: confirmUpgrade(true) posts what=4 with obj
     * Boolean.TRUE, manualUpgrade(cb) posts what=2 with obj cb, and autoUpgrade posts what=1 with
     * obj null.
     */
    private void runInThread(int key, Boolean isUpgrade, IUpgradeCallback callback) {
        mLooperThread.handler.removeMessages(key);
        Log.d(TAG, "mLooperThread >> : ");
        Message msg = mLooperThread.handler.obtainMessage(key);
        if (isUpgrade != null || callback != null) {
            if (callback != null) {
                msg.obj = callback;
            } else {
                msg.obj = isUpgrade;
            }
        }
        msg.sendToTarget();
    }

    @Override
    public void onEventSent(Intent intent) {

    }

    /**
     * Dispatches sub-service events by action; each handled action returns at once, and any other
     * action is ignored.
     */
    @Override
    public void onReceiveEvent(IGCService service, Intent event) {
        String actionName = event.getAction();
        if (GCService.LOGD) {
            Log.v(TAG, "onReceiveEvent:" + actionName);
        }

        if (TextUtils.equals(actionName, "com.lenovo.gameworld.event.sync_config")) {
            syncConfigFile();
            return;
        }

        // Boot completion only records a BootStart tracking event, with the current time cast to
        // int.
        if (TextUtils.equals(actionName, Intent.ACTION_BOOT_COMPLETED)) {

            if (Intent.ACTION_BOOT_COMPLETED.equals(event.getAction())) {
                /* Record BootStart */
                a_2.a().a("FrameService", "BootStart", null,
                        (int) AppUtil.getCurrentMills());
            }
            return;
        }

        // These two actions are not in the broadcast filter, so they are passed straight to the
        // current receiver with mService as the context.
        if (TextUtils.equals(actionName, ConnectivityManager.CONNECTIVITY_ACTION)
                || TextUtils.equals(actionName, Intent.ACTION_USER_PRESENT)) {
            if (mBroadcastReceiver != null) {
                mBroadcastReceiver.onReceive(mService, event);
            }
            return;
        }

        if (TextUtils.equals(actionName, "com.lenovo.gamecenter.first.launch")) {
            initFrameServiceMessage();
            return;
        }

        if (TextUtils.equals(actionName, Intent.ACTION_SCREEN_OFF)) {
            clearFrameServiceMessage();
            return;
        }

        if (TextUtils.equals(actionName, Intent.ACTION_SCREEN_ON)) {
            registerBroadcast();
            if (AppUtil.checkAccessNetworkAllowed()) {
                initFrameServiceMessage();
            }
            return;
        }

    }

    /**
     * The cast is unchecked: the sub-service registered as gamecenter_api must be a GCApiService,
     * or a ClassCastException is thrown.
     */
    private GCApiService getGCApi() {
        GCApiService api = (GCApiService) (mService.getSubService("gamecenter_api"));

        return api;
    }

    @Override
    public void onReceiveAction(Intent action) {

    }

    /**
     * Publishes the assistant switch value as an assistant_config event through
     * mService.sendEvent.
     */
    final void sendConfigChangedEvent(boolean config) {
        Intent intent = new Intent("com.lenovo.gameworld.event.assistant_config");
        intent.putExtra("extra_gamecenter_assistent_switch", config);
        mService.sendEvent(this, intent);
    }

    /**
     * Runs on the sync_config event. All network work is skipped when access is not allowed;
     * otherwise the API sub-service is asked for the client config, with an
     * AssistantConfigCallback holding this service for the reply. A RemoteException is only
     * printed.
     */
    private void syncConfigFile() {
        boolean serviceAllowed = AppUtil.checkAccessNetworkAllowed();
        if (!serviceAllowed) {
            Log.w("NET", "checkAccessNetworkAllowed false, ignore this network access");
            return;
        }
        IApiService api = getGCApi();
        try {
            api.getClientConfig(new AssistantConfigCallback(this));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public long needKeepService() {
        return 0;
    }

}
