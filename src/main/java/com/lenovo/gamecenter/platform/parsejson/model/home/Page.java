/*
 * A page of home-screen cards with an id, a name and a type code. dataHasFlaw tells HomeData
 * whether the page has any cards to show.
 */
package com.lenovo.gamecenter.platform.parsejson.model.home;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class Page extends BaseInfo {
    private String id;//编码
    private String name;//名字
    private int pageType;//类型

    private List<Card> cardList = new ArrayList<Card>();

    /**
     * Returns true for a null or empty card list. For example, after setCardList(null) it gives
     * true, and with one card it gives false.
     */
    public boolean dataHasFlaw(){
        if(cardList == null || (cardList != null && cardList.isEmpty())){
            return true;
        }
        return false;
    }

    /**
     * Returns the live list in the order the cards were stored.
     */
    public List<Card> getCardList() {
        return cardList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPageType() {
        return pageType;
    }

    public void setCardList(List<Card> mCardList) {
        this.cardList = mCardList;
    }

    public void setId(String mCode) {
        this.id = mCode;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public void setPageType(int mType) {
        this.pageType = mType;
    }
}
