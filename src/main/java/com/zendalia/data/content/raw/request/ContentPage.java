/*
 * Holds one page of list results: the paging flags, the items, the album info and the tags. All
 * fields are public, and each collection and the album info start as empty objects rather than
 * null.
 */
package com.zendalia.data.content.raw.request;

import com.zendalia.data.content.raw.info.HjAlbumInfo;
import com.zendalia.data.content.raw.info.HjInfoListItem;

import java.util.ArrayList;
import java.util.List;

public class ContentPage {
    public boolean hasMore = false;
    public long totalCount = 0;
    public List<HjInfoListItem> items = new ArrayList<HjInfoListItem>();
    public HjAlbumInfo albumInfo = new HjAlbumInfo();
    public List<String> tags = new ArrayList<String>();
    
    @Override
	public String toString() {
    	StringBuffer sb = new StringBuffer();
    	// The items and tags are appended one after another, with no separator between them.
    	sb.append("totalCount="+totalCount+";hasMore="+hasMore);
    	for(HjInfoListItem item:items){
    		sb.append(item.toString());
    	}
    	for(String s:tags){
    		sb.append(s);
    	}
    	
		return new String(sb);
	}
}
