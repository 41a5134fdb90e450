package com.lenovo.gamecenter.platform.parsejson.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list of CategoryCommonInfo entries, initialised empty so getCategoryCommon returns a
 * list rather than null until setCategoryCommon swaps it.
 */
public class CategoryCommon extends BaseInfo {
	
	private List<CategoryCommonInfo> categorycommon;
	
	public CategoryCommon(){
		categorycommon = new ArrayList<CategoryCommonInfo>();
	}
	
	public List<CategoryCommonInfo> getCategoryCommon() {
		return categorycommon;
	}

	public void setCategoryCommon(List<CategoryCommonInfo> categorycommon) {
		this.categorycommon = categorycommon;
	}

}
