package com.zendalia.data.content.raw.listener;

import java.util.ArrayList;

/**
 * Receives the items of several packages at once.
 */
public interface HjRequestBatchListListener<T> {
	void onSuccess(ArrayList<T> items);

	void onEmpty();

	void onFailed(String reason);
}
