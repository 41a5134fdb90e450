/*
 * Singleton holding the ad configuration. The constructor restores the JSON last saved under
 * setting in PrefsStore. update saves new JSON there and then parses it into two maps keyed by ad
 * type and then platform: weightConfigs holds a flat list of alternating keys and values, and
 * platformConfigs holds a map. Only the names in adTypes and platforms are read; other keys are
 * ignored.
 */
package com.pelvera.v4.config;

import android.text.TextUtils;

import com.pelvera.util.PrefsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置信息解析管理
 * 
 */
public final class ConfigManager {
	private static final String[] topKeys = new String[] { "weightConfig","platformConfig" };
	private static final String[] adTypes = new String[] { "banner", "popup", "feeds" };
	private static final String[] platforms = new String[] { "chukong", "gdt" };
	
	private static ConfigManager instance = new ConfigManager();
	private HashMap<String, Hashtable<String, ArrayList<String>>> weightConfigs = new HashMap<String, Hashtable<String, ArrayList<String>>>();
	private HashMap<String, Hashtable<String, Hashtable<String, String>>> platformConfigs = new HashMap<String, Hashtable<String, Hashtable<String, String>>>();
	
	@SuppressWarnings("unused")
	private int version = -1;
	
	//是否已经加载数据
	private boolean loaded = false;

	public static synchronized ConfigManager getInstance(){
		return instance;
	}


	private ConfigManager(){
		if(PrefsStore.contains("setting")){
			String setting = PrefsStore.get("setting");
			if(!TextUtils.isEmpty(setting)){
				try {
					this.update(new JSONObject(setting));
				} catch (JSONException e) {
					e.printStackTrace();
					// Saved text that no longer parses is dropped, so the next start begins empty
					// instead of failing again.
					PrefsStore.remove("setting");
					loaded=false;
				}
			}
		}
	}

	/**
	 * The adType parameter is the key looked up inside adTypeSection, and both callers pass a
	 * platform name. With asList, {"a":"3","b":"1"} under that key becomes the list [a, 3, b, 1]
	 * in the order keys() yields; otherwise it becomes the map a→3, b→1.
	 */
	private static void parseSection(String adType, JSONObject adTypeSection,Hashtable weights, boolean asList) throws JSONException {
		if (!adTypeSection.has(adType))return;
		
		JSONObject platformSection = adTypeSection.getJSONObject(adType);
		Iterator<?> keys = platformSection.keys();

		ArrayList<String> array = null;
		Hashtable<String, String> hashTable = null;
		
		if (asList) {
			array = new ArrayList<String>();
		} else {
			hashTable = new Hashtable<String, String>();
		}

		while (keys.hasNext()) {
			String key = (String) keys.next();
			//weight or priority
			String value = platformSection.getString(key);
			if (asList) {    //weight
				array.add(key);
				array.add(value);
			} else {    //priority
				hashTable.put(key, value);
			}
		}

		if (asList) {
			array.trimToSize();
			weights.put(adType, array);
		} else {
			weights.put(adType, hashTable);
		}
	}

	private void parsePlatforms(JSONObject platformConfig) throws JSONException {
		for (String adType : adTypes) {
			if (!platformConfig.has(adType))continue;
			JSONObject adTypeSection = platformConfig.getJSONObject(adType);
			
			Hashtable<String, Hashtable<String, String>> priorities = new Hashtable<String, Hashtable<String, String>>();
			for (String platform : platforms) {
				parseSection(platform, adTypeSection, priorities, false);
			}
			platformConfigs.put(adType, priorities);
		}
	}

	public final void update(JSONObject data) throws JSONException {
		// Data missing either top section is ignored and not saved. Saving happens before parsing,
		// so a JSONException below leaves the new text stored while the maps are only partly
		// updated; the constructor discards such text on the next start.
		if (!data.has("weightConfig") || !data.has("platformConfig")) {
			return;
		}
		
		//数据持久化
		PrefsStore.put("setting", data.toString());
		
		// 获取两个节点
		JSONObject weightSection = data.getJSONObject("weightConfig");
		JSONObject plaformSection = data.getJSONObject("platformConfig");

		//解析weight节点
		for (String adType : adTypes) {
			if (!weightSection.has(adType))continue;
			
			JSONObject weightConfig = weightSection.getJSONObject(adType);
			
			Hashtable<String, ArrayList<String>> weights = new Hashtable<String, ArrayList<String>>();
			for (String platform : platforms) {
				parseSection(platform, weightConfig, weights, true);
			}
			
			// put replaces only the ad types present in the new data; an ad type absent now keeps
			// the entries from an earlier update.
			weightConfigs.put(adType, weights);
		}
		
		//解析platform节点
		parsePlatforms(plaformSection);
		
		loaded = true;
	}
}
