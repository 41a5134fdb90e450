/*
 * Receives the game detail reply from the API service and turns it into detail state on the
 * activity. It then posts MESSAGE_LOAD_FINISH followed by MESSAGE_ARTICLE_ENABLED. A failure, a
 * null payload or a payload without a game posts MESSAGE_LOAD_ERROR instead. The activity is held
 * weakly, so replies arriving after it is gone are dropped. keepFavorite decides whether the
 * favourite flag of the previously loaded game carries into the new data.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.details.GameDetailData;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.lang.ref.WeakReference;

class GameDetailCallback extends IApiCallback.Stub {
	private boolean keepFavorite;
	private WeakReference<GameDetailActivity> activityRef;

	public GameDetailCallback(boolean keepFavorite, final GameDetailActivity activity) {
		this.keepFavorite = keepFavorite;
		activityRef = new WeakReference<GameDetailActivity>(activity);
	}

	@Override
	public void onFailure(Result result) {
		GameDetailActivity activity = activityRef.get();
		if (activity != null) {
			activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_LOAD_ERROR).sendToTarget();
		}
	}

	@Override
	public void onSuccess(Result result) {
		GameDetailActivity activity = activityRef.get();
		if (activity != null) {
		    // One timestamp is used for both the game check time and the detail check time.
		    long now = AppUtil.getCurrentMills();
		    GameDetailData gameData = (GameDetailData) result.getResult();
		    Log.i("test", "==gameData=="+gameData);
			if (gameData != null) {
				 if (gameData.game != null) {
					 Log.i("test", "==gameData=="+gameData.game.gameType);
					 // games of type 3 only replace the detail data
					 if(gameData.game.gameType != 3){
						 gameData.game.mCheckTime = now;
						 gameData.detailCheckTime = now;
						 // With keepFavorite set, activity.detailData.game must already be loaded;
						 // without it, the favourite is reset to 0.
						 gameData.game.mFavorite = keepFavorite ? activity.detailData.game.mFavorite : 0;
						 // When the activity was opened with type 2, that type overrides the type
						 // sent by the server.
						 if(activity.gameType == 2)
						    gameData.game.gameType = activity.gameType;
						 if(gameData.strategylist != null){
							// The strategy list is dropped from the reply; articles are loaded
							// separately after MESSAGE_ARTICLE_ENABLED.
							gameData.strategylist = null;
						 }
					     activity.detailData = gameData;
					     activity.packageName = gameData.game.mPackageName;
					     activity.updateDatabase(keepFavorite, activity.detailData);
					     activity.clearEmptyLantern(activity.detailData);
					     activity.fillInstallStateFor(activity.detailData.game, activity.detailData.game.mPackageName);
					 }else{
						 activity.detailData = gameData;
						 activity.clearEmptyLantern(activity.detailData);
					 }
					
				    // Both messages go to the same handler in this order, so the main view is
				    // built before the article check runs.
				    activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_LOAD_FINISH, activity.detailData).sendToTarget();
				    activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_ARTICLE_ENABLED).sendToTarget();
				}else{
					 activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_LOAD_ERROR).sendToTarget();
				}
			} else {
				activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_LOAD_ERROR).sendToTarget();
			}
		}
	}
}
