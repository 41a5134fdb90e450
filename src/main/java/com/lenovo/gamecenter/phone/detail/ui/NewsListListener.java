/*
 * Receives the result of a news-list request. On success, each item becomes a GameStrategyInfo,
 * and the new list replaces activity.detailData.strategylist. The list is then passed to
 * updateStrategyJson(true, ...), and message 52 on uiHandler tells the UI to refresh. The empty,
 * empty-result and failure callbacks only log, so the previous strategy list stays as it was.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;

import com.zendalia.data.content.raw.info.HjAlbumInfo;
import com.zendalia.data.content.raw.info.HjInfoListItem;
import com.zendalia.data.content.raw.listener.IHjRequestNoResultItemListListener;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameStrategyInfo;

import java.util.ArrayList;
import java.util.List;

class NewsListListener implements IHjRequestNoResultItemListListener<HjInfoListItem> {
	final GameDetailActivity activity;
	
    NewsListListener(GameDetailActivity activity) {
    	this.activity = activity;
	}
    
	@Override
	public void onEmpty() {
		Log.w("GameDetailActivity", "requestNewsList::onEmpty~~~~~~");
	}

	@Override
	public void onFailed(int httpStatusCode, int errorCode, String errorMessage) {
		Log.w("GameDetailActivity", "requestNewsList-onFailed httpStatusCode = "
				+ httpStatusCode + ";errorCode = " + errorCode + ";errorMessage = " + errorMessage);
	}

	@Override
	public void onResultEmpty(long totalItems, List<String> tagNameList, List<HjInfoListItem> result) {
		Log.w("GameDetailActivity", "requestNewsList::onResultEmpty~~~~~~");
	}

	@Override
	public void onSuccess(long totalItems, boolean hasNext, List<String> tagNameList, 
			HjAlbumInfo infoList, List<HjInfoListItem> result) {
		Log.d("GameDetailActivity", "requestNewsList::onSuccess~~~~~~totalCount=" + totalItems + ";hasMore=" + hasNext);
		if (result != null) {
			int size = result.size();
			// A null or empty result leaves the current list in place: for example, onSuccess with
			// 0 items logs and returns without sending 52.
			if (size > 0) {
				List<GameStrategyInfo> infos = new ArrayList<GameStrategyInfo>();
				for (int i = 0; i < size; i++) {
					HjInfoListItem item =  result.get(i);
					GameStrategyInfo info = new GameStrategyInfo();
					// Only id, ctime, title and detail_url are copied, into id, time, title and
					// url; all other item fields are dropped.
					info.id = item.id;
					info.time = item.ctime;
					info.title = item.title;
					info.url = item.detail_url;
					infos.add(info);
				}
				if (infos.size() > 0) {
					activity.detailData.strategylist = infos;
					activity.updateStrategyJson(true, activity.detailData);
					activity.uiHandler.sendEmptyMessage(52);
				}
			}
		}
	}

}
