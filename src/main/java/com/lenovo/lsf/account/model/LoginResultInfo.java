package com.lenovo.lsf.account.model;

/**
 * Result of a sign-in: resultData is the ticket on success or a "USS-0xxx" error code.
 */
public class LoginResultInfo {
	private String resultData;
	private String tgtData;
	private String ttl;
	private String username;

	public String getResultData() {
		return resultData;
	}

	public void setResultData(String resultData) {
		this.resultData = resultData;
	}

	public String getTgtData() {
		return tgtData;
	}

	public void setTgtData(String tgtData) {
		this.tgtData = tgtData;
	}

	public String getTtl() {
		return ttl;
	}

	public void setTtl(String ttl) {
		this.ttl = ttl;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
