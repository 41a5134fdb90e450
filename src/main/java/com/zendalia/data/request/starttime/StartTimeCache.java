package com.zendalia.data.request.starttime;

import android.content.Context;
import android.content.SharedPreferences;

import com.zendalia.common.CursorCloser;
import com.zendalia.common.Logger2;

import java.util.Calendar;

/**
 * 控制SDK的启动时间
 * 如果本次启动是在同一天，则不会发送数据，否则发送数据
 *
 */
public class StartTimeCache {
	private static final Logger2 log = Logger2.getLogger("HjStartTimeCacheControllor");
	
	private static final String  appStartTimeKey = CursorCloser.encode("hj_datasdk_appstarttime".getBytes(), false);
	
	private SharedPreferences prefs = null;
	private Context context = null;
	private int lastSendDay = -1; // 最近一次发送的日期
	
	public StartTimeCache(Context context){
		this.context = context.getApplicationContext();
		prefs = this.context.getSharedPreferences("hj_datasdk_settings",
				Context.MODE_PRIVATE);
		lastSendDay = prefs.getInt("hj_data_day_send_time", -1);
	}
	/**
	 * 当前日期与上次发送数据的日期是否不一样
	 * 一样就没必要再发送启动事件
	 * 不一样就需要发送启动事件
	 */
	public boolean isDayChanged() {
		Calendar calendar = Calendar.getInstance(); // 当前calendar,设置到当前日期
		int nowDay = calendar.get(Calendar.DAY_OF_YEAR); // 当前日期

		return nowDay != lastSendDay;
	}

	/**
	 * 设置最近一次的发送时间
	 */
	public void markSentToday() {
		Calendar calendar = Calendar.getInstance(); // 当前calendar,设置到当前日期
		lastSendDay = calendar.get(Calendar.DAY_OF_YEAR);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("hj_data_day_send_time", lastSendDay);
		editor.commit();
	}
}
