/*
 * Pairs a game with its download task info.
 */
package com.lenovo.gamecenter.phone.utils;

import com.lenovo.gamecenter.platform.model.Game;

public final class GameHolder {
    public Game game;
    public DownloadTaskInfo extras;
}
