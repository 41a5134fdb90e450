package com.lenovo.gamecenter.phone.custom;

import android.view.View;

import com.lenovo.gamecenter.phone.utils.StringBundle;
import com.lenovo.gamecenter.platform.model.Game;

/**
 * Click on a GameListAdapter2 row's progress button: hands the game to UiUtils, which starts,
 * pauses, resumes or installs it by its status. The adapter's source tag, category and filter
 * keys go along for the statistics.
 */
class ItemButtonClickListener implements View.OnClickListener {
	final GameListAdapter2 adapter;
	final int position;
	final Game game;
	final ItemViewHolder holder;

	ItemButtonClickListener(GameListAdapter2 adapter, int position, Game game, ItemViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.game = game;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		StringBundle sb = new StringBundle();
		sb.url = adapter.sourceTag;
		sb.name = adapter.categoryKey;
		sb.iconUrl = adapter.filterKey;
		adapter.statusHelper.updateProgressView(adapter.context, position, game, holder.progressButton, sb);
	}
}
