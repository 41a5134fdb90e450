package com.lenovo.gamecenter.platform.parsejson.model;

/**
 * An entry offered when a search finds nothing: a name and icon, and the target it opens, given by
 * type with its content and content2 values.
 */
public class SearchResultLess extends BaseInfo {
	private String displayName;
	private String url;
	private int iconRes;
	private String type;
	private String content;
	private String content2;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getIconRes() {
		return iconRes;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent2() {
		return content2;
	}

	public void setContent2(String content2) {
		this.content2 = content2;
	}
}
