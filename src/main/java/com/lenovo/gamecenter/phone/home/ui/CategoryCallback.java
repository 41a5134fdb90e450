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

        CategoryCallback(CategoryMoreActivity paramCategoryMoreActivity) {
            this.activity = paramCategoryMoreActivity;
        }

        @Override
        public void onFailure(Result result) {
            // Failure and a null result both post MAX_VALUE-2.
            activity.handler.sendEmptyMessage(Integer.MAX_VALUE-2);
        }

        @Override
        public void onSuccess(Result paramResult) {
            // Each GameItem is converted, filled in and appended to pendingGames. If conversion
            // throws partway through, the games added so far stay in pendingGames.
            try {
                Log.d(activity.tag, "onSuccess");
                CustomTagCategorynew localGameSearchResult = (CustomTagCategorynew)paramResult.getSerializableResult();
                if(localGameSearchResult == null){
                    activity.handler.sendEmptyMessage(Integer.MAX_VALUE-2);
                    return;
                }

                // hasMore is taken from getEndpage.
                activity.totalCount = localGameSearchResult.getAllcount();
                activity.hasMore = localGameSearchResult.getEndpage();
                Log.i(activity.tag, "getAllcount:" + localGameSearchResult.getAllcount());
                Log.i(activity.tag, "getEndpage:" + localGameSearchResult.getEndpage());
                for (int idx = 0; idx < localGameSearchResult.getDatalist().size(); idx++) {
                    GameItem item = localGameSearchResult.getDatalist().get(idx);
                    Game game = UiUtils.getInstance().toGame(item);
                    activity.fillGameInfo(game);
                    activity.pendingGames.add(game);
                    Log.i(activity.tag, "game --" + game);
                }
                Log.i(activity.tag, "game size:" + activity.pendingGames.size());
            } catch (Exception localException) {
                Log.e("gw", "can not parse latest", localException);
            }
            // Sent after the try block, so MAX_VALUE-1 is posted even when parsing fails.
            activity.handler.sendEmptyMessage(Integer.MAX_VALUE-1);
        }
    }
