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

/**
 * Process-wide singleton for the reminder's recent-games list, the counterpart of RecommendWidget's
 * similar-games list. listView and sourceTag belong to the latest createView call.
 */
public class RecommendWidget2 extends HomeBaseWidget<ArrayList<GameItem>> {
	private GameListView listView;

	private static RecommendWidget2 instance = null;

	private static Object lock = new Object();

	private String tag = "RecommendWidget2";

	private String sourceTag;

	private RecommendWidget2() {
	}

	public static RecommendWidget2 getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new RecommendWidget2();
			}
			return instance;
		}
	}

	public void setSourceTag(String sourceTag) {
		this.sourceTag = sourceTag;
	}

	public View createView(ArrayList<GameItem> config) {
		HomeListView homeListView = new HomeListView();
		View childView = homeListView.getContentView();
		listView = homeListView.getListView(childView);
		// PushReminderActivity.onItemClick reads this tag to send clicks here.
		listView.setTag("push_recent");
		ArrayList<Game> ges = new ArrayList<Game>();
		if (config != null) {
			for (GameItem ge : config) {
				if (ge != null) {
					ges.add(UiUtils.getInstance().toGame(ge).updateGameState());
				}
			}
		}
		CategoryListAdapter adapter = new CategoryListAdapter(context, ges, listView);
		adapter.setListSource("Remind");
		adapter.setListTag("RecentDownNum");
		adapter.setViewSource(sourceTag);
		adapter.setAllowDownload(true);
		adapter.setShowRank(false);
		adapter.setShowShortDesc(true);
		hasExtraFlag = true;
		hasLeftMargin = false;
		hasRightMargin = false;
		return super.createContainer(childView, R.layout.category_list_widget,
				context.getResources().getString(R.string.push_reminder_recent), null, null, false);
	}

	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		if (listView != null)
			listView.setOnItemClickListener(onItemClickListener);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
		Game game = ((CategoryListAdapter) adapterView.getAdapter()).getGame(index);
		index++;
		Log.d(tag, "onItemClick >> position : " + index);
		if (game != null) {
			openGameDetail(index, game.getPackageName(), game.getVersioncode(), game.getName(),
					game.getIconAddr(), null, "Remind_RecentEnter");
		}
	}

	/**
	 * Sets the list height to all rows plus the dividers between them.
	 */
	public void fitListHeight() {
		if (listView != null) {
			ListAdapter ad = listView.getAdapter();
			if (ad != null) {
				int sum = 0;
				for (int i = 0; i < ad.getCount(); i++) {
					View v = ad.getView(i, null, listView);
					if (v != null) {
						v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
						sum += v.getMeasuredHeight();
					}
				}
				ViewGroup.LayoutParams lp = listView.getLayoutParams();
				lp.height = sum + listView.getDividerHeight() * Math.max(ad.getCount() - 1, 0);
				listView.setLayoutParams(lp);
			}
		}
	}

	@Override
	public void setSource(String source) {
		if (listView != null)
			((CategoryListAdapter) listView.getAdapter()).refreshItemView(listView, source, 0);
	}

	@Override
	public void onStart() {
		if (listView != null) {
			CategoryListAdapter adapter = (CategoryListAdapter) listView.getAdapter();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}
}
