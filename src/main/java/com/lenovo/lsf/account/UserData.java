package com.lenovo.lsf.account;

/**
 * Basic data of an account: its sign-up date and the url of its picture.
 */
class UserData {
	private final String registerDate;
	private final String imageUrl;

	UserData(String registerDate, String imageUrl) {
		this.registerDate = registerDate;
		this.imageUrl = imageUrl;
	}

	String getRegisterDate() {
		return registerDate;
	}

	String getImageUrlString() {
		return imageUrl;
	}
}
