/*
 * Specializes GameListAdapter for search results by passing the context, game list and list view
 * to its constructor and keeping the context itself.
 */
package com.lenovo.gamecenter.phone.search;

import android.content.Context;
import android.widget.AdapterView;

import com.lenovo.gamecenter.phone.custom.GameListAdapter;
import com.lenovo.gamecenter.platform.model.Game;

import java.util.ArrayList;

public class SearchGameAdapter extends GameListAdapter {
	private Context context;

	public SearchGameAdapter(Context context, ArrayList<Game> games,
			AdapterView listView) {
		super(context, games, listView);
		this.context = context;
	}

}
