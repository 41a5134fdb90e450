/*
 * Holds one comment or reply. createFromJsonObject builds it from a JSON object, and the setters
 * fill it field by field. parentId 0 marks a root comment. isOperator, isChild, isFirstChild and
 * originalCommentId are never read from JSON and keep their defaults unless they are set.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentInfo extends BaseInfo {
    
	public int id;// 评论Id
	public int parentId;// 父评论ID（0为根评论）
	public String content;// 评论内容
	public String model;// 设备型号
	public String appVersion;// 客户端外部版本
	public String userName;// 用户昵称
	public String userId;// userID
	public String createDate;// 时间
	/**
	 * Boxed, so it is null until setIsOperator runs; unboxing it before then throws
	 * NullPointerException.
	 */
	public Boolean isOperator;
	
	public boolean isChild = false;
	public boolean isFirstChild = false;
	
	public int originalCommentId;//上级ID 主评论ID
	
	/**
	 * All eight keys are required. If any key is missing, or an int key cannot be read as an int,
	 * getInt or getString throws and the method returns null instead of a partial object. A null
	 * json is not caught and raises NullPointerException.
	 */
	public static CommentInfo createFromJsonObject(JSONObject json) {
		CommentInfo info = null;
		try {
			info = new CommentInfo();
			info.id = json.getInt("id");
			info.parentId = json.getInt("parentId");
			info.content = json.getString("content");
			info.model = json.getString("model");
			info.appVersion = json.getString("appVersion");
			info.userName = json.getString("userName");
			info.userId = json.getString("userId");
			info.createDate = json.getString("createDate");
		} catch (JSONException e) {
			return null;
		}
		return info;
	}
	
	public void setAppVersion(String appVersion){
    	this.appVersion = appVersion;
	}
	
	public void setContent(String content){
    	this.content = content;
	}
	
	public void setCreateDate(String createDate){
    	this.createDate = createDate;
	}
	
	public void setId(int id){
		this.id = id;
	}
	
	public void setIsOperator(Boolean isOperator){
    	this.isOperator = isOperator;
	}
	
	public void setModel(String model){
    	this.model = model;
	}
	
	public void setOriginalCommentId(int id){
		Log.i("777", " originalCommentId"+id);
		this.originalCommentId = id;
	}
	
	public void setParentId(int parentId){
		this.parentId = parentId;
	}
	
	public void setUserId(String userId){
		this.userId = userId;
	}
	
	public void setUserName(String userName){
    	this.userName = userName;
	}
	
}
