package com.lenovo.lsf.account;

import android.os.Bundle;

/**
 * Answer of a LenovoIDSdkInnerManager call: the result Bundle ("authAccount", "authtoken",
 * "booleanResult") or an error code with its text.
 */
public interface LenovoIDSdkInnerResponse {
	void onResult(Bundle result);

	void onError(int errorCode, String errorMessage);
}
