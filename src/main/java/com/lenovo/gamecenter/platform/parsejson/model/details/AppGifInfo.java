/*
 * Describes one gift bag: the bag's own id, code, dates, counts and button state, plus the owning
 * game's icon, category, size, name and package. saveDataBase writes the stored subset into
 * ContentValues under database column names. createInfoFromCursor reads a row back with the same
 * names into a new instance. GameDetailData fills instances from JSON through the setters.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

public class AppGifInfo extends BaseInfo {
    
	public String amount; 	// 礼包总数
    public int button_status; 	// 按钮状态  是否已领取
    public String button_text;  // 按钮文字
	public String code; 		// 激活码（领取后提供）
	public String description; 	// 礼包描述
	public long end_date; 	// 礼包领取截止日期
	public String id; 			// 礼包的ID（需要返回这个ID效验是否重复领取）
	/**
	 * Stays false unless set; the JSON parsers assign it directly, and setIsReceiving takes text
	 * instead of a boolean.
	 */
	public boolean isReceiving = false;  // 是否已经领取过
	public String name; 		// 礼包名称
	public long start_date; // 礼包领取的开始日期
	public String claimedAmount; 	// 已领取的礼包总数
	public long remainder;  	// 剩余数
	public long tend_date;  	// 截止时间T
	
	public String gameIconAddr;
	public String gameCategory;
	public long gameSize;
	public String gamename;
	public String packageName;
	
	/**
	 * Returns null for a null cursor, and the cursor must already sit on a row. The first eight
	 * columns are read by position, so the query's projection has to list them in that order. The
	 * last three are looked up by name, and those names are the ones saveDataBase writes.
	 */
	private final AppGifInfo createInfoFromCursor(
			Cursor cursor) {
		AppGifInfo info = null;
		if (cursor != null) {
			info = new AppGifInfo();
			info.id = cursor.getString(0);
			info.packageName = cursor.getString(1);
			info.gamename = cursor.getString(2);
			info.tend_date = cursor.getLong(3);
			info.description = cursor.getString(4);
			info.code = cursor.getString(5);
			info.id = cursor.getString(6);
			info.gameIconAddr = cursor.getString(7);
			info.name = cursor.getString(cursor.getColumnIndex("gamecard_title")); // 礼包名称
			info.gameCategory = cursor.getString(cursor.getColumnIndex("game_category")); // 礼包类型
			info.gameSize = cursor.getLong(cursor.getColumnIndex("game_size")); // 游戏size
			Log.i("detail", "createInfoFromCursor info is " + info.toString());
		}
		return info;
	}
	
	/**
	 * Writes only the fields kept in the database; amount, claimedAmount, remainder, button state,
	 * start_date, end_date and isReceiving are not stored. The pinyin argument goes into
	 * lenovo_id. The caller owns the values and does the insert or update.
	 */
	public void saveDataBase(ContentValues values, String pinyin) {
		values.put("lenovo_id", pinyin);
		values.put("game_title", gamename);
		values.put("package_name", packageName);
		values.put("gamecard_key", code);
		values.put("gamecard_id", id);
		values.put("gamecard_icon_url", gameIconAddr);
		values.put("gamecard_detail", description);
		// The deadline column takes tend_date; end_date is not saved.
		values.put("game_deadline", tend_date);
		values.put("gamecard_title", name);
		values.put("game_category", gameCategory);
		values.put("game_size", gameSize);
	}
    
    public void setAmount(String amount){
    	this.amount = amount;
	}
    
    public void setButton_status(int status){
    	this.button_status = status;
	}
    
    public void setButton_text(String text){
    	this.button_text = text;
	}
    
    public void setClaimedAmount(String claimedAmount){
    	this.claimedAmount = claimedAmount;
	}
    
    public void setCode(String code){
    	this.code = code;
	}
    
    public void setDescription(String description){
    	this.description = description;
	}
    
    public void setEnd_date(long end_date){
    	this.end_date = end_date;
	}
    
    public void setId(String id){
    	this.id = id;
	}
    
    /**
     * Boolean.valueOf gives true only for "true" in any letter case; null or any other text gives
     * false.
     */
    public void setIsReceiving(String isReceiving){
    	this.isReceiving = Boolean.valueOf(isReceiving);
	}
    
    public void setName(String name){
    	this.name = name;
	}
    
    public void setRemainder(long remainder){
    	this.remainder = remainder;
	}
    
    public void setStart_date(long start_date){
    	this.start_date = start_date;
	}
    
    public void setTend_date(long tend_date){
    	this.tend_date = tend_date;
	}
}
