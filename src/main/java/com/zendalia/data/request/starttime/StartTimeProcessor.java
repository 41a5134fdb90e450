package com.zendalia.data.request.starttime;

import android.content.Context;

import com.zendalia.common.CursorCloser;
import com.zendalia.common.Logger2;
import com.zendalia.data.config.ResourceConfig;
import com.zendalia.data.processor.RequestProcessor;
import com.zendalia.data.request.installedapp.InstalledAppController;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送启动时间的处理器
 * 具体任务就是控制发送启动事件
 */
public class StartTimeProcessor extends RequestProcessor {
	private static final Logger2 log = Logger2.getLogger("HjSendStartTimeProcessor");
	
	private Context context = null;
	private StartTimeCache cache = null;
	private InstalledAppController installedAppController = null;
	private ResourceConfig resourceConfig = null;
	
	public StartTimeProcessor(Context context, 
			StartTimeCache cache, InstalledAppController installedAppController){
		this.context = context;
		this.cache = cache;
		this.installedAppController = installedAppController;
		resourceConfig = ResourceConfig.getInstance(this.context);
	}
	@Override
	protected NetTask createTask() {
		return new StartTimeTask(context);
	}
	@Override
	public void start4() {
		if (cache.isDayChanged())
			super.start4();
		else
			log.warn("HjSendStartTimeProcessor no process,because today has send.");
	}
	//---implements TaskListener
	@Override
	public void onDataReceived(HttpResponse httpResponse) {
		JSONObject json = CursorCloser.toJson(httpResponse);
		
		if (json.has("succ")) {
			log.info("sendStartTime OK~~~");
			//标记一下表示已经发送过一次了,当天不再发送了
			if (cache!=null) cache.markSentToday();
			
			try {
				// 从服务器返回的信息来获取是否打开上传已安装应用列表
				int upApps = json.getInt("up_apps"); // 总开关
				installedAppController.setUploadEnabled(upApps);
				int frequency = json.getInt("interval"); // 发送间隔，每n小时上传一次
				installedAppController.setFrequencyHours(frequency);
				try {
					int ver = json.getInt("new_res_interval");
					resourceConfig.setResourceInterval(ver);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (JSONException e) {
				log.error(e.toString());
			}
			


		} else {
			log.warn("not really sendmonitorsucc!!!maybe network respond error!!!");
		}
	}

	@Override
	public void onErrorReceived(HttpResponse httpResponse) {
		String errorInfo = CursorCloser.readEntity(httpResponse.getEntity());
		log.warn("onErrorReceived. StatusCode = "
						+ httpResponse.getStatusLine().getStatusCode()
						+ ";errorInfo = " + errorInfo);
	}

	@Override
	public void onNetworkError() {
		log.warn("onNetworkError");
	}

}
