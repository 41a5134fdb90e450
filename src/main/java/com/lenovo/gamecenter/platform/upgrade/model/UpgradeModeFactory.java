/*
 * Maps a Model value to the matching UpgradeModel subclass and wires in what each one needs. AUTO
 * and MANUAL models get a listener that points back at themselves, so their showDialog launches
 * the upgrade activity with the given context. MANUAL also keeps the IUpgradeCallback.
 */
package com.lenovo.gamecenter.platform.upgrade.model;

import android.content.Context;
import android.util.Log;

import com.lenovo.gamecenter.platform.service.aidl.IUpgradeCallback;
import com.lenovo.gamecenter.platform.upgrade.Model;

public class UpgradeModeFactory {
	
	private static final String TAG = "UpgradeModeFactory";
	
	public static UpgradeModel createUpgradeModel(Context context, Model model, IUpgradeCallback callback){
		UpgradeModel ret = null;
		Log.d(TAG, "UpgradeModeFactory >>model : " + model);
		
		switch (model) {
		case QUITE:
			ret = new QuiteModel();
			break;

		case AUTO:
			ret = new AutoModel();
			ret.setUpgradeInfoListener(new AutoUpgradeInfoListener(((AutoModel)ret), context));
			break;
		case MANUAL:
			ret = new ManualModel();
			((ManualModel)ret).setmIUpgradeCallback(callback);
			((ManualModel)ret).setUpgradeInfoListener(new ManualUpgradeInfoListener(((ManualModel)ret), context));
			break;
			
		case STOP_PROCESS:
			ret = new StopProcessModel();
			break;
		// A Model value with no case here leaves ret null, so the caller receives null.
		default:
			break;
		}
		
		return ret;
	}
}
