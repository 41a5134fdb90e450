/*
 * Inflates the tabbed home section from R.layout.home_tabs_layout and gives typed lookups into the
 * returned view. These cover the tab indicator, the view pager, and text views for the enter,
 * title and more items. Each getter takes the view from getContentView and returns null when given
 * null. Each also casts what it finds, so a layout whose id holds another widget type fails with
 * ClassCastException.
 */
package com.lenovo.gamecenter.phone.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.widgets.GameWorldViewPager;
import com.lenovo.gamecenter.platform.widgets.TabPageIndicator;

public class HomeTabView extends HomeView {
    @Override
    public View getContentView() {
        LayoutInflater from = LayoutInflater.from(GameWorld.getApplication().getApplicationContext());
        return from.inflate(R.layout.home_tabs_layout, null);
    }

    public TabPageIndicator getTabStrip(View contentView) {
        TabPageIndicator tabs = null;
        if(contentView != null) {
            tabs = (TabPageIndicator)contentView.findViewById(R.id.tabs);
        }
        return tabs;
    }

    public GameWorldViewPager getGameWorldViewPager(View contentView) {
        GameWorldViewPager pager = null;
        if(contentView != null) {
            pager = (GameWorldViewPager)contentView.findViewById(R.id.pager);
        }
        return pager;
    }

    /**
     * The three TextView getters differ only in the id they look up.
     */
    public TextView getEnterTv(View contentView) {
        TextView enterTv = null;
        if(contentView != null) {
            enterTv = (TextView)contentView.findViewById(R.id.home_enter_tv);
        }
        return enterTv;
    }

    public TextView getTitleView(View contentView) {
        TextView tvTitle = null;
        if(contentView != null) {
            tvTitle = (TextView)contentView.findViewById(R.id.home_tab_tv);
        }
        return tvTitle;
    }

    public TextView getMoreView(View contentView) {
        TextView moreTv = null;
        if(contentView != null) {
            moreTv = (TextView)contentView.findViewById(R.id.home_tab_more);
        }
        return moreTv;
    }
}
