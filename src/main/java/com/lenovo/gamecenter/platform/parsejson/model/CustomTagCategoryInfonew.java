package com.lenovo.gamecenter.platform.parsejson.model;

/**
 * Game entry for a tag listing: name and icon are public fields while the rest are private with
 * getter and setter pairs.
 */
public class CustomTagCategoryInfonew extends BaseInfo {
	
	/**
	 * Rating text, kept as a String rather than a number.
	 */
	private String averageStar;
	/**
	 * Defaults to 0 until setGameType is called.
	 */
	private int gameType;
	public String name;
	private String packageName;
	public String icon;	
	private String categoryName;
	/**
	 * Kept as text, not a number.
	 */
	private String downloadCount;
	private String recommend;
	/**
	 * The int fields from here down default to 0 until set.
	 */
	private int size;
	private int lcaid;
	private int versioncode;
	
	public String getAverageStar() {
		return averageStar;
	}

	
	public void setAverageStar(String averageStar) {
		this.averageStar = averageStar;
	}
	
	public int getGameType(){
		return gameType;
	}
	
	public void setGameType(int gameType) {
		this.gameType = gameType;
	}
	
	public String getPackageName() {
		return packageName;
	}
	
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	
	public String getCategoryName() {
		return categoryName;
	}

	
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	
	public String getDownloadCount() {
		return downloadCount;
	}

	
	public void setDownloadCount(String downloadCount) {
		this.downloadCount = downloadCount;
	}

	
	public String getRecommend() {
		return recommend;
	}

	
	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	
	public int getSize() {
		return size;
	}

	
	public void setSize(int size) {
		this.size = size;
	}

	
	public int getLcaid() {
		return lcaid;
	}

	
	public void setLcaid(int lcaid) {
		this.lcaid = lcaid;
	}

	
	public int getVersioncode() {
		return versioncode;
	}

	
	public void setVersioncode(int versioncode) {
		this.versioncode = versioncode;
	}
	
	/**
	 * This getter and setter reach the same public field that callers can also read directly.
	 */
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	
	public String getIcon() {
		return icon;
	}

	
	public void setIcon(String icon) {
		this.icon = icon;
	}
}
