/*
 * Shows one screen with a view pager fed by FavoritePagerAdapter, a back button that closes the
 * activity and a search button that opens SearchActivity. onCreate inflates the shared fragment
 * layout and sets the title only if the layout has a title view. It makes this activity the click
 * listener for both buttons and the long-click listener for search. The tab indicator is bound to
 * the pager but then hidden, so no tab strip appears.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.search.ui.SearchActivity;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.widgets.GameWorldViewPager;
import com.lenovo.gamecenter.platform.widgets.TabPageIndicator;

public class MyGameFavoriteActivity extends BaseFragmentActivity implements
		View.OnClickListener, View.OnLongClickListener {

	private ImageButton backButton;
	private ImageButton searchButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.button_search:
			Intent searchIntent = new Intent(
					"android.intent.action.VIEW");
			searchIntent.addCategory("android.intent.category.DEFAULT");
			searchIntent.setClass(this, SearchActivity.class);
			// Brings an existing SearchActivity instance to the front instead of stacking a second
			// one.
			searchIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(searchIntent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_fragment_layout);
		TextView titleView = (TextView) findViewById(R.id.title_include_title);
		// The title view is optional in this layout, so the text is set only when it is found.
		if (titleView != null) {
			titleView.setText(R.string.my_game_main_item_3);
		}
		backButton = (ImageButton) findViewById(R.id.button_back);
		backButton.setOnClickListener(MyGameFavoriteActivity.this);

		searchButton = (ImageButton) findViewById(R.id.button_search);
		searchButton.setOnClickListener(MyGameFavoriteActivity.this);
		searchButton.setOnLongClickListener(MyGameFavoriteActivity.this);
		
		FavoritePagerAdapter mTabsAdapter = new FavoritePagerAdapter(this,
				getSupportFragmentManager());
		final GameWorldViewPager pager = (GameWorldViewPager) findViewById(R.id.base_view_pager);
		pager.setAdapter(mTabsAdapter);
		
		TabPageIndicator pagerTabStrip = (TabPageIndicator) findViewById(R.id.base_tab_indicator);
		pagerTabStrip.setViewPager(pager);
		// Hidden after binding, so the pager still works but shows no tabs.
		pagerTabStrip.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();	
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.button_search:
			// Returning false leaves the long press unconsumed, so the ordinary click can still
			// follow when the press ends.
			return false;
		}
		return false;
	}
}
