/*
 * Loads a page of category games for CategoryMoreActivity from the API service and hands the
 * outcome to the activity's handler. A result with data copies the total count and end-page flag
 * to the activity. It then converts each GameItem to a Game, fills it in and queues it in
 * pendingGames, and the handler is told to show them.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.util.Log;

import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.CustomTagCategorynew;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

/** Callback using service */
    class CategoryCallback extends IApiCallback.Stub {
        final CategoryMoreActivity activity;

        CategoryCallback(CategoryMoreActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Result result) {
            // Failure and a null payload post the same message, Integer.MAX_VALUE-2.
            activity.handler.sendEmptyMessage(Integer.MAX_VALUE-2);
        }

        @Override
        public void onSuccess(Result result) {
            try {
                Log.d(activity.tag, "onSuccess");
                CustomTagCategorynew data = (CustomTagCategorynew)result.getSerializableResult();
                if(data == null){
                    activity.handler.sendEmptyMessage(Integer.MAX_VALUE-2);
                    return;
                }

                activity.totalCount = data.getAllcount();
                activity.hasMore = data.getEndpage();
                Log.i(activity.tag, "getAllcount:" + data.getAllcount());
                Log.i(activity.tag, "getEndpage:" + data.getEndpage());
                // getDatalist is read on every pass; a null list throws and lands in the catch
                // below.
                for (int idx = 0; idx < data.getDatalist().size(); idx++) {
                    GameItem item = data.getDatalist().get(idx);
                    Game game = UiUtils.getInstance().toGame(item);
                    activity.fillGameInfo(game);
                    activity.pendingGames.add(game);
                    Log.i(activity.tag, "game --" + game);
                }
                Log.i(activity.tag, "game size:" + activity.pendingGames.size());
            } catch (Exception e) {
                Log.e("gw", "can not parse latest", e);
            }
            activity.handler.sendEmptyMessage(Integer.MAX_VALUE-1);
        }
    }
