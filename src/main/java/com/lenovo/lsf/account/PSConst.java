package com.lenovo.lsf.account;

/**
 * Keys of the account app's answer to a sign-in by SSO: the push switch and the push token.
 */
class PSConst {
	static final String USERDATA_PUSH_SWITCH = "LenovoUser#PushSwitch";
	static final String USERDATA_PUSH_BT = "LenovoUser#PushBt";
}
