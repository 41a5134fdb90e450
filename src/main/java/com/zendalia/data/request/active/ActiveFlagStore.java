package com.zendalia.data.request.active;

import android.content.Context;
import android.content.SharedPreferences;

import com.zendalia.network.TaskFilter;

/**
 * 需要激活的标记控制器
 *
 */
public class ActiveFlagStore implements TaskFilter {
	private SharedPreferences prefs = null;
	private Context context = null;
	
	/**
	 * 构造一个激活控制器
	 * @param context
	 */
	public ActiveFlagStore(Context context){
		this.context = context.getApplicationContext();
		this.prefs = this.context.getSharedPreferences("hj_datasdk_settings", Context.MODE_PRIVATE);
	}
	/**
	 * 是否已经上传过激活时间
	 * 这个激活时间只能发一次
	 */
	private boolean isActiveRecorded(){
		return prefs.getBoolean("hj_data_active", false);
	}
	
	/*
	 * implements TaskFilter 
	 */
	
	@Override
	public boolean accept() {
		return !isActiveRecorded();
	}
	
	/**
	 * 告知应用已经激活过了
	 */
	public void markActive(){
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("hj_data_active", true);
		editor.commit();
	}
}
