package com.lenovo.gamecenter.platform.parsejson.model;

/**
 * 首页启动图实体
 */
public class HomeSplashing extends BaseInfo{
	/**
	 * 图片地址
	 */
	private String image;
	/**
	 * 显示时间
	 */
	private int ShowTime;
	/**
	 * 获取图片URL
	 * @return
	 */
	public String getImage(){
		return image;
	}
	/**
	 * 设置图片URL
	 * @param image
	 */
	public void setImage(String image){
		this.image = image;
	}
	/**
	 * 获取启动图片显示时间
	 * @return
	 */
	public int getShowTime(){
		return ShowTime;
	}
	/**
	 * 设置启动图片显示时间
	 * @param showTime
	 */
	public void setShowTime(int showTime){
		// The field name is capitalised and differs from the parameter only in case, so no "this."
		// is needed.
		ShowTime = showTime;
	}
	@Override
	public String toString() {
		return "HomeSplashing [image=" + image + ", ShowTime=" + ShowTime + "]";
	}
}
