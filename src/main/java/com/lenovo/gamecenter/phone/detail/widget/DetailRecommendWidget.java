/*
 * Shows a titled list of related games on a detail page and opens a game's detail page when a row
 * is tapped. createContentView converts the GameItem data to Game objects, hands them to a
 * HomeUserTopListAdapter with downloads disabled and wraps the list in the base container. The
 * other methods read that adapter back from listView and cast it to HomeUserTopListAdapter.
 * adjustListHeight sizes the list so that every row fits.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.GameListView;
import com.lenovo.gamecenter.phone.custom.TouchCallback;
import com.lenovo.gamecenter.phone.home.HomeUserTopListAdapter;
import com.lenovo.gamecenter.phone.home.view.HomeListView;
import com.lenovo.gamecenter.phone.home.widget.HomeBaseWidget;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.model.BriefGame;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;

import java.util.ArrayList;

public class DetailRecommendWidget extends
		HomeBaseWidget<ArrayList<GameItem>> implements TouchCallback {

	private String logTag = DetailRecommendWidget.class.getSimpleName();
	private GameListView listView;
	private String sourceTag;

	private ArrayList<BriefGame> relatedGames = new ArrayList<BriefGame>();

	private static Object LOCK = new Object();

	private DetailRecommendWidget() {

	}

	private static DetailRecommendWidget instance;

	/**
	 * Creates one shared widget on the first call, locking on the class; createContentView
	 * replaces its listView each time it runs.
	 */
	public static DetailRecommendWidget getInstance() {
		if (instance == null) {
			synchronized (DetailRecommendWidget.class) {
				if (instance == null) {
					instance = new DetailRecommendWidget();
				}
			}
		}
		return instance;
	}

	public View createContentView(ArrayList<GameItem> datas) {
		HomeListView container = new HomeListView();
		View view = container.getContentView();
		listView = container.getListView(view);
		listView.setTag("detail_recommend");

		ArrayList<Game> mGamesList = new ArrayList<Game>();
		// A null list gives an empty adapter, and null items are skipped, so there can be fewer
		// rows than input items.
		if (datas != null) {
			for (GameItem item : datas) {
				if (item != null)
					mGamesList.add(UiUtils.getInstance().toGame(item)
							.updateGameState());
			}
		}

		HomeUserTopListAdapter mListAdapter = new HomeUserTopListAdapter(
				context, mGamesList, listView);
		mListAdapter.setSourceName("Detail");
		mListAdapter.setSourceId("RelativeDownNum");
		mListAdapter.setChannelName(sourceTag);

		mListAdapter.setTouchCallback(this);
		mListAdapter.setDownloadEnabled(false);

		hasExtraFlag= true;
		hasLeftMargin= true;
		hasRightMargin= false;

		return super.createContainer(view, R.layout.home_detail_recommend_title,
				context.getResources().getString(R.string.detail_recommend_title),
				null, null, false);
	}

	@Override
	public void onTouchDown() {
		// A touch on a row unpauses the base widget's pause listener, if one is set.
		if (pauseListener != null) {
			pauseListener.setPaused(false);
		}
	}

	@Override
	public void setOnTouchListener(View.OnTouchListener touchListener) {
	}

	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		if (listView != null) {
			listView.setOnItemClickListener(itemClickListener);
		}
	}

	@Override
	public void setOnItemSelectedListener(
			AdapterView.OnItemSelectedListener itemSelectedListener) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (parent != null) {
			// The game is read back from the list's own adapter, so it always matches the row that
			// was tapped.
			HomeUserTopListAdapter adapter = (HomeUserTopListAdapter) parent
					.getAdapter();
			if (adapter != null) {
				Game game = adapter.getGame(position);
				Log.d(logTag, "onItemClick >> position : " + (position + 1));
				if (game != null)
					try {
						// Position is zero-based, so the first row is passed as 1 along with the
						// Detail_RelativeEnter tag. Any exception from opening the page is
						// swallowed and the page stays as it was.
						openGameDetail(position + 1, game.getPackageName(),
								game.getVersioncode(), game.getName(),
								game.getIconAddr(), relatedGames,
								"Detail_RelativeEnter");
					} catch (Exception e) {

					}
			}
		}

	}

	@Override
	public void enableImageLoading() {
		if (listView != null) {
			HomeUserTopListAdapter adapter = (HomeUserTopListAdapter) listView
					.getAdapter();
			adapter.release();
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

	}

	public void setSourceTag(String sourceTag) {
		this.sourceTag = sourceTag;
	}

	/**
	 * Measures every row with an unspecified spec (0) and adds one divider between each pair of
	 * rows. For example, 3 rows of 120 px with 2 px dividers give 360 + 4 = 364 px, and an empty
	 * adapter gives 0. The list must already have layout params.
	 */
	public void adjustListHeight() {
		if (listView != null) {
			ListAdapter listAdapter = listView.getAdapter();

			if (listAdapter != null) {
				int totalHeight = 0;
				for (int i = 0; i < listAdapter.getCount(); i++) {
					// A null convertView asks the adapter for a new row to measure, so the rows on
					// screen are not reused.
					View listItem = listAdapter.getView(i, null, listView);
					if (listItem != null) {
						listItem.measure(0, 0);
						totalHeight += listItem.getMeasuredHeight();
					}
				}
				ViewGroup.LayoutParams params2 = listView.getLayoutParams();
				params2.height = totalHeight
						+ (listView.getDividerHeight() * Math.max(listAdapter
								.getCount() - 1, 0));
				listView.setLayoutParams(params2);
				listView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void setSource(String source) {
		if (listView != null) {
			HomeUserTopListAdapter adapter = (HomeUserTopListAdapter) listView
					.getAdapter();
			adapter.refreshItemView(this.listView, source, 0);
		}
	}

	@Override
	public void onStart() {
		if (listView != null) {
			HomeUserTopListAdapter adapter = (HomeUserTopListAdapter) listView
					.getAdapter();
			if (adapter != null) {
				// Redraws every row from the adapter's current data when the page starts.
				adapter.notifyDataSetChanged();
			}
		}
	}
}
