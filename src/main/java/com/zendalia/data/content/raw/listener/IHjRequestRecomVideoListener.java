package com.zendalia.data.content.raw.listener;

import com.zendalia.data.content.raw.info.HjInfoDetail;

/**
 * Receives the video recommended on a game's cover.
 */
public interface IHjRequestRecomVideoListener {
	void onSuccess(HjInfoDetail video);

	void onFailed(int httpStatusCode, int errorCode, String errorMessage);
}
