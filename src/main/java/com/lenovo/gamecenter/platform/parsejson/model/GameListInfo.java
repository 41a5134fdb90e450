/*
 * Wraps one entry of a game list: a few summary strings read from the list itself, plus a nested
 * GameItem that holds the game's full details. The nested item starts as a fresh empty GameItem,
 * so getApp returns non-null unless setApp is passed null.
 */
package com.lenovo.gamecenter.platform.parsejson.model;

public class GameListInfo extends BaseInfo{
	private String avgUserTime;//平均每天启动时长
	private String avgUserDuration;//平均每天使用流量
	private String packageName;//包名
	private String name;//游戏名称
	private String orderList;//特刊中的顺序
	private GameItem app = new GameItem();
	/**
	 * 游戏详情信息
	 * @return
	 */
	public GameItem getApp(){
		return app;
	}
	public String getName(){
		return name;
	}
	public String getPackageName(){
		return packageName;
	}
	public String getavgUserDuration(){
		return avgUserDuration;
	}
	public String getavgUserTime(){
		return avgUserTime;
	}
	public String getorderList(){
		return orderList;
	}
	public void setApp(GameItem app) {
		this.app = app;
	}
	public void setAvgUserDuration(String avgUserDuration) {
		this.avgUserDuration = avgUserDuration;
	}
	public void setAvgUserTime(String avgUserTime) {
		this.avgUserTime = avgUserTime;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrderList(String orderList) {
		this.orderList = orderList;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
}
