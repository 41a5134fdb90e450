package com.lenovo.gamecenter.phone.category;

import com.lenovo.gamecenter.phone.custom.ViewHolder;
import com.lenovo.gamecenter.platform.model.Game;

/**
 * Delayed icon load posted by the adapter. It uses the adapter's disc-cached fade-in options,
 * unlike the immediate load path.
 */
class ImageLoadRunnable
  implements Runnable
{
  final CategoryGameAdapter adapter;
  final Game game;
  final ViewHolder holder;

  ImageLoadRunnable(CategoryGameAdapter paramCategoryGameAdapter, Game paramGame, ViewHolder paramViewHolder)
  {
    this.adapter = paramCategoryGameAdapter;
    this.game = paramGame;
    this.holder = paramViewHolder;
  }

  @Override
  public void run()
  {
    this.adapter.imageLoader.displayImage(this.game.getIconAddr(), this.holder.iconView, this.adapter.imageOptions);
  }
}
