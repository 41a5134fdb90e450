/*
 * Dispatches messages for RankListFragment on the handler's thread. Codes 125, 129, 152, 156 to
 * 161 and 164 refresh the single game named in the "key_package_name" extra. 2147483646 refreshes
 * all download states, 128 starts loading and 105 finishes loading. 2147483638 updates the list
 * after a load, and 2147483637 tells the list view refreshing is complete.
 */
package com.lenovo.gamecenter.phone.rank;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

final class RankHandler extends Handler
{
  final WeakReference<RankListFragment> fragmentRef;

  /**
   * The first fragment is not kept. The second is held weakly, so a pending message does not keep
   * it alive, and serves every message.
   */
  public RankHandler(RankListFragment outerFragment, RankListFragment fragment)
  {
    this.fragmentRef = new WeakReference<RankListFragment>(fragment);
  }

  @Override
  public void handleMessage(Message msg)
  {
    RankListFragment fragment = this.fragmentRef.get();
    // The fragment may already be gone; then the message is dropped
    if (fragment == null)
      return;
    switch (msg.what)
    {
    // These codes fall through to Handler's default handling, the same as any unlisted code.
    case 126:
    case 127:
    case 130:
    case 131:
    case 132:
    case 133:
    case 134:
    case 135:
    case 136:
    case 137:
    case 138:
    case 139:
    case 140:
    case 141:
    case 142:
    case 143:
    case 144:
    case 145:
    case 146:
    case 147:
    case 148:
    case 149:
    case 150:
    case 151:
    case 153:
    case 154:
    case 155:
    case 162:
    case 163:
    default:
      super.handleMessage(msg);
      break;
    case 125:
      fragment.refreshGameItem(msg.getData().getString("key_package_name"));
      break;
    case 2147483646:
      fragment.refreshDownloadStates();
      break;
    case 129:
      fragment.refreshGameItem(msg.getData().getString("key_package_name"));
      break;
    case 128:
      fragment.startLoadTask();
      break;
    case 160:
      fragment.refreshGameItem(msg.getData().getString("key_package_name"));
      break;
    case 161:
      fragment.refreshGameItem(msg.getData().getString("key_package_name"));
      break;
    case 157:
      fragment.refreshGameItem(msg.getData().getString("key_package_name"));
      break;
    case 158:
      fragment.refreshGameItem(msg.getData().getString("key_package_name"));
      break;
    case 159:
      fragment.refreshGameItem(msg.getData().getString("key_package_name"));
      break;
    case 156:
      fragment.refreshGameItem(msg.getData().getString("key_package_name"));
      break;
    case 164:
      fragment.refreshGameItem(msg.getData().getString("key_package_name"));
      break;
    // Same refresh as the other package codes, plus a log of the package name.
    case 152:
      String str = msg.getData().getString("key_package_name");
      fragment.refreshGameItem(str);
      Log.i("SubRankFragment", "MSG_NO_DOWNLOAD_ADDRESS: " + str);
      break;
    case 105:
      fragment.finishLoading();
      break;
    case 2147483638:
      fragment.updateListAfterLoad();
      break;
    // Last case, so no break is needed.
    case 2147483637:
      fragment.listView.onRefreshComplete();
    }
  }
}
