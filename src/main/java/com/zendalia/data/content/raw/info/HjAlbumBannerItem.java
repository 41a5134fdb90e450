package com.zendalia.data.content.raw.info;

import java.util.ArrayList;

/**
 * One banner of an album.
 */
public class HjAlbumBannerItem {
	public String id = "";
	public String title = "";
	public String bannerimg = "";
	public String source = "";
	public ArrayList<String> thumb_img = new ArrayList<String>();
	public String tag = "";
	public String[] keywords = null;
	public String type = "";
	public String packagename = "";
	public long ctime = 0;
}
