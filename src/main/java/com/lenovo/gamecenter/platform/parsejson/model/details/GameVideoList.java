/*
 * Pairs a game's basic info with a list of Video entries for that game; the list starts empty and
 * is replaced by the setter.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.model.Video;
import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class GameVideoList extends BaseInfo {

    public GameListBasicInfo gameGiftBasicInfo;
    public List<Video> datalist = new ArrayList<Video>();

    public List<Video> getDatalist() {
        return datalist;
    }

    /**
     * Stores into gameGiftBasicInfo; the setter name and the field name differ, so callers and
     * readers must use both as they stand.
     */
    public void setApp(GameListBasicInfo giftBasicInfo){
        this.gameGiftBasicInfo = giftBasicInfo;
    }

    public void setDatalist(List<Video> mDatalist){
        this.datalist = mDatalist;
    }

}
