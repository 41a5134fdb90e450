/*
 * Forwards the download animation from the rank list to HomeActivity's fly animation with the icon
 * and its screen location. When the fragment's context is not a HomeActivity, nothing animates.
 */
package com.lenovo.gamecenter.phone.rank;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.lenovo.gamecenter.phone.custom.DownloadAnimCallback;
import com.lenovo.gamecenter.phone.home.ui.HomeActivity;

class RankClickListener
  implements DownloadAnimCallback
{
  final RankListFragment fragment;

  RankClickListener(RankListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onDownloadAnim(Drawable drawable, int[] loc)
  {
    Log.i("animation", " OnCustomClickListener mContext " + String.valueOf(this.fragment.context));
    if ((this.fragment.context instanceof HomeActivity))
      ((HomeActivity)this.fragment.context).addFlyDrawable(drawable, loc, null);
  }
}
