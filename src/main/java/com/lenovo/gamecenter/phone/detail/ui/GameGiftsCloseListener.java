/*
 * Download-action listener for GameGiftsActivity whose main action closes the activity, while a
 * progress tap does nothing.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import com.lenovo.gamecenter.phone.detail.widget.DownloadActionListener;

class GameGiftsCloseListener
  implements DownloadActionListener
{
  final GameGiftsActivity activity;

  GameGiftsCloseListener(GameGiftsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onAction()
  {
    this.activity.finish();
  }

  @Override
  public void onProgressClick()
  {
  }
}
