/*
 * Carries remote settings, each naming a preferences file, a value type, a key and a value, and
 * writes them into SharedPreferences on the device. Two static factories build the messages from
 * raw JSON or from parsed SettingListInfo objects. effectSetting then applies one message or a
 * list, only while the push switch in the inherited mPrefs is on. The context and editor fields
 * are static, so each construction or factory call replaces what every instance sees.
 */
package com.lenovo.gamecenter.platform.service.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.push.SettingListInfo;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingMsg extends Msg {
	private String fileName = "";
	private String type = "";
	public String key = "";
	private String value = "";
	
	private static Context mContext;

	public SettingMsg(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * Returns null when the JSON is invalid or has no settingList, and an empty list for an empty
	 * array. Missing fields become "", which effectSetting skips. For example,
	 * {"settingList":[{"fileName":"default","type":"int","key":"pushGiftShowTime","value":"2"}]}
	 * yields one message.
	 */
	public static ArrayList<Msg> createFromSettingJson(Context context, String json) {
		ArrayList<Msg> list = new ArrayList<Msg>();
		mContext = context;
		try {
			JSONObject root = new JSONObject(json);
			if (root.has("settingList")) {
				JSONArray array = root.getJSONArray("settingList");
				int length = array.length();

				for (int i = 0; i < length; i++) {
					SettingMsg msg = new SettingMsg(context);
					JSONObject setting = array.getJSONObject(i);

					msg.fileName = setting.optString("fileName", "");
					msg.type = setting.optString("type", "");
					msg.key = setting.optString("key", "");
					msg.value = setting.optString("value", "");

					list.add(msg);
				}
			} else {
				list = null;
			}
		} catch (JSONException e) {
			Log.e("gw", "can not parse album: " + e.getMessage());
			list = null;
		}

		return list;
	}
	/**
	 * Copies the fields as given, nulls included; a null list throws NullPointerException.
	 */
	public static ArrayList<Msg> createFromSettingListInfos(Context context, List<SettingListInfo> list) {
		ArrayList<Msg> msglist = new ArrayList<Msg>();
		mContext = context;
		for(int i=0; i<list.size(); i++){
			SettingListInfo settingInfo = list.get(i);
			SettingMsg msg = new SettingMsg(context);
			msg.fileName = settingInfo.fileName;
			msg.type = settingInfo.type;
			msg.key = settingInfo.key;
			msg.value = settingInfo.value;
			Log.i("push", "==createFromSettingListInfos=settingMsg.key ="+msg.key);
			msglist.add(msg);
		}
		return msglist;
	}

	public void effectSetting(Context context, SettingMsg mMsg) {
			
		Log.i("push", "===AppUtil.getOwnPkgname(context)+Constants.SettingPush.DEFAULT_SHARE_PREFERENCE_2="+
				AppUtil.getOwnPkgname(context)+"_preferences");
	
	
		if(mPrefs.getBoolean("key_push_service_allowed", true) && mMsg != null){//是否接收系统的push消息
		try {
				// 写入共享文件参数
					if(mMsg.fileName != null && mMsg.type != null && mMsg.key != null && mMsg.value != null){
						// A setting is applied only when all four fields are non-empty.
						if (mMsg.fileName.length() > 0 && mMsg.type.length() > 0 && mMsg.key.length() > 0 && mMsg.value.length() > 0) {
							
							Log.i("push", "===msg.fileName="+mMsg.fileName+"==msg.type="+mMsg.type
									+"==msg.key="+mMsg.key+"==msg.value="+mMsg.value);
							
					
					// "default" or this app's default file name targets the default preferences;
					// any other name opens that file in multi-process mode.
					if(mMsg.fileName.equals("default")|| mMsg.fileName.equals(AppUtil.getOwnPkgname(context)+"_preferences"))
					{
						mDefaultEditor = AppUtil.getDefaultSharedPreferences(context).edit();
					}
					else
					{
						
						//目标文件的进程模式需与目标应用保持一致
					mDefaultEditor =	context.getSharedPreferences(mMsg.fileName,
								Context.MODE_MULTI_PROCESS)
								.edit();
					}
					
					if (mDefaultEditor!= null) {
						
						// Boolean.valueOf gives false for anything other than "true" (any case). A
						// bad number throws, is caught below and nothing is committed; an unknown
						// type commits with no change. The example above writes int 2 to
						// pushGiftShowTime, which PushManager reads as the gift pull interval.
						if (mMsg.type.equals("boolean")) {
							mDefaultEditor.putBoolean(mMsg.key, Boolean.valueOf(mMsg.value));
						} else if ( mMsg.type.equals("float")) {
							mDefaultEditor.putFloat(mMsg.key, Float.valueOf(mMsg.value));
						} else if ( mMsg.type.equals("int")) {
							mDefaultEditor.putInt(mMsg.key, Integer.valueOf(mMsg.value));
						} else if ( mMsg.type.equals("long")) {
							mDefaultEditor.putLong( mMsg.key, Long.valueOf(mMsg.value));
						} else if (mMsg.type.equals("string")) {
							mDefaultEditor.putString(mMsg.key, String.valueOf(mMsg.value));
						}
						mDefaultEditor.commit();
					}
				}
			}
				
		} catch (Exception e) {
			Log.e("gw", "effectSetting e: " + e.toString());
		}
		}
	}

	/**
	 * 写入共享文件参数
	 */
	public void effectSetting(Context context, ArrayList<SettingMsg> list) {
		// Each item catches its own errors, so one bad setting does not stop the rest; a null list
		// is caught and logged.
		try {
			for (int i = 0; i < list.size(); i++) {
				effectSetting(context, list.get(i));
			}
		} catch (Exception e) {
			Log.e("gw", "effectSetting e: " + e.toString() );
			
		}
	}
	

	/**
	 * Shared by all instances; effectSetting assigns it again before each use.
	 */
	private static SharedPreferences.Editor mDefaultEditor = null;
	private static SharedPreferences.Editor mSecondEditor = null;

	
}
