/*
 * Deferred task that updateGameHeader posts to the fragment's handler; when it runs, it fills or
 * hides the header's screenshot strip for the stored game and flag.
 */
package com.lenovo.gamecenter.phone.search.ui;

import com.lenovo.gamecenter.platform.model.Game;

class GameUpdateRunnable implements Runnable {
	final SearchResultFragment fragment;
	final Game game;
	final boolean showSnapList;

	GameUpdateRunnable(SearchResultFragment fragment, Game game,
			boolean showSnapList) {
		this.fragment = fragment;
		this.game = game;
		this.showSnapList = showSnapList;
	}

	@Override
	public void run() {
		fragment.showSnapList(game, showSnapList);
	}
}
