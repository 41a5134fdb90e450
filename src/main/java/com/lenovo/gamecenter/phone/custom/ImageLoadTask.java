/*
 * Delayed icon load run on the UI thread. It marks the game as loaded first, so getView schedules
 * no second load for it, then shows the icon with the adapter's display options.
 */
package com.lenovo.gamecenter.phone.custom;

import com.lenovo.gamecenter.platform.model.Game;

class ImageLoadTask implements Runnable {
	final GameListAdapter adapter;
	final ViewHolder holder;
	final Game game;
	

	ImageLoadTask(GameListAdapter adapter, Game game, ViewHolder holder) {
		this.adapter = adapter;
		this.game = game;
		this.holder = holder;

	}

	@Override
	public void run() {

		game.alreadyLoadImg = true;
		adapter.imageLoader.displayImage(game.getIconAddr(), holder.iconView,
				adapter.displayOptions);
	}
}
