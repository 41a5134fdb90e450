/*
 * Holds a list of strings in a public field that starts empty; the only method swaps it for the
 * given list.
 */
package com.lenovo.gamecenter.platform.parsejson.model;

import java.util.ArrayList;
import java.util.List;

public class UpdateApp extends BaseInfo{
	public List<String> datalist = new ArrayList<String>();
	public void setDatalist(List<String> datalist) {
		this.datalist = datalist;
	}
}
