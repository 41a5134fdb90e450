package com.lenovo.gamecenter.platform.parsejson.model;

/**
 * Tag entry with five public String fields; it has setters but no getters, so callers read the
 * fields directly, and any field not set stays null.
 */
public class CustomTagCategoryInfo extends BaseInfo {

	public String name;
	public String code;
	public String icon;
	public String bookcount;
	public String favouriteWord;

	public void setBookcount(String bookcount) {
		this.bookcount = bookcount;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public void setFavouriteWord(String favouriteWord) {
		this.favouriteWord = favouriteWord;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public void setName(String name) {
		this.name = name;
	}	
}
