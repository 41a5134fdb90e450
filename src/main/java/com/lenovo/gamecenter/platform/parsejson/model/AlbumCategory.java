package com.lenovo.gamecenter.platform.parsejson.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of AlbumInfo entries, created empty so getAlbums returns a list rather than null
 * until setAlbums replaces it.
 */
public class AlbumCategory extends BaseInfo {
	
	private List<AlbumInfo> albuminfo;
	
	public AlbumCategory(){
		albuminfo = new ArrayList<AlbumInfo>();
	}
	
	public List<AlbumInfo> getAlbums() {
		return albuminfo;
	}

	public void setAlbums(List<AlbumInfo> albums) {
		this.albuminfo = albums;
	}
	

}
