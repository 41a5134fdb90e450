package com.lenovo.gamecenter.phone.push;

import android.view.View;

import com.lenovo.gamecenter.platform.model.Game;

/**
 * The row's button: UiUtils starts, pauses, resumes, installs or opens the game by its status.
 */
class DownloadClickListener implements View.OnClickListener {
	final GameListAdapter adapter;
	final Game game;
	final ViewHolder holder;
	final int position;

	DownloadClickListener(GameListAdapter adapter, Game game, ViewHolder holder, int position) {
		this.adapter = adapter;
		this.game = game;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.gameHelper.updateDownloadView(adapter.context, position + 1, game, holder.actionButton,
				holder.actionButton, holder.progressBar, holder.ratingBar, "Remind", adapter.tag, null, null);
	}
}
