/*
 * Makes a tap on a row's click area act as a tap on its progress bar, so the bar's
 * DownloadClickListener runs.
 */
package com.lenovo.gamecenter.phone.category;

import android.view.View;

import com.lenovo.gamecenter.phone.custom.ViewHolder;

class GameItemClickListener
  implements View.OnClickListener
{
  final CategoryGameAdapter adapter;
  final ViewHolder holder;

  GameItemClickListener(CategoryGameAdapter adapter, ViewHolder holder)
  {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view)
  {
    if (this.holder.progressBar != null)
      this.holder.progressBar.performClick();
  }
}
