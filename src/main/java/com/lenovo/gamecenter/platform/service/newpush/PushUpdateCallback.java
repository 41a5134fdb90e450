/*
 * Binder callback that records the outcome of a push registration or update request by writing an
 * "update_status" flag into the "share_preference_gameworld" preferences. The flag is true only
 * when the JSON reply carries status "success". Failures, non-success replies and unparsable
 * replies are passed to the service's analyticsErrorMessage with the push type. A success emits
 * one tracker event chosen by push type. Both callbacks end by calling tryKillProcess on the
 * owning service.
 */
package com.lenovo.gamecenter.platform.service.newpush;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import org.json.JSONException;
import org.json.JSONObject;

class PushUpdateCallback extends IApiCallback.Stub{
	/**
	 * Ordinal of a PushReceiver.PUSH_TYPE value. onSuccess compares it against FIRST, UPDATE_PT
	 * and UPDATE_ID to choose the tracker event; any other value records no event.
	 */
	int pushType=0;
	final PushService pushService;
	PushUpdateCallback(PushService pushService,int pushType){
		this.pushService=pushService;
		this.pushType=pushType;
	}

	@Override
	public void onFailure(Result result) {
		// The failure payload is cast to String, so a non-String result throws ClassCastException
		// before the flag is written.
		String error = (String) result.getResult();
		SharedPreferences sp =AppUtil.getSharedPreferences("share_preference_gameworld",pushService.mService);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("update_status", false).commit();
		Log.d("PushService","onEorror" + error);
		Log.d("PushService","PT need update  onFailure  " + sp.getBoolean("update_status", false));
		pushService.analyticsErrorMessage(pushType, error);
		pushService.tryKillProcess();
	}

	@Override
	public void onSuccess(Result result) {
		SharedPreferences.Editor editor;
		String responseResult = (String) result.getResult();
		try {
			JSONObject jsonObject = new JSONObject(responseResult);
			String message = jsonObject.getString("status");
			// Any status other than exactly "success", including an empty one, takes the else
			// branch and is reported as an error. A missing "status" key or malformed JSON throws
			// JSONException instead, which the catch below handles.
			if(!TextUtils.isEmpty(message) && message.equals("success")){
				SharedPreferences sp =AppUtil.getSharedPreferences("share_preference_gameworld",pushService.mService);
				editor = sp.edit();
				editor.putBoolean("update_status", true).commit();
				Log.d("PushService","PT need update  onSuccess  " + sp.getBoolean("update_status", false));
				Log.d("PushService","success " + responseResult);

				ReaperTracker rt = ReaperTracker.getInstance();
				if (pushType == PushReceiver.PUSH_TYPE.FIRST.ordinal()){
					rt.trackEvent("Lpush", "RegisterToServer",
							null, (int)AppUtil.getCurrentMills());
				}else if (pushType == PushReceiver.PUSH_TYPE.UPDATE_PT.ordinal()){
					rt.trackEvent("Detail", "UpdatePT",
							null, (int)AppUtil.getCurrentMills());
				}else if(pushType == PushReceiver.PUSH_TYPE.UPDATE_ID.ordinal()){
					rt.trackEvent("Detail", "UpdateLID",
							null, (int)AppUtil.getCurrentMills());
				}
			}else{
				Log.d("PushService","success " + responseResult);
				SharedPreferences sp =AppUtil.getSharedPreferences("share_preference_gameworld",pushService.mService);
				editor = sp.edit();
				editor.putBoolean("update_status", false).commit();
				pushService.analyticsErrorMessage(pushType, responseResult);
			}

		} catch (JSONException e) {
			SharedPreferences sp =AppUtil.getSharedPreferences("share_preference_gameworld",pushService.mService);
			editor = sp.edit();
			editor.putBoolean("update_status", false).commit();
			pushService.analyticsErrorMessage(pushType, e.getMessage());
		}finally{
			// Runs after every outcome, including the JSON error path, so the service is asked to
			// end its process whether or not the update worked.
			pushService.tryKillProcess();
		}
	}
}
