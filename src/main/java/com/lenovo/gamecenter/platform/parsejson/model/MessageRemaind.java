/*
 * Keeps a fastjson JSONObject and looks up integer values in it by key.
 */
package com.lenovo.gamecenter.platform.parsejson.model;

import com.alibaba.fastjson.JSONObject;

public class MessageRemaind extends BaseInfo{
	private JSONObject resultObject;
	/**
	 * get result remaind
	 * @param key
	 * @return
	 */
	public int checkRemaindValue(String key){
		// Returns -1 when no object is set or the key is null or empty; otherwise getIntValue
		// converts the stored value, which gives 0 for a missing key.
		if(resultObject != null && key!= null){
			if(key==null || key.length()==0){
				return -1;
			}
			return resultObject.getIntValue(key);
		}
		return -1;
	}
	public JSONObject getResultList(){
		return resultObject;
	}
	
	public void setResultList(JSONObject objs){
		resultObject = objs;
	}
	
}
