/*
 * Holds one game's gift bags and a gift count as an int. giftCount is set separately and is not
 * computed from datalist, which starts empty.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class GameGiftListInfo extends BaseInfo {
    
	public List<AppGifInfo> datalist = new ArrayList<AppGifInfo>();
	public int giftCount;
	
	public List<AppGifInfo> getDatalist(){
		return datalist;
	}
	
	public void setDatalist(List<AppGifInfo> datalist){
		this.datalist = datalist;
	}
	
	public void setGiftCount(int giftCount){
		this.giftCount = giftCount;
	}
	
}
