package com.lenovo.gamecenter.platform.parsejson.model;

/**
 * One rank tab: the name shown on the tab and the rank type its list requests.
 */
public class RankTitlelist_Data extends BaseInfo {
	private String name;
	private int type;

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(int type) {
		this.type = type;
	}
}
