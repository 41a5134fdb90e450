/*
 * Builds a row's secondary text on the adapter's worker thread and posts each result to the UI
 * handler, so formatting runs off the main thread and views are only touched there. It first
 * composes a size line, prefixed by the download count in list mode or the category name in grid
 * mode. In list mode it then picks open-server text, an empty description or the short
 * description.
 */
package com.lenovo.gamecenter.phone.custom;

import android.text.TextUtils;

import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.AppUtil;

class DescriptionTask implements Runnable {
	final GameListAdapter adapter;
	final Game game;
	final ViewHolder holder;

	
	DescriptionTask(GameListAdapter adapter, Game game, ViewHolder holder) {
		this.adapter = adapter;
		this.game = game;
		this.holder = holder;
	}

	@Override
	public void run() {

		StringBuilder sb = new StringBuilder();

		// For example, a download count of "1200" in list mode gives "1200次下载 | " before the size.
		if ((!TextUtils.isEmpty(game.mDownloadCount)) && (!this.adapter.isGrid)) {
					
			sb.append(String.format("%s次下载", game.mDownloadCount));
			
			sb.append(" | ");
		} else if (!TextUtils.isEmpty(game.mCategoryName) && this.adapter.isGrid) {
			sb.append(game.mCategoryName);
			sb.append(" | ");
		}

		sb.append(AppUtil.getFormattedSize(game.getSize()));
		
		// SizeTextTask reads this builder later, on the UI thread; the branch below assigns a
		// fresh builder instead of appending to this one, so the posted size text is not changed.
		this.adapter.uiHandler.post(new SizeTextTask(this, sb));

		// Grid rows have no description view, so only list rows get the description step.
		if (!adapter.isGrid) {

			// 列表页开服信息判断
			if (game.gameType == 4) {
				sb = new StringBuilder();

				if (!TextUtils.isEmpty(game.mOpenServerTime)) {
					sb.append(game.mOpenServerTime);
					sb.append("        ");
				}

				sb.append(game.mOpenServerWithFile);
				
				String text = sb.toString();
				this.adapter.uiHandler.post(new OpenServerTextTask(this, text));
				
			} else {
				
				if (UiUtils.isNullOrEmpty(game.getShortDesc())) {
					this.adapter.uiHandler.post(new EmptyDescTask(this));
				} else {
					this.adapter.uiHandler.post(new ShortDescTask(this));
				}
			}
		} 
	}
}
