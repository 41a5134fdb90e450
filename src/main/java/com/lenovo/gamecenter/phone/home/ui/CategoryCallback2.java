/*
 * Receives one page of category games from the API service. Each item is converted into a Game and
 * a BriefGame copy, and both are queued on the activity's pending lists. The total count and
 * end-page flag are stored on the activity. The handler is then signalled with MAX_VALUE - 1 after
 * success or MAX_VALUE - 2 on failure, the codes CategoryServerHandler maps to onDataLoaded and
 * onDataLoadFailed.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.util.Log;

import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.model.BriefGame;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.CategoryItem;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class CategoryCallback2 extends IApiCallback.Stub {
    final CategoryServerActivity activity;

    CategoryCallback2(CategoryServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Result result) {
        activity.handler.sendEmptyMessage(Integer.MAX_VALUE - 2);
    }

    @Override
    public void onSuccess(Result result) {
        // A parse error is only logged. Games added before the error stay in the pending lists,
        // and the success message below is still sent.
        try {
            Log.d(activity.logTag, "onSuccess");
            CategoryItem category = (CategoryItem) result.getSerializableResult();
            Log.i(activity.logTag, "getAllcount:" + category.getAllcount());
            Log.i(activity.logTag, "getEndpage:" + category.getEndpage());
            activity.totalCount = category.getAllcount();
            activity.hasMore = category.getEndpage();
            for (int i = 0; i < category.getDatalist().size(); i++) {
                GameItem gameItem = category.getDatalist().get(i);
                Game game = UiUtils.getInstance().toGame(gameItem);
                activity.fillGameInfo(game);
                activity.pendingGames.add(game);
                BriefGame briefGame = new BriefGame();
                activity.copyToBriefGame(game, briefGame);
                activity.pendingBriefGames.add(briefGame);
                Log.i(activity.logTag, "game --" + game);
            }
            Log.i(activity.logTag, "game size:" + activity.pendingGames.size());
        } catch (Exception e) {
            Log.e("gw", "can not parse latest", e);
        }
        // Sent even after a caught exception, so the activity always gets a result message for a
        // successful call.
        activity.handler.sendEmptyMessage(Integer.MAX_VALUE - 1);
    }
}
