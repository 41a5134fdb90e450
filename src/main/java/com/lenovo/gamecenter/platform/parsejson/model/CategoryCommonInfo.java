package com.lenovo.gamecenter.platform.parsejson.model;

/**
 * Category entry fields for banner, background colour and a date held as a raw long.
 */
public class CategoryCommonInfo extends CategoryBase {
	
	private String bgColor;
	private String banner;
	/**
	 * Kept as a long, unlike AlbumItemInfo, which stores its date as formatted text.
	 */
	protected long date;
	
	public String getBanner() {
		return banner;
	}	

	public String getBgColor() {
		return bgColor;
	}	

	public long getDate() {
		return date;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}	

	public void setDate(long date) {
		this.date = date;
	}
}
