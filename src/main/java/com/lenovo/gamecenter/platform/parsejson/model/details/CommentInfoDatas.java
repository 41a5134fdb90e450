/*
 * Holds one page of comment threads and a total count. mTotalCount comes only from setTotalCount
 * and does not follow how many entries data holds. getDatalist and setDatalist work on data.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class CommentInfoDatas extends BaseInfo {
    
	public List<CommentInfoBag> data = new ArrayList<CommentInfoBag>();
	
	public int mTotalCount = 0;// 总数
	
	public List<CommentInfoBag> getDatalist(){
		return data;
	}
	
	public void setDatalist(List<CommentInfoBag> datalist){
		this.data = datalist;
	}
	
	public void setTotalCount(int totalCount){
		this.mTotalCount = totalCount;
	}
}
