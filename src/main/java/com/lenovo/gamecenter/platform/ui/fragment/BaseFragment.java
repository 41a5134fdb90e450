/*
 * Base class for support-library fragments. It builds its content view once and reuses it, ties a
 * message listener from the GameWorld application to the fragment's lifecycle, and routes service
 * requests through the application's ServiceManager. Subclasses build the view in initContentView
 * and get application messages in onMessageReceive. The listener is registered in onStart. It is
 * removed in onStop unless needStopRegister is false, and removed again in onDestroyView.
 * callAfterReady wraps a request id and arguments in a BaseFragmentServiceCallback, and the
 * ServiceManager later hands them back through afterServiceReady. Every lifecycle step assumes an
 * attached activity whose Application is a GameWorld.
 */
package com.lenovo.gamecenter.platform.ui.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.gamecenter.phone.utils.AppForegroundUtil;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.lps.reaper.sdk.a_2;

@TargetApi(11)
public abstract class BaseFragment extends Fragment {

	protected Messenger mService = null;

	protected boolean mIsBound;

	/**
	 * The view returned by initContentView, reused across onCreateView calls.
	 */
	protected View mContentView;

	private ServiceManager mServiceManager;

	protected Messenger mMessenger;
	
	
	protected a_2 mTracker;
	
	/**
	 * When false, onStop leaves the message listener registered, so messages still arrive while
	 * the fragment is stopped; onDestroyView removes it either way.
	 */
	protected boolean needStopRegister = true ;
	
	/**
	 * Each of these four tracker helpers passes its arguments unchanged to the object returned by
	 * a_2.a(); the sub-fragment forms pass the parent name before the tag.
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
	 * Taken from the runtime class, so a subclass named GameListFragment gets "GameListFragment"
	 * rather than "BaseFragment"; onCreate assigns the same value again.
	 */
	public String LOG_TAG = getClass().getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LOG_TAG = this.getClass().getSimpleName();
		// Fails with a NullPointerException if the fragment is not attached, or a
		// ClassCastException if the Application is not a GameWorld.
		mServiceManager = ((GameWorld) getActivity().getApplication()).getServiceManager();
		mTracker = a_2.a();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The first call builds the view through initContentView and caches it. Later calls, for
		// example after the fragment comes back from the back stack, return the cached view.
		// Before returning it they detach it from its old parent, because Android refuses to add a
		// view that still has a parent.
		if (mContentView == null) {
			mContentView = initContentView(inflater, container, savedInstanceState);
			return mContentView;
		} else {
			ViewGroup parent = (ViewGroup) (mContentView.getParent());
			if (parent != null) {
				parent.removeView(mContentView);
			}
			return mContentView;
		}
	}

	public abstract View initContentView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);
	
	protected void afterServiceReady(ServiceManager serviceManager,int requestId, Object... args) {
		
	}
	
	/**
	 * If onCreate got no ServiceManager, the application is asked to reload one before the
	 * callback is handed over; the request id and args reach afterServiceReady unchanged.
	 */
	public void callAfterReady(int requestId, Object... args){
		Log.d("bf", "callAfterReady >>11 >>  mServiceManager : "+mServiceManager);
		if(mServiceManager==null){
			GameWorld app=(GameWorld)getActivity().getApplication();
			mServiceManager =app.reLoadServiceManager();
		}
		Log.d("bf", "callAfterReady >>22 >>  mServiceManager : "+mServiceManager);
		mServiceManager.callAfterReady(new BaseFragmentServiceCallback(this,requestId,args));
	}

	@Override
	public void onDestroyView() {
		// Removing the listener here also covers the case where needStopRegister kept it
		// registered through onStop.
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
	 * Subclasses return false to skip listener registration and removal in onStart, onStop and
	 * onDestroyView.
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
		// Any listener from an earlier call is removed from the application before the field is
		// overwritten, so the old one is not left registered and unreachable.
		if (mMessageListener != null) {
			unregisterMessageListener();
		}
		mMessageListener = new BaseFragmentMessageListener(this);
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
