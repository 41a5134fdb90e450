/*
 * Top-level model for the home screen: the header titles, one Page of cards, a show time, a tag
 * string and hot search words. dataHasFlaw checks this object and then its Page, so the home data
 * counts as usable only when a page exists and holds at least one card.
 */
package com.lenovo.gamecenter.platform.parsejson.model.home;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;
import com.lenovo.gamecenter.platform.parsejson.model.index5.HomeHotWord;

import java.util.ArrayList;
import java.util.List;

public class HomeData extends BaseInfo {
    private List<Title> titles = new ArrayList<Title>();//首页主界面头部的标题
    private Page page;

    /**
     * A boxed Long, so it stays null until setShowTime is called.
     */
    public Long showTime;
    public String superScripts ;//标签
    public List<HomeHotWord> hotWords = new ArrayList<HomeHotWord>();
    public HomeData() {
    }

    /**
     * Returns true when page is null or Page.dataHasFlaw reports a null or empty card list. For
     * example, a page with zero cards gives true, and a page with three cards gives false.
     */
    public boolean dataHasFlaw(){
        if (page == null ||(page != null && page.dataHasFlaw())) {
            return true;
        }
        return false;
    }

    public Page getPage() {
        return page;
    }


    /**
     * Returns the titles list, which setTitleList replaces.
     */
    public List<Title> getTitle() {
        return titles;
    }

    public void setHotWords(List<HomeHotWord>hotWords) {
        this.hotWords = hotWords;
    }

    public void setPage(Page mPage) {
        this.page = mPage;
    }


    public void setShowTime(Long mShowTime) {
        this.showTime = mShowTime;
    }

    public void setTitleList(List<Title> mTitle) {
        this.titles = mTitle;
    }
}
