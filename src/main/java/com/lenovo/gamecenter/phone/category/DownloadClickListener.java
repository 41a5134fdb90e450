/*
 * Handles a tap on a row's progress bar. It may first start the fly-to-download animation, then
 * passes the game with the adapter's source, channel and topic labels to progressHelper, which
 * changes the download state and the bar.
 */
package com.lenovo.gamecenter.phone.category;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.phone.custom.ViewHolder;
import com.lenovo.gamecenter.phone.utils.StringBundle;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class DownloadClickListener
  implements View.OnClickListener
{
  final CategoryGameAdapter adapter;
  final Game game;
  final ViewHolder holder;
  final int position;

  DownloadClickListener(CategoryGameAdapter adapter, Game game, ViewHolder holder, int position)
  {
    this.adapter = adapter;
    this.game = game;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    Log.d(this.adapter.logTag, "mDownloadProgress onclick");
    // Play the fly-to-download animation only when a download is about to start
    if ((NetworkUtil.checkNetwork(this.adapter.context)) && (this.adapter.downloadEnabled) && (this.adapter.downloadAnimCallback != null) && ((this.game.getStatus() == 0) || (this.game.getStatus() == 7) || (this.game.getStatus() == 6)))
    {
      // The animation starts from the row's current icon drawable and the bar's on-screen
      // position.
      Drawable drawable = this.holder.iconView.getDrawable();
      // getLocationOnScreen fills x into [0] and y into [1].
      int[] location = new int[2];
      this.holder.progressBar.getLocationOnScreen(location);
      this.adapter.downloadAnimCallback.onDownloadAnim(drawable, location);
    }
    // StringBundle fields carry the source labels: url holds sourceId, name holds sourceName,
    // iconUrl holds channelName and size holds topicName, while version is cleared.
    StringBundle stringBundle = new StringBundle();
    stringBundle.url = this.adapter.sourceId;
    stringBundle.name = this.adapter.sourceName;
    stringBundle.iconUrl = this.adapter.channelName;
    stringBundle.version = null;
    stringBundle.size = this.adapter.topicName;
    // The index passed is the row position plus the adapter's selectedPosition.
    this.adapter.progressHelper.updateProgressView(this.adapter.context, this.position + this.adapter.selectedPosition, this.game, this.holder.progressBar, stringBundle);
  }
}
