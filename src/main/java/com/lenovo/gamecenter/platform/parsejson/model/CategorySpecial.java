package com.lenovo.gamecenter.platform.parsejson.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps CategorySpecialInfo entries in a list created empty, so getCategorySpecial returns a list
 * rather than null until setCategorySpecial replaces it.
 */
public class CategorySpecial extends BaseInfo {
	
	private List<CategorySpecialInfo> categoryspecial;
	
	public CategorySpecial(){
		categoryspecial= new ArrayList<CategorySpecialInfo>();
	}

	public List<CategorySpecialInfo> getCategorySpecial() {
		return categoryspecial;
	}

	public void setCategorySpecial(List<CategorySpecialInfo> categoryspecial) {
		this.categoryspecial = categoryspecial;
	}
	
	

}
