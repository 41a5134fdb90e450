package com.lenovo.gamecenter.platform.parsejson.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds CustomTagCategoryInfo entries in a list built empty by the constructor, so
 * getCustomTagCategory returns a list rather than null until the setter replaces it.
 */
public class CustomTagCategory extends BaseInfo {
	
	private List<CustomTagCategoryInfo> customtagcategory;

	public CustomTagCategory() {
		customtagcategory = new ArrayList<CustomTagCategoryInfo>();
	}
	
	public List<CustomTagCategoryInfo> getCustomTagCategory() {
		return customtagcategory;
	}
	
	public void setCustomTagCategory(List<CustomTagCategoryInfo> customtagcategory) {
		this.customtagcategory = customtagcategory;
	}
}
