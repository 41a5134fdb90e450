package com.lenovo.gamecenter.platform.parsejson.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of category results: a total count, an end-page value and the GameItem list.
 */
public class CategoryItem extends BaseInfo {
	
	private int allcount;
	private int endpage;
	private List<GameItem> datalist;
	
	/**
	 * Sets the list to an empty ArrayList so getDatalist never starts as null; endpage keeps the
	 * int default 0.
	 */
	public CategoryItem() {
		allcount = 0;
		datalist = new ArrayList<GameItem>();
	}

	public int getAllcount() {
		return allcount;
	}
	
	public List<GameItem> getDatalist() {
		return datalist;
	}

	public int getEndpage() {
		return endpage;
	}

	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	public void setDatalist(List<GameItem> datalist) {
		this.datalist = datalist;
	}

	public void setEndpage(int endpage) {
		this.endpage = endpage;
	}

}
