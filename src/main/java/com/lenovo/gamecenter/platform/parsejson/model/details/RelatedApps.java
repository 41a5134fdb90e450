/*
 * Wraps a list of GameItem entries related to a game; the list starts empty and the setter swaps
 * in the caller's list.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;

import java.util.ArrayList;
import java.util.List;

public class RelatedApps extends BaseInfo {

    public List<GameItem> datalist = new ArrayList<GameItem>();

    /**
     * Returns the live list, not a copy.
     */
    public List<GameItem> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<GameItem> mDatalist){
        this.datalist = mDatalist;
    }
}
