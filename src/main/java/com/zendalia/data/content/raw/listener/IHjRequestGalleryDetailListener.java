package com.zendalia.data.content.raw.listener;

import com.zendalia.data.content.raw.info.HjInfoDetail;

/**
 * Receives one gallery's details.
 */
public interface IHjRequestGalleryDetailListener {
	void onSuccess(HjInfoDetail gallery);

	void onFailed(int httpStatusCode, int errorCode, String errorMessage);
}
