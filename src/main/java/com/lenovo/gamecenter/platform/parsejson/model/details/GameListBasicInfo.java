/*
 * Carries a game's icon, name, category, size and version. The setters use shorter names than the
 * fields: setIcon fills gameIcon, setName gameName, setCategoryName gameCategory, setSize
 * gameSize, and setVersionCode and setVersionName fill the two version fields.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

public class GameListBasicInfo extends BaseInfo {
    
	public String gameIcon;
	public String gameName;
	public String gameCategory;
	public long gameSize;
	public int gameVersionCode;
	public String gameVersionName;
	
	public void setIcon(String icon) {
		this.gameIcon = icon;
	}
	
	public void setName(String name) {
		this.gameName = name;
	}
	
	public void setCategoryName(String categoryName){
		this.gameCategory = categoryName;
	}
	
	public void setSize(long size){
		this.gameSize = size;
	}
	
	public void setVersionCode(int versionCode) {
		this.gameVersionCode = versionCode;
	}
	
	public void setVersionName(String versionName) {
		this.gameVersionName = versionName;
	}

}
