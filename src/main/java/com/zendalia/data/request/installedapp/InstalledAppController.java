package com.zendalia.data.request.installedapp;

import android.content.Context;
import android.content.SharedPreferences;

import com.zendalia.common.Logger2;
import com.zendalia.network.TaskFilter;

/**
 * 决定是否上传已安装应用列表
 *
 */
public class InstalledAppController implements TaskFilter {
	private static final Logger2 log = Logger2.getLogger("HjSendInstalledAppControllor");
	
	private SharedPreferences prefs = null;
	private Context context = null;

	private int uploadEnabled = 0;				// 是否启用
	private long frequencyMillis = 24*60*60*1000; //上传频率(毫秒)，默认是1天
	private long lastSuccessTime = 0;			 //上次上传成功的时间


	public InstalledAppController(Context context){
		this.context = context.getApplicationContext();
		loadSettings();
	}
	
	/**
	 * 从SharePrefrences加载开关、频率和上次成功发送应用列表的时间
	 */
	private void loadSettings(){
		prefs = context.getSharedPreferences("hj_datasdk_settings",
				Context.MODE_PRIVATE);
		uploadEnabled = prefs.getInt("hj_upapps", 0);
		frequencyMillis = prefs.getLong("hj_upapps_freq", 24*60*60*1000);
		lastSuccessTime = prefs.getLong("hj_upapps_succtime", 0);
	}
	/**
	 * 如果距离上次发送成功的时间大于指定的间隔，则返回true
	 */
	private boolean shouldUpload(){
		boolean result = false;
		
		if (uploadEnabled==1){
			long currentTimeMillis = System.currentTimeMillis();
			// 上次成功时间在将来时，重置为当前时间
			if (lastSuccessTime>currentTimeMillis)
				setLastSuccessTime(currentTimeMillis);
			else{
				long deltaMillis = currentTimeMillis-lastSuccessTime;
				result = deltaMillis>frequencyMillis;
			}
		}else{
			log.debug("switcher is closed.");
		}
		return result;
	}
	/**
	 * 设置上传安装应用程序列表的间隔
	 * @param hour
	 */
	public void setFrequencyHours(int hour){
		frequencyMillis = hour*60L*60*1000;
		
		//保存到prefs中
		prefs = context.getSharedPreferences("hj_datasdk_settings",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("hj_upapps_freq", frequencyMillis);
		editor.commit();
	}
	/**
	 * 设置上一次发送应用程序列表成功的时间
	 * @param lastSuccessTime 毫秒数
	 */
	public void setLastSuccessTime(long lastSuccessTime){
		this.lastSuccessTime = lastSuccessTime;
		
		//保存到prefs中
		prefs = context.getSharedPreferences("hj_datasdk_settings",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("hj_upapps_succtime", lastSuccessTime);
		editor.commit();
	}
	/**
	 * 是否发送安装应用列表
	 */
	@Override
	public boolean accept() {
		return shouldUpload();
	}	
	

	/**
	 * 设置上传应用列表的开关
	 * @param uploadEnabled
	 */
	public void setUploadEnabled(int uploadEnabled) {
		this.uploadEnabled = uploadEnabled;
		
		//保存到prefs中
		prefs = context.getSharedPreferences("hj_datasdk_settings",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("hj_upapps", uploadEnabled);
		editor.commit();
	}
}
