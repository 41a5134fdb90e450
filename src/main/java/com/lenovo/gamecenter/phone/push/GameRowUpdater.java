/*
 * Carries the game and row holder captured in getView. run executes on postHandler's thread, wraps
 * itself in SnapListUpdater and posts that to the adapter's mainHandler, where the snapshot strip
 * is built.
 */
package com.lenovo.gamecenter.phone.push;

import com.lenovo.gamecenter.platform.model.Game;

class GameRowUpdater implements Runnable
{

	GameRowUpdater(GameListAdapter adapter, Game game2, ViewHolder viewHolder) {
		owner=adapter;
		game=game2;
		holder=viewHolder;
	}
	
	@Override
	public void run() {
		owner.mainHandler.post(new SnapListUpdater(this));
        
	}
	  final GameListAdapter owner;
	  final Game game;
      final ViewHolder holder;
	

}
