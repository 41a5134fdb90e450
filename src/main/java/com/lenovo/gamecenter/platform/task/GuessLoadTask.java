/*
 * Runs a shared GuessLoadWorker runnable on one background HandlerThread and sends state codes to
 * a list of registered Handlers. Callers register with setListenHandler and start work with
 * startLoader, which posts the worker. notifyMessage sends an empty message with the given state
 * to each registered handler. msgPoll, isRunning and value are shared state, and every read or
 * change of them here holds mLock. exitTask removes queued worker posts and drops all listeners.
 */
package com.lenovo.gamecenter.platform.task;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.ArrayList;

public class GuessLoadTask {
	private GuessLoadWorker mLoaderTask;
	/**
	 * One worker thread and its Handler are created once per process in the static block and
	 * shared by every instance, so posted loader runs execute one after another on the same
	 * looper.
	 */
	private static final  HandlerThread sWorkerThread;
	private static final Handler sWorker;
	private final Object mLock = new Object();
	private static GuessLoadTask mTaskInstance=null;
	private ArrayList<Handler> msgPoll = new ArrayList<Handler>() ;
	Boolean isRunning=false;
	int value = -1;
	final static String TAG="GuessLoadTask";
	ArrayList<String> pck = new ArrayList<String>();
	static final String GUESS_LIKE_ADDRESS_PREF="perf=%s&dev=%s";
	static {
		sWorkerThread = new HandlerThread("guess-loader");
	    	sWorkerThread.start();
		sWorker = new Handler(sWorkerThread.getLooper());
	}
	GuessLoadTask(Context context){
		mLoaderTask = new GuessLoadWorker(this,context);
	}
	
	/**
	 * The Context from the first call builds the instance; later calls ignore their argument and
	 * return the same object.
	 */
	public static synchronized GuessLoadTask getInstance(Context context){
		if(mTaskInstance==null){
			mTaskInstance=new GuessLoadTask(context);
		}
		return mTaskInstance;
	}
	/**
	 * Returns null until getInstance has run once.
	 */
	public static synchronized GuessLoadTask getInstanceWithNotInit(){
		return mTaskInstance;
	}
	// sends the given state to every registered handler
	final synchronized void notifyMessage(int state){
		// Holding mLock keeps listeners from being added or removed while the loop walks msgPoll.
		synchronized (mLock) {
			int N = msgPoll.size();
			if(N>0){
				for(int i=0;i<N;i++){
					Handler tempH = msgPoll.get(i);
					Log.i(TAG,"sendMessage h="+tempH+" value="+state);
					tempH.sendEmptyMessage(state);
				}
			}			
		}
	}

	public void exitTask(){
		synchronized (mLock) {
			// removeCallbacks only drops posts still waiting in the queue; a run already in
			// progress keeps going, and any notifyMessage after the clear finds an empty list.
			sWorker.removeCallbacks(mLoaderTask);
			msgPoll.clear();
		}
	}
	public synchronized void removeListenHandler(Handler handler){
		synchronized (mLock) {
			Log.i(TAG,"removeListenHandler msgPoll.size()="+msgPoll.size());
			if(msgPoll.size()>0){
				Log.i(TAG,"removeListenHandler msgPoll.remove:"+msgPoll.remove(handler));
			}
		}
	}
	public synchronized void setListenHandler(Handler h){
		synchronized(mLock){
			if(msgPoll.size() >0){
				boolean already = false;
				for(int i=0,N=msgPoll.size();i<N;i++){
					// Duplicates are detected with equals, so the same Handler registered twice is
					// stored once.
					if(msgPoll.get(i).equals(h)){
						Log.i(TAG,"setListenHandler already handler="+h);
						already = true;
						break;
					}
				}
				if(!already){
					Log.i(TAG,"--2-- setListenHandler handler="+h);
					msgPoll.add(h);
				}
			}else{
				Log.i(TAG,"setListenHandler handler="+h);
				msgPoll.add(h);
			}
			// A listener that registers while no run is marked active gets an immediate reply: the
			// stored value if it is 0 or more, otherwise 204, because value starts at -1.
			if(!isRunning){
				if(value>=0){
					h.sendEmptyMessage(value);
				}else{
					h.sendEmptyMessage(204);
				}
				
			}
			
		}
	}
	
	public void startLoader() {
		synchronized(mLock){
			Log.i(TAG," Start GuessLoad runnable");
			sWorkerThread.setPriority(Thread.NORM_PRIORITY);
			// Each call posts the same runnable again, so two calls before the first run finishes
			// queue two runs.
			sWorker.post(mLoaderTask);
		}
	}
}
