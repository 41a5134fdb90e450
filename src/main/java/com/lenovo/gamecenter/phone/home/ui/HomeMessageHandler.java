/*
 * Dispatches the home fragment's UI messages on the handler's thread. The fragment is held only
 * through a WeakReference, so queued messages do not keep it alive, and messages that arrive after
 * it is collected are dropped. Game-state codes refresh one package's row, 1004 and 1005 show or
 * hide the HomeActivity top bar, 1006 ends pull-to-refresh, 1007 hides the loading and error views
 * and records widget rects, 1008 reloads the stored data, and 1010 adds one card.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;

final class HomeMessageHandler extends Handler
{
  private final WeakReference<HomeCommonFragment> fragmentRef;

  public HomeMessageHandler(HomeCommonFragment homeFragment, HomeCommonFragment fragment)
  {
    this.fragmentRef = new WeakReference(fragment);
  }

  public void handleMessage(Message msg)
  {
    if ((this.fragmentRef != null) && (msg != null))
    {
      HomeCommonFragment fragment = this.fragmentRef.get();
      if (fragment != null)
      {
        Log.d(fragment.logTag, "MessageHandler >> msg.what : " + msg.what);
        switch (msg.what)
        {
        // All these codes are handled alike: the package name is read from key_package_name in the
        // message data, and only that game's state is refreshed.
        case 125:
        case 128:
        case 129:
        case 152:
        case 156:
        case 157:
        case 158:
        case 159:
        case 160:
        case 161:
        case 164:
        case 500:
        case 501:
        {
          Bundle data = msg.getData();
          if (data != null)
          {
            String packageName = data.getString("key_package_name");
            fragment.refreshGameStates(packageName);
          }
          break;
        }
        // 1003 is consumed here, so it never reaches the superclass.
        case 1003:
          break;
        case 1004:
        {
          HomeActivity activity = fragment.getHomeActivity(fragment);
          if (activity != null)
            activity.showTopBar();
          break;
        }
        case 1005:
        {
          HomeActivity activity = fragment.getHomeActivity(fragment);
          if (activity != null)
            activity.hideTopBar();
          break;
        }
        case 1006:
          if (fragment.pullToRefreshView != null)
            fragment.pullToRefreshView.onRefreshComplete();
          break;
        case 1007:
          fragment.setErrorVisible(false);
          fragment.setLoadingVisible(false);
          fragment.recordWidgetRects();
          break;
        case 1008:
        {
          String homeData = fragment.getLocalHomeData();
          Log.i(fragment.logTag, " Load_DATA mLoadingData=" + fragment.loadingData + " mShowContet=" + fragment.contentShown);
          // hasHomeData is updated before parsing, so a later HomeLoadFailedRunnable knows whether
          // cached content exists; a null or empty string counts as no data.
          fragment.hasHomeData = !TextUtils.isEmpty(homeData);
          fragment.parseHomeData(homeData);
          break;
        }
        case 1010:
        {
          // arg1 carries the card index chosen by the sender.
          int n = msg.arg1;
          fragment.addSingleCard(n);
          break;
        }
        default:
          // Unknown codes go to Handler's default handleMessage, which does nothing.
          super.handleMessage(msg);
          break;
        }
      }
    }
  }
}
