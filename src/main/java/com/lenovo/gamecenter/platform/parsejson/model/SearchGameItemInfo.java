/*
 * Extends GameItem with search-result fields and turns loosely typed string input into int flags.
 */
package com.lenovo.gamecenter.platform.parsejson.model;

import android.text.TextUtils;

import com.lenovo.gamecenter.platform.utils.AppUtil;

public class SearchGameItemInfo extends GameItem{
	public String mDescription;
	public int mIsPay;//是否收费
	public int mOffical;//是否官方标志
	public int mNoAd;//是否包含广告
	public long mPublishDate;
	public String appSource; //搜索推荐的应用类型 1表示搜索推荐应用
	public String getAppSource() {
		return appSource;
	}
	public String getDescription() {
		return mDescription;
	}
	public int getIsOffical(){
		return mOffical;
	}
	public int getIspay(){
		return mIsPay;
	}
	public int getNoAd(){
		return mNoAd;
	}
	public long getPublishDate(){
		return mPublishDate;
	}
	public boolean isSuggest(){
		// True only when appSource is exactly "1"; null, empty or any other text gives false.
		if(TextUtils.isEmpty(appSource)){
			return false;
		}
		return appSource.equals("1");
	}
	
	public void setAppSource(String appSource) {
		this.appSource = appSource;
	}
	public void setDescription(String description) {
		mDescription = description;
	}
	public void setIsOffical(String offical){
		// Only the exact lower-case string "true" sets 1; anything else, including "TRUE" or "1",
		// resets the flag to 0.
		if(!TextUtils.isEmpty(offical) && offical.equals("true")){
			mOffical = 1;
		}else{
			mOffical = 0;
		}
	}
	public void setIspay(String ispay){
		// Unlike the other flag setters, a value that AppUtil.isInteger rejects leaves mIsPay
		// unchanged.
		if(AppUtil.isInteger(ispay)){
			mIsPay = Integer.parseInt(ispay);
		}
	}
	public void setNoAd(String noad){
		// Integer text is stored as parsed, so "2" stays 2; otherwise Boolean.valueOf maps "true"
		// in any letter case to 1, and anything else, null included, to 0.
		if(AppUtil.isInteger(noad)){
			mNoAd = Integer.parseInt(noad);
		} else if(Boolean.valueOf(noad)){
			mNoAd = 1;
		} else{
			mNoAd = 0;
		}
	}
	public void setPublishDate(long date){
		mPublishDate = date;
	}
}
