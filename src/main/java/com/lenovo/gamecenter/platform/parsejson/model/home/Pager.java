/*
 * One page of HtmlAppItem results, with a total count and an end-page value stored alongside the
 * item list as the parser sets them.
 */
package com.lenovo.gamecenter.platform.parsejson.model.home;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class Pager extends BaseInfo {
    /**
     * Starts at 0, so a pager that was never filled reports no items in total.
     */
    private int allcount = 0;

    /**
     * Defaults to 0 when not set; it is stored as given and never checked against allcount.
     */
    private int endpage;


    private List<HtmlAppItem> datalist = new ArrayList<HtmlAppItem>();

    public int getAllcount() {
        return allcount;
    }

    public List<HtmlAppItem> getDatalist() {
        return datalist;
    }

    public int getEndpage() {
        return endpage;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }
    /**
     * Stores the caller's list reference, replacing the initial empty list.
     */
    public void setDatalist(List<HtmlAppItem> datalist) {
        this.datalist = datalist;
    }

    public void setEndpage(int endpage) {
        this.endpage = endpage;
    }


}
