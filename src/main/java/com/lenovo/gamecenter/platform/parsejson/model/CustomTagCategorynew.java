package com.lenovo.gamecenter.platform.parsejson.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Page of tag results with the same count, end-page and GameItem list fields as CategoryItem.
 */
public class CustomTagCategorynew extends BaseInfo{
	private int allcount;
	private int endpage;
	private List<GameItem> datalist;
	
	/**
	 * Starts with an empty list so getDatalist is non-null until setDatalist replaces it; endpage
	 * stays 0.
	 */
	public CustomTagCategorynew() {
		allcount = 0;
		datalist = new ArrayList<GameItem>();
	}

	public int getAllcount() {
		return allcount;
	}

	
	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	
	public int getEndpage() {
		return endpage;
	}

	
	public void setEndpage(int endpage) {
		this.endpage = endpage;
	}

	
	public List<GameItem> getDatalist() {
		return datalist;
	}

	
	public void setDatalist(List<GameItem> datalist) {
		this.datalist = datalist;
	}
	
}
