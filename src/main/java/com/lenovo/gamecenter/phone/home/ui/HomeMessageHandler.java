package com.lenovo.gamecenter.phone.home.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Runs fragment updates on the handler's thread. A message is dropped once the weakly held
 * fragment is gone.
 */
final class HomeMessageHandler extends Handler
{
  private final WeakReference<HomeCommonFragment> fragmentRef;

  public HomeMessageHandler(HomeCommonFragment paramHomeCommonFragment, HomeCommonFragment paramFragment)
  {
    this.fragmentRef = new WeakReference(paramFragment);
  }

  public void handleMessage(Message paramMessage)
  {
    if ((this.fragmentRef != null) && (paramMessage != null))
    {
      HomeCommonFragment localHomeCommonFragment = this.fragmentRef.get();
      if (localHomeCommonFragment != null)
      {
        Log.d(localHomeCommonFragment.logTag, "MessageHandler >> msg.what : " + paramMessage.what);
        switch (paramMessage.what)
        {
        // These codes all carry a package name in the data bundle and pass it on to the fragment.
        // A message without a bundle is ignored.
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
          Bundle localBundle3 = paramMessage.getData();
          if (localBundle3 != null)
          {
            String str2 = localBundle3.getString("key_package_name");
            localHomeCommonFragment.refreshGameStates(str2);
          }
          break;
        }
        case 1003:
          break;
        case 1004:
        {
          HomeActivity localHomeActivity2 = localHomeCommonFragment.getHomeActivity(localHomeCommonFragment);
          if (localHomeActivity2 != null)
            localHomeActivity2.showTopBar();
          break;
        }
        case 1005:
        {
          HomeActivity localHomeActivity3 = localHomeCommonFragment.getHomeActivity(localHomeCommonFragment);
          if (localHomeActivity3 != null)
            localHomeActivity3.hideTopBar();
          break;
        }
        // 1006 closes the pull-to-refresh indicator. It is sent after both success and failure of
        // the home request.
        case 1006:
          if (localHomeCommonFragment.pullToRefreshView != null)
            localHomeCommonFragment.pullToRefreshView.onRefreshComplete();
          break;
        case 1007:
          localHomeCommonFragment.setErrorVisible(false);
          localHomeCommonFragment.setLoadingVisible(false);
          localHomeCommonFragment.recordWidgetRects();
          break;
        // 1008 reloads the saved home data. hasHomeData becomes false for a missing or empty
        // string, and that flag is what HomeLoadFailedRunnable checks.
        case 1008:
        {
          String str1 = localHomeCommonFragment.getLocalHomeData();
          Log.i(localHomeCommonFragment.logTag, " Load_DATA mLoadingData=" + localHomeCommonFragment.loadingData + " mShowContet=" + localHomeCommonFragment.contentShown);
          localHomeCommonFragment.hasHomeData = !TextUtils.isEmpty(str1);
          localHomeCommonFragment.parseHomeData(str1);
          break;
        }
        case 1010:
        {
          int n = paramMessage.arg1;
          localHomeCommonFragment.addSingleCard(n);
          break;
        }
        // Unknown codes fall to Handler's default, which does nothing.
        default:
          super.handleMessage(paramMessage);
          break;
        }
      }
    }
  }
}
