package com.lenovo.gamecenter.platform.parsejson.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of album data: a total count, an end-page value, the GameItem list and the album's
 * header info.
 */
public class AlbumItem extends BaseInfo {
	
	private int allcount;
	private int endpage;
	private List<GameItem> datalist;
	private AlbumItemInfo albumlistiteminfo;
	
	/**
	 * Starts with an empty list and a fresh AlbumItemInfo so both getters return non-null objects;
	 * endpage is left at the int default 0.
	 */
	public AlbumItem() {
		allcount = 0;
		albumlistiteminfo = new AlbumItemInfo();
        datalist = new ArrayList<GameItem>();
	}

	public int getAllcount() {
		return allcount;
	}

	public AlbumItemInfo getCategory() {
		return albumlistiteminfo;
	}

	public List<GameItem> getDatalist() {
		return datalist;
	}

	public int getEndpage() {
		return endpage;
	}

	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}

	public void setCategory(AlbumItemInfo albumlistiteminfo) {
		this.albumlistiteminfo = albumlistiteminfo;
	}

	public void setDatalist(List<GameItem> datalist) {
		this.datalist = datalist;
	}

	public void setEndpage(int endpage) {
		this.endpage = endpage;
	}
	
	
	

}
