package com.lenovo.gamecenter.phone.home.ui;

import android.util.Log;

import com.handmark.pulltorefresh.library.CustomScrollView;
import com.lenovo.gamecenter.phone.home.widget.HomeBannerWidget;
import com.lenovo.gamecenter.phone.home.widget.HomeBaseWidget;

/**
 * Only a scroll stop does real work; the other callbacks just log or are empty.
 */
class HomeScrollListener
  implements CustomScrollView.ScrollViewListener
{
  final HomeCommonFragment fragment;

  HomeScrollListener(HomeCommonFragment paramHomeCommonFragment)
  {
    this.fragment = paramHomeCommonFragment;
  }

  public void onScrollChaged(CustomScrollView paramCustomScrollView, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
  }

  /**
   * When scrolling stops, every banner widget gets the final y offset first, and then images
   * visible at that offset are loaded.
   */
  public void onScrollStop(int paramInt)
  {
    for (int i = 0; i < this.fragment.widgets.size(); i++)
    {
      HomeBaseWidget localHomeBaseWidget = this.fragment.widgets.get(i);
      if ((localHomeBaseWidget instanceof HomeBannerWidget))
        ((HomeBannerWidget)localHomeBaseWidget).onHeightChanged(paramInt);
    }
    Log.i(this.fragment.logTag, "=onScrollStop=y=" + paramInt);
    this.fragment.loadVisibleImages(paramInt);
  }

  public void onScrolling()
  {
    Log.i(this.fragment.logTag, "=onScrolling==");
    Log.i("touch", "homecommonfragment====onScrolling===");
  }

  public void onToBottom()
  {
  }

  public void onToTop()
  {
  }
}
