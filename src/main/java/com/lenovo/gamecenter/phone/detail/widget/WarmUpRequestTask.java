/*
 * Sends one warm-up booking request on a worker thread and reports the outcome to the widget's
 * handler. It builds a form body of client details plus appid, posts it to the tunnel endpoint and
 * turns the reply into a success or failure message. The message carries gamePackage, which the
 * handler shows as the game's name. Each outcome it checks sends exactly one message.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.api.ApiConstants;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.Device;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

class WarmUpRequestTask implements Runnable {
    final DetailDownloadWidget owner;
    final Context context;
    final String appId;
    final String gamePackage;

    WarmUpRequestTask(DetailDownloadWidget owner, Context context, String appId, String gamePackage) {
        this.owner = owner;
        this.context = context;
        this.appId = appId;
        this.gamePackage = gamePackage;
    }

	@Override
	public void run() {
		String url = ApiConstants.GAME_CENTER_TUNNEL;
		
		// Twelve values fill the twelve %s slots in order; appid is the last slot and takes appId.
		String CLIENT_PARAMS = 	String.format("channelId=%s&local=%s&perf=%s&dev=%s" +
				"&pn=%s&vc=%s&vn=%s&os=%s&dm=%s&nw=%s&mac=%s&appid=%s",
				GameWorld.getApplication().getChannel()
				,GameWorld.getApplication().getLocale()
				,GameWorld.getApplication().getPerformance()
				, Constants.Server.DEV
				,AppUtil.getOwnPkgname(context)
				,AppUtil.getVersionCode(context)
				,AppUtil.getVersionName(context)
				,Device.getAndroidVersionCode()
				,Device.getDeviceInfo()
				,NetworkUtil.getNetworkStatus(context)
				,AppUtil.getDeviceId()
				,appId
				);

		 url+="/warmup_app!reserve.action";
		
		 // result[0] is read as the HTTP status code in string form and result[1] as the response
		 // body.
		 String[] result = AppUtil.getPostJson(url,CLIENT_PARAMS);
		 
		Message message = new Message();
		message.obj = gamePackage;
		// A non-200 code, a body that is not JSON, or a status other than "success" counts as
		// failure. A JSONException also counts as failure.
		if (result[0].equals("200")) {
			if (AppUtil.ensureJson(result[1])) {
				try {
					JSONObject jso = new JSONObject(result[1]);
					String status = jso.optString("status");
					Log.i("test", "=====status==="+status);
					// Only the exact status string success counts; a missing status gives
					// optString's empty default and so counts as a failure.
					if ("success".equals(status)) {
						message.what = owner.successWhat;
						owner.handler.sendMessage(message);
					}else {
						message.what = owner.failWhat;
						owner.handler.sendMessage(message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					message.what = owner.failWhat;
					owner.handler.sendMessage(message);
				}
			} else {
				message.what = owner.failWhat;
				owner.handler.sendMessage(message);
			}
		}else{
			message.what = owner.failWhat;
			owner.handler.sendMessage(message);
		}
	}

}
