/*
 * Inflates the list section of the home screen from R.layout.home_listview with the application
 * context and no parent. getListView finds its GameListView by id and returns null for a null view
 * or a missing id.
 */
package com.lenovo.gamecenter.phone.home.view;

import android.view.LayoutInflater;
import android.view.View;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.GameListView;
import com.lenovo.gamecenter.platform.GameWorld;

public class HomeListView extends HomeView {
    @Override
    public View getContentView() {
        LayoutInflater from = LayoutInflater.from(GameWorld.getApplication().getApplicationContext());
        return from.inflate(R.layout.home_listview, null);
    }

    public GameListView getListView(View contentView) {
        GameListView listView = null;
        if(contentView != null) {
            listView = (GameListView)contentView.findViewById(R.id.hlv_app_list);
        }
        return listView;
    }
}
