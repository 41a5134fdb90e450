/*
 * Holds one page of gallery results: total count, a more-pages flag, items, album info and tags,
 * with the lists and album info created up front so callers can add to them without null checks.
 */
package com.zendalia.data.content.raw.request;

import com.zendalia.data.content.raw.info.HjAlbumInfo;
import com.zendalia.data.content.raw.info.HjInfoListItem;

import java.util.ArrayList;
import java.util.List;

public class GalleryListResult {
	public boolean hasMore = false;
	public long totalCount = 0;
	public List<HjInfoListItem> items = new ArrayList<HjInfoListItem>();
	public HjAlbumInfo albumInfo = new HjAlbumInfo();
	public List<String> tags = new ArrayList<String>();

	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Items and tags are appended with no separator after this header.
		sb.append("totalCount=" + totalCount + ";hasMore=" + hasMore);
		for (HjInfoListItem item : items) {
			sb.append(item.toString());
		}
		for (String tag : tags) {
			sb.append(tag);
		}
		return new String(sb);
	}
}
