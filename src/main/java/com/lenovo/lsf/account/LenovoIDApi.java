package com.lenovo.lsf.account;

/**
 * What an account's sign-in handed out in this process: the service tokens got with its ticket.
 */
class LenovoIDApi {
	/** Drops the tokens of account, whose ticket is no longer valid. */
	static void rmoveLoginMap(String account) {
		if (LenovoIDSdkInnerDataCatche.appContext != null) {
			LenovoIDSdkInnerDataCatche.removeAuthTokenByAccount(LenovoIDSdkInnerDataCatche.appContext, account);
		}
	}
}
