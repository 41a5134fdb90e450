package com.zendalia.data.content.raw.listener;

import com.zendalia.data.content.raw.info.HjInfoListItem;

import java.util.List;

/**
 * Receives one page of the recommendation channel.
 */
public interface IHjRequestRecommendListListener {
	void onSuccess(boolean hasMore, List<HjInfoListItem> items);

	void onEmpty();

	void onFailed(int httpStatusCode, int errorCode, String errorMessage);
}
