package com.zendalia.data.request.installedapp;

import android.content.Context;

import com.zendalia.common.CursorCloser;
import com.zendalia.common.Logger2;
import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONArray;

import java.io.UnsupportedEncodingException;
import java.util.Collection;

/**
 * 发送已安装应用列表的任务类
 */
public class InstalledAppTask extends NetTask {
	private static final Logger2 log = Logger2.getLogger("HjSendInstalledAppTask");
	
	private Context context = null;
	
	public InstalledAppTask(Context context) {
		super(context, RequestType.Post);
		this.context = context.getApplicationContext();
	}
	
	/**
	 * 组织压缩过的发送数据：jsonArray
	 */
	public byte[] buildBody() {
		byte[] result = null;
		
		Collection<AppInfo> infoList = CursorCloser.getInstalledApps(context);
		
		//将当前手机app转换为json格式
		JSONArray jsonArray = new JSONArray();
		
		for (AppInfo appInfo : infoList) {
			JSONArray array = new JSONArray();
			array.put(appInfo.packageName); // 包名
			array.put(appInfo.label); // app名称
			array.put(appInfo.versionCode);
			if (appInfo.isSystemApp) {
				array.put("1");
			} else {
				array.put("0");
			}

			array.put(appInfo.versionName); // 版本名称
			jsonArray.put(array);
		}
		//压缩jsonArray
		try {
			byte[] data = jsonArray.toString().getBytes("utf-8");
			result = CursorCloser.compress(data);
			
			//打印日志
			log.info("更新请求数据size(byte):"+data.length);
			log.info("更新请求数据,压缩后size(byte):"+result.length);
		} catch (UnsupportedEncodingException e) {
			log.error("error:"+e.getMessage());
		}
		
		log.info("客户端上传数据:"+jsonArray.toString());
		System.out.println("客户端上传数据:"+jsonArray.toString());
		return result;
	}
	
	@Override
	protected void onAddHeaders(HttpUriRequest httpUriRequest) {
	}

	@Override
	protected String getURL() {
		String url = new StringBuffer().append("http://log.statsdk.example/api/sdk/reportapplist").append("?").toString();
		
		System.out.println("~~~~~ sendInstallApp ~~~~~");
		System.out.println("get HjSendInstalledAppTask url:"+url);
		
		return url;
	}
	@Override
	protected HttpEntity getEntity() {
		byte[] data = buildBody();
		return new ByteArrayEntity(data);//这种构造方法不需要字符集和content type，会自动把数据原封不动地发送出去
	}
	@Override
	protected LaunchMode getLaunchMode() {
		return LaunchMode.updateold;
	}
	@Override
	public String getName() {
		return "HjSendInstalledAppTask";
	}
}
