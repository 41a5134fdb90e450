/*
 * Pairs the home-page advert with the splash image; each is null until its setter is called, and
 * toString embeds both through their own toString output.
 */
package com.lenovo.gamecenter.platform.parsejson.model;

/**
 * 广告和启动图实体
 */
public class HomePageAdvert extends BaseInfo{
	private HomeAdvert advert;
	private HomeSplashing splash;
	
	public HomeAdvert getAdvert(){
		return advert;
	}
	
	public HomeSplashing getSplash(){
		return splash;
	}
	
	public void setAdvert(HomeAdvert obj){
		advert = obj;
	}
	
	public void setSplash(HomeSplashing obj){
		splash = obj;
	}
	
	@Override
	public String toString() {
		return "HomePageAdvert [advert=" + advert + ", splash=" + splash + "]";
	}
}
