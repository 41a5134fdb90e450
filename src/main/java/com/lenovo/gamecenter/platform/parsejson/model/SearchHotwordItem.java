/*
 * Holds the list of SearchHotwordItemInfo entries; it starts empty and setDatalist replaces the
 * reference.
 */
package com.lenovo.gamecenter.platform.parsejson.model;

import java.util.ArrayList;
import java.util.List;

public class SearchHotwordItem extends BaseInfo{
	private List<SearchHotwordItemInfo> datalist = new ArrayList<SearchHotwordItemInfo>();
	public List<SearchHotwordItemInfo> getDatalist() {
		return datalist;
	}
	public void setDatalist(List<SearchHotwordItemInfo> datalist) {
		this.datalist = datalist;
	}
}
