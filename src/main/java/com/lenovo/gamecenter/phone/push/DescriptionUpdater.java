package com.lenovo.gamecenter.phone.push;

import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.AppUtil;

/**
 * Fills the row's description (rank text, or the category), its short description and its size.
 */
class DescriptionUpdater implements Runnable {
	final GameListAdapter adapter;
	final Game game;
	final ViewHolder holder;

	DescriptionUpdater(GameListAdapter adapter, Game game, ViewHolder holder) {
		this.adapter = adapter;
		this.game = game;
		this.holder = holder;
	}

	@Override
	public void run() {
		final String desc = game.mRankDesc != null ? game.mRankDesc : game.mCategoryName;
		final String size = AppUtil.getFormattedSize(game.getSize());
		adapter.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				holder.descText.setText(desc);
				holder.shortDescText.setText(game.mShortDesc);
				holder.sizeText.setText(size);
			}
		});
	}
}
