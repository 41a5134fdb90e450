/*
 * Serializable guide record with an id, title, icon address, guide URL and description, filled by
 * the argument constructor or left null by the empty one.
 */
package com.lenovo.gamecenter.platform.model;

import java.io.Serializable;

/**
 * Guide实在体类
 * 
 */
public class Guide implements Serializable{

	private static final long serialVersionUID = 1L;

	public String mId;
	public String mIconAddr;
	public String mGuideUrl;
	public String mTitle;
	public String mGuideDes;
	
	public Guide(){
	}
	
	public Guide(String id, String title, String iconAddr, String guideUrl, String guideDes){
		this.mId = id;
		this.mTitle = title;
		this.mGuideUrl = guideUrl;
		this.mIconAddr = iconAddr;
		this.mGuideDes = guideDes;
	}
}
