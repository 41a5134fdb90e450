package com.lenovo.gamecenter.phone.detail.ui;

import android.view.View;

import com.lenovo.gamecenter.platform.utils.NetworkUtil;

/**
 * Retries loading only when a network is available; otherwise the click does nothing.
 */
class NetworkRetryListener
  implements View.OnClickListener
{
  final GameDetailActivity activity;

  NetworkRetryListener(GameDetailActivity paramGameDetailActivity)
  {
    this.activity = paramGameDetailActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if (NetworkUtil.checkNetwork(this.activity.getApplicationContext()))
    {
      // The reload is started before the two access$ calls update the activity.
      this.activity.loadDetailData(true);
      this.activity.showLoadingOrError(false, true);
      this.activity.toggleDetailLoadingView(true);
    }
  }
}
