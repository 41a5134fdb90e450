/*
 * Holds a refreshed game and its index in CategoryListAdapter's list, as returned by
 * findGamePosition.
 */
package com.lenovo.gamecenter.phone.home;

import com.lenovo.gamecenter.platform.model.Game;

final class GamePosition {
    Game game;
    int position;
}
