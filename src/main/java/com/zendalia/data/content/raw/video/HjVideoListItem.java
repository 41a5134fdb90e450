package com.zendalia.data.content.raw.video;

/**
 * One video of a video list.
 */
public class HjVideoListItem {
	public String id = "";
	public String title = "";
	public String source = "";
	public String tag = "";
	public String[] keywords = null;
	public String previewUrl = "";
	public String package_name = "";
	public String detail_url = "";
	public long vcnt = 0;
	public long ctime = 0;

	@Override
	public String toString() {
		return "HjVideoListItem [id=" + id + ", title=" + title + ", source=" + source + ", tag=" + tag
				+ ", previewUrl=" + previewUrl + ", package_name=" + package_name + ", vcnt=" + vcnt
				+ ", ctime=" + ctime + "]";
	}
}
