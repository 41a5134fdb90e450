/*
 * Holds one page of ranked GameItem results plus the allcount and endpage values, both 0 until
 * set; the list starts empty and is replaced by reference.
 */
package com.lenovo.gamecenter.platform.parsejson.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class RankPager extends BaseInfo {
	private int allcount;
	private int endpage;
	private List<GameItem> datalist = new ArrayList<GameItem>();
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
		// Each call writes the new endpage to the Android log at info level under the tag "Tag".
		Log.i("Tag","rankendpage="+endpage);
	}	
}
