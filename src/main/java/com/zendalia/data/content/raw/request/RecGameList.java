/*
 * Holds the recommended games parsed from a reply. The list is created empty in the constructor,
 * and getList returns that same list, which the parser adds entries to directly.
 */
package com.zendalia.data.content.raw.request;

import com.zendalia.data.content.raw.info.HjRecGameDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐游戏列表
 */
public class RecGameList {

    /**
     * 游戏列表
     */
    private List<HjRecGameDetail> list;

    public RecGameList() {
        list = new ArrayList<HjRecGameDetail>();
    }

    public List<HjRecGameDetail> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "HjRecGameList [list=" + list + "]";
    }

}
