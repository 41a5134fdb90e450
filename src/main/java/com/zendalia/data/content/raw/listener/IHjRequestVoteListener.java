package com.zendalia.data.content.raw.listener;

/**
 * Told whether a vote was taken.
 */
public interface IHjRequestVoteListener {
	void onSuccess();

	void onFailed(int httpStatusCode, int errorCode, String errorMessage);
}
