/*
 * Fills the size and description lines of a search result row from one game. The size line shows
 * the download count with its suffix and a " | " separator when a count exists, followed by the
 * formatted size; without a count it shows only the size.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.text.TextUtils;
import android.widget.TextView;

import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.phone.utils.UiUtils;

class GameTextUpdater implements Runnable {
	final TextView sizeView;
	final Game game;
	final TextView descView;
	final SearchResultFragment owner;

	GameTextUpdater(SearchResultFragment searchResultFragment, final Game game, final TextView sizeView, final TextView descView) {
		this.owner = searchResultFragment;
		this.game = game;
		this.sizeView = sizeView;
		this.descView = descView;
	}

	@Override
	public void run() {
		StringBuilder sb = new StringBuilder();
		if (!TextUtils.isEmpty(game.mDownloadCount)) {
			sb.append(String.format("%s次下载", game.mDownloadCount));
			sb.append(" | ");
		}
		sb.append(AppUtil.getFormattedSize(game.getSize()));
		sizeView.setText(sb.toString());
		//开服表时间以及服务器名称
		if(game.gameType == 4){
			StringBuilder sb2 = new StringBuilder();
			if(!TextUtils.isEmpty(game.mOpenServerTime))
			{
				sb2.append(game.mOpenServerTime);
				sb2.append("    ");
			}
			sb2.append(game.mOpenServerWithFile);
			descView.setText(sb2.toString());
		}else {
			// With no short description the view is set to empty text rather than left with its
			// previous text.
			if (!UiUtils.isNullOrEmpty(game.getShortDesc()))
				descView.setText(game.getShortDesc());
			else
				descView.setText("");
		}
	}
}
