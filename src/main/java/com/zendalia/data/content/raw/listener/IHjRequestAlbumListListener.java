package com.zendalia.data.content.raw.listener;

import com.zendalia.data.content.raw.info.HjAlbumListItem;

import java.util.List;

/**
 * Receives one page of the album list.
 */
public interface IHjRequestAlbumListListener {
	void onSuccess(long totalCount, boolean hasMore, List<HjAlbumListItem> albums);

	void onEmpty();

	void onFailed(int httpStatusCode, int errorCode, String errorMessage);
}
