/*
 * Receives the recommended-games result and turns each returned game into a preselected GameBrief.
 * Each brief is added to the activity's items and selectedTasks, and totalSize and selectedCount
 * are raised to match. Through imageCache's messages, the screen is then told either to refresh
 * the selection or to close, the latter on failure, on empty data or when nothing is selected.
 */
package com.lenovo.game.phone.introduce;

import android.util.Log;

import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.parsejson.model.details.RelatedApps;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

import java.util.List;

class RelatedAppsCallback extends IApiCallback.Stub {
	final OneKeyDownloadActivity activity;

	RelatedAppsCallback(OneKeyDownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Result result) {
		/* 返回失败，列表为空，系统自动退出界面 */
		activity.imageCache.sendEmptyMessage(2097153);
		Log.i("OneKeyDownloadActivity", "onFailure");
	}

	/* 推荐列表返回成功 */
	@Override
	public void onSuccess(final Result result) {
		RelatedApps relatedApps = (RelatedApps) result.getSerializableResult();
		if (relatedApps != null) {
			if (activity.items.size() > 0) {
				activity.items.clear();
			}
			List<GameItem> games = relatedApps.getDatalist();
			for (GameItem gameItem : games) {
				// Each GameItem is converted with UiUtils.toGame first, and only the fields that
				// the grid and the download need are copied into the brief.
				Game item = UiUtils.toGame(gameItem);
				GameBrief briefGame = new GameBrief(activity);
				briefGame.packageName = item.mPackageName;
				briefGame.versionCode = item.mVersionCode;
				briefGame.gameName = item.mGameName;
				briefGame.iconUrl = item.mIconAddr;
				briefGame.size = item.mSize;
				briefGame.category = item.mCategoryName;
				Log.i("OneKeyDownloadActivity",
						" briefGame.mCategory=" + briefGame.category);
				SelectableGame sg = new SelectableGame();
				sg.game = briefGame;
				// Every returned game starts selected, so three games of sizes 10, 20 and 30 add
				// 60 to totalSize and 3 to selectedCount.
				sg.selected = true;
				activity.items.add(sg);
				activity.selectedTasks.add(briefGame);
				activity.totalSize += item.mSize;
				activity.selectedCount++;

			}
			// Code 2097152 asks for the selection refresh when anything was counted; otherwise
			// 2097153 closes the screen.
			if (activity.selectedCount > 0)
				activity.imageCache.sendEmptyMessage(2097152);
			else
			activity.imageCache.sendEmptyMessage(2097153);
		} else {
			Log.i("OneKeyDownloadActivity", "onSuccess CategoryItem = null");
			activity.imageCache.sendEmptyMessage(2097153);
		}

		Log.i("OneKeyDownloadActivity", "onSuccess end");
	}
}
