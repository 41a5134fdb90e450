/*
 * Lists the user's gift cards grouped by game in an expandable list. onResume hides both
 * placeholders and starts PackagesLoadTask. fillGameList reads tb_gamecard and groups the rows by
 * package into groups and children. bindAdapter then either builds a GiftExpandableAdapter with
 * every group expanded or shows the empty view. The readable database from DatabaseHelper is
 * opened in onCreate, reopened if mdb is null, and closed in onDestroy, where the adapter's worker
 * is also stopped.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.mygame.GiftExpandableAdapter;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.database.DatabaseHelper;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.parsejson.model.details.AppGifInfo;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyPackagesActivity extends BaseFragmentActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	private LinearLayout mEmptyView;
	private ViewStub mLoadingStub;
	private int selectedIndex = 0;
	private LinearLayout mLoadingView;
	private GiftExpandableAdapter groupAdapter;
	private PackagesLoadTask loadTask;

	private SQLiteDatabase mdb;

	/**
	 * groups and children are parallel lists: children.get(i) holds the gift cards of the game at
	 * groups.get(i).
	 */
	ArrayList<GameItem> groups = new ArrayList<GameItem>();
	ArrayList<List<AppGifInfo>> children = new ArrayList<List<AppGifInfo>>();

	private ImageButton backButton;

	private ExpandableListView mExpandableList;
	private ViewStub emptyStub;
	/**
	 * Created during field initialization, so it already exists when onCreate runs.
	 */
	Handler handler = new PackagesHandler(this);

	private String titleText = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mypackages);
		initViews();

		DatabaseHelper dbHelper = DatabaseHelper
				.getInstance(getApplicationContext());
		mdb = dbHelper.getReadableDatabase();
	}

	/**
	 * The loading view is inflated from its stub the first time it is shown and reused on later
	 * calls.
	 */
	void setLoadingVisible(boolean visiable) {
		if (visiable) {
			if (mLoadingView != null) {
				if (mLoadingView.getVisibility() != View.VISIBLE) {
					mLoadingView.setVisibility(View.VISIBLE);
				}
			} else if (mLoadingStub != null) {
				mLoadingView = (LinearLayout) mLoadingStub.inflate();
				mLoadingView.setVisibility(View.VISIBLE);
			}
		} else {
			if (mLoadingView != null) {
				mLoadingView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Follows the same stub-inflate-once pattern as setLoadingVisible and fills the view with the
	 * no_my_package text.
	 */
	final void setEmptyVisible(boolean visiable, boolean isNetWork) {
		Log.d("MyPackagesActivity", "setEmptyView >> visible : " + visiable + "  ; isNetWork : " + isNetWork);
		if (visiable) {
			if (mEmptyView != null) {
				if (mEmptyView.getVisibility() != View.VISIBLE) {
					mEmptyView.setVisibility(View.VISIBLE);
				}
			} else if (emptyStub != null) {
				mEmptyView = (LinearLayout) emptyStub.inflate();
				mEmptyView.setVisibility(View.VISIBLE);
			}
			UiUtils.updateEmptyState(mEmptyView, Constants.EmptySate.NoData, R.string.no_my_package);
		} else {
			if (mEmptyView != null) {
				mEmptyView.setVisibility(View.GONE);
			}
		}
	}

	private void initViews() {
		mLoadingStub = (ViewStub) findViewById(R.id.loading);
		emptyStub = (ViewStub) findViewById(R.id.empty);

		backButton = (ImageButton) findViewById(R.id.mygame_backbutton);
		backButton.setOnClickListener(this);

		titleText = getResources().getString(R.string.gift_mypackage);

		mExpandableList = (ExpandableListView) findViewById(R.id.myinfo_expandList);
		// A null indicator removes the default expand arrow; group clicks go to
		// PackagesGroupClickListener instead.
		mExpandableList.setGroupIndicator(null);
		mExpandableList.setOnGroupClickListener(new PackagesGroupClickListener(
				this));
	}

	/**
	 * Hides both placeholders, asks a still-running load to stop, then starts a new task bound to
	 * this activity.
	 */
	private final void loadData() {
		setLoadingVisible(false);
		setEmptyVisible(false, false);
		if (loadTask != null && !loadTask.isCancelled()) {
			loadTask.cancel(true);
		}

		loadTask = new PackagesLoadTask(this, this);
		loadTask.execute();
	}

	/**
	 * Rows are grouped only while no adapter exists; once bindAdapter has set groupAdapter, later
	 * calls just open and close the cursor. The method always returns true. Rows arrive newest
	 * deadline first, so for example rows (A, 30), (B, 20), (A, 10) give groups [A, B] with
	 * children [[30, 10], [20]].
	 */
	final boolean fillGameList() {

		Cursor mCursor = queryGameCursor();
		if (groupAdapter == null) {

			HashMap<String, ArrayList<AppGifInfo>> map = new HashMap<String, ArrayList<AppGifInfo>>();
			ArrayList<ArrayList<AppGifInfo>> groupLists = new ArrayList<ArrayList<AppGifInfo>>();

			if (mCursor != null && mCursor.getCount() > 0) {
				while (mCursor.moveToNext()) {
					String pn = mCursor.getString(mCursor
							.getColumnIndex("pn"));
					String icon = mCursor.getString(mCursor
							.getColumnIndex("icon"));
					String txt = mCursor.getString(mCursor
							.getColumnIndex("txt"));
					String detail = mCursor.getString(mCursor
							.getColumnIndex("detail"));
					long deadline = mCursor.getLong(mCursor
							.getColumnIndex("deadline"));
					String key = mCursor.getString(mCursor
							.getColumnIndex("key"));
					String title = mCursor.getString(mCursor
							.getColumnIndex("title"));
					long gamesize = mCursor.getLong(mCursor
							.getColumnIndex("gamesize"));
					String gamecategory = mCursor.getString(mCursor
							.getColumnIndex("gamecategory"));

					GameItem gameItem = new GameItem();
					gameItem.mGameName = txt;
					gameItem.mPackageName = pn;
					gameItem.mIconAddr = icon;
					gameItem.mCategoryName = gamecategory;
					gameItem.mSize = gamesize;
					boolean isExist = false;
					// A linear scan of groups decides whether this package already has a group, so
					// the cost grows with the number of groups times the number of rows.
					for (int i = 0; i < groups.size(); i++) {
						String p = groups.get(i).mPackageName;
						if (p != null && p.equals(pn)) {
							isExist = true;
							break;
						}
					}
					Log.i("test", "====detail===" + detail);
					if (!isExist) {

						groups.add(gameItem);
						ArrayList<AppGifInfo> list = new ArrayList<AppGifInfo>();
						AppGifInfo appGifInfo = new AppGifInfo();
						appGifInfo.code = key;
						appGifInfo.tend_date = deadline;
						appGifInfo.description = detail;
						appGifInfo.name = title;
						list.add(appGifInfo);
						// map finds a package's card list by name, while groupLists holds the same
						// list objects in group order.
						map.put(pn, list);
						groupLists.add(list);

					} else {
						// This is the same list object held in groupLists, so adding the card here
						// extends that group's children.
						ArrayList<AppGifInfo> list = map.get(pn);
						AppGifInfo appGifInfo = new AppGifInfo();
						appGifInfo.code = key;
						appGifInfo.tend_date = deadline;
						appGifInfo.description = detail;
						appGifInfo.name = title;
						list.add(appGifInfo);
						map.put(pn, list);
					}

				}
			}
			// Copies the card lists into children in group order, keeping index i aligned with
			// groups.get(i).
			for (int i = 0; i < groups.size(); i++) {
				String pn = groups.get(i).getPackageName();
				children.add(groupLists.get(i));
			}
		}
		// The cursor is closed whether or not its rows were read.
		if (mCursor != null) {
			mCursor.close();
		}
		return true;
	}

	/**
	 * Returns null when the database is missing or closed, or when the query throws; the exception
	 * is only logged. Each column is given the short alias that fillGameList reads by
	 * getColumnIndex.
	 */
	private Cursor queryGameCursor() {
		Cursor mCursor = null;
		try {
			if (mdb == null) {
				DatabaseHelper dbHelper = DatabaseHelper
						.getInstance(getApplicationContext());
				mdb = dbHelper.getReadableDatabase();
			}

			if (mdb != null && mdb.isOpen()) {
				mCursor = mdb
						.rawQuery(
								"select _id, package_name as pn, game_title as txt, "
										+ "gamecard_icon_url as icon, game_deadline as deadline, "
										+ "gamecard_detail as detail, gamecard_key as key, "
										+ "gamecard_title as title,game_size as gamesize,"
										+ "game_category as gamecategory from tb_gamecard "
										+ "order By game_deadline desc", null);
			}
		} catch (Exception e) {
			Log.d("MyPackagesActivity", "open db error.", e);
		}
		return mCursor;
	}

	protected void bindAdapter() {
		// Needs both lists non-empty; otherwise only the empty view is shown. Each successful call
		// builds a new adapter and expands every group.
		if (groups.size() > 0 && children.size() > 0) {
			this.setLoadingVisible(false);
			this.setEmptyVisible(false, false);
			groupAdapter = new GiftExpandableAdapter(this, groups, children,
					"mine");
			mExpandableList.setAdapter(groupAdapter);
			groupAdapter.setDetailListener(new PackagesDetailListener(this));
			Log.i("test", "====group===" + groups.size());
			Log.i("test", "====children===" + children.size());
			for (int i = 0, len = groups.size(); i < len; i++) {
				mExpandableList.expandGroup(i);
			}

		} else {
			this.setLoadingVisible(false);
			this.setEmptyVisible(true, false);

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.loadData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After this close, mdb is non-null but not open, so queryGameCursor would return null
		// rather than reopen it.
		if (mdb != null) {
			mdb.close();
		}
		if (groupAdapter != null) {
			groupAdapter.stopWorker();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	protected void onTitleSet(String title) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.mygame_backbutton:
			finish();
			break;

		default:
			break;
		}

	}

}
