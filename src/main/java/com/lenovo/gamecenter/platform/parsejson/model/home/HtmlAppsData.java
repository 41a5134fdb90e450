/*
 * Top-level data for the web app screen: a banner list plus a Pager that holds the HtmlAppItem
 * entries and their paging counts.
 */
package com.lenovo.gamecenter.platform.parsejson.model.home;

import com.lenovo.gamecenter.platform.model.Banner;
import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;

public class HtmlAppsData extends BaseInfo {

    private ArrayList<Banner> bannerList = new ArrayList<Banner>();

    /**
     * Stays null until setPager is called, so callers must check it before reading the items.
     */
    private Pager pager;

    public ArrayList<Banner> getBannerlist() {
        return bannerList;
    }

    public Pager getPager() {
        return pager;
    }

    public void setBannerlist(ArrayList<Banner> bannerList) {
        this.bannerList = bannerList;
    }
    public void setPager(Pager pager) {
        this.pager = pager;
    }



}
