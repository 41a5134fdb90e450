/*
 * One named section of strategies: a name plus the GameStrategyInfo entries under it, kept in a
 * list that starts empty.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class GameStrategyListInfo extends BaseInfo {
    public String name;//攻略名字
    public List<GameStrategyInfo> datalist = new ArrayList<GameStrategyInfo>();

    public GameStrategyListInfo(){

    }

    /**
     * Returns the live list, so a caller that adds to it changes this object.
     */
    public List<GameStrategyInfo> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<GameStrategyInfo> mDatalist){
        this.datalist = mDatalist;
    }

    public void setName(String mName){
        this.name = mName;
    }



}
