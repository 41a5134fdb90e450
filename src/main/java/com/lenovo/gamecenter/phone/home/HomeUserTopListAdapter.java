/*
 * Thin subclass of GameListAdapter that passes both constructor forms straight to the superclass
 * and adds one switch for image display.
 */
package com.lenovo.gamecenter.phone.home;

import android.content.Context;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.gamecenter.phone.custom.GameListAdapter;
import com.lenovo.gamecenter.platform.model.Game;

import java.util.ArrayList;

public class HomeUserTopListAdapter extends GameListAdapter {
	private String logTag2 = "HomeUserTopListAdapter";

	private Context context3;

	public HomeUserTopListAdapter(Context context, ArrayList<Game> games,
			String nextRequestPageUri, String itemTitleOrAnchor,
			ListView listview) {
		super(context, games, nextRequestPageUri, itemTitleOrAnchor, listview);
		this.context3 = context;
	}

	public HomeUserTopListAdapter(Context context, ArrayList<Game> games,
			AdapterView listView) {
		super(context, games, listView);
		this.context3 = context;
	}

	/**
	 * Sets the inherited displayImmediately flag; how that flag affects loading is decided inside
	 * GameListAdapter.
	 */
	public void setLoadImage(boolean load) {
		Log.i(logTag2, "setLoadImage");
		this.displayImmediately = load;
	}

}
