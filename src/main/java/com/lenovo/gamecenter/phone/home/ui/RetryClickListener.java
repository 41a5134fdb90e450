/*
 * Retry button for the home fragment: it reloads home data from the server only when a network is
 * available, and otherwise ignores the click.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.view.View;

import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class RetryClickListener
  implements View.OnClickListener
{
  final HomeCommonFragment fragment;

  RetryClickListener(HomeCommonFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    if (NetworkUtil.checkNetwork(this.fragment.getActivity()))
      this.fragment.loadHomeDataFromServer();
  }
}
