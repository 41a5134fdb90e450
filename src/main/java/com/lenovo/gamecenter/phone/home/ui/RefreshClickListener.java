/*
 * Refresh button for CategoryMoreActivity. With a network, it sends the activity's handler a
 * request message, hides the empty view and shows loading; without one, the click does nothing.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class RefreshClickListener
  implements View.OnClickListener
{
  final CategoryMoreActivity activity;

  RefreshClickListener(CategoryMoreActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    Log.d(this.activity.tag, "mReFreshButton >> onClick.....");
    if (NetworkUtil.checkNetwork(this.activity))
    {
      this.activity.handler.sendEmptyMessage(2147483647);
      this.activity.setEmptyVisible(false, true);
      this.activity.setLoadingVisible(true);
    }
  }
}
