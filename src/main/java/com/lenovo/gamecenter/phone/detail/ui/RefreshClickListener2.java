/*
 * Toggles the detail activity's sliding panel on click and, unlike the preview handler, reports no
 * action.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.view.View;

class RefreshClickListener2
  implements View.OnClickListener
{
  final GameDetailActivity activity;

  RefreshClickListener2(GameDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.togglePanel();
  }
}
