package com.zendalia.data.request.active;

import android.content.Context;

import com.zendalia.common.CommonInfo;
import com.zendalia.common.Logger2;
import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;

/**
 * 激活通知云端的任务类
 *
 */
public class ActiveTask extends NetTask {
	private static final Logger2 log = Logger2.getLogger("HjActiveTask");
	private Context context = null;
	private long activeTime = System.currentTimeMillis()/1000; // 激活时间
	
	public ActiveTask(Context context){
		super(context, RequestType.Post);
		this.context = context;
	}
	

	@Override
	protected HttpEntity getEntity() {
		StringBuffer buffer = new StringBuffer()
			.append("active_time=").append(activeTime).append("&")
			.append("channel_id=")
			.append(CommonInfo.getInstance(context).getEncodedChannelId());
		String body = new String(buffer);
		
		log.info("body=" + body);
		return new ByteArrayEntity(body.getBytes());
	}
	@Override
	protected LaunchMode getLaunchMode() {
		return LaunchMode.updateold;
	}
	@Override
	public String getName() {
		return "HjActiveTask";
	}
	@Override
	protected String getURL() {
		String url = new StringBuffer().append("http://data.statsdk.example/api/sdk/activate").append("?").toString();
		return url;
	}
	@Override
	protected void onAddHeaders(HttpUriRequest httpUriRequest) {
		httpUriRequest.setHeader("Content-type", "application/x-www-form-urlencoded");
	}
	
}
