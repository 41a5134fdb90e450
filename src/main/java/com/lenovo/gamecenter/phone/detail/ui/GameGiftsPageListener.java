/*
 * Keeps GameGiftsActivity's gift list scrolled to the gift position reported by the gift view; the
 * flagged variant does nothing.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import com.lenovo.gamecenter.phone.detail.GiftActionListener;

class GameGiftsPageListener
  implements GiftActionListener
{
  final GameGiftsActivity activity;

  GameGiftsPageListener(GameGiftsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onGiftPositionChanged(int position)
  {
    this.activity.giftList.setSelection(position);
  }

  @Override
  public void onGiftPositionChangedWithFlag(int position, boolean flag)
  {
  }
}
