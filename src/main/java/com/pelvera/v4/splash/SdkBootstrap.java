/*
 * Initializes the ad SDK: it keeps the application context and the media id in static fields,
 * passes the context to the helper singletons, and then starts the config fetch with the id.
 */
package com.pelvera.v4.splash;

import android.content.Context;

import com.pelvera.util.DeviceInfo;
import com.pelvera.util.MonitorStore;
import com.pelvera.util.PrefsStore;
import com.pelvera.v4.ads.AdHttpWrapper;
import com.pelvera.v4.config.ConfigFetcher;
import com.pelvera.v4.holder.ContextHolder;

/**
 * 类描述：广告SDK的外部控制类
 */
public final class SdkBootstrap {

	
	public static Context appContext = null;
	public static String appId;

	/**
	 * SDK的初始化方法，产品线可以选择在App的入口Activity中或者Application中
	 * @param context  应用的的Context，不要使用Activity或者Service
	 * @param id	   接入的媒体id
	 * @param appKey   接入的媒体秘钥
	 */
	public static void init(Context context, String id, String appKey) {
	
		// The application context is stored rather than the passed one, so the static field never
		// holds an Activity.
		appContext = context.getApplicationContext();
		ContextHolder.setContext(appContext);
		com.pelvera.util.DeviceInfo.initialize(appContext, null);
		AdHttpWrapper.init(appContext, id, appKey);
		MonitorStore.getInstance(appContext);
		PrefsStore.init(appContext);



		appId = id;
		ConfigFetcher.start2(appContext, appId);
	}


	
}
