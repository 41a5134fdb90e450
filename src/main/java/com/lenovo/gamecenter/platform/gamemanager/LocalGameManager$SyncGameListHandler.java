package com.lenovo.gamecenter.platform.gamemanager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

/**
 * Runs init and refresh requests on the sync thread's looper, so database rebuilds and merges
 * never overlap.
 */
public class LocalGameManager$SyncGameListHandler extends Handler
{
  final LocalGameManager manager;

  public LocalGameManager$SyncGameListHandler(LocalGameManager manager, Looper looper)
  {
    super(looper);
    this.manager = manager;
  }

  @Override
  public void dispatchMessage(Message message)
  {
    // The base dispatch runs first; the switch below then handles the message.
    super.dispatchMessage(message);
    switch (message.what)
    {
    // Values must match MSG_INIT_GAME_LIST and MSG_REFRESH_GAME_LIST. msg.obj must be a Boolean
    // for both.
    case 0:
      this.manager.doInit(((Boolean)message.obj).booleanValue());
      return;
    case 1:
      Bundle data = message.getData();
      if (data != null)
      {
        // Keys must match the EXTRA_KEY_ constants in LocalGameManager.
        ArrayList<String> installedGameslist = data.getStringArrayList("extra_key_install_games");
        ArrayList<String> largeGameList = data.getStringArrayList("extra_key_large_games");
        ArrayList<String> normalGameList = data.getStringArrayList("extra_key_normal_games");
        // The large list may be null; without either of the other two lists the refresh is dropped
        // silently.
        if ((installedGameslist != null) && (normalGameList != null))
        {
          try
          {
            this.manager.doRefreshDB(installedGameslist, largeGameList, normalGameList, ((Boolean)message.obj).booleanValue());
          }
          catch (Exception e)
          {
            Log.e("LocalGameManager", "refresh db failed", e);
          }
        }
      }
      return;
    default:
      return;
    }
  }
}
