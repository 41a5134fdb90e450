/*
 * Handles clicks on the preview area: it reports a PreviewClick action, then toggles the detail
 * activity's sliding panel.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.view.View;

class PreviewClickListener
  implements View.OnClickListener
{
  final GameDetailActivity activity;

  PreviewClickListener(GameDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.reportDetailAction("PreviewClick");
    this.activity.togglePanel();
  }
}
