/*
 * Shows the search screen's grid of hot words and runs the query that fills it. initContentView
 * builds the grid and adapter, picks the loading or empty indicator by network state, and queues
 * request code 100. afterServiceReady then sends the query with a HotWordCallback, whose tasks
 * update the indicators and adapter on the UI thread. The empty view gets a RetryClickListener
 * that queues the same request again. Tapping a word fills the activity's search text, starts a
 * search and may send a tracking event.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.parsejson.model.search.HotWord;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.params.EventParams;

public class HotWordFragment extends BaseFragment implements OnItemClickListener {
	private GridView gridView;
	
	private View contentView;
	/**
	 * Package-private so HotWordSuccessTask can reach it. It stays null until initContentView
	 * runs, and the success task checks for that.
	 */
	HotWordAdapter adapter;
	private static Object lock = new Object();
	private static HotWordFragment instance;
	/**
	 * Shared as the log tag by HotWordCallback and HotWordSuccessTask.
	 */
	String tag = HotWordFragment.class.getSimpleName();
	

	
	/**
	 * One shared instance is guarded by the static lock. With isForce true, a new fragment
	 * replaces the stored one; otherwise a fragment is created only when none is stored yet.
	 */
	public static HotWordFragment getInstance(boolean isForce){
		 synchronized(lock){
			 if(isForce){
				 instance = new HotWordFragment();
			 }else{
				 if(instance == null){
					 instance = new HotWordFragment();
				 }
			 }
			 return instance;
		 }
	}
	
	private void requestHotWords(IApiService service) throws RemoteException{
		service.getSearchHotWords(new HotWordCallback(this));
	}
	
	private ViewStub emptyViewStub;
	private LinearLayout emptyView;

	/**
	 * The event is sent only when the hot-word fragment is found by its tag and the search-result
	 * fragment is not. Otherwise the tap is not tracked.
	 */
	private void reportHotWordSearch(String key){
		FragmentManager manager = getActivity().getSupportFragmentManager();
		Fragment pre = manager.findFragmentByTag("fg_tag_search_result");
		Fragment hotword =  manager.findFragmentByTag("fg_tag_search_HOT_WORD");
		ReaperTracker tracker = ReaperTracker.getInstance();
		EventParams params = new EventParams();
		params.put("key_word", key);
		
		if(hotword != null && pre == null){
			tracker.trackEvent("Search", "HotWordAREA", null, 0, params);
		}
		
	}
	
	private ViewStub loadingViewStub;
	private LinearLayout loadingView;
	
	/**
	 * The stub is inflated only while emptyView is null, because a ViewStub can be inflated just
	 * once. The inflated view is visible at once and gets the retry listener. A hide request
	 * before inflation does nothing.
	 */
	final void  setEmptyViewVisible(boolean isVisible){
		Log.d(tag, "setLoadingView >> mEmptyiew : "+ emptyView + " ; mEmptyViewStub : "+ emptyViewStub);
		if(isVisible){
			if(emptyView != null){
				if(emptyView.getVisibility() != View.VISIBLE){
					emptyView.setVisibility(View.VISIBLE);
				}
			}else if(emptyViewStub != null){
				emptyView = (LinearLayout)emptyViewStub.inflate();
				emptyView.setOnClickListener(new RetryClickListener(this));
				
			}
		}else{
			 if(emptyView != null){
				 
				 emptyView.setVisibility(View.GONE);
			 }
		}
	}
	/**
	 * Same once-only stub pattern as the empty view, without a click listener.
	 */
	final void  setLoadingViewVisible(boolean isVisible){
		Log.d(tag, "setLoadingView >> mLoadingView : "+ loadingView + " ; mLoadingViewStub : "+ loadingViewStub);
		if(isVisible){
			if(loadingView != null){
				if(loadingView.getVisibility() != View.VISIBLE){
					loadingView.setVisibility(View.VISIBLE);
				}
			}else if(loadingViewStub != null){
				loadingView = (LinearLayout)loadingViewStub.inflate();
				
			}
		}else{
			 if(loadingView != null){
				 
				 loadingView.setVisibility(View.GONE);
			 }
		}
	}
	
	@Override
	protected void afterServiceReady(ServiceManager serviceManager,
			int requestCode, Object... params) {
		super.afterServiceReady(serviceManager, requestCode, params);
		// Code 100 is the hot word request, queued from initContentView and from
		// RetryClickListener. A RemoteException hides the loading view and shows the empty view.
		switch(requestCode){
		// request code for loading the hot words
		case 100 :
			
			// The service is looked up on each request, so a retry uses whatever the
			// ServiceManager holds at that moment.
			IApiService service = serviceManager.getService(IApiService.class);
			try {
				requestHotWords(service);
			} catch (RemoteException e) {
				e.printStackTrace();
				setLoadingViewVisible(false);
				setEmptyViewVisible(true);
			}
			
			break;
		default:
			break;
		}
	}
	@Override
	public View initContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no root; the fragment base attaches the returned view.
		contentView = inflater.inflate(R.layout.search_hot_word_layout, null);
		gridView = (GridView)contentView.findViewById(R.id.grid);
		gridView.setOnItemClickListener(this);
		loadingViewStub = (ViewStub)contentView.findViewById(R.id.loadingview_content); 
		emptyViewStub = (ViewStub)contentView.findViewById(R.id.hotword_emptyview);
		adapter = new HotWordAdapter(this);
		gridView.setAdapter(adapter);
		// The request is queued even when offline. The network check only picks which indicator is
		// shown first, before the request, which may fail at once.
		//判断当前是否有网络
		boolean netIsAvabile = NetworkUtil.checkNetwork(getActivity());
		Log.d(tag, "initContentView >> netIsAvabile : "+netIsAvabile);
		if(netIsAvabile){
			setEmptyViewVisible(false);
			setLoadingViewVisible(true);
		}else{
			setEmptyViewVisible(true);
			setLoadingViewVisible(false);
		}
		this.callAfterReady(100);
		return contentView;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter is read from the grid itself, and the word at the tapped position supplies
		// both the search text and the tracked keyword.
		HotWordAdapter adapter = (HotWordAdapter) parent.getAdapter();
		HotWord word = adapter.getHotWord(position);
		SearchActivity activity = (SearchActivity)getActivity();
		activity.setSearchText(word.getName());
		activity.search(word.getName(),false,"Hot",true);
		reportHotWordSearch(word.getName());
	}

}
