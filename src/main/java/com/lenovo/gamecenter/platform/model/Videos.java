/*
 * Wraps a list of Video entries.
 */
package com.lenovo.gamecenter.platform.model;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class Videos extends BaseInfo{
	
	/**
	 * Starts empty rather than null. getDatalist returns this same list, so callers' changes show
	 * here, and setDatalist replaces it without copying.
	 */
	public List<Video> datalist = new ArrayList<Video>();
	
	
	public List<Video> getDatalist() {
		return datalist;
	}

	public void setDatalist(List<Video> datalist) {
		this.datalist = datalist;
	}
}
