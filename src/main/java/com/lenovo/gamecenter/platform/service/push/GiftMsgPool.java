/*
 * Process-wide store of cached gift notifications in the default SharedPreferences, with one slot
 * per mIdFlag; type2pref maps each flag to its preference key. add writes the message's
 * exchangetoString form, get rebuilds it with NotificationMsg.createFromString, and removal writes
 * an empty string. getInstance must run with a context before any instance is used, because the
 * public constructor leaves the static context unset.
 */
package com.lenovo.gamecenter.platform.service.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.HashMap;
import java.util.LinkedList;

public class GiftMsgPool {
	private static GiftMsgPool single = null;
	public static LinkedList<Msg> mGiftMsgQueue = new LinkedList<Msg>();
	private static Context mContext;
	private static SharedPreferences mPrefs;
	public static final  HashMap<Integer, String> type2pref = new GiftPrefKeyMap();

	public GiftMsgPool(){
		super();
	}

	private GiftMsgPool(Context context){
		super();
		mContext = context;
		mPrefs = AppUtil.getDefaultSharedPreferences(mContext);
	}

	public static synchronized GiftMsgPool getInstance(Context context) {
		if (single == null) {
			single = new GiftMsgPool(context);
		}
		return single;
	}

	public void add(NotificationMsg item) {
		if (item != null) {
			String value = item.exchangetoString(item);
			// Each method re-reads the default preferences from the stored context rather than
			// relying on the cached field.
			mPrefs = AppUtil.getDefaultSharedPreferences(mContext);
			mPrefs.edit().putString(type2pref.get(item.mIdFlag), value).commit();
		}
	}

	public NotificationMsg get(Context context ,int idFlag) {
		NotificationMsg item = null;
		mPrefs = AppUtil.getDefaultSharedPreferences(mContext);
		String value = mPrefs.getString(type2pref.get(idFlag), "");
		item = NotificationMsg.createFromString(context,value);
		return item;
	}

	/**
	 * 判断sharePreferences里有没有缓存对应的礼包
	 */
	public boolean hasSavedMsg(int idFlag){
		mPrefs = AppUtil.getDefaultSharedPreferences(mContext);
		String value = mPrefs.getString(type2pref.get(idFlag), "");
		// An empty string marks an empty slot, which is also what remove writes.
		if(value.equals("")){
			return false;
		}
		return true;
	}
	
	public void remove(int idFlag) {
		mPrefs = AppUtil.getDefaultSharedPreferences(mContext);
		mPrefs.edit().putString(type2pref.get(idFlag), "").commit();
	}

	/**
	 * 如果缓存中的礼包id与传入的礼包id相同，则移除该礼包
	 */
	public void remove(NotificationMsg item) {
		mPrefs = AppUtil.getDefaultSharedPreferences(mContext);
		String temp = mPrefs.getString(type2pref.get(item.mIdFlag), "");
		// Matches the id followed by ";" anywhere in the stored text, so the slot is cleared only
		// when it holds this gift's id.
		if(temp!=null && temp.contains(item.id + ";")){
			remove(item.mIdFlag);
		}
	}
}
