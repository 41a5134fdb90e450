package com.lenovo.lsf.account;

/**
 * Verification status of an account: the status ("OK" when verified), the name of the string that
 * tells it, the alias and whether the binding rows are offered.
 */
class SsoStatusData {
	private String mStatus;
	private String mVerify;
	private String mAliasName;
	private boolean mIsShowBind;
	private boolean mIsShowThird;

	SsoStatusData(String status, String verify, String aliasName, boolean showBind, boolean showThird) {
		mStatus = status;
		mVerify = verify;
		mAliasName = aliasName;
		mIsShowBind = showBind;
		mIsShowThird = showThird;
	}

	String ismStatus() {
		return mStatus;
	}

	String getmVerify() {
		return mVerify;
	}

	String getmAliasName() {
		return mAliasName;
	}

	boolean ismIsShowBind() {
		return mIsShowBind;
	}

	boolean ismIsShowThird() {
		return mIsShowThird;
	}
}
