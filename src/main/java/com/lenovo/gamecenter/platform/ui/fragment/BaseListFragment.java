/*
 * ListFragment counterpart of BaseFragment with the same message-listener lifecycle and service
 * plumbing, but without the cached content view. It does not override onCreateView, so the list
 * layout comes from ListFragment. A BaseListFragmentMessageListener is registered in onStart and
 * removed in onStop unless needStopRegister is false, and again in onDestroyView. Application
 * messages reach onMessageReceive. callAfterReady hands a BaseListFragmentServiceCallback to the
 * GameWorld ServiceManager, which routes the request id and arguments back to afterServiceReady.
 * Every step assumes an attached activity whose Application is a GameWorld.
 */
package com.lenovo.gamecenter.platform.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.phone.utils.AppForegroundUtil;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.lps.reaper.sdk.a_2;

public class BaseListFragment extends ListFragment {

	protected Messenger mService = null;

	protected boolean mIsBound;

	protected View mContentView;

	private ServiceManager mServiceManager;

	protected Messenger mMessenger;
	
	
	protected a_2 mTracker;
	
	/**
	 * When false, the listener stays registered through onStop and is only removed in
	 * onDestroyView.
	 */
	protected boolean needStopRegister = true ;
	
	/**
	 * Each tracker helper passes its arguments unchanged to the object returned by a_2.a().
	 */
	protected void trackerResumeFragment(String tag){
		a_2.a().c(tag);
	}
	protected void trackerPauseFragment(String tag){
		a_2.a().d(tag);
	}
	
	protected void trackerResumeSubFragment(String prent,String tag){
		a_2.a().a(prent,tag);
	}
	protected void trackerPauseSubFragment(String parent,String tag){
		a_2.a().b(parent,tag);
	}

	/**
	 * Called when a message is received from the application.
	 */
	public void onMessageReceive(int what, Bundle b) {

	}

	/**
	 * Null until onCreate sets it to the runtime class's simple name; BaseFragment also sets its
	 * copy at construction.
	 */
	public String LOG_TAG;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LOG_TAG = this.getClass().getSimpleName();
		// Throws if the fragment is not attached or the Application is not a GameWorld.
		mServiceManager = ((GameWorld) getActivity().getApplication()).getServiceManager();
		mTracker = a_2.a();
	}
	
	protected void afterServiceReady(ServiceManager serviceManager,int requestId, Object... args) {
		
	}
	
	/**
	 * Falls back to reLoadServiceManager when onCreate got no manager; the request id and args are
	 * carried unchanged to afterServiceReady.
	 */
	public void callAfterReady(int requestId, Object... args){
		Log.d("bf", "callAfterReady >>11 >>  mServiceManager : "+mServiceManager);
		if(mServiceManager==null){
			GameWorld app=(GameWorld)getActivity().getApplication();
			mServiceManager =app.reLoadServiceManager();
		}
		Log.d("bf", "callAfterReady >>22 >>  mServiceManager : "+mServiceManager);
		mServiceManager.callAfterReady(new BaseListFragmentServiceCallback(this,requestId,args));
	}

	@Override
	public void onDestroyView() {
		// Also covers the case where needStopRegister kept the listener registered through onStop.
		if (needRegisterEvent()) {
			unregisterMessageListener();
		}
		super.onDestroyView();
	}
	
	@Override
	public void onResume() {
		AppForegroundUtil.startForeground(this.getActivity());
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		if (needRegisterEvent()) {
			registerMessageListener();
		}
	}
	
	

	@Override
	public void onStop() {
		AppForegroundUtil.onBackground(this.getActivity());
		super.onStop();
		if (needRegisterEvent() && needStopRegister) {
			unregisterMessageListener();
		}
	}

	/**
	 * Overriding this to return false turns off listener registration in onStart and removal in
	 * onStop and onDestroyView.
	 */
	public boolean needRegisterEvent() {
		return true;
	}

	/**
	 * Register for the messages sent out by the application.
	 * 
	 * @see #unregisterMessageListener()
	 */
	public void registerMessageListener() {
		// A new listener replaces this field on every call; any earlier one is removed first.
		if (mMessageListener != null) {
			unregisterMessageListener();
		}
		mMessageListener = new BaseListFragmentMessageListener(this);
		((GameWorld) getActivity().getApplication()).registerMessageListener(mMessageListener);
	}

	/**
	 * Unregister for the messages sent out by the application.
	 * 
	 * @see #registerMessageListener()
	 */
	public void unregisterMessageListener() {
		((GameWorld) getActivity().getApplication()).unregisterMessageListener(mMessageListener);
	}

	/**
	 * Forwards incoming application messages to this fragment.
	 */
	private GameWorld.MessageListener mMessageListener;

	public void trackEvent(Context context, String event) {

	}

	/**
	 * Not supported.
	 */
	protected final void doBindService() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Not supported.
	 */
	protected final void doUnbindService(String from) {
		throw new UnsupportedOperationException();
	}
}
