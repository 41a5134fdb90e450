package com.zendalia.data.content.raw.info;

/**
 * One video of a package in a batch answer.
 */
public class HjVideoItem {
	public String id = "";
	public String game_id = "";
	public String title = "";
	public String source = "";
	public String keywords = "";
	public String preview = "";
	public String type_tag = "";
	public String v_cnt = "";
	public long ctime = 0;

	public void setId(String id) { this.id = id; }
	public void setGame_id(String game_id) { this.game_id = game_id; }
	public void setTitle(String title) { this.title = title; }
	public void setSource(String source) { this.source = source; }
	public void setKeywords(String keywords) { this.keywords = keywords; }
	public void setPreview(String preview) { this.preview = preview; }
	public void setType_tag(String type_tag) { this.type_tag = type_tag; }
	public void setV_cnt(String v_cnt) { this.v_cnt = v_cnt; }
	public void setCtime(long ctime) { this.ctime = ctime; }
}
