package com.lenovo.gamecenter.phone.detail.ui;

import android.support.v4.view.ViewPager;

class PreviewPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final GameDetailActivity activity;
  final String[] pageTitles;

  PreviewPageChangeListener(GameDetailActivity paramGameDetailActivity, String[] paramArrayOfString)
  {
    this.activity = paramGameDetailActivity;
    this.pageTitles = paramArrayOfString;
  }

  @Override
  public void onPageScrollStateChanged(int paramInt)
  {
  }

  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  @Override
  public void onPageSelected(int paramInt)
  {
    // The modulo keeps the indicator within the title count; position 7 with 3 titles shows 1. An
    // empty title array would fail here with a division by zero. infoWidget gets the raw position.
    this.activity.pageIndicator.setCurrentPosition(paramInt % this.pageTitles.length);
    if (this.activity.basicInfoWidget != null)
      this.activity.basicInfoWidget.highlightSnap(paramInt);
    // The event name depends on the panel state at the moment the page changes.
    if (this.activity.slidingPanel.isPanelAnchored())
      this.activity.reportPageStat("ChangePreviewHalf", paramInt);
    else if ((!this.activity.slidingPanel.isPanelExpanded()) && (!this.activity.slidingPanel.isPanelHidden()))
      this.activity.reportPageStat("ChangePreviewFull", paramInt);
    else
      this.activity.reportPageStat("ChangePreviewFull", paramInt);
  }
}
