/*
 * Carries the parsed home-page payload: featured GameItem entries, one daily recommended Game, a
 * list of Banner objects, and several plain strings plus a display time. The lists start empty and
 * are replaced wholesale by their setters, so if null is passed in, the getters return null.
 */
package com.lenovo.gamecenter.platform.parsejson.model;

import com.lenovo.gamecenter.platform.model.Banner;
import com.lenovo.gamecenter.platform.model.Game;

import java.util.ArrayList;
import java.util.List;

public class HomePage extends BaseInfo {
	/**
	 * Public, so it is also reachable without getFeatured and setFeatured.
	 */
	public List<GameItem> featuredinfo = new ArrayList<GameItem>();
	public Game dailyrecinfo;
	public List<Banner> banner = new ArrayList<Banner>();
	public String endPage;
	public String splash;
	public String superScripts;
	/**
	 * Written by setShowTime but has no getter here; read it through the public field.
	 */
	public int showTime;
	
	public List<GameItem> getFeatured(){
		return featuredinfo;
	}

	public Game getDailyRec(){
		return dailyrecinfo;
	}

	public List<Banner> getBanner(){
		return banner;
	}
	public String getEndPage() {
		return endPage;
	}
	public void setFeatured(List<GameItem> featured){
		featuredinfo = featured;
	}
	public void setDailyRec(Game dailyRec){
		dailyrecinfo = dailyRec;
	}
	public void setBanner(List<Banner> banner){
		this.banner = banner;
	}
	public void setEndPage(String endPage){
		this.endPage = endPage;
	}
	/**
	 * 获取启动图片URL
	 * @return
	 */
	public String getSplash(){
		return splash;
	}
	/**
	 * 设置启动图片URL
	 * @param splash
	 */
	public void setSplash(String splash){
		this.splash = splash;
	}
	
	/**
	* 获取游戏角标URL
	* @return
	*/
	public String getSuperScripts(){
		return superScripts;
	}
	
	/**
	* 设置游戏角标URL
	* @param superScripts
	*/
	public void setSuperScripts(String superScripts){
		this.superScripts = superScripts;
	}
	
	public void setShowTime(int showTime){
		this.showTime = showTime;
	}
}
