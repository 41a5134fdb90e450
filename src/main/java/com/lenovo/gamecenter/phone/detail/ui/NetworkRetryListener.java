/*
 * Retries the detail load from the error view: if a network is available it reloads the detail
 * data and switches to the loading view; otherwise the click does nothing.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.view.View;

import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class NetworkRetryListener
  implements View.OnClickListener
{
  final GameDetailActivity activity;

  NetworkRetryListener(GameDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (NetworkUtil.checkNetwork(this.activity.getApplicationContext()))
    {
      this.activity.loadDetailData(true);
      this.activity.showLoadingOrError(false, true);
      this.activity.toggleDetailLoadingView(true);
    }
  }
}
