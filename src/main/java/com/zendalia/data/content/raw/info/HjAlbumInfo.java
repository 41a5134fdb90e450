package com.zendalia.data.content.raw.info;

import java.util.ArrayList;

/**
 * The album a content page belongs to, with its banners.
 */
public class HjAlbumInfo {
	public String name = "";
	public String coverImg = "";
	public String description = "";
	public String type = "";
	public String mtime = "";
	public ArrayList<HjAlbumBannerItem> bannerItems = new ArrayList<HjAlbumBannerItem>();
}
