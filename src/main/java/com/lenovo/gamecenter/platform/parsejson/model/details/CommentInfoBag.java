/*
 * Pairs a root comment with its replies and a reply count. replyCounter is set on its own and is
 * not derived from replys, so the two can differ. Both data and replys start non-null.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class CommentInfoBag extends BaseInfo {
    
	public int replyCounter = 0;// 回复的数量
	public CommentInfo data = new CommentInfo();
	public List<CommentInfo> replys = new ArrayList<CommentInfo>();
	
	public int getReplyCounter(){
		return replyCounter;
	}
	
	public void setReplyCounter(int replyCounter){
		this.replyCounter = replyCounter;
	}
	
	public CommentInfo getComment() {
		return data;
	}
	
	public void setComment(CommentInfo data) {
		this.data = data;
	}
	
	public List<CommentInfo> getReplys() {
		return replys;
	}
	
	public void setReplys(List<CommentInfo> replys) {
		this.replys = replys;
	}
}
