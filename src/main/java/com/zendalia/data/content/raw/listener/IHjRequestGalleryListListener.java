package com.zendalia.data.content.raw.listener;

import com.zendalia.data.content.raw.info.HjInfoListItem;

import java.util.List;

/**
 * Receives one page of the gallery channel.
 */
public interface IHjRequestGalleryListListener {
	void onSuccess(boolean hasMore, List<HjInfoListItem> galleries);

	void onEmpty();

	void onFailed(int httpStatusCode, int errorCode, String errorMessage);
}
