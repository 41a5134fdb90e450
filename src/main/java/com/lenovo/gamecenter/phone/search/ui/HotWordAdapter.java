/*
 * Supplies the hot-word grid with one cell per HotWord. HotWordSuccessTask fills it through
 * setHotWords and then notifyDataSetChanged. Cells are recycled, with their HotWordViewHolder kept
 * as the view's tag, so getView must reset every view it touches. Only the first three positions
 * show a rank badge.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.parsejson.model.search.HotWord;

import java.util.List;

class HotWordAdapter extends BaseAdapter {
	
	/**
	 * Null until the first successful response arrives. Until then getCount returns 0 and
	 * getHotWord returns null, so the grid starts empty.
	 */
	private List<HotWord> hotWords = null;
	
	final HotWordFragment fragment;
	
	HotWordAdapter(HotWordFragment _hotWordFragment){
		fragment  = _hotWordFragment;
	}
	
	/**
	 * Only the null list is guarded. Any non-null index must lie in 0..getCount()-1, or the list's
	 * get throws.
	 */
	public HotWord getHotWord(int index){
		return hotWords != null ? hotWords.get(index) : null;
	}
	
	public void setHotWords(List<HotWord> _hotWords){
		this.hotWords = _hotWords;
	}
	
	@Override
	public int getCount() {
		return hotWords != null ? hotWords.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getHotWord(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids say nothing about which word sits in a cell once
		// setHotWords swaps the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotWordViewHolder holder;
		HotWord hotWord = getHotWord(position);
		if(convertView == null){
			holder = new HotWordViewHolder(fragment);
			LayoutInflater inflater = (LayoutInflater)fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating against the parent with attachToRoot false still gives the view layout
			// params from the parent. That is why getLayoutParams below is non-null and the height
			// override can be applied.
			convertView = inflater.inflate(R.layout.search_hot_word_item_layout, parent, false);
			ViewGroup.LayoutParams params = convertView.getLayoutParams();
			params.height = fragment.getResources().getDimensionPixelOffset(R.dimen.search_hot_word_height);
			convertView.setLayoutParams(params);
			holder.nameText = (TextView)convertView.findViewById(R.id.name);
			holder.rankIcon = (ImageView)convertView.findViewById(R.id.icon_rank);
			holder.rankText = (TextView)convertView.findViewById(R.id.rank);
			convertView.setTag(holder);
		}else{
			holder = (HotWordViewHolder) convertView.getTag();
		}
		//前三名数字显示rank, 其它不显示
		if(position < 3){
			holder.rankText.setText(String.valueOf(position+1));
			holder.rankText.setVisibility(View.VISIBLE);
			holder.rankIcon.setVisibility(View.VISIBLE);
		}else{
			holder.rankIcon.setVisibility(View.GONE);
			holder.rankText.setVisibility(View.GONE);
		}
		// When the word is null, the name text is left as set by the recycled cell's previous use.
		if(hotWord != null){
			holder.nameText.setText(hotWord.getName());
		}
		return convertView;
	}

}
