/*
 * Wraps a single CommentInfo. data starts as an empty instance, so getComment returns non-null
 * unless setComment was given null.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

public class CommentBag extends BaseInfo {
    
	public CommentInfo data = new CommentInfo();
	
	public CommentInfo getComment() {
		return data;
	}
	
	public void setComment(CommentInfo data) {
		this.data = data;
	}
}
