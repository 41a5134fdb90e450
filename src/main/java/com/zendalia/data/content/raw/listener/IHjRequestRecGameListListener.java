package com.zendalia.data.content.raw.listener;

import com.zendalia.data.content.raw.info.HjRecGameDetail;

import java.util.List;

/**
 * Receives the games recommended for a game.
 */
public interface IHjRequestRecGameListListener {
	void onSuccess(List<HjRecGameDetail> games);

	void onEmpty();

	void onFailed(int httpStatusCode, int errorCode, String errorMessage);
}
