package com.zendalia.data.request.installedapp;

import android.content.Context;

import com.zendalia.common.CursorCloser;
import com.zendalia.common.Logger2;
import com.zendalia.data.processor.RequestProcessor;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

/**
 * 发送已安装应用程序列表的处理器
 */
public class InstalledAppProcessor extends RequestProcessor {
	
	private static final Logger2 log = Logger2.getLogger("HjSendInstalledAppProcessor");

	private Context context = null;
	private InstalledAppController controller = null;
	
	/**
	 * 创建一个处理器
	 * @param context
	 * @param controller 控制是否上传
	 */
	public InstalledAppProcessor(Context context, InstalledAppController controller){
		this.context = context;
		this.controller = controller;
	}

	@Override
	protected NetTask createTask() {
		return new InstalledAppTask(context);
	}
	@Override
	public void start4() {
		if (isEnabled()){
			super.start4();
		}else{
			log.warn("HjSendInstalledAppProcessor doesnot process, because not enable.");
		}
	}
	//---implements TaskListener
	@Override
	public void onDataReceived(HttpResponse httpResponse) {
		JSONObject json = CursorCloser.toJson(httpResponse);
		
		if (json.has("succ")){
			log.info("sendInstalledAppListSuccess, response=" + json.toString());
			controller.setLastSuccessTime(System.currentTimeMillis());
			
		}else{
			log.warn("not really success!!!maybe network respond error!!!");
		}
	}

	@Override
	public void onErrorReceived(HttpResponse httpResponse) {
		String errorInfo = CursorCloser.readBody(httpResponse);
		
		log.warn("onErrorReceived. StatusCode = "
				+ httpResponse.getStatusLine().getStatusCode()
				+ ";errorInfo = " + errorInfo);
	}

	@Override
	public void onNetworkError() {
		log.warn("onNetworkError");
	}
}
