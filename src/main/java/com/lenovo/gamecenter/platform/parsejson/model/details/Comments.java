/*
 * Outermost wrapper for comment results; data stays null until setData is called.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

public class Comments extends BaseInfo {

	public CommentInfos data;

	public void setData(CommentInfos data) {
		this.data = data;
	}
}
