package com.zendalia.data.content.raw.listener;

import com.zendalia.data.content.raw.info.HjAlbumInfo;

import java.util.List;

/**
 * Receives one page of a content list.
 */
public interface IHjRequestItemListListener<T> {
	void onSuccess(long totalCount, boolean hasMore, List<String> tags, HjAlbumInfo albumInfo, List<T> items);

	void onEmpty();

	void onFailed(int httpStatusCode, int errorCode, String errorMessage);
}
