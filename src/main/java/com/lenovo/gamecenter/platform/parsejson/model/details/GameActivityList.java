/*
 * Holds a game's activities together with the game's basic info. setApp stores the
 * GameListBasicInfo in gameGiftBasicInfo, which is null until then. datalist starts as an empty
 * list.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class GameActivityList extends BaseInfo {
    
	public List<GameActivity> datalist = new ArrayList<GameActivity>();
	
	public GameListBasicInfo gameGiftBasicInfo;
	
	public List<GameActivity> getDatalist(){
		return datalist;
	}
	
	public void setApp(GameListBasicInfo gameGiftBasicInfo) {
		this.gameGiftBasicInfo = gameGiftBasicInfo;
	}

	public void setDatalist(List<GameActivity> datalist){
		this.datalist = datalist;
	}
	
}
