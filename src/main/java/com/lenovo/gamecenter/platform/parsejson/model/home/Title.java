package com.lenovo.gamecenter.platform.parsejson.model.home;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

/**
 * One tab title of the home page. type picks the page kind: a game list, the not-yet-downloaded
 * list, or (any other value) a page of cards.
 */
public class Title extends BaseInfo {
    public static final int TITLE_TYPE_LIST = 2;
    public static final int TITLE_TYPE_UNDOWNLOAD = 3;

    private String id;
    private String name;
    private int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
