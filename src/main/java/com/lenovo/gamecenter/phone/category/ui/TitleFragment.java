/*
 * Shows the category list and drives ConetFragment with the chosen category. onCreate binds
 * CategoryTabAdapter to categoryCodes and categoryNames and calls callAfterReady(2);
 * afterServiceReady with message 2 asks IApiService for the common categories through a
 * TitleApiCallback. A click looks up the code and name by position, marks the row selected and
 * passes them through selectCategory to ConetFragment.loadCategory. The static currentName,
 * currentCode and currentIndex hold the selection for other classes: ConetFragment reads
 * currentName for its source tags and currentCode when it has no category of its own.
 */
package com.lenovo.gamecenter.phone.category.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.category.CategoryTabAdapter;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.fragment.BaseListFragment;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.ArrayList;

public class TitleFragment extends BaseListFragment {
	static String logTag = TitleFragment.class.getSimpleName();

	CategoryTabAdapter categoryAdapter;
	TitleHandler categoryListener;
	boolean selectionLocked = false;
	int currentChoice = 0;
	int pendingChoice = 0;
	public String[] extraNames = new String[0];;

	ArrayList<String> categoryNames = new ArrayList<String>();
	ArrayList<String> categoryCodes = new ArrayList<String>();
	int selectedIndex = -1;
	BroadcastReceiver categoryReceiver = new TitleChangeReceiver(this);
	public static String currentName = null;
	public static String currentCode = null;
	public static int currentIndex = 0;

	/**
	 * Hands the category to the ConetFragment found at R.id.categroy_conent and records it as
	 * current. When no activity is attached, only the log line runs.
	 */
	final void selectCategory(String code, String name) {
		if (getActivity() != null) {
			ConetFragment coment = (ConetFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.categroy_conent);
			coment.loadCategory(code, name);
			currentCode = code;
			currentName = name;
		
		}
		Log.i("Tag", "----------------------------------------------" + code);
	}

	@Override
	protected void afterServiceReady(ServiceManager serviceManager,
			int messageId, Object... extraData) {
		super.afterServiceReady(serviceManager, messageId, extraData);
		switch (messageId) {
		default:
			break;
		// Message 2 is the one posted by onCreate; other ids are ignored.
		case 2:
			IApiService service = serviceManager
					.getService(IApiService.class);
			try {
				service.getCommonCategory(new TitleApiCallback(
						this));
			} catch (RemoteException e) {
				Log.d(logTag, "get category common data error.", e);
			}
			break;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Single choice mode lets the list keep one checked row.
		getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		getListView().setVerticalScrollBarEnabled(false);
		getListView().setDivider(null);
		getListView().setDividerHeight(0);
		// Listens for ConetFragment.actionName. The receiver is unregistered in onDestroyView.
		final IntentFilter intentFilter = new IntentFilter(
				ConetFragment.actionName);
		getActivity().registerReceiver(categoryReceiver, intentFilter);
		Log.i(logTag, "Fragment-->onActivityCreted");
		try {
			getListView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		} catch (Exception e) {
			Log.d(logTag, "fragment.getListView()=null", e);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(logTag, "Fragment-->onCreate");
		// Keeps this instance, and with it categoryNames and categoryCodes, across configuration
		// changes.
		setRetainInstance(true);
		categoryListener = new TitleHandler(this);
		categoryAdapter = new CategoryTabAdapter(getActivity());
		// The adapter is given the same list objects that onListItemClick later indexes by
		// position.
		categoryAdapter.setSubCategories(categoryCodes);
		categoryAdapter.setCategories(categoryNames);
		setListAdapter(categoryAdapter);
		callAfterReady(2);
	}

	@Override
	public void onDestroyView() {
		if (getActivity() != null) {
			getActivity().unregisterReceiver(categoryReceiver);
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		Log.i(logTag, "Fragment-->onDestroy");
		super.onDestroy();
	}

	@Override
	public void onListItemClick(ListView listView, View itemView, int position,
			long id) {
		View textView = itemView.findViewById(R.id.title);
		final int currIndex = ((Integer) textView.getTag()).intValue();
		// position indexes categoryCodes and categoryNames in parallel, so both lists must hold
		// the same categories in the same order.
		String code = categoryCodes.get(position);
		String name = categoryNames.get(position);
		categoryAdapter.setSelectedPosition(position);

		this.selectCategory(code, name);
		categoryAdapter.notifyDataSetChanged();
		// Clears ConetFragment's shared end-of-list flag, including when loadCategory only
		// recorded the switch as pending.
		ConetFragment.loadFinished = false;
		currentIndex = position;
		// Set again after selectCategory, so currentName is updated even when selectCategory found
		// no activity.
		currentName = name;
		ReaperTracker.getInstance().trackEvent("Class","LeftClick_"+categoryNames.get(position), categoryNames.get(position),(int)AppUtil.getCurrentMills());
		Log.i(logTag, "position=LeftClick" + categoryNames.get(position));
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i(logTag, "Fragment-->onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i(logTag, "Fragment-->onResume");
		ReaperTracker.getInstance().trackResume(getActivity());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves currentChoice under the key "curChoice".
		outState.putInt("curChoice", this.currentChoice);
		super.onSaveInstanceState(outState);
	}
}
