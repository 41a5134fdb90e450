/*
 * Receives the reply to a category page request and hands it to CategoryDetailActivity through its
 * handler. On success it copies the total count and end page into the activity, converts each
 * GameItem to a prepared Game appended to newGames, and appends a BriefGame copy to newBriefGames;
 * it then sends Integer.MAX_VALUE - 1, which DetailHandler turns into onLoadFinished2. On failure
 * it sends Integer.MAX_VALUE - 2, which DetailHandler turns into onLoadError.
 */
package com.lenovo.gamecenter.phone.category.ui;

import android.util.Log;

import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.model.BriefGame;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.CategoryItem;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class CategoryCallback extends IApiCallback.Stub {
	final CategoryDetailActivity activity;
	
	CategoryCallback(CategoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Result result) {
		this.activity.handler.sendEmptyMessage(Integer.MAX_VALUE - 2);
	}

	@Override
	public void onSuccess(Result result) {
		try {
			Log.d(activity.TAG, "onSuccess");
			CategoryItem categoryItem = (CategoryItem) result.getSerializableResult();
			Log.i(activity.TAG, "getAllcount:" + categoryItem.getAllcount());
			Log.i(activity.TAG, "getEndpage:" + categoryItem.getEndpage());
			
			activity.total = categoryItem.getAllcount();
			activity.lastLoadResult = categoryItem.getEndpage();

			for (int i = 0; i < categoryItem.getDatalist().size(); i++) {
				GameItem item = categoryItem.getDatalist().get(i);

				UiUtils.getInstance();
				Game game = UiUtils.toGame(item);
				(activity).prepareGame(game);
				activity.newGames.add(game);

				BriefGame briefGame = new BriefGame();
				(activity).copyGameInfo(game, briefGame);
				(activity).newBriefGames.add(briefGame);
				Log.i(activity.TAG, "game --" + game);
			}
			Log.i(activity.TAG, "game size:" + activity.newGames.size());
		} catch (Exception exception) {
			// A parse error is only logged: games appended before it stay in the lists, and the
			// finished message below is still sent.
			Log.e("gw", "can not parse latest", exception);
		}

		(activity).handler.sendEmptyMessage(Integer.MAX_VALUE - 1);
	}
}
