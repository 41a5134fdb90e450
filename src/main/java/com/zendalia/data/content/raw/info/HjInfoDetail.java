package com.zendalia.data.content.raw.info;

import java.util.ArrayList;

/**
 * One article, gallery or video's details, with the items recommended beside it.
 */
public class HjInfoDetail {
	public String id = "";
	public String title = "";
	public String content = "";
	public String desc = "";
	public String source = "";
	public String source_url = "";
	public String tag = "";
	public String[] keywords = null;
	public String cover = "";
	public String preview = "";
	public String video_url = "";
	public ArrayList<String> imgs = new ArrayList<String>();
	public long ctime = 0;
	public int v_cnt = 0;
	public int approval_cnt = 0;
	public ArrayList<HjInfoListItem> recItems = null;
	public ArrayList<HjInfoListItem> imageRecItems = null;
	public ArrayList<HjInfoListItem> videoRecItems = null;
}
