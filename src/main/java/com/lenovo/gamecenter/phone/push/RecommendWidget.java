/*
 * Singleton widget that lists similar games for the reminder page. createView turns each GameItem
 * into a Game with refreshed state and builds a new list view with a CategoryListAdapter set up
 * for this page. It then wraps the list in the shared widget container. The list view is replaced
 * on every createView call. The item-click, height, source, image-loading and onStart methods act
 * on that list view, and each does nothing until one exists.
 */
package com.lenovo.gamecenter.phone.push;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.GameListView;
import com.lenovo.gamecenter.phone.home.CategoryListAdapter;
import com.lenovo.gamecenter.phone.home.view.HomeListView;
import com.lenovo.gamecenter.phone.home.widget.HomeBaseWidget;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;

import java.util.ArrayList;

public class RecommendWidget extends
		HomeBaseWidget<ArrayList<GameItem>> {
	private GameListView listView;

	/**
	 * Created lazily under lock so concurrent callers share one instance. The instance, and the
	 * list view it holds, outlive any single activity.
	 */
	private static RecommendWidget instance = null;

	private static Object lock = new Object();

	private String tag = "DetailRecommendWidget";
	
	private String reminderKey;
	
	private RecommendWidget() {
	}

	public static RecommendWidget getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new RecommendWidget();
			}
			return instance;
		}
	}

	/**
	 * Null items are skipped. The list tag "push_similer" lets PushReminderActivity.onItemClick
	 * route clicks back here.
	 */
	public View createView(ArrayList<GameItem> config) {
		HomeListView homeListView = new HomeListView();
		
		View childView = homeListView.getContentView();
		listView = homeListView.getListView(childView);
		
		listView.setTag("push_similer");

		ArrayList<Game> ges = new ArrayList<Game>();
		if (config != null) {
			for (GameItem ge : config) {
				if (ge != null) {
					ges.add(UiUtils.getInstance().toGame(ge).updateGameState());
				}
			}
		}
		// Downloads are disabled, rank is hidden and short descriptions are shown. The view source
		// is whatever setReminderKey stored before this call.
		CategoryListAdapter adapter = new CategoryListAdapter(context, ges, listView);
		adapter.setListSource("Remind");
		adapter.setListTag("SimilerDownNum");
		adapter.setViewSource(reminderKey);
		adapter.setAllowDownload(false);
		adapter.setShowRank(false);
		adapter.setShowShortDesc(true);
		hasExtraFlag = true;
		hasLeftMargin = false;
		hasRightMargin = false;
		return super.createContainer(childView, R.layout.category_list_widget,
				context.getResources().getString(R.string.detail_similar), null,
				null, false);
	}

	@Override
	public void setOnTouchListener(View.OnTouchListener onTouchListener) {
	}

	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		if (listView != null)
			listView.setOnItemClickListener(onItemClickListener);
	}

	@Override
	public void setOnItemSelectedListener(
			AdapterView.OnItemSelectedListener onItemSelectedListener) {
	}

	/**
	 * The position becomes 1-based before opening details: the first row, index 0, is reported as
	 * 1. The adapter cast means the clicked list must use a CategoryListAdapter.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index,
			long id) {
		Game game = ((CategoryListAdapter) adapterView.getAdapter())
				.getGame(index);
		index++;
		Log.d(tag, "onItemClick >> position : " + index);
		if (game != null) {
			openGameDetail(index, game.getPackageName(), game.getVersioncode(),
					game.getName(), game.getIconAddr(), null,
					"Remind_SimilerEnter");
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void enableImageLoading() {
		if (listView != null) {
			((CategoryListAdapter) listView.getAdapter()).onDataChanged();
		}

	}

	public void setReminderKey(String key) {
		reminderKey = key;
	}

	/**
	 * Sets the list height to fit every row by building and measuring each row with no constraint.
	 * For three rows of 120 px and a 2 px divider, height = 360 + 2 × 2 = 364. An empty adapter
	 * gives 0, because Math.max stops a negative divider count. The list must already have layout
	 * params, since lp is used unchecked.
	 */
	public void fixListHeight() {
		if (listView != null) {
			ListAdapter ad = listView.getAdapter();
			int sum = 0;
			if (ad != null) {
				for (int i = 0; i < ad.getCount(); i++) {
					View v = ad.getView(i, null, listView);
					if (v != null) {
						v.measure(View.MeasureSpec.UNSPECIFIED,
								View.MeasureSpec.UNSPECIFIED);
						sum += v.getMeasuredHeight();
					}
				}
				ViewGroup.LayoutParams lp = listView.getLayoutParams();
				int deviderHeight = listView.getDividerHeight();
				lp.height = sum + deviderHeight * Math.max(0, ad.getCount() - 1);
				listView.setLayoutParams(lp);
				listView.setBackgroundColor(android.graphics.Color.WHITE);
			}
		}
	}

	/**
	 * Asks the adapter to refresh its item views for the new source.
	 */
	@Override
	public void setSource(String source) {
		if (listView != null)
			((CategoryListAdapter) listView.getAdapter()).refreshItemView(
					listView, source, 0);
	}
	
	/**
	 * Re-binds the list rows when the page resumes.
	 */
	@Override
	public void onStart() {
		if(listView != null) {
			CategoryListAdapter adapter = ((CategoryListAdapter) listView.getAdapter());
			if(adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}
}
