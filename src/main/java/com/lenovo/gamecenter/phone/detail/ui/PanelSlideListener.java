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

  /**
   * Argument order is header, tab, spacing, threshold, unlike the field order. With top 100,
   * header 200, tab 50 and spacing 10 the sum is 360, so a threshold of 300 hides the title.
   */
  PanelSlideListener(GameDetailActivity paramGameDetailActivity, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    this.activity = paramGameDetailActivity;
    this.headerHeight = paramInt1;
    this.tabHeight = paramInt2;
    this.spacing = paramInt3;
    this.threshold = paramInt4;
  }

  @Override
  public void onPanelAnchored(View paramView)
  {
    Log.i("GameDetailActivity", "onPanelAnchored");
  }

  @Override
  public void onPanelCollapsed(View paramView)
  {
    Log.i("GameDetailActivity", "onPanelCollapsed");
  }

  @Override
  public void onPanelExpanded(View paramView)
  {
    Log.i("GameDetailActivity", "onPanelExpanded");
  }

  @Override
  public void onPanelHidden(View paramView)
  {
    Log.i("GameDetailActivity", "onPanelHidden");
  }

  @Override
  public void onPanelSlide(View paramView, float paramFloat)
  {
    // The slide is applied first, so the top checked below is the content's position after this
    // step.
    this.activity.onPanelSlide(this.activity.slidingPanel.getPanelHeight(), paramFloat);
    // hide the info title once the content has moved past the threshold
    if (this.activity.contentLayout.getTop() + this.headerHeight + this.tabHeight + this.spacing >= this.threshold)
    {
      // A null infoWidget skips the title change but not the slide.
      if (this.activity.basicInfoWidget != null)
        this.activity.basicInfoWidget.setSnapVisibility(View.INVISIBLE);
    }
    else
      if (this.activity.basicInfoWidget != null)
        this.activity.basicInfoWidget.setSnapVisibility(View.VISIBLE);
  }
}
