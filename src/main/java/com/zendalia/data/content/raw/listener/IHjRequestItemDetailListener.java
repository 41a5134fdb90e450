package com.zendalia.data.content.raw.listener;

/**
 * Receives one content item's details.
 */
public interface IHjRequestItemDetailListener<T> {
	void onSuccess(T detail);

	void onFailed(int httpStatusCode, int errorCode, String errorMessage);
}
