/*
 * Adapter for the ranking game list. It passes its context, game list and parent view straight to
 * the shared game list adapter and also keeps the context in a field of its own.
 */
package com.lenovo.gamecenter.phone.adapter;

import android.content.Context;
import android.widget.AdapterView;

import com.lenovo.gamecenter.platform.model.Game;

import java.util.ArrayList;

/**
 * 排行榜列表的适配器
 */
public class RankGameListAdapter extends com.lenovo.gamecenter.phone.custom.GameListAdapter {
    private Context context2;

    /**
     * 构造方法
     */
    public RankGameListAdapter(Context context,
                               ArrayList<Game> poiItems,
                               AdapterView parent) {
        super(context, poiItems, parent);
        this.context2 = context;
    }
}
