/*
 * Shows search results as icon-and-title rows. It holds the result list given by the fragment and
 * reports a count of zero while no list is set. Each row is built once, with a view holder stored
 * in the row's tag, so later binds reuse the looked-up views. Icons load from a URL through the
 * image loader when one is given, otherwise from a local drawable resource.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.parsejson.model.SearchResultLess;

import java.util.ArrayList;

class SearchResultAdapter extends BaseAdapter {
	final SearchResultFragment owner;
	private ArrayList<SearchResultLess> results = null;

	SearchResultAdapter(SearchResultFragment searchResultFragment) {
		this.owner = searchResultFragment;
	}

	/**
	 * Stores the given list reference without notifying observers.
	 */
	void setResults(ArrayList<SearchResultLess> arrayList) {
		results = arrayList;
	}

	/**
	 * Returns null while no list is set. With a list, an out-of-range position throws from
	 * ArrayList.get.
	 */
	public SearchResultLess getResult(int position) {
		return results != null ? results.get(position) : null;
	}

	@Override
	public int getCount() {
		return results != null ? results.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getResult(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		// A new row is inflated only when there is no view to reuse. Its height is forced to the
		// item height dimension, overriding the height from the inflated layout.
		if (convertView == null) {
			holder = new ItemViewHolder(owner);
			Context context = owner.getActivity();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.search_result_empty_grid_item_layout,
					parent, false);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			ViewGroup.LayoutParams params = convertView.getLayoutParams();
			params.height = context.getResources().getDimensionPixelOffset(
					R.dimen.height_search_result_item);
			convertView.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			// A reused row must have been built by this adapter, since its tag is cast to the
			// holder.
			holder = (ItemViewHolder) convertView.getTag();
		}
		SearchResultLess result = getResult(position);
		String url = result.getUrl();
		// A null or empty URL falls back to the result's icon resource id.
		if (!TextUtils.isEmpty(url)) {
			Log.i("search", "地址为：" + url);
			ImageLoader.getInstance().displayImage(url, holder.icon);
		} else {
			holder.icon.setImageDrawable(owner.getActivity().getResources().getDrawable(result.getIconRes()));
		}
		holder.title.setText(result.getDisplayName());
		return convertView;
	}
}
