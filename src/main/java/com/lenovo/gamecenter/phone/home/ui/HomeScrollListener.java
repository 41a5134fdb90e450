/*
 * Reacts to the home scroll view. When scrolling stops, every banner widget in the fragment's
 * widget list gets the final y offset, and then the fragment loads images for that scroll
 * position. Scrolling in progress is only logged, and the top, bottom and change events are
 * ignored.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.util.Log;

import com.handmark.pulltorefresh.library.CustomScrollView;
import com.lenovo.gamecenter.phone.home.widget.HomeBannerWidget;
import com.lenovo.gamecenter.phone.home.widget.HomeBaseWidget;

class HomeScrollListener
  implements CustomScrollView.ScrollViewListener
{
  final HomeCommonFragment fragment;

  HomeScrollListener(HomeCommonFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onScrollChaged(CustomScrollView scrollView, int x, int y, int oldX, int oldY)
  {
  }

  public void onScrollStop(int y)
  {
    // The loop walks the fragment's shared widget list by index and skips every widget that is not
    // a HomeBannerWidget.
    for (int i = 0; i < this.fragment.widgets.size(); i++)
    {
      HomeBaseWidget widget = this.fragment.widgets.get(i);
      if ((widget instanceof HomeBannerWidget))
        ((HomeBannerWidget)widget).onHeightChanged(y);
    }
    Log.i(this.fragment.logTag, "=onScrollStop=y=" + y);
    this.fragment.loadVisibleImages(y);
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
