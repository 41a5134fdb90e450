/*
 * Joins a game's basic info with its gift list info. setApp and setGiftBags fill the two fields,
 * and each stays null until its setter runs.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

public class GameGiftList extends BaseInfo {
    
	public GameListBasicInfo gameGiftBasicInfo;
	public GameGiftListInfo gameGiftListInfo;
	
	public void setApp(GameListBasicInfo gameGiftBasicInfo) {
		this.gameGiftBasicInfo = gameGiftBasicInfo;
	}

	public void setGiftBags(GameGiftListInfo gameGiftListInfo) {
		this.gameGiftListInfo = gameGiftListInfo;
	}
	
}
