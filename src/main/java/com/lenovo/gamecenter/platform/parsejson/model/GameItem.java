/*
 * Holds one game's fields as filled in from parsed data: setters store values and getters return
 * them, with several pairs of accessors sharing one field. Most setters copy their argument
 * unchanged. setHState and setSnapList instead convert or split a string, and keep the old value
 * when the input is rejected or empty. Fields are public, so callers can also read or write them
 * directly and bypass those checks.
 */
package com.lenovo.gamecenter.platform.parsejson.model;

import android.text.TextUtils;

import com.lenovo.gamecenter.platform.parsejson.model.details.FeatureTagsInfo;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class GameItem extends BaseInfo{
	
	/**
	 * Shared by getIcon/getIconAddr and setIcon/setIconAddr, so both pairs see the same value.
	 */
	public String mIconAddr;
	public int mHot;
	public String mPackageName; //the unique identification of the game, packagename
	public String mGameName;
	public String mDownloadCount;
	/**
	 * Written only by setTestType.
	 */
	public String mOpenServerWithFile;
	public String mOpenServerTime;
	/**
	 * Numeric form written by setTestDate; the string form mOpenServerTime comes from
	 * setTestDateStr, and nothing keeps the two in step.
	 */
	public long mOpenServerTimeLong;
	/**
	 * Backs both the Recommend and ShortDesc accessors, so whichever setter runs last wins.
	 */
	public String mShortDesc;
	public String mCategoryName;
	public String mVersion;
	public long mSize;
	public int mVersionCode;
	/**
	 * Null until setSnapList receives a non-empty string.
	 */
	public String[] mSnapList;
	public float mRating;
	/**
	 * The only private field, reachable only through getGameType and setGameType.
	 */
	private int mGameType;
	public int mLcaId;
	public int mMinSdk;
	public String mRankDesc;
	/**
	 * Starts as an empty list, but setFeatureTags replaces the reference, so it becomes null if
	 * null is passed.
	 */
	public List<FeatureTagsInfo> featuretags = new ArrayList();
	
	public float getAverageStar() {
		return mRating;
	}
	public String getCategoryName() {
		return mCategoryName;
	}
	public String getDownloadCount() {
		return mDownloadCount;
	}
	public int getGameType(){
		return mGameType;
	}
	
	public int getHState(){
		return mHot;
	}
	public String getIcon() {
		return mIconAddr;
	}
	public String getIconAddr(){
		return mIconAddr;
	}
	/**
	 * lcaid
	 */
	public int getLcaid(){
		return mLcaId;
	}
	public String getName() {
		return mGameName;
	}
	public String getOpenServerTime() {
		return mOpenServerTime;
	}
	
	public long getOpenServerTimeLong(){
		return mOpenServerTimeLong;
	}
	public String getOpenServerWithFile(){
		return mOpenServerWithFile;
	}
	public String getPackageName() {
		return mPackageName;
	}
	public String getRecommend() {
		return mShortDesc;
	}
	public String getShortDesc(){
		return mShortDesc;
	}
	public long getSize() {
		return mSize;
	}
	public String getVersion() {
		return mVersion;
	}
	public int getVersioncode() {
		return mVersionCode;
	}
	
	public void setAverageStar(float averageStar) {
		mRating = averageStar;
	}
	public void setCategoryName(String categoryname) {
		mCategoryName = categoryname;
	}
	public void setDownloadCount(String downloadcount) {
		mDownloadCount = downloadcount;
	}
	public void setFeatureTags(List<FeatureTagsInfo> featureTags) {
		featuretags = featureTags;
	}
	public void setGameType(int gameType){
		mGameType = gameType;
	}
	public void setHState(String h_state){
		// Parses only when AppUtil.isInteger accepts the string; otherwise mHot keeps its previous
		// value, 0 on a fresh object.
		if(AppUtil.isInteger(h_state)){
			mHot = Integer.parseInt(h_state);
		}
		
	}  
	public void setIcon(String icon) {
		mIconAddr = icon;
	}
	public void setIconAddr(String icon){
		this.mIconAddr = icon;
	}
	
	public void setLcaid(int lcaid){
		this.mLcaId = lcaid;
	}
	public void setMinSdkVersion(int minSdk){
		mMinSdk = minSdk;
	}
	public void setName(String gamename) {
		mGameName = gamename;
	}
	public void setPackageName(String packagename) {
		mPackageName = packagename;
	}
	public void setRecommend(String recommend) {
		mShortDesc = recommend;
	}  
	public void setShortDesc(String shortdesc){
		mShortDesc = shortdesc;
	}
	public void setSize(long size) {
		mSize = size;
	}
	public void setSnapList(String snaplist) {
		// Null or empty input returns early and leaves any earlier mSnapList in place.
		if(TextUtils.isEmpty(snaplist)){
			return;
		}
		// Splits on every comma without trimming, so "a.jpg, b.jpg" gives "a.jpg" and " b.jpg";
		// String.split drops trailing empty entries, so "a,b," gives two items.
		mSnapList = snaplist.split(",");
	}
	public void setTestDate(long testdate) {
		mOpenServerTimeLong = testdate;
	}
	public void setTestDateStr(String dateStr){
		mOpenServerTime = dateStr;
	}
	public void setTestType(String testtype) {
		mOpenServerWithFile = testtype;
	}
	public void setVersion(String version) {
		mVersion = version;
	}  
	public void setVersioncode(int versioncode) {
		mVersionCode = versioncode;
	} 
	/**
	 * The only way to set mRankDesc besides the public field; there is no getter for it here.
	 */
	public void setmRankDesc(String mRankDesc) {
		this.mRankDesc = mRankDesc;
	}
}
