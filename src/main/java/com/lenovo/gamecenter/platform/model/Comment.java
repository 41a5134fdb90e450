/*
 * Serializable comment record filled from one JSON object by createFromJsonObject, which reads the
 * id, parent id, content, device model, app version, user name, user id and creation date.
 */
package com.lenovo.gamecenter.platform.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏评论实体类
 *
 */
public class Comment implements Serializable {

	public int mId;// 评论编号
	public String mContent;// 评论内容
	public String mDate;// 日期
	public String mModel;// 手机型号
	public String mAppVersion;// 应用版本
	public int mParentId;// 父评论编号
	public String mUserNick;// 玩家昵称
	public String mUserIconUrl;// 玩家头像
	public int mUserId;// 玩家编号
	public int mReplyNum;// 回复总数
	public float mGrade = 0;//评论打分

	/**
	 * Uses the throwing getters, so a single missing or mistyped key makes the whole result null
	 * rather than partial; mUserIconUrl, mReplyNum and mGrade are never read here.
	 */
	public static Comment createFromJsonObject(JSONObject jobj) {
		Comment comment = null;
		try {
			comment = new Comment();
			comment.mId = jobj.getInt("id");
			comment.mParentId = jobj.getInt("parentId");
			comment.mContent = jobj.getString("content");
			comment.mModel = jobj.getString("model");
			comment.mAppVersion = jobj.getString("appVersion");
			comment.mUserNick = jobj.getString("userName");
			comment.mUserId = jobj.getInt("userId");
			comment.mDate = jobj.getString("createDate");
		} catch (JSONException e) {
			comment = null;
		}
		return comment;
	}
}
