/*
 * Wraps a CommentInfoDatas that starts as an empty instance.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

public class CommentInfos extends BaseInfo {
    
	public CommentInfoDatas data = new CommentInfoDatas();
	
	public CommentInfoDatas getData(){
		return data;
	}
	
	public void setData(CommentInfoDatas data){
		// data must be non-null, because its toString runs for the log before it is stored.
		Log.i("detail", "===CommentInfos==setData==="+data.toString());
		this.data = data;
	}
}
