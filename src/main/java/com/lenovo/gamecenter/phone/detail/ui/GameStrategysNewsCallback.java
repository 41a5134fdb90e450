/*
 * Receives paged strategy news results for GameStrategysActivity and turns them into handler
 * messages. A page with items is appended to strategyItems and advances pageIndex. timestamp takes
 * the server's totalCount, and loadFinished becomes true once the number of collected items equals
 * it. Empty or failed responses post 0, except an empty response while nothing is collected yet,
 * which posts 3 to show the empty view.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;

import com.zendalia.data.content.raw.info.HjAlbumInfo;
import com.zendalia.data.content.raw.info.HjInfoListItem;
import com.zendalia.data.content.raw.listener.IHjRequestNoResultItemListListener;

import java.util.List;

class GameStrategysNewsCallback
  implements IHjRequestNoResultItemListListener<HjInfoListItem>
{
  final GameStrategysActivity activity;

  GameStrategysNewsCallback(GameStrategysActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onEmpty()
  {
    Log.w(this.activity.logTag, "requestNewsList::onEmpty~~~~~~");
    // With nothing collected, 3 shows the empty view; otherwise 0 redraws what is already loaded.
    if (this.activity.strategyItems.size() == 0)
    {
      this.activity.handler.sendEmptyMessage(3);
      return;
    }
    this.activity.handler.sendEmptyMessage(0);
  }

  @Override
  public void onFailed(int httpStatusCode, int errorCode, String errorMessage)
  {
    Log.w(this.activity.logTag, "requestNewsList-onFailed httpStatusCode = " + httpStatusCode + ";errorCode = " + errorCode + ";errorMessage = " + errorMessage);
    // Failures post 0 whatever the status or error code, so already collected items stay on
    // screen.
    this.activity.handler.sendEmptyMessage(0);
  }

  @Override
  public void onResultEmpty(long totalCount, List<String> tags, List<HjInfoListItem> items)
  {
    Log.w(this.activity.logTag, "requestNewsList::onResultEmpty~~~~~~");
    this.activity.handler.sendEmptyMessage(0);
  }

  @Override
  public void onSuccess(long totalCount, boolean hasMore, List<String> tags, HjAlbumInfo albumInfo, List<HjInfoListItem> items)
  {
    Log.d(this.activity.logTag, "requestNewsList::onSuccess~~~~~~totalCount=" + totalCount + ";hasMore=" + hasMore);
    this.activity.timestamp = totalCount;
    if ((items != null) && (items.size() > 0))
    {
      this.activity.strategyItems.addAll(items);
      // pageIndex moves only when a page brought items, so an empty page leaves it unchanged.
      this.activity.pageIndex++;
    }
    // When this page is empty and nothing was collected before, no message is posted.
    if (this.activity.strategyItems.size() > 0)
      this.activity.handler.sendEmptyMessage(1);
    // Example: totalCount 25 with 25 collected items sets loadFinished; with 20 collected it stays
    // as it was.
    if (this.activity.timestamp == this.activity.strategyItems.size())
      this.activity.loadFinished = true;
  }
}
