/*
 * Lists strategy guide entries stored under the Guide content URI and opens a guide web page for
 * the tapped entry. onCreate wires the back button and the list, builds GuideListAdapter over the
 * shared guides list, and registers GuideContentObserver with GuideHandler on the Guide URI. It
 * then loads the guides once and records an entry event. loadGuides refills guides from a cursor
 * and switches between the list and the empty view, and onDestroy unregisters the observer
 * registered in onCreate.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.GameListView;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants.EmptySate;
import com.lenovo.gamecenter.platform.database.Tables.Guide;
import com.lenovo.gamecenter.platform.model.Strategy;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.ArrayList;

/**
 *  类/接口注释：  攻略大厅类
 */
public class MyGuideActivity extends BaseFragmentActivity implements
		View.OnClickListener, View.OnLongClickListener, TextWatcher,
		AdapterView.OnItemClickListener {

	private ImageButton backButton;
	private int mode = 0;
	private GuideContentObserver contentObserver;
	private GuideHandler guideHandler;
	
	private GuideListAdapter guideAdapter;
	private int columnCount = 1;
	private LinearLayout contentLayout;
	private GameListView guideList;
	private SharedPreferences preferences;
	private LayoutInflater inflater;
	private TextView emptyText;
	private LinearLayout emptyView;
	private ViewStub emptyStub;

	private String[] stringBox = new String[1];
	private int[] intBox = new int[1];

	/**
	 * Handed to GuideListAdapter in onCreate; loadGuides clears and refills it in place, so the
	 * adapter sees the new rows.
	 */
	final ArrayList<GuideItem> guides = new ArrayList<GuideItem>();

	/**
	 * Reads columns by position, so it depends on the order of Guide.COLUMNS; column 0 is not
	 * read, and the game name is read by column name instead. When the query returns null, the old
	 * guides are kept and the visibility switch below still runs on them.
	 */
	final void loadGuides() {
		Cursor c = getContentResolver()
				.query(Guide.CONTENT_URI, Guide.COLUMNS,
						null, null, null);
		if (c != null) {
			guides.clear();
			while (c.moveToNext()) {
				GuideItem item = new GuideItem(this);
				item.guideKey = c.getString(1);
				item.packageName = c.getString(2);
				item.sortOrder = c.getInt(3);
				item.title = c.getString(4);
				item.description = c.getString(5);
				item.link = c.getString(6);
				item.iconUrl = c.getString(7);
				item.displayName = c.getString(c.getColumnIndexOrThrow("guide_game_name"));
				Log.i(MyGuideActivity.class.getSimpleName(), "  mDescription="+ item.description +
				       " mTitle="+item.title +" mIconUrl="+item.iconUrl +"=mGameName="+item.displayName);
				guides.add(item);
			}
			c.close();
			guideAdapter.notifyDataSetChanged();
		}
		
		if (guides.size() > 0) {
			showEmptyView(false,false);
			guideList.setVisibility(View.VISIBLE);
		} else {
			showEmptyView(true,false);
			guideList.setVisibility(View.GONE);
		}
	}
	
	private void reportStrategyUrl(String packageName, String url) {
    	 ReaperTracker tracker = ReaperTracker.getInstance();
    	 tracker.setParam(1, "url", url);
         tracker.trackEvent("Mine", "StrategyEnterUrl", null, (int)AppUtil.getCurrentMills());
	}
	
	/**
	 * isNetWork is only logged; the view always shows the no-data state with the guide empty text.
	 */
	private void showEmptyView(boolean show,boolean isNetWork) {
		Log.d(MyGuideActivity.class.getSimpleName(), "setEmptyView >> visible : " + show + "  ; isNetWork : " + isNetWork);
		if (show) {
			if (emptyView != null) {
				if (emptyView.getVisibility() != View.VISIBLE) {
					emptyView.setVisibility(View.VISIBLE);
				}
			} else if (emptyStub != null) {
				emptyView = (LinearLayout) emptyStub.inflate();
				emptyView.setVisibility(View.VISIBLE);
			}
			
			UiUtils.updateEmptyState(emptyView, EmptySate.NoData, R.string.guide_empty_text);
		} else {
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			// Back first pops the fragment back stack; the activity finishes only when there was
			// nothing to pop.
			if (!getSupportFragmentManager().popBackStackImmediate()) {
				finish();
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.keyword_guide_activity);
		
		guideHandler = new GuideHandler(this);
		
		preferences = PreferenceManager
				.getDefaultSharedPreferences(this); 

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		backButton = (ImageButton) findViewById(R.id.button_back);
		backButton.setOnClickListener(this);

		guideList = (GameListView) findViewById(R.id.sa_list);
		guideList.setOnItemClickListener(this);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		
		emptyText = (TextView) findViewById(R.id.empty_tip);
		if (emptyText != null) {
			emptyText.setText(R.string.guide_empty_text);
		}
		emptyStub = (ViewStub) findViewById(R.id.viewstub_empty);
		
		guideAdapter = new  GuideListAdapter(this,this,guides, mode);
		guideList.setAdapter(guideAdapter);
		guideList.setOnItemClickListener(this);
		contentObserver = new GuideContentObserver(this,guideHandler);
	    // Also watches URIs below the Guide URI; the matching unregister is in onDestroy, so the
	    // two calls must stay paired.
	    getContentResolver().registerContentObserver(Guide.CONTENT_URI, true, contentObserver);
	    // Must follow setAdapter, because loadGuides notifies guideAdapter.
	    loadGuides();
	    
	    ReaperTracker tracker = ReaperTracker.getInstance();
        tracker.trackEvent("Mine", "StrategyEnter", null, (int)AppUtil.getCurrentMills());
	}

	@Override
	public boolean onLongClick(View v) {
		UiUtils.showToastNearView(this, v);
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Log.i("MyGuideActivity", " View="+v+" position="+position);
		// Skips the lookup when the list is empty.
		if (parent.equals(guideList) && guides != null && guides.size() > 0) {
			GuideItem item = guides.get(position);
			Intent intent = new Intent("com.lenovo.gamecenter.phone.action.DETAILGUIDEWEBVIEWACTIVITY");
			intent.putExtra("key_package_name",item.packageName);
			intent.putExtra("key_version_code", item.sortOrder);
			// Falls back to the guide title when the entry has no game name.
			if (item.displayName != null && item.displayName.length() > 0) {
				intent.putExtra("key_game_name", item.displayName);
			}else {
				intent.putExtra("key_game_name", item.title);
			}
			intent.putExtra("key_icon_addr", item.iconUrl);
			intent.putExtra("key_guide_list", new Strategy(item.guideKey,
					item.title,"",item.link,item.description));
			intent.addCategory("android.intent.category.DEFAULT");
			String packageName = AppUtil.getOwnPkgname(this);
			// When the own package name is null, setPackage is skipped and the action may resolve
			// in any app.
			if (packageName != null) {
				intent.setPackage(packageName);
			}
			// A failed launch, for example when no activity matches the action, is swallowed, and
			// the URL event below is still reported.
			try {
			    startActivity(intent);
			} catch (Exception e) {
			}
			reportStrategyUrl(item.packageName,item.link);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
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
	public void onDestroy() {
	    super.onDestroy();
	    // Balances the observer registration made in onCreate.
	    getContentResolver().unregisterContentObserver(contentObserver);
	    
	}
}
