/*
 * Keeps the detail page indicator and snap highlight in step with the preview pager and reports
 * each page change. A change is tagged Half while the sliding panel is anchored and Full in every
 * other panel state. Only selection is handled; the scroll callbacks do nothing.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.support.v4.view.ViewPager;

class PreviewPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final GameDetailActivity activity;
  final String[] pageTitles;

  PreviewPageChangeListener(GameDetailActivity activity, String[] pageTitles)
  {
    this.activity = activity;
    this.pageTitles = pageTitles;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int position)
  {
    // The modulo wraps the position, so position 5 with 3 titles shows indicator 2; pageTitles
    // must not be empty.
    this.activity.pageIndicator.setCurrentPosition(position % this.pageTitles.length);
    if (this.activity.basicInfoWidget != null)
      this.activity.basicInfoWidget.highlightSnap(position);
    if (this.activity.slidingPanel.isPanelAnchored())
      this.activity.reportPageStat("ChangePreviewHalf", position);
    else if ((!this.activity.slidingPanel.isPanelExpanded()) && (!this.activity.slidingPanel.isPanelHidden()))
      this.activity.reportPageStat("ChangePreviewFull", position);
    else
      this.activity.reportPageStat("ChangePreviewFull", position);
  }
}
