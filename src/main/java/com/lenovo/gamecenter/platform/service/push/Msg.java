/*
 * Base push message type and dispatcher. The Context constructor fills shared static defaults:
 * icon, titles and text built from the app name, a home-activity intent, the "homepage" category,
 * and two preference handles. Every construction therefore overwrites these defaults for all
 * messages. effectMsg routes each message by runtime subtype: SettingMsg applies its setting,
 * NotificationMsg is shown at once or saved into GiftMsgPool when showNow is false, and AlarmMsg
 * runs effectAlarm. saveMsg persists only NotificationMsg instances.
 */
package com.lenovo.gamecenter.platform.service.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.resource.DrawableIds;
import com.lenovo.resource.StringIds;

import java.util.ArrayList;

public class Msg {

	public static boolean defaultSuccessFlag = true;
	public NotificationManager notificationManager;
	public static Intent defaultIntent;
	public static String defaultToolbarTitle;
	public static int defaultToolbarIcon;
	public static String defaultContentTitle;
	public static String defaultContentText;
	public static String defaultCategory;
	private static GiftMsgPool mGiftMsgPool;
	public static Long mCreateTime;

	public static final int UPGRADE = 8910;
	public static final int GIFT = 8911;
	public static final int SETTING = 8912;

	/**
	 * mPrefs holds the default preferences and sp holds the "share_preference_gameworld" file.
	 * Both are set by the Context constructor and stay null until one has run.
	 */
	public static SharedPreferences mPrefs;
	public static SharedPreferences sp;


	/**
	 * Leaves the notification manager unset and the static defaults untouched.
	 */
	public Msg() {
	}

	public Msg(Context context) {
		super();
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		setdefaultToolbarIcon(DrawableIds.notificationIcon);
		setdefaultToolbarTitle(AppUtil.getownAppName(context) + context.getResources().getString(StringIds.toolbarTitle));
		setdefaultContentTitle(AppUtil.getownAppName(context) + context.getResources().getString(StringIds.contentTitle));
		setdefaultContentText(context.getResources().getString(StringIds.contentText) + AppUtil.getownAppName(context));
		setdefaultIntent(context);
		setdefaultCategory("homepage");
		setSP(context.getSharedPreferences("share_preference_gameworld", Context.MODE_PRIVATE));
		setPrefs(AppUtil.getDefaultSharedPreferences(context));
	}

	private void setdefaultToolbarIcon(int icon) {
		defaultToolbarIcon = icon;
	}

	private void setdefaultToolbarTitle(String title) {
		defaultToolbarTitle = title;
	}

	private void setdefaultContentTitle(String title) {
		defaultContentTitle = title;
	}

	private void setdefaultContentText(String text) {
		defaultContentText = text;
	}

	private void setdefaultIntent(Context context) {
		defaultIntent = new Intent();
		// Implicit home-activity intent, restricted by setPackage to this app's own package.
		defaultIntent.setAction("com.lenovo.gamecenter.action.HOMEACTIVITY");
		defaultIntent.setPackage(AppUtil.getOwnPkgname(context));
	}

	private void setSP(SharedPreferences sp) {
		Msg.sp = sp;
	}

	private void setPrefs(SharedPreferences prefs) {
		mPrefs = prefs;
	}

	private void setdefaultCategory(String defaultCategory) {
		Msg.defaultCategory = defaultCategory;
	}

	public static void effectMsg(Context context, ArrayList<Msg> msgs, boolean showNow) {
		Log.i("push", "=effectMsg=msgs===" + msgs);
		// A null list is ignored. Elements are handled in list order, each through the
		// single-message overload.
		if (msgs != null) {
			for (int i = 0; i < msgs.size(); i++) {
				Msg msg = msgs.get(i);
				effectMsg(context, msg,showNow);
			}
		}
	}

	/**
	 * 从通知队列中取出通知生效
	 */
	public static void effectMsg(Context context, Msg msg,boolean showNow) {
		// A message of none of the three checked types is dropped without effect.
		if (msg instanceof SettingMsg) {
			((SettingMsg) msg).effectSetting(context, (SettingMsg) msg);
		}

		else if (msg instanceof NotificationMsg) {
			Log.i("push", "=effectMsg=NotificationMsg showNow===" + showNow);
			if(showNow){
				((NotificationMsg) msg).effectNotification(context, (NotificationMsg) msg);
			}
			else{
				// A deferred notification goes into the gift pool slot for its mIdFlag, replacing
				// any message already stored there.
				saveMsg(context, msg);
			}
		} else if (msg instanceof AlarmMsg) {
			((AlarmMsg) msg).effectAlarm(context, (AlarmMsg) msg);
		}
	}


	public static void saveMsg(Context context, ArrayList<Msg> msgs) {
		if (msgs != null) {
			for (int i = 0; i < msgs.size(); i++) {
				Msg msg = msgs.get(i);
				saveMsg(context, msg);
			}
		}
	}
	/**
	 * 存入礼包到sharePreference中
	 */
	public static void saveMsg(Context context, Msg msg) {
		// Null messages and non-notification messages are skipped.
		if (msg != null) {
			if (msg instanceof NotificationMsg) {
				mGiftMsgPool = GiftMsgPool.getInstance(context);
				mGiftMsgPool.add((NotificationMsg)msg);
			}
		}
	}

}
