/*
 * Inflates the grid section of the home screen from R.layout.home_gridview and lets callers fetch
 * its GridView from the returned view. The lookup yields null for a null view or a missing id.
 */
package com.lenovo.gamecenter.phone.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.GameWorld;

public class HomeGridView extends HomeView {
    @Override
    public View getContentView() {
        LayoutInflater from = LayoutInflater.from(GameWorld.getApplication().getApplicationContext());
        return from.inflate(R.layout.home_gridview, null);
    }

    public GridView getGridView(View contentView) {
        GridView gridView = null;
        if(contentView != null) {
            gridView = (GridView)contentView.findViewById(R.id.home_gridview_gview);
        }
        return gridView;
    }
}
