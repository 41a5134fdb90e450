/*
 * Serializable record of a game's package name, icon address, name and version code, with a text
 * form that joins the four values with semicolons, written by exchangetoString and read back by
 * getBriefGameFromString.
 */
package com.lenovo.gamecenter.platform.model;

import java.io.Serializable;

/**
 * 游戏简要信息
 */
public class BriefGame implements Serializable{

	public String mPackageName;
	public String mIconAddr;
	public String mGameName;
	public int mVersionCode;

	public BriefGame(){}

	/**
	 * Splits on ';' and maps the literal "null" back to an empty string; any failure is swallowed
	 * and keeps the fields set so far, e.g. "pkg;null;Name" gives package "pkg", icon "" and name
	 * "Name" with version 0, since reading the fourth part throws; null or empty input returns a
	 * blank bean.
	 */
	public static BriefGame getBriefGameFromString(String str){
		BriefGame bean = new BriefGame();
		if (str != null && str.length() > 0){
			try{
				String[] temp = str.split(";");
				bean.setPackageName("null".equals(temp[0]) ? "" : temp[0]);
				bean.setIconAddr("null".equals(temp[1]) ? "" : temp[1]);
				bean.setGameName("null".equals(temp[2]) ? "" : temp[2]);
				bean.setVersionCode(Integer.valueOf(temp[3]));
			}catch(Exception e){
			}
		}
		return bean;
	}

	/**
	 * Serializes the argument, not this; empty fields become "null" so the split still sees four
	 * parts, a null field is appended as "null" too, and the trailing ';' is dropped by split when
	 * read back.
	 */
	public String exchangetoString(BriefGame bean){
		if (bean != null){
			StringBuilder sb = new StringBuilder();
			sb.append("".equals(bean.mPackageName) ? "null" : bean.mPackageName).append(";");
			sb.append("".equals(bean.mIconAddr) ? "null" : bean.mIconAddr).append(";");
			sb.append("".equals(bean.mGameName) ? "null" : bean.mGameName).append(";");
			sb.append(bean.mVersionCode).append(";");
			return sb.toString();
		}
		else{
			return "";
		}
	}

	public BriefGame(String packageName, String iconAddr,
			String gameName, int oldVersionCode) {
		super();
		mPackageName = packageName;
		mIconAddr = iconAddr;
		mGameName = gameName;
		mVersionCode = oldVersionCode;
	}

	public String getPackageName() {
		return mPackageName;
	}

	public String getIconAddr() {
		return mIconAddr;
	}

	public String getGameName() {
		return mGameName;
	}

	public int getVersionCode() {
		return mVersionCode;
	}

	public void setPackageName(String packageName) {
		mPackageName = packageName;
	}

	public void setIconAddr(String iconAddr) {
		mIconAddr = iconAddr;
	}

	public void setGameName(String gameName) {
		mGameName = gameName;
	}

	public void setVersionCode(int versionCode) {
		mVersionCode = versionCode;
	}

}
