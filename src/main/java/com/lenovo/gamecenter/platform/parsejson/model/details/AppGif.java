/*
 * Groups one game's gift list with that game's icon, category, name and size. The setters only
 * assign fields. datalist starts as an empty list, so reading it before setDatalist gives no items
 * rather than null.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class AppGif extends BaseInfo {
	
	public List<AppGifInfo> datalist = new ArrayList<AppGifInfo>();
	public String gameIcon;
	public String gameCategory;
	public String gameName;
	public long gameSize;
	/**
	 * Held as a String here, while GameGiftListInfo keeps its giftCount as an int.
	 */
	public String giftCount;// 礼包个数
	
	public List<AppGifInfo> getDatalist(){
		return datalist;
	}
	
	public void setDatalist(List<AppGifInfo> datalist){
		this.datalist = datalist;
	}
	
	public void setGameCategory(String gameCategory){
		this.gameCategory = gameCategory;
	}
	
    public void setGameIcon(String gameIcon){
    	this.gameIcon = gameIcon;
	}
    
    public void setGameName(String gameName){
    	this.gameName = gameName;
	}
    
    public void setGameSize(long gameSize){
    	this.gameSize = gameSize;
	}
    
    public void setGiftCount(String giftCount){
    	this.giftCount = giftCount;
	}
    
}
