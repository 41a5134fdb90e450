package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

/**
 * Server answer to posting a comment or a click report: success flag, message for the user and
 * error code.
 */
public class CommentResult extends BaseInfo {
	public boolean success;
	public String message;
	public int errorCode;
}
