/*
 * Pairs a game's basic info with a list of named strategy sections, where each
 * GameStrategyListInfo holds its own strategy entries.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class GameStrategyList extends BaseInfo {
    public GameListBasicInfo gameGiftBasicInfo;
    public List<GameStrategyListInfo> datalist = new ArrayList<GameStrategyListInfo>();

    public List<GameStrategyListInfo> getDatalist() {
        return datalist;
    }

    public void setApp(GameListBasicInfo giftBasicInfo){
        this.gameGiftBasicInfo = giftBasicInfo;
    }

    /**
     * Replaces the list reference rather than copying it, so passing null makes getDatalist return
     * null.
     */
    public void setDatalist(List<GameStrategyListInfo> mDatalist){
        this.datalist = mDatalist;
    }
}
