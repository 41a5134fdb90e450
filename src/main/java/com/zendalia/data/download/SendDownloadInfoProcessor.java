/*
 * Reports a package download to the server and only logs the outcome. createTask builds a
 * SendDownloadInfoTask for the stored package name. No callback passes anything back to a caller.
 */
package com.zendalia.data.download;

import android.content.Context;

import com.zendalia.common.CursorCloser;
import com.zendalia.common.Logger2;
import com.zendalia.data.processor.RequestProcessor;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

public class SendDownloadInfoProcessor extends RequestProcessor {
	private static final Logger2 LOG = Logger2.getLogger("HjSendDownloadInfoProcessor");
	private Context context = null;
	private String packageName = "";
	public SendDownloadInfoProcessor(Context context,String packageName){
		this.context = context;
		this.packageName = packageName;
	}
	@Override
	protected NetTask createTask() {
		return new SendDownloadInfoTask(context,packageName);
	}
	@Override
	public void onDataReceived(HttpResponse response) {
		JSONObject json = CursorCloser.toJson(response);
		// Only the presence of the "succ" key is checked; its value is ignored.
		if(json.has("succ")){
			LOG.info("SendDownloadSuccess~");
		}else{
			LOG.error("not really sendDownloadSuccess!!!maybe network respond error!!!");
		}
	}
	@Override
	public void onErrorReceived(HttpResponse response) {
		// The error body is read only for the log line, which also records the HTTP status.
		String errorInfo = CursorCloser.readBody(response);
		LOG.error("onErrorReceived. StatusCode = " + response.getStatusLine().getStatusCode()
				+";errorInfo = " + errorInfo);
		
	}
	@Override
	public void onNetworkError() {
		LOG.error("onNetworkError");
		
	}

}
