/*
 * Decides whether push messages may be shown now. The current local hour must be at least the
 * start hour and below the end hour, both read from preferences with defaults of 9 and 22.
 */
package com.lenovo.gamecenter.platform.service.newpush;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.Date;

public class PushUtils {
	public static boolean checkTimeAvalibleForShow(SharedPreferences shares){
		int push_start_time = shares.getInt("pushGiftStartTime", 9);
		int push_end_time = shares.getInt("pushGiftEndTime", 22);
		Log.i("push", "=checkTimeAvalibleForShow push_start_time==" + push_start_time);
        Log.i("push", "=checkTimeAvalibleForShow push_end_time==" + push_end_time);
		  @SuppressWarnings("deprecation")
		int hours = new Date(System.currentTimeMillis()).getHours();
		  Log.i("push", "=checkTimeAvalibleForPull hours==" + hours);
		  
		  // With the defaults, 21:59 gives hour 21 and passes, while 22:00 fails. If start is not
		  // below end, for example 22 and 6, no hour passes.
		  if(hours >= push_start_time && hours < push_end_time) {
			  return true;
		  } else {
			  return false;
		  }
	}
}
