package com.zendalia.data.content.raw.video;

import java.util.ArrayList;
import java.util.List;

/**
 * One video's details: its play URL, the URLs per platform and the videos recommended beside it.
 */
public class HjVideoDetail {
	public String title = "";
	public String approval_cnt = "";
	public String desc = "";
	public String preview = "";
	public String url = "";
	public String[] keywords = null;
	public String tag = "";
	public long ctime = 0;
	public String v_cnt = "";
	public List<HjVideoListItem> recList = new ArrayList<HjVideoListItem>();
	public List<HjVideoUrlInfo> urlList = new ArrayList<HjVideoUrlInfo>();

	/**
	 * A play URL for one platform type.
	 */
	public static class HjVideoUrlInfo {
		public String url = "";
		public int platformType = 0;
	}
}
