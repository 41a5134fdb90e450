package com.zendalia.data.content.raw.listener;

import com.zendalia.data.content.raw.info.HjInfoListItem;

import java.util.ArrayList;

/**
 * Receives the strategies recommended for a video.
 */
public interface IHjRequestRecommStrateListener {
	void onSuccess(ArrayList<HjInfoListItem> strategies);

	void onEmpty();

	void onFailed(int httpStatusCode, int errorCode, String errorMessage);
}
