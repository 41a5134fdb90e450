/*
 * Holds a page of GameListInfo entries along with the allcount and endpage values, both 0 until
 * set. The list starts empty and setDatalist replaces it by reference, so a null argument makes
 * getDatalist return null.
 */
package com.lenovo.gamecenter.platform.parsejson.model;

import java.util.ArrayList;
import java.util.List;

public class SpecialCategoryItem extends BaseInfo{
	
	private int allcount;
	private int endpage;
	
	private List<GameListInfo> datalist = new ArrayList<GameListInfo>();
	public int getAllcount() {
		return allcount;
	}
	public List<GameListInfo> getDatalist() {
		return datalist;
	}
	public int getEndpage() {
		return endpage;
	}
	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}
	public void setDatalist(List<GameListInfo> datalist) {
		this.datalist = datalist;
	}
	public void setEndpage(int endpage) {
		this.endpage = endpage;
	}
	
}
