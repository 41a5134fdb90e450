/*
 * Receives the related-games API result and turns each GameItem into a Game whose current state is
 * filled in by the activity. It then hands the list to RelatedAppsUpdater on the UI thread.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;

import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.parsejson.model.details.RelatedApps;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

import java.util.ArrayList;
import java.util.List;

class RelatedAppsCallback extends IApiCallback.Stub {
    final GameWorldBbsActivity activity;

    RelatedAppsCallback(GameWorldBbsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Result result) {
        RelatedApps rApps = (RelatedApps) result.getSerializableResult();
        Log.d(this.activity.logTag, "ApiCallback >> onSuccess >> rApps : " + rApps);
        ArrayList<Game> games = new ArrayList<>();
        if (rApps != null) {
            List<GameItem> items = rApps.getDatalist();
            Log.d(this.activity.logTag, "ApiCallback >> onSuccess >> items : " + items);
            // A null result or an empty list posts no update, and onFailure does nothing. The
            // related-games bar is only changed after a non-empty success.
            if (items != null && !items.isEmpty()) {
                Log.d(this.activity.logTag, "ApiCallback >> onSuccess >> items.size : " + items.size());
                for (GameItem item : items) {
                    games.add(this.activity.fillGameState(UiUtils.getInstance().toGame(item)));
                }
                // The pager and buttons are views, so the update is posted with runOnUiThread
                // instead of running on the thread that delivered the callback.
                this.activity.runOnUiThread(new RelatedAppsUpdater(this, games));
            }
        }
    }

    @Override
    public void onFailure(Result result) {
    }
}
