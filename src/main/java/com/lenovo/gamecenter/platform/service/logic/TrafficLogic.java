/*
 * Produces a traffic action task for each dispatched intent while the service-allowed preference
 * is set, and no task otherwise.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lenovo.gamecenter.platform.service.push.TrafficManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;

public class TrafficLogic extends LogicBussiness {
    Context mContext;
    TrafficManager mTrafficManager;
    private SharedPreferences mPrefs;
    
    public TrafficLogic(ServiceHandler serviceHandler, Context context) {
        super(serviceHandler, context);
        
        mContext = context;
        mTrafficManager = TrafficManager.getInstance(mContext);
        mPrefs = AppUtil.getDefaultSharedPreferences(mContext);
        
    }

    @Override
    public Runnable dispatchMessage(Intent intent) {
        Runnable exe = null;
        // The flag is read on every dispatch, so a later change to the preference applies without
        // recreating this object.
        if (!mPrefs.getBoolean("key_service_allowed", false)) {
            return exe;
        }
        
        exe = new TrafficActionTask(this, intent);
        
        return exe;
    }
}
