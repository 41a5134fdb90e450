/*
 * Turns service broadcasts into push work: each intent's action picks a task to run, or null when
 * there is nothing to do. Before choosing, it works out whether push is allowed and whether the
 * screen is on, and hands both to the upgrade and gift tasks. It also remembers across
 * connectivity broadcasts whether wifi was seen connected.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Log;

import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.service.push.GiftMsgPool;
import com.lenovo.gamecenter.platform.service.push.PushManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

public class PushLogic extends LogicBussiness {
	GCService mContext;
	PushManager mPushManager;
	SharedPreferences mPrefs;
	
	GiftMsgPool mGiftMsgPool;
	private boolean mIsWifiConnected = false;
	
	public PushLogic(ServiceHandler serviceHandler, GCService context) {
		super(serviceHandler, context);
		
		mContext = context;
		mPushManager = PushManager.getInstance(mContext);
		mGiftMsgPool = GiftMsgPool.getInstance(mContext);
		mPrefs = AppUtil.getDefaultSharedPreferences(mContext);
		mIsWifiConnected = false;
	}

	@Override
	public Runnable dispatchMessage(Intent intent) {
		Runnable exe = null;
		
		final String actionName = intent.getAction();
		
		// Preferences are fetched again on every dispatch rather than relying on the constructor's
		// copy.
		mPrefs = AppUtil.getDefaultSharedPreferences(mContext);

		Log.d("push", "actionName ================" + actionName 
				+ "===upgradePool.getMsgCount()=" + mGiftMsgPool.hasSavedMsg(8910) 
				+ "==giftPool.getMsgCount()==" + mGiftMsgPool.hasSavedMsg(8911));

		// Push is allowed when the service-allowed flag is set. Failing that, it is allowed when
		// the gameworld preferences show the first boot has passed. An exception while reading
		// leaves it false.
		boolean isAllowPushFinal = mPrefs.getBoolean("key_service_allowed", false);
		if (!isAllowPushFinal) {
			try {
				SharedPreferences prefs = AppUtil.getSharedPreferences("share_preference_gameworld", mContext);
				boolean isfirstload = prefs.getBoolean("first_boot", true);

				Log.i("push", "===firstLoad==" + isfirstload);
				if (!isfirstload) {

					isAllowPushFinal = true;
				}
			} catch (Exception e) {

			}
		}
		Log.i("push", "isAllowPushFinal = " + isAllowPushFinal);
		final boolean isScreenOnFinal = AppUtil.getScreenOnStatus(mContext);    
		
		if ("com.lenovo.gameworld.pullupgradeagain".equals(actionName)) {
			exe = new PushUpgradeTask(this, isAllowPushFinal, isScreenOnFinal, intent);
		} else if ("com.lenovo.gameworld.pullgiftagain".equals(actionName)) {			
			// Marks the gift pull as started before the task is built, whether or not push is
			// allowed.
			mPrefs.edit().putBoolean("key_is_gift_started", true).commit();
			
			exe = new PushGiftTask(this, isAllowPushFinal, isScreenOnFinal, intent);	
		} else if (Intent.ACTION_PACKAGE_RESTARTED.equals(actionName)) {
			// nothing to do
		} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(actionName)) {
			// No task is produced for connectivity changes. The flag turns true only on wifi while
			// allowed, and turns false on any other network state or when push is not allowed.
			if (NetworkUtil.isWifi(mContext) && isAllowPushFinal) {
				if (!mIsWifiConnected) {
					mIsWifiConnected = true;
					
                    // When wifi is connected after disconnected, PULLUPGRADE
                    // and PULLGIFTAGAIN are not sent from here.
				} 
			} else {
			    mIsWifiConnected = false;
			}
		} else if (Intent.ACTION_USER_PRESENT.equals(actionName)) {
			// Unlock and feedback actions produce a task only when push is allowed and the screen
			// is on.
			if (isAllowPushFinal && isScreenOnFinal) {
			    exe = new PushCheckTask(this);
			}
		} else if ("pushFeedBack".equals(actionName)) {
			if (isAllowPushFinal && isScreenOnFinal) {
			    exe = new PushFeedbackTask(this, intent);
			}
		}
				
		return exe;
	}
}
