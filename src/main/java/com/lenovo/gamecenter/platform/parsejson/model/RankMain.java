/*
 * Groups one ranking response: a RankPager with the paged game data and a list of
 * RankTitlelist_Data entries. The pager is null until setPager runs, while the title list starts
 * empty.
 */
package com.lenovo.gamecenter.platform.parsejson.model;

import java.util.ArrayList;
import java.util.List;

public class RankMain extends BaseInfo{
	private RankPager pager;
	private List<RankTitlelist_Data> titlelist = new ArrayList<RankTitlelist_Data>();
	public RankPager getPager() {
		return pager;
	}
	public List<RankTitlelist_Data> getTitlelist() {
		return titlelist;
	}
	public void setPager(RankPager pager) {
		this.pager = pager;
	}
	public void setTitlelist(List<RankTitlelist_Data> titlelist) {
		this.titlelist = titlelist;
	}
}
