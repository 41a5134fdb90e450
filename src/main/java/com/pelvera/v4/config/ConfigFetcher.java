/*
 * Fetches the remote configuration and hands it to ConfigManager. start2 schedules its own rerun
 * on the calling thread's Handler and does the HTTP GET on a new thread. The URL is
 * Constants2.configUrl followed by buildQuery's result, and fillParams adds pid to the bundle when
 * it is set.
 */
package com.pelvera.v4.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.pelvera.exception.PBException;
import com.pelvera.v4.http.HttpManager;
import com.pelvera.v4.request.BaseParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置拉取，参数拼接
 * 
 */
public final class ConfigFetcher extends BaseParams {

	public static String getConfigUrl(){
        return Constants2.configUrl;
    }
	String pid = null;

	@Override
	public final void fillParams(Bundle bundle) {
		if(!TextUtils.isEmpty(pid)){
			bundle.putString("pid", pid);
		}
	}

	private static boolean started;
	/**
	 * Only the first call does work; it then refreshes itself hourly. Must run on a thread with a
	 * Looper, since new Handler() binds to it. The delay is 1000*60*60 = 3,600,000 ms, one hour.
	 */
	public static void start2(final Context context,final String pid){
		if(started)return;
		started=true;
		Handler handler=new Handler();
		handler.postDelayed(new Runnable(){
			@Override
			public void run() {
				// Clearing the flag first lets the recursive call pass its guard and schedule the
				// next hour.
				started=false;
				ConfigFetcher.start2(context, pid);
			}
			//一小时更新一次
		}, 1000*60*60);
		
		//请求配置
		Thread thread = new Thread() {
			@Override
			public void run() {
				ConfigFetcher configFetcher = new ConfigFetcher();
				configFetcher.pid=pid;
				
				String url = getConfigUrl() + configFetcher.buildQuery(context);
				try {
					String response = HttpManager.getInstance(context).request(String.class, url, "GET", null);
					try {
						JSONObject data = new JSONObject(response);
						String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
						// The reply is keyed by the app's versionName, and only the section for
						// the running version is passed on; a reply without that key changes
						// nothing. Errors are printed, and the next attempt is the hourly rerun.
						if (data.has(version)){
							data = data.getJSONObject(version);
							
							ConfigManager.getInstance().update(data);
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				} catch (PBException e) {
					e.printStackTrace();
				}
			}
		};
		thread.start();
	}
}
