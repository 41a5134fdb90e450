/*
 * Holds one page of album list results: a total count kept as a string, a flag for whether more
 * pages exist, and the list of items. There is no setter for items, so callers fill the page by
 * adding to the list that getItems returns.
 */
package com.zendalia.data.content.raw.request;

import com.zendalia.data.content.raw.info.HjAlbumListItem;

import java.util.ArrayList;

public class AlbumList {
    private String totalCount;
    private boolean hasMore;
    private ArrayList<HjAlbumListItem> items;

    public AlbumList() {
        items = new ArrayList<HjAlbumListItem>();
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public ArrayList<HjAlbumListItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "HjAlbumList [total_cnt=" + totalCount + ", has_more=" + hasMore + ", list=" + items + "]";
    }

}
