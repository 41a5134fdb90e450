/*
 * Process-wide singleton that starts self-upgrade flows. Each entry point picks an upgrade mode,
 * builds the matching model through the factory, hands it to the upgrade manager, and asks the
 * manager to request upgrade info. A confirmation is passed straight to the manager.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Context;
import android.util.Log;

import com.lenovo.gamecenter.platform.service.aidl.IUpgradeCallback;
import com.lenovo.gamecenter.platform.upgrade.Model;
import com.lenovo.gamecenter.platform.upgrade.UpgradeManager;
import com.lenovo.gamecenter.platform.upgrade.model.UpgradeModeFactory;
import com.lenovo.gamecenter.platform.upgrade.model.UpgradeModel;

public class SelfUpgradeLogic {

	private String TAG = "upgrade";
	
	private Context mContext;
	private static SelfUpgradeLogic mInstance;
	
	private UpgradeManager mUpgradeManager;
	
	/**
	 * Lock for creating the singleton lazily; it is the class object itself.
	 */
	private static Object objClock = SelfUpgradeLogic.class;
	
	/**
	 * The first caller's context is kept for the rest of the process, and contexts passed to later
	 * getInstance calls are ignored.
	 */
	private SelfUpgradeLogic(Context context) {
		mContext = context;
		mUpgradeManager = UpgradeManager.getInstacne(context);
	}
	
	public static SelfUpgradeLogic getInstance(Context context) {
	    synchronized (objClock) {
	        if (mInstance == null) {
	            mInstance = new SelfUpgradeLogic(context);
	        }
	  
	        return mInstance;
	    }
	}
	
	/**
	 * Call API to request autoupgrade
	 */
	public void autoUpgrade() {
		Log.d(TAG, "SelfUpgradeLogic >> autoUpgrade.......");
		handlerUpgradeModel(Model.AUTO, null);
	}
	
	public void quiteUpgrade() {
		Log.d(TAG, "SelfUpgradeLogic >> quiteUpgrade.......");
		handlerUpgradeModel(Model.QUITE, null);
	}
	
	public void manualUpgrade(IUpgradeCallback callback) {
		Log.d(TAG, "SelfUpgradeLogic >> manualUpgrade.......");
		handlerUpgradeModel(Model.MANUAL, callback);
	}
	
	/**
	 * Replaces the manager's model before every request, so the manager always holds the model for
	 * the latest call. Only manual mode passes a callback; the other modes pass null.
	 */
	public void handlerUpgradeModel(Model upgradeMode, 
			IUpgradeCallback callback) {
		Log.d(TAG, "handlerUpgradeModel >> Model : " + upgradeMode);
		
		UpgradeModel upgradeModel = UpgradeModeFactory.
			createUpgradeModel(mContext, upgradeMode, callback);
		
		mUpgradeManager.setUpgradeModel(upgradeModel);
		mUpgradeManager.requestUpgradeInfo();
	}
	
	public void confirmUpgrade(boolean isConfirm) {
		Log.d(TAG, "SelfUpgradeLogic >> confirmUpgrade >> isConfirm : " + isConfirm);
		mUpgradeManager.confirmUpgrade(isConfirm);
	}
	
	/**
	 * Stopping takes the same path with the stop-process mode, so it also triggers an upgrade-info
	 * request.
	 */
	public void stopProcess() {
		Log.d(TAG, "SelfUpgradeLogic >> quiteUpgrade.......");
		handlerUpgradeModel(Model.STOP_PROCESS, null);
	}
}
