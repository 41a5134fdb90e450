package com.lenovo.gamecenter.platform.parsejson.model;

/**
 * Special-category entry adding an app count stored as an int, defaulting to 0.
 */
public class CategorySpecialInfo extends CategoryBase {
	
	private int appNumber;

	public int getAppNumber() {
		return appNumber;
	}

	public void setAppNumber(int appNumber) {
		this.appNumber = appNumber;
	}
	

}
