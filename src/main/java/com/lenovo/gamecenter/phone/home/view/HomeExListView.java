/*
 * Inflates the expandable-list home section from R.layout.home_exlistview using the application
 * context and no parent. getListView finds its list by id and returns null for a null view or when
 * the id is absent.
 */
package com.lenovo.gamecenter.phone.home.view;

import android.view.LayoutInflater;
import android.view.View;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.widgets.GWExpandableListView;

public class HomeExListView extends HomeView {
    @Override
    public View getContentView() {
        LayoutInflater from = LayoutInflater.from(GameWorld.getApplication().getApplicationContext());
        return from.inflate(R.layout.home_exlistview, null);
    }

    public GWExpandableListView getListView(View contentView) {
        GWExpandableListView listView = null;
        if(contentView != null) {
            listView = (GWExpandableListView) contentView.findViewById(R.id.exlvAppList);
        }
        return listView;
    }
}
