package com.lenovo.lsf.account;

/**
 * Names of the account data kept by LenovoIDSdkInnerDataCatche.
 */
class DataCatche {
	static final String USER_DATA_TGT = "TgtData";
}
