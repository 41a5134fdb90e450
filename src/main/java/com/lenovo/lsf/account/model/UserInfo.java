package com.lenovo.lsf.account.model;

/**
 * A Lenovo ID user as the account server describes it (parsed by PsXmlDataToolkit.parseUserInfo).
 */
public class UserInfo {
	private String userId;
	private String username;
	private String location;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
}
