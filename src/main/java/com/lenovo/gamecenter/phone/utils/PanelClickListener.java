/*
 * Click handler that toggles a sliding panel. An expanded or anchored panel collapses; otherwise
 * it expands to the anchor point. A disabled panel ignores clicks.
 */
package com.lenovo.gamecenter.phone.utils;

import android.view.View;

class PanelClickListener implements View.OnClickListener{
  final SlidingUpPanelLayout panel;
  PanelClickListener(SlidingUpPanelLayout panel){
    this.panel = panel;
  }
            
  @Override
  public void onClick(View v) {
    if (!panel.isEnabled()) { return; }
    if (panel.isPanelExpanded() || panel.isPanelAnchored()) {
      panel.collapsePanel();
    } else {
      panel.expandPanel(panel.anchorPoint);
    }
  }
}
