/*
 * Holds everything shown for one game's detail view and rebuilds it from one database row.
 * createFromCursor reads the game and five columns that each hold a JSON array string (strategies,
 * gifts, videos, recommendations, activities). It also reads five service columns and a check
 * time. Each list column goes through a matching FromJson parser that returns an empty list for an
 * empty string and a partial list when parsing fails midway. updateGiftList writes a new gift
 * string into the same gm_gift_list_string column that createGiftListFromCursor reads. The setters
 * fill the same fields when the object is built another way, and gameLantern is filled only that
 * way.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Video;
import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameDetailData extends BaseInfo {

	/**
	 * Filled from the same row by Game.createFromCursor, or through setApp.
	 */
	public Game game;
	/**
	 * The list fields start empty and become null only if a setter is given null.
	 */
	public List<GameStrategyInfo> strategylist = new ArrayList<GameStrategyInfo>();
	public List<AppGifInfo> giftlist = new ArrayList<AppGifInfo>();
	public List<Video> videolist = new ArrayList<Video>();
	public List<GameItem> recommendlist = new ArrayList<GameItem>();
	public List<GameActivity> activitylist = new ArrayList<GameActivity>();
	/**
	 * Not read from the cursor; only setAdvertising fills it, so it is null after
	 * createFromCursor.
	 */
	public GameLantern gameLantern;
	public GameServiceInfo gameServiceInfo;
	
	/**
	 * Read from gm_detail_check_time by createFromCursor; stays 0 otherwise.
	 */
	public long detailCheckTime = 0L;// 该应用最后一次检测是否更新的时间
	
	/**
	 * Null or empty text gives an empty list. Missing keys fall back to empty strings and 0 times.
	 * A JSONException stops parsing but keeps the items already added. For example, [{"id":"1"},5]
	 * yields one item, because getJSONObject fails on the 5.
	 */
	private static List<GameActivity> createActivityInfoFromJson(
			String json) {
		List<GameActivity> list = new ArrayList<GameActivity>();
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONArray jsonArray = new JSONArray(json);
				final int jsonSize = jsonArray.length();
				for (int i = 0; i < jsonSize; i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					if (jsonObject != null) {
						GameActivity item = new GameActivity();
						item.id = jsonObject.optString("id");
						item.title = jsonObject.optString("title");
						item.beginTime = jsonObject.optLong("beginTime", 0l);
						item.endTime = jsonObject.optLong("endTime", 0l);
						item.url = jsonObject.optString("url");
						list.add(item);
					}
				}
			} catch (JSONException e) {
			}
		}
		return list;
	}

	/**
	 * getColumnIndexOrThrow throws IllegalArgumentException if the column is absent.
	 */
	private static List<GameActivity> createActivityListFromCursor(
			Cursor cursor) {
		String string = cursor.getString(cursor
				.getColumnIndexOrThrow("gm_activity_list_string"));
		return createActivityInfoFromJson(string);
	}
	
	private static long createDetailCheckTimeFromCursor(Cursor c) {
		int index = c.getColumnIndexOrThrow("gm_detail_check_time");
		return c.getLong(index);
	}

	/**
	 * The cursor must be on a row that carries the game's own columns and every gm_ column read
	 * below. Each helper reads only its own column, so the steps do not depend on one another's
	 * order. A missing column aborts the whole build with an exception.
	 */
	public static final GameDetailData createFromCursor(final Cursor cursor) {
		GameDetailData info = null;
		info = new GameDetailData();
		info.game = Game.createFromCursor(cursor);
		info.strategylist = createStrategyListFromCursor(cursor);
		info.giftlist = createGiftListFromCursor(cursor);
		info.videolist = createVideoListFromCursor(cursor);
		info.recommendlist = createRecommendListFromCursor(cursor);
		info.activitylist = createActivityListFromCursor(cursor);
		info.gameServiceInfo = createServiceInfoFromCursor(cursor);
		info.detailCheckTime = createDetailCheckTimeFromCursor(cursor);
		return info;
	}

	/**
	 * Same empty-input and partial-on-error rules as the activity parser. Each element may come in
	 * either of two key layouts, chosen per element.
	 */
	private static List<AppGifInfo> createGiftInfoFromJson(String json) {
		List<AppGifInfo> list = new ArrayList<AppGifInfo>();
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONArray jsonArray = new JSONArray(json);
				final int jsonSize = jsonArray.length();
				for (int i = 0; i < jsonSize; i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					if (jsonObject != null) {
						AppGifInfo item = new AppGifInfo();

						// 礼包数据可能嵌套在giftBag节点中，也可能已是展开的格式
						if (jsonObject.has("giftBag")) {
							JSONObject jsonObject_giftBag = jsonObject
									.getJSONObject("giftBag");
							item.setId(jsonObject_giftBag.optString("id"));
							item.setName(jsonObject_giftBag.optString("name"));
							item.setAmount(jsonObject_giftBag
									.optString("amount"));
							item.setClaimedAmount(jsonObject_giftBag
									.optString("claimedAmount"));
							item.setRemainder(jsonObject_giftBag
									.optLong("remainder"));
							item.setStart_date(jsonObject_giftBag.optLong(
									"beginDate", 0l));
							item.setEnd_date(jsonObject_giftBag
									.optLong("endDate"));
							item.setTend_date(jsonObject_giftBag
									.optLong("tendDate"));
							item.setCode(jsonObject_giftBag.optString("code"));
							item.isReceiving = jsonObject_giftBag.optBoolean(
									"isReceiving", false);
							item.setDescription(jsonObject_giftBag
									.optString("info"));
							// 设置按钮状态
							item.setButton_status(jsonObject_giftBag
									.optInt("button_status"));
							// 设置按钮文字
							item.setButton_text(jsonObject_giftBag
									.optString("button_text"));
							// Read last, so the outer object's code replaces the one read from
							// giftBag above.
							item.setCode(jsonObject.optString("code"));
						} else {
							item.setId(jsonObject.optString("id"));
							item.setName(jsonObject.optString("name"));
							item.setAmount(jsonObject.optString("amount"));
							item.setClaimedAmount(jsonObject
									.optString("claimedAmount"));
							item.setRemainder(jsonObject.optLong("remainder"));
							item.setStart_date(jsonObject.optLong(
									"start_date", 0l));
							item.setEnd_date(jsonObject.optLong("end_date"));
							item.setTend_date(jsonObject.optLong("tend_date"));
							item.setCode(jsonObject.optString("code"));
							item.isReceiving = jsonObject.optBoolean(
									"isReceiving", false);
							item.setDescription(jsonObject
									.optString("description"));
							// 设置按钮状态
							item.setButton_status(jsonObject
									.optInt("button_status"));
							// 设置按钮文字
							item.setButton_text(jsonObject
									.optString("button_text"));
						}
						list.add(item);
					}
				}
			} catch (JSONException e) {
			}
		}
		return list;
	}

	/**
	 * Public so callers can reload just the gifts from a row, including after updateGiftList has
	 * rewritten that column.
	 */
	public static List<AppGifInfo> createGiftListFromCursor(Cursor cursor) {
		String string = cursor.getString(cursor
				.getColumnIndexOrThrow("gm_gift_list_string"));
		return createGiftInfoFromJson(string);
	}

	/**
	 * Same empty-input and partial-on-error rules as the other parsers. Each element becomes a
	 * GameItem for the recommendation list.
	 */
	private static List<GameItem> createRecommendInfoFromJson(
			String json) {
		List<GameItem> list = new ArrayList<GameItem>();
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONArray jsonArray = new JSONArray(json);
				final int jsonSize = jsonArray.length();
				for (int i = 0; i < jsonSize; i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					if (jsonObject != null) {
						GameItem item = new GameItem();
						item.mCategoryName = jsonObject.optString("categoryName");
						item.mPackageName = jsonObject.optString("packageName");
						item.mVersionCode = jsonObject.optInt("versioncode");
						// optDouble gives NaN when averageStar is missing or not numeric, so
						// mRating becomes NaN; a value of 4.5 becomes 4.5f.
						item.mRating = (float) jsonObject.optDouble("averageStar");
						item.mVersion = jsonObject.optString("version");
						item.mDownloadCount = jsonObject.optString("downloadCount");
						item.mSize = jsonObject.optLong("size");
						item.mShortDesc = jsonObject.optString("shortDesc");
						item.mHot = jsonObject.optInt("hState");
						item.mGameName = jsonObject.optString("name");
						item.mIconAddr = jsonObject.optString("iconAddr");
						item.mSize = jsonObject.optLong("size");
						item.mLcaId = jsonObject.optInt("lcaid");
						// The feature tags arrive as one string and are split by
						// Game.creatFeatureTagsFromString.
						item.featuretags = Game.creatFeatureTagsFromString(jsonObject.optString("featuretags"));
						list.add(item);
					}
				}
			} catch (JSONException e) {
			}
		}
		return list;
	}

	private static List<GameItem> createRecommendListFromCursor(
			Cursor cursor) {
		String string = cursor.getString(cursor
				.getColumnIndexOrThrow("gm_recommend_list_string"));
		return createRecommendInfoFromJson(string);
	}
	
	/**
	 * Each of the five service columns must exist or getColumnIndexOrThrow throws. A fresh
	 * GameServiceInfo is returned even when the columns hold nothing.
	 */
	private static GameServiceInfo createServiceInfoFromCursor(Cursor cursor) {
		GameServiceInfo gameServiceInfo = new GameServiceInfo();
		gameServiceInfo.qqGropNumber = cursor.getString(cursor.getColumnIndexOrThrow("gm_service_qq_group"));
		gameServiceInfo.serviceMail = cursor.getString(cursor.getColumnIndexOrThrow("gm_service_mail"));
		gameServiceInfo.serviceTel = cursor.getString(cursor.getColumnIndexOrThrow("gm_service_tel"));
		gameServiceInfo.serviceTime = cursor.getString(cursor.getColumnIndexOrThrow("gm_service_time"));
		gameServiceInfo.wechat = cursor.getString(cursor.getColumnIndexOrThrow("gm_service_wechat"));
		return gameServiceInfo;
	}

	/**
	 * Unlike the other fields, time is read with getLong, so a missing or non-numeric time throws
	 * and ends the parse. For example, if the second of three items lacks time, only the first is
	 * returned.
	 */
	private static List<GameStrategyInfo> createStrategyInfoFromJson(
			String json) {
		List<GameStrategyInfo> list = new ArrayList<GameStrategyInfo>();
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONArray jsonArray = new JSONArray(json);
				final int jsonSize = jsonArray.length();
				for (int i = 0; i < jsonSize; i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					if (jsonObject != null) {
						GameStrategyInfo item = new GameStrategyInfo();
						item.id = jsonObject.optString("id");
						item.time = jsonObject.getLong("time");
						item.title = jsonObject.optString("title");
						item.url = jsonObject.optString("url");
						list.add(item);
					}
				}
			} catch (JSONException e) {
			}
		}
		return list;
	}

	private static List<GameStrategyInfo> createStrategyListFromCursor(
			Cursor cursor) {
		String string = cursor
				.getString(cursor
						.getColumnIndexOrThrow("gm_strategy_list_string"));
		return createStrategyInfoFromJson(string);
	}

	/**
	 * The JSON keys match the Video field names, for example mAuthor and mVideoUrl.
	 */
	private static List<Video> createVideoInfoFromJson(
			String json) {
		List<Video> list = new ArrayList<Video>();
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONArray jsonArray = new JSONArray(json);
				final int jsonSize = jsonArray.length();
				for (int i = 0; i < jsonSize; i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					if (jsonObject != null) {
						Video item = new Video();
						item.mAuthor = jsonObject.optString("mAuthor");
						item.mId = jsonObject.optString("mId");
						item.mTitle = jsonObject.optString("mTitle");
						item.mVideoUrl = jsonObject.optString("mVideoUrl");
						list.add(item);
					}
				}
			} catch (JSONException e) {
			}
		}
		return list;
	}

	private static List<Video> createVideoListFromCursor(
			Cursor cursor) {
		String string = cursor.getString(cursor
				.getColumnIndexOrThrow("gm_video_list_string"));
		return createVideoInfoFromJson(string);
	}

	/**
	 * Sets gm_gift_list_string on every Game row whose gm_package_name equals packageName. Any
	 * exception from the resolver is swallowed, and the row count is not returned, so the caller
	 * cannot tell whether a row changed.
	 */
	public static void updateGiftList(Context context, String giftStr,
			String packageName) {
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();

		values.put("gm_gift_list_string", giftStr);
		try {
			resolver.update(Tables.Game.CONTENT_URI, values,
					"gm_package_name=?",
					new String[] { packageName });
		} catch (Exception e) {
		}
	}

	public void setActivities(List<GameActivity> list) {
		this.activitylist = list;
	}

	public void setAdvertising(GameLantern lantern) {
		this.gameLantern = lantern;
	}

	/**
	 * Logs the game serialized with fastjson before storing it.
	 */
	public void setApp(Game item) {

		Log.i("HSG", "==SETAPP="
				+ JSON.toJSONString(item));
		this.game = item;
	}

	public void setGiftBags(List<AppGifInfo> list) {
		this.giftlist = list;
	}

	public void setRecommends(List<GameItem> list) {
		this.recommendlist = list;
	}
	
	public void setServiceInfo(GameServiceInfo serviceInfo) {
		this.gameServiceInfo = serviceInfo;
	}

	public void setStrategies(List<GameStrategyInfo> list) {
		this.strategylist = list;
	}

	public void setVideos(List<Video> list) {
		this.videolist = list;
	}

}
