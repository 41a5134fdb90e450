package com.zendalia.data.request.active;

import android.content.Context;

import com.zendalia.common.CursorCloser;
import com.zendalia.common.Logger2;
import com.zendalia.data.processor.RequestProcessor;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

public class ActiveProcessor extends RequestProcessor {
	private static final Logger2 log = Logger2.getLogger("HjActiveProcessor");
	private Context context = null;
	private ActiveFlagStore activeFlagStore = null;
	
	public ActiveProcessor(Context context, ActiveFlagStore activeFlagStore){
		this.context = context;
		this.activeFlagStore = activeFlagStore;
	}

	@Override
	protected NetTask createTask() {
		return new ActiveTask(context);
	}
	@Override
	public void start4() {
		if (isEnabled()){
			super.start4();
		}else{
			log.warn("HjActiveProcessor doesnot process, because not enable.");
		}
	}
	//---implements TaskListener
	@Override
	public void onDataReceived(HttpResponse httpResponse) {
		JSONObject json = CursorCloser.toJson(httpResponse);
		if (json.has("succ")) {
			log.info("record ActiveFlag, response==" + json.toString());
			if (activeFlagStore!=null)
				activeFlagStore.markActive();
		}else {
			log.warn("not really active!!!maybe network respond error!!!");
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
