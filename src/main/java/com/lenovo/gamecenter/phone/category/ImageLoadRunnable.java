/*
 * Loads a game's icon into its row with the adapter's imageOptions. CategoryGameAdapter posts it
 * 200 ms late when icons are not shown at once.
 */
package com.lenovo.gamecenter.phone.category;

import com.lenovo.gamecenter.phone.custom.ViewHolder;
import com.lenovo.gamecenter.platform.model.Game;

class ImageLoadRunnable
  implements Runnable
{
  final CategoryGameAdapter adapter;
  final Game game;
  final ViewHolder holder;

  ImageLoadRunnable(CategoryGameAdapter adapter, Game game, ViewHolder holder)
  {
    this.adapter = adapter;
    this.game = game;
    this.holder = holder;
  }

  @Override
  public void run()
  {
    this.adapter.imageLoader.displayImage(this.game.getIconAddr(), this.holder.iconView, this.adapter.imageOptions);
  }
}
