/*
 * Pairs a matched game with its index in the adapter's data list.
 */
package com.lenovo.gamecenter.phone.custom;

import com.lenovo.gamecenter.platform.model.Game;

final class GameLocation {

	Game game;
	int position;
}
