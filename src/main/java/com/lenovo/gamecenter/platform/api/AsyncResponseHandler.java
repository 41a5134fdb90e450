/*
 * Generic callback: onSuccess takes the typed response, onFailure a ResultError.
 */
package com.lenovo.gamecenter.platform.api;

import com.lenovo.gamecenter.platform.ResultError;

public interface AsyncResponseHandler<T> {

	void onSuccess(T response);
	void onFailure(ResultError error);
}
