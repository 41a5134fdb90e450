/*
 * Forwards sliding-panel movement to GameDetailActivity and shows or hides the basic-info snap
 * title. It compares the content's current top, plus fixed header, tab and spacing heights, with a
 * threshold. All four sizes are fixed at construction and are added to View.getTop, so they share
 * its units. The anchored, collapsed, expanded and hidden callbacks only log.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.phone.utils.PanelListener;

class PanelSlideListener
  implements PanelListener
{
  final GameDetailActivity activity;
  final int headerHeight;
  final int spacing;
  final int tabHeight;
  final int threshold;

  PanelSlideListener(GameDetailActivity activity, int headerHeight, int tabHeight, int spacing, int threshold)
  {
    this.activity = activity;
    this.headerHeight = headerHeight;
    this.tabHeight = tabHeight;
    this.spacing = spacing;
    this.threshold = threshold;
  }

  @Override
  public void onPanelAnchored(View panel)
  {
    Log.i("GameDetailActivity", "onPanelAnchored");
  }

  @Override
  public void onPanelCollapsed(View panel)
  {
    Log.i("GameDetailActivity", "onPanelCollapsed");
  }

  @Override
  public void onPanelExpanded(View panel)
  {
    Log.i("GameDetailActivity", "onPanelExpanded");
  }

  @Override
  public void onPanelHidden(View panel)
  {
    Log.i("GameDetailActivity", "onPanelHidden");
  }

  @Override
  public void onPanelSlide(View panel, float slideOffset)
  {
    // This runs on every slide step, before the snap visibility check.
    this.activity.onPanelSlide(this.activity.slidingPanel.getPanelHeight(), slideOffset);
    // hide the info title once the content has moved past the threshold
    if (this.activity.contentLayout.getTop() + this.headerHeight + this.tabHeight + this.spacing >= this.threshold)
    {
      // For example, top 100, header 200, tab 48 and spacing 12 sum to 360, which hides the snap
      // at threshold 300 and shows it at threshold 400.
      if (this.activity.basicInfoWidget != null)
        this.activity.basicInfoWidget.setSnapVisibility(View.INVISIBLE);
    }
    else
      if (this.activity.basicInfoWidget != null)
        this.activity.basicInfoWidget.setSnapVisibility(View.VISIBLE);
  }
}
