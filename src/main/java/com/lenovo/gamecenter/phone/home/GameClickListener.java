/*
 * Callback for a tapped game, given its position and id; OnlineItemClickListener passes a 1-based
 * position.
 */
package com.lenovo.gamecenter.phone.home;

public interface GameClickListener {
	public void onGameClick(int position, String gameId);
}
