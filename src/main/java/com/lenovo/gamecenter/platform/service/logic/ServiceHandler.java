/*
 * Wraps an Android Handler on a given looper so callers can queue intents and post runnables. An
 * intent can be tagged with the class name of the logic object that should handle it. Each intent
 * travels as a MessageInfo in the message object, and ServiceMessageHandler receives it on the
 * looper's thread. MessageMap keeps two static tables shared by every instance: the logic class
 * names registered for each action, and the logic objects already built for each class name. The
 * factory creates those objects the first time they are dispatched to.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lenovo.gamecenter.platform.service.GCService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceHandler {

	GCService mContext;

	private Handler mHandler;

	public ServiceHandler(GCService context, Looper looper) {
		this.mContext = context;
		mHandler = new ServiceMessageHandler(this, looper);
	}
    
    /**
     * Untagged message: className stays null and what stays 0.
     */
    public final void sendMessage(Intent intent) {
        Message msg = mHandler.obtainMessage();
        msg.obj = new MessageInfo(intent);
        mHandler.sendMessage(msg);
    }
	
	public final void sendMessage(String className, Intent intent) {
		Message msg = mHandler.obtainMessage();
		msg.obj = new MessageInfo(intent, className);
		
		mHandler.sendMessage(msg);
	}
	public void post(Runnable runnable) {
		mHandler.post(runnable);
	}
	
    /**
     * Removes every pending message with the same what before queuing, so repeated calls keep only
     * the newest one. Passing 0 would also remove messages from the other send methods, which
     * leave what at 0.
     */
    public void sendMessageDelayed(Intent intent, int what, long delayMillis, String className) {
        mHandler.removeMessages(what);
        Message msg = mHandler.obtainMessage();
        msg.what = what;
        msg.obj = new MessageInfo(intent, className);

        mHandler.sendMessageDelayed(msg, delayMillis);
    }

    public void sendMessageDelayed(Intent intent, long delayMillis) {
        Message msg = mHandler.obtainMessage();
        msg.obj = new MessageInfo(intent);

        mHandler.sendMessageDelayed(msg, delayMillis);
    }
    
    public void sendMessageDelayed(Intent intent, long delayMillis, String className) {
        Message msg = mHandler.obtainMessage();
        msg.obj = new MessageInfo(intent, className);

        mHandler.sendMessageDelayed(msg, delayMillis);
    }
	
	public void postDelayed(Runnable runnable, long delayMillis) {
		mHandler.postDelayed(runnable, delayMillis);
	}
	
	public void removeMessages(int what) {
	    mHandler.removeMessages(what);
	}

	public static final class MessageInfo {

	    public Intent   intent;
	    // dispatch to which Object
	    public String   className;

	    public MessageInfo(Intent intent) {
	        this.intent = intent;
	        this.className = null;
	    }
	    
	    public MessageInfo(Intent intent, String className) {
	        this.intent = intent;
	        this.className = className;
	    }
	}

	/**
	 * These tables are static and shared across every ServiceHandler. Registration and action
	 * dispatch synchronize on the class; class-name dispatch and clearing do not.
	 */
	public static class MessageMap {
	    private static HashMap<String, List<String>> mActionMap = new HashMap<String, List<String>>();
	    private static HashMap<String, LogicBussiness> mActiconObject = new HashMap<String, LogicBussiness>();
	    
	    /**
	     * Clears only the built logic objects and keeps the action registrations, so the next
	     * dispatch recreates objects through the factory.
	     */
	    public static void clearActionMap() {
	        mActiconObject.clear();
	    }
	    
	    /**
	     * The same class name can be added twice for one action, and then runs twice per dispatch.
	     */
	    public static synchronized void resgisterActionMap(String action, String className) {
	        List<String> classNameList = mActionMap.get(action);
	        
	        if (classNameList == null) {
	            classNameList = new ArrayList<String>();
	            mActionMap.put(action, classNameList);
	        } 
	        
	        classNameList.add(className);
	    }
	    
	    /**
	     * Removes a single occurrence, and drops the action's entry once its list becomes empty.
	     */
	    public static synchronized void unregisterActionMap(String action, String className) {
	        List<String> classNameList = mActionMap.get(action);
	        if (classNameList != null) {
	            classNameList.remove(className);
	            
	            if (classNameList.size() == 0) {
	                mActionMap.remove(action);
	            }
	        }
	    }
	    /**
	     * For each class registered for the action, reuses the cached logic object or creates and
	     * caches one. Names the factory does not know are skipped, and retried on every dispatch.
	     */
	    static synchronized void dispatchMapByAction(String action, Intent intent, ServiceHandler serviceHandler, GCService context) {
	        List<String> classNameList = mActionMap.get(action);
	        
	        if (classNameList != null) {
	            for (String className : classNameList) {
	                LogicBussiness dispatcher = mActiconObject.get(className);
	                
	                if (dispatcher != null) {
	                    dispatcher.excuteRunnable(intent);
	                } else {
	                    dispatcher = LogicSimpleFactory.createLogicObject(className, serviceHandler, context);
	                    if (dispatcher != null) {
	                        mActiconObject.put(className, dispatcher);
	                        dispatcher.excuteRunnable(intent);
	                    } 
	                }
	            }
	        }
	    }
	    
	    /**
	     * Same lookup-or-create step for a single class name. The factory knows three names, so
	     * any other name is ignored.
	     */
	    static void dispatchMapByClassName(String className, Intent intent, ServiceHandler serviceHandler, GCService context) {
	        LogicBussiness dispatcher = mActiconObject.get(className);
	        
	        if (dispatcher != null) {
	            Log.d("fs", "LogicBussiness != null ");
	            dispatcher.excuteRunnable(intent);
	        } else {
	            Log.d("fs", "LogicBussiness == null ");
	            dispatcher = LogicSimpleFactory.createLogicObject(className, serviceHandler, context);
	            if (dispatcher != null) {
	                mActiconObject.put(className, dispatcher);
	                dispatcher.excuteRunnable(intent);
	            } 
	        }
	    }
	}
}
