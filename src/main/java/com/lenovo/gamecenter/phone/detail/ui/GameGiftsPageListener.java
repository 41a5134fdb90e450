package com.lenovo.gamecenter.phone.detail.ui;

import com.lenovo.gamecenter.phone.detail.GiftActionListener;

class GameGiftsPageListener
  implements GiftActionListener
{
  final GameGiftsActivity activity;

  GameGiftsPageListener(GameGiftsActivity paramGameGiftsActivity)
  {
    this.activity = paramGameGiftsActivity;
  }

  @Override
  public void onGiftPositionChanged(int paramInt)
  {
    // Moves the gift list to the given position. The flagged variant below does nothing.
    this.activity.giftList.setSelection(paramInt);
  }

  @Override
  public void onGiftPositionChangedWithFlag(int paramInt, boolean paramBoolean)
  {
  }
}
