/*
 * Turns game-list triggers into GameListUpdateTask runnables for the ServiceHandler thread;
 * FrameService posts its getGameListVersion intent under MSG_GAME_LIST_LOGIC_CHECK and removes
 * both message codes on screen-off.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.gamemanager.base.GameListUpdate;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

public class GameListLogic extends LogicBussiness {

    public static final int MSG_GAME_LIST_LOGIC_CHECK = 1000;
    public static final int MSG_GAME_LIST_LOGIC_DOWNLOAD = 1001;
    GameListUpdate mUpdater;
    GCService mContext;
    private static final int INTERVAL_REQUEST = 5;
    private static final String TAG = "GameListLogic";

    public GameListLogic(ServiceHandler handler, GCService service) {
        super(handler, service); // 对应上级构造方法
        mContext = service;
        mUpdater = new GameListUpdate(mContext); // 创建GameListUpdate实例
    }

    /**
     * A connectivity change yields a task only when NetworkUtil reports a network, while the
     * explicit version request always yields one. In both cases the flag passed is true unless
     * this is the first boot. Any other action returns null.
     */
    @Override
    public Runnable dispatchMessage(Intent action) {
        String actionName = action.getAction();
        GameListUpdateTask task = null;
        Log.i(TAG, "GameListLogic get action: " + actionName);

        if (TextUtils.equals(actionName,
                ConnectivityManager.CONNECTIVITY_ACTION)) {
            boolean isNetworkAvailable = NetworkUtil.checkNetwork(mContext);

            if (isNetworkAvailable) {
                boolean found = !AppUtil.isFirstBoot();
                task = new GameListUpdateTask(this, found, action);
            }
        } else if ("getGameListVersion".equals(actionName)) {
            // get gameuplist version
            boolean found = !AppUtil.isFirstBoot();
            task = new GameListUpdateTask(this, found, action);
        }
        return task;
    }
}
