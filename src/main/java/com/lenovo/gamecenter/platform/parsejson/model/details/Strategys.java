/*
 * Wraps a list of Strategy entries; the list starts empty, and setDatalist replaces it with the
 * caller's list reference.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.model.Strategy;
import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class Strategys extends BaseInfo {

    public List<Strategy> datalist = new ArrayList<Strategy>();

    public List<Strategy> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<Strategy> mDatalist){
        this.datalist = mDatalist;
    }

}
