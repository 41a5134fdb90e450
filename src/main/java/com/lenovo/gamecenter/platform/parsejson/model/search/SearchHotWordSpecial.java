package com.lenovo.gamecenter.platform.parsejson.model.search;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.List;

/**
 * The hot words of the search page, null until set.
 */
public class SearchHotWordSpecial extends BaseInfo {
	private List<HotWord> hotWordList;

	public List<HotWord> getHotWordList() {
		return hotWordList;
	}

	public void setHotWordList(List<HotWord> hotWordList) {
		this.hotWordList = hotWordList;
	}
}
