package com.lenovo.lsf.account.model;

/**
 * Application key and callback url of a third-party sign-in, as the account server hands them out.
 */
public class ThirdPartyInfo {
	private String appkey;
	private String callbackurl;

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public String getCallbackurl() {
		return callbackurl;
	}

	public void setCallbackurl(String callbackurl) {
		this.callbackurl = callbackurl;
	}
}
