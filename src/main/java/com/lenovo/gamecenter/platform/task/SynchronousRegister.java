/*
 * Process-wide singleton that registers the client on the calling thread. It returns the server's
 * clientid and pa and caches them, with the check time, in the default preferences.
 */
package com.lenovo.gamecenter.platform.task;

import android.content.SharedPreferences;
import android.os.Looper;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SynchronousRegister {
	private static SynchronousRegister mInstance = null;
	private static Object classClock = SynchronousRegister.class;
	/**
	 * Lazily creates the single instance while holding the lock on the class object, so concurrent
	 * first calls share one instance.
	 */
	public static SynchronousRegister getInstance() {
		synchronized (classClock) {
			if (mInstance == null) {
				mInstance = new SynchronousRegister();
			}
			return mInstance;
		}
	}

    private SynchronousRegister() {
    	
    }

    
	/**
	 * Returns null on the main thread. Otherwise it returns a two-element array whose entries stay
	 * null unless the code is "200", the body passes ensureJson, and both fields parse.
	 */
	public String[] getRegisterInfo() {
		// 运行在主线程时不允许做网络操作
		if (Looper.myLooper() == Looper.getMainLooper()) {
			return null;
		}

		String[] clientIDPa = new String[2];
		SharedPreferences prefs = AppUtil
				.getDefaultSharedPreferences(GameWorld.getApplication());
		// Captured before the request, so the stored check time marks when registration started.
		long currentTime = AppUtil.getCurrentMills();
		String [] retrun = AppUtil.register(GameWorld.getApplication());
		if(retrun[0]!=null && retrun[0].equals("200")){
			if(AppUtil.ensureJson(retrun[1])){
				try {
					JSONObject jsonObj = new JSONObject(retrun[1]);
					String clientID = jsonObj.getString("clientid");
					String pa = jsonObj.getString("pa");
					
					clientIDPa[0] = clientID;
					clientIDPa[1] = pa;
					
					SharedPreferences.Editor edtior = prefs.edit();
					edtior.putString("key_clientid", clientID);
					edtior.putString("key_pa", pa);
					edtior.putLong("key_clientid_check_time", currentTime);
					edtior.commit();
				} catch (JSONException e) {
				}
			}
		}
		return clientIDPa;
	}

}
