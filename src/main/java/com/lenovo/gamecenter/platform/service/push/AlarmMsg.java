/*
 * Alarm message subtype whose factory returns null for any input and whose effectAlarm, reached
 * from Msg.effectMsg, does nothing.
 */
package com.lenovo.gamecenter.platform.service.push;

import android.content.Context;

import java.util.ArrayList;

public class AlarmMsg extends Msg{

	public AlarmMsg(Context context) {
		super(context);
	}

	public static ArrayList<Msg> createFromAlarmJson(Context context, String json) {
		return null;
	}

	public void effectAlarm(Context context, AlarmMsg alarm) {
	}
}
