/*
 * Backs the grid of recommended games. Each cell shows the icon, the name, the category with its
 * formatted size, and a check mark when its SelectableGame is selected. Each bound cell is tagged
 * with its position and gets a fresh ItemCheckListener, which reads that tag to find the entry to
 * toggle.
 */
package com.lenovo.game.phone.introduce;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.List;

class GameListAdapter extends BaseAdapter {
	final List<SelectableGame> items;
	final OneKeyDownloadActivity activity;
	private Context context;

	public GameListAdapter(OneKeyDownloadActivity activity, Context context,
			List items) {
		this.activity = activity;
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the list entry; entries are read through items
		// instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// Recycled cells are reused as they are, but every field, the tag and the listener are
		// rebound below, so no state from the previous position survives.
		if (convertView == null) {
			view = View.inflate(context,
					R.layout.introduce_one_key_download_grid_item,
					null);
		} else {
			view = convertView;
		}

		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		TextView tv_info = (TextView) view.findViewById(R.id.tv_info);
		ImageView icon_img = (ImageView) view.findViewById(R.id.icon_iv);
		ImageView check_img = (ImageView) view.findViewById(R.id.check_img);

		GameBrief brief = items.get(position).game;

		activity.imageLoader.displayImage(brief.iconUrl, icon_img);
		tv_name.setText(brief.gameName);
		tv_info.setText(brief.category + " " + AppUtil.formatSize(brief.size));
		if (items.get(position).selected) {
			check_img.setVisibility(View.VISIBLE);
		} else {
			check_img.setVisibility(View.INVISIBLE);
		}

		view.setTag(position);
		view.setOnClickListener(new ItemCheckListener(this));
		return view;
	}
}
