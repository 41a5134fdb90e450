package com.lenovo.gamecenter.platform.parsejson.model;

import java.text.SimpleDateFormat;

/**
 * Album header fields with a show date kept as display text.
 */
public class AlbumItemInfo extends CategoryBase {

	private String banner;
	private String bgColor;
	protected String date;

	public String getBanner() {
		return banner;
	}

	public String getBgColor() {
		return bgColor;
	}

	public String getShowDate() {
		return date;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	/**
	 * Formats epoch milliseconds through DateFormat's Number handling in the default time zone,
	 * e.g. 0 gives 1970/01/01 under UTC; getShowDate returns null before this runs.
	 */
	public void setShowDate(long showdate) {
		date = new SimpleDateFormat("yyyy/MM/dd").format(showdate);
	}

}
