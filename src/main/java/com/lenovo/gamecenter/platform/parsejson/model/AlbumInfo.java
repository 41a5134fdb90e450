package com.lenovo.gamecenter.platform.parsejson.model;

/**
 * A CategoryCommonInfo that adds an album app count, held as a public String.
 */
public class AlbumInfo extends CategoryCommonInfo {
	public String appNumber;

	public String getAppNumber() {
		return appNumber;
	}

	public void setAppNumber(String appNumber) {
		this.appNumber = appNumber;
	}
	
	

}
