/*
 * Shows association suggestions as a clickable list and starts a search for the tapped entry.
 * getInstance hands out one shared instance, and callers push new lists with setData or refresh.
 * Both swap the data reference that AssociationAdapter reads and notify the adapter once
 * initContentView has created it. onDestroyView empties the list and onResume redraws it, and a
 * tap writes the entry into the activity's search box before searching for it.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;
import com.lenovo.lps.reaper.sdk.a_2;

import java.util.ArrayList;

public class AssociationFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	private String tag = "AssociationFragment";
	ArrayList<String> data = new ArrayList<String>();
	private ListView listView;
	private static AssociationFragment instance = null;
	private static Object lock = new Object();
	private AssociationAdapter adapter;

	/**
	 * Creates the single instance lazily under a lock, so concurrent first calls cannot build two.
	 */
	public static AssociationFragment getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new AssociationFragment();
			}
			return instance;
		}
	}

	/**
	 * The list must be non-null, because both logging loops iterate it before it is stored.
	 */
	public void setData(ArrayList<String> data) {

		for (String name : data) {
			Log.d(tag, "setData >> name >> before : " + name);
		}
		this.data = data;
		for (String name : data) {
			Log.d(tag, "setData >> name >> after : " + name);
		}
		Log.d(tag, "setData >> mAssAdapter : " + adapter);

		// 如果当前没有被销毁，去刷新数据。
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

	}

	public void refresh(ArrayList<String> data) {
		this.data = data;
		Log.d(tag, "refresh >> mAssAdapter : " + adapter);
		// 如果当前没有被销毁，去刷新数据。
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public View initContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.d(tag, "initContentView .................... ");
		View assView = inflater.inflate(R.layout.search_keyword_fragment, null);

		listView = (ListView) assView
				.findViewById(R.id.search_keyword_fragment_listview);
		adapter = new AssociationAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return assView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		Log.d(tag, "onDestroyView >> mAssDataList : " + data);
		// The list is cleared in place, so the list object passed to setData or refresh is emptied
		// for its caller too.
		if (data != null && !data.isEmpty()) {
			data.clear();
		}

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (data == null || data.isEmpty()) {
			return;
		}
		
		String enter = data.get(position);
		
		if(!TextUtils.isEmpty(enter)){
			SearchActivity activity = (SearchActivity)getActivity();
			// The current keyword is read before setSearchText replaces it, so the params below
			// carry both the old input and the chosen entry.
			String input = activity.getKeyword();
			activity.setSearchText(enter);
			activity.search(enter, false, "Enter",true);
			
			a_2 tracker =  a_2.a() ;
			com.lenovo.lps.reaper.sdk.b.a params =  new com.lenovo.lps.reaper.sdk.b.a();
			params.a("Input",input);
			params.a("Enter",enter);
			tracker.a("Search", "SearchInput","y",0,params);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(tag, "onResume  .................... ");
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

	}

}
