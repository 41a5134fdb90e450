package com.lenovo.gamecenter.phone.rank;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Delivers status messages to the rank fragment on this handler's thread.
 */
final class RankHandler extends Handler
{
  final WeakReference<RankListFragment> fragmentRef;

  /**
   * The first fragment is not kept. The second is held weakly, so a pending message does not keep
   * it alive, and serves every message.
   */
  public RankHandler(RankListFragment paramRankListFragment1, RankListFragment paramRankListFragment2)
  {
    this.fragmentRef = new WeakReference<RankListFragment>(paramRankListFragment2);
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    RankListFragment localRankListFragment = this.fragmentRef.get();
    // The fragment may already be gone; then the message is dropped
    if (localRankListFragment == null)
      return;
    // Status codes 125, 129, 152, 156 to 161 and 164 redraw the single row named by
    // "key_package_name". The listed codes and unknown codes go to the base Handler.
    switch (paramMessage.what)
    {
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
      super.handleMessage(paramMessage);
      break;
    case 125:
      // A message without "key_package_name" passes null to refreshGameItem.
      localRankListFragment.refreshGameItem(paramMessage.getData().getString("key_package_name"));
      break;
    case 2147483646:
      // Unlike the per-package codes, this one refreshes the download state of every row.
      localRankListFragment.refreshDownloadStates();
      break;
    case 129:
      localRankListFragment.refreshGameItem(paramMessage.getData().getString("key_package_name"));
      break;
    case 128:
      localRankListFragment.startLoadTask();
      break;
    case 160:
      localRankListFragment.refreshGameItem(paramMessage.getData().getString("key_package_name"));
      break;
    case 161:
      localRankListFragment.refreshGameItem(paramMessage.getData().getString("key_package_name"));
      break;
    case 157:
      localRankListFragment.refreshGameItem(paramMessage.getData().getString("key_package_name"));
      break;
    case 158:
      localRankListFragment.refreshGameItem(paramMessage.getData().getString("key_package_name"));
      break;
    case 159:
      localRankListFragment.refreshGameItem(paramMessage.getData().getString("key_package_name"));
      break;
    case 156:
      localRankListFragment.refreshGameItem(paramMessage.getData().getString("key_package_name"));
      break;
    case 164:
      localRankListFragment.refreshGameItem(paramMessage.getData().getString("key_package_name"));
      break;
    case 152:
      String str = paramMessage.getData().getString("key_package_name");
      localRankListFragment.refreshGameItem(str);
      Log.i("SubRankFragment", "MSG_NO_DOWNLOAD_ADDRESS: " + str);
      break;
    case 105:
      localRankListFragment.finishLoading();
      break;
    case 2147483638:
      localRankListFragment.updateListAfterLoad();
      break;
    case 2147483637:
      localRankListFragment.listView.onRefreshComplete();
    }
  }
}
