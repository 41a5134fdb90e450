/*
 * Holds a list of DetailsListInfo entries. The list starts empty, and setDatalist replaces it with
 * the caller's own list rather than copying it.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class DetailsList extends BaseInfo {
    
	public List<DetailsListInfo> datalist = new ArrayList<DetailsListInfo>();
	
	public List<DetailsListInfo> getDatalist(){
		return datalist;
	}
	
	public void setDatalist(List<DetailsListInfo> datalist){
		this.datalist = datalist;
	}
	
}
