package com.zendalia.data.content.raw.video;

import com.zendalia.data.content.raw.info.HjAlbumInfo;
import com.zendalia.data.content.raw.video.HjVideoListItem;

import java.util.ArrayList;
import java.util.List;

public class VideoListResult {
	public boolean hasMore;
	public long totalCount;
	public HjAlbumInfo albumInfo;
	public List<String> tags;
	public List<HjVideoListItem> items;

	/**
	 * Album info and both lists start non-null, so callers can use items.size() without a null
	 * check.
	 */
	public VideoListResult() {
		hasMore = false;
		totalCount = 0;
		albumInfo = new HjAlbumInfo();
		tags = new ArrayList<String>();
		items = new ArrayList<HjVideoListItem>();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("totalCount=" + totalCount + ";hasMore=" + hasMore);
		for (HjVideoListItem info : items) {
			sb.append(info.toString());
		}
		return new String(sb);
	}
}
