/*
 * Retry button handler for GameVideoActivity: when NetworkUtil reports a network, it starts a new
 * video request and swaps the empty view for the loading view. With no network the tap does
 * nothing.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class GameVideoRefreshListener
  implements View.OnClickListener
{
  final GameVideoActivity activity;

  GameVideoRefreshListener(GameVideoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    Log.d(this.activity.logTag, "mReFreshButton >> onClick.....");
    if (NetworkUtil.checkNetwork(this.activity))
    {
      this.activity.requestVideos();
      this.activity.setEmptyViewVisible(false, true);
      this.activity.setLoadingVisible(true);
    }
  }
}
