package com.lenovo.gamecenter.platform.parsejson.model;

/**
 * 首页广告实体
 */
public class HomeAdvert extends BaseInfo{
	/**
	 * 广告最小展示时间
	 */
	private int minShowTime;
	/**
	 * 广告最大展示时间
	 */
	private int maxShowTime;
	/**
	 * 广告图片地址
	 */
	private String icon;
	/**
	 * linkType 点击可操作类型
	 */
	private int linkType;
    
	/**
	 * linkContent 点击可操作内容
	 */
	private String linkContent;
	
	/**
	 * 广告最小展示时间
	 * @return
	 */
	public int getMinShowTime(){
		return minShowTime;
	}
	/**
	 * 广告最小展示时间
	 * @param minShowTime
	 */
	public void setMinShowTime(int minShowTime){
		// Stored as given. Nothing here keeps it at or below maxShowTime, and both stay 0 until
		// set.
		this.minShowTime = minShowTime;
	}
	/**
	 * 广告最大展示时间
	 * @return
	 */
	public int getMaxShowTime(){
		return maxShowTime;
	}
	/**
	 * 广告最大展示时间
	 * @param maxShowTime
	 */
	public void setMaxShowTime(int maxShowTime){
		this.maxShowTime = maxShowTime;
	}
	/**
	 * 广告图片地址
	 * @return
	 */
	public String getIcon(){
		return icon;
	}
	/**
	 * 广告图片地址
	 * @param icon
	 */
	public void setIcon(String icon){
		this.icon = icon;
	}
	/**
	 * linkType 点击可操作类型
	 * @return
	 */
	public int getLinkType(){
		return linkType;
	}
	/**
	 * linkType 点击可操作类型
	 * @param linkType
	 */
	public void setLinkType(int linkType){
		// Plain int code stored as given. It stays 0 until set.
		this.linkType = linkType;
	}
	/**
	 * linkContent 点击可操作内容
	 * @return
	 */
	public String getLinkContent(){
		return linkContent;
	}
	/**
	 * linkContent 点击可操作内容
	 * @param linkContent
	 */
	public void setLinkContent(String linkContent){
		this.linkContent = linkContent;
	}
	
	/**
	 * Prints all five fields. icon and linkContent print as "null" when they were never set.
	 */
	@Override
	public String toString() {
		return "HomeAdvert [minShowTime=" + minShowTime + ", maxShowTime=" + maxShowTime + ", icon=" + icon + ", linkType=" + linkType + ", linkContent=" + linkContent + "]";
	}
}
