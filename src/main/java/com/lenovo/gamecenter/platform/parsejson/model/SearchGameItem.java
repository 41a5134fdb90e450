/*
 * Holds a search response: the matching SearchGameItemInfo entries, the allcount and endpage
 * values, a suggest string, and a separate SearchResultLess list. Both lists start empty and are
 * replaced by reference through their setters, so a null argument makes the matching getter return
 * null.
 */
package com.lenovo.gamecenter.platform.parsejson.model;

import java.util.ArrayList;
import java.util.List;

public class SearchGameItem extends BaseInfo{
	private int allcount;
	private int endpage;
	private String suggest;
	private List<SearchGameItemInfo> datalist = new ArrayList<SearchGameItemInfo>();
	/**
	 * Declared as ArrayList rather than List, so setResultless accepts only an ArrayList.
	 */
	private ArrayList<SearchResultLess> resultless = new ArrayList<SearchResultLess>();
	
	public SearchGameItem(){
		// allcount is already 0 by default, so this assignment only makes the starting value
		// explicit.
		allcount = 0;
	}
	public int getAllcount() {
		return allcount;
	}
	public List<SearchGameItemInfo> getDatalist() {
		return datalist;
	}
	public int getEndpage() {
		return endpage;
	}
	
	/**
	 * 搜索结果集 当关键字未检索到结果集
	 * @return
	 */
	public ArrayList<SearchResultLess> getResultless(){
		return resultless;
	}
	/**
	 * 搜索结果
	 * @return
	 */
	public String getSuggest() {
		return suggest;
	}
	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}
	public void setDatalist(List<SearchGameItemInfo> datalist) {
		this.datalist = datalist;
	}
	public void setEndpage(int endpage) {
		this.endpage = endpage;
	}
	public void setResultless(ArrayList<SearchResultLess> resultless){
		this.resultless = resultless;
	}
	public void setSuggest(String suggest) {
		this.suggest = suggest;
	}
}
