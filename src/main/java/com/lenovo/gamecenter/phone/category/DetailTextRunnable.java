/*
 * Builds a game's detail line on the thread that runs it, the workerHandler in
 * CategoryGameAdapter. It then posts the text through SetTextRunnable so the TextView is touched
 * only on uiHandler.
 */
package com.lenovo.gamecenter.phone.category;

import android.text.TextUtils;

import com.lenovo.gamecenter.phone.custom.ViewHolder;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.AppUtil;

class DetailTextRunnable
  implements Runnable
{
  final CategoryGameAdapter adapter;
  final Game game;
  final ViewHolder holder;

  DetailTextRunnable(CategoryGameAdapter adapter, Game game, ViewHolder holder)
  {
    this.adapter = adapter;
    this.game = game;
    this.holder = holder;
  }

  @Override
  public void run()
  {
    StringBuilder builder = new StringBuilder();
    // Download count in list mode, category name in grid mode, then the size
    if ((!TextUtils.isEmpty(this.game.mDownloadCount)) && (!this.adapter.isGrid))
    {
      builder.append(String.format("%s次下载", new Object[] { this.game.mDownloadCount }));
      builder.append(" | ");
    }
    else if ((!TextUtils.isEmpty(this.game.mCategoryName)) && (this.adapter.isGrid))
    {
      builder.append(this.game.mCategoryName);
      builder.append(" | ");
    }
    // For example, list mode with a count of "1200" gives "1200次下载 | " followed by the formatted
    // size. In grid mode with an empty category name the line is the size alone.
    StringBuilder text = builder.append(AppUtil.getFormattedSize(this.game.getSize()));
    this.adapter.uiHandler.post(new SetTextRunnable(this, text));
  }
}
