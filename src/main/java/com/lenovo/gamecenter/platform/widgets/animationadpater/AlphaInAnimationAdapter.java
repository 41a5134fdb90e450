package com.lenovo.gamecenter.platform.widgets.animationadpater;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Wraps a list adapter and fades each row in the first time its position is shown, so rows that
 * load more pages come in softly. Changes of the wrapped adapter pass on to the list.
 */
public class AlphaInAnimationAdapter extends BaseAdapter {

	private static final long DURATION = 300;

	private final BaseAdapter decorated;
	private AbsListView listView;
	private int lastAnimated = -1;

	public AlphaInAnimationAdapter(BaseAdapter decorated) {
		this.decorated = decorated;
		decorated.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				lastAnimated = -1;
				notifyDataSetInvalidated();
			}
		});
	}

	public void setAbsListView(AbsListView listView) {
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return decorated.getCount();
	}

	@Override
	public Object getItem(int position) {
		return decorated.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return decorated.getItemId(position);
	}

	@Override
	public int getViewTypeCount() {
		return decorated.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return decorated.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = decorated.getView(position, convertView, parent);
		if (view != null && listView != null && position > lastAnimated) {
			lastAnimated = position;
			AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
			fadeIn.setDuration(DURATION);
			view.startAnimation(fadeIn);
		}
		return view;
	}
}
