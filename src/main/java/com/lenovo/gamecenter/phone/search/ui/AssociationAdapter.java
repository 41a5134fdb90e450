/*
 * Adapts the fragment's suggestion strings to a list view, one text row per string. Each call
 * reads fragment.data live, so after a notify the list shows whatever list the fragment holds at
 * that moment.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;

class AssociationAdapter extends BaseAdapter {

	final AssociationFragment fragment;

	AssociationAdapter(AssociationFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return fragment.data != null ? fragment.data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getCount() != 0 ? fragment.data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AssociationViewHolder holder;
		// Rows are inflated once and then reused; the holder stored in the view tag saves a
		// findViewById on every recycled row.
		if (convertView == null) {
			holder = new AssociationViewHolder(fragment);
			convertView = View.inflate(fragment.getActivity(),
					R.layout.search_keyward_fragment_list_item, null);
			holder.textView = ((TextView) convertView
					.findViewById(R.id.ass_list_item_textview));
			convertView.setTag(holder);
		} else {
			holder = (AssociationViewHolder) convertView.getTag();
		}
		String str = fragment.data.get(position);
		holder.textView.setText(str);
		return convertView;
	}

}
