/*
 * Runnable posted by HomeIconAdapter.getView; when it runs, it hands the game's icon address and
 * the holder's icon view to the adapter's shared image loader.
 */
package com.lenovo.gamecenter.phone.home;

import com.lenovo.gamecenter.platform.model.Game;

class ImageDisplayTask implements Runnable {
	final HomeIconAdapter adapter;
	final Game game;
	final GameViewHolder holder;
	
	ImageDisplayTask(HomeIconAdapter homeIconAdapter, Game game, GameViewHolder holder){
		this.adapter = homeIconAdapter;
		this.game = game;
		this.holder = holder;
	}

	@Override
	public void run() {
		// Setting this flag stops getView from posting any more tasks until reset() clears it.
		this.adapter.imagesLoading = true;
		
		this.adapter.imageLoader.displayImage(game.mIconAddr, holder.icon, this.adapter.displayOptions);
	}
	
}
