package com.zendalia.data.request.starttime;

import android.content.Context;

import com.zendalia.common.Logger2;
import com.zendalia.data.request.cleaner.DataCleaner;
import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;

/**
 * 发送启动事件的任务
 *
 */
public class StartTimeTask extends NetTask {
	private static final Logger2 log = Logger2.getLogger("HjSendStartTimeTask");
	
	private Context context = null;

	/**
	 * 创建一个任务
	 * @param context
	 */
	public StartTimeTask(Context context){
		super(context, RequestType.Post);
		this.context = context;
	}

	//-----------implements NetTask---------------
	@Override
	protected HttpEntity getEntity() {
		//获取统计失败的个数
		DataCleaner dataClear = new DataCleaner(context);
		int count = dataClear.getFailCount();
		
		StringBuffer buffer = new StringBuffer().append("fail_cnt=").append(count);
		return new ByteArrayEntity(buffer.toString().getBytes());
	}
	@Override
	protected LaunchMode getLaunchMode() {
		return LaunchMode.updateold;
	}
	@Override
	public String getName() {
		return "HjSendStartTimeTask";
	}
	@Override
	protected String getURL() {
		String url = new StringBuffer().append("http://data.statsdk.example/api/sdk/reportactive").append("?").toString();
		return url;
	}
	@Override
	protected void onAddHeaders(HttpUriRequest httpUriRequest) {
		httpUriRequest.setHeader("Content-type", "application/x-www-form-urlencoded");
	}

}
