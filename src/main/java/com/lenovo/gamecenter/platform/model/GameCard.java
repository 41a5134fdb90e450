/*
 * Game card built from a JSON object: fromJSON reads the app fields from the nested "app" object
 * and turns each entry of the sibling giftBags array into a GameCardInfo, copying the game's name,
 * package and icon into it. Install and download state are attached afterwards through
 * mIsInstalled, mInstalled, mIsDownload and mDownload, which getStatus folds into one status code.
 * The nested GameCardInfo can also write its own fields into ContentValues.
 */
package com.lenovo.gamecenter.platform.model;

import android.content.ContentValues;
import android.util.Log;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameCard implements Serializable{

	public String mPackageName;//包名
	public String mGameName;//游戏名字
	public String mIconAddr;//图标地址
	public String mVersion;//版本
	public int mVersionCode;//版本code
	public String mPrice;//游戏价格
	public float mRating;//综合评分
	public long mSize;//游戏大小
	public String mDownloadCount;//下载量
	public int mIsPay = 0;//是否付费
	public int mOffical = 0;//是否是官方的
	public int mChinesize = 0;//汉化程度
	public int mHot = 0;//热门
	public int mExcellent = 0;//精品
	public int mFirstPublish = 0;
	public int mNoAd = 0;

	/**
	 * Initialized empty so a card without gift bags still has a list to iterate.
	 */
	public List<GameCardInfo> mCardsInfos = new LinkedList<GameCardInfo>();

	public boolean mIsInstalled = false;	// 是否本地安装
	public Installed mInstalled; //安装对象

	public boolean mIsDownload = false;
	public Download mDownload;//下载对象
	public String mCommentMd5;//游戏评论md5
	public int mIsExist;//游戏评论是否存在
	
	/**
	 * Returns null only for a null argument; without an "app" object the card keeps all defaults
	 * and gets no gift bags, because giftBags is read only inside that branch. Price is stored as
	 * the text of an int, so a missing price becomes "0".
	 */
	public static GameCard fromJSON(JSONObject j) {
		if (j == null) {
			return null;
		}
		GameCard card = new GameCard();
		JSONObject app = j.optJSONObject("app");
		if (app != null) {
			card.mPackageName = app.optString("packageName");
			card.mPrice = Integer.toString(app.optInt("price"));
			card.mVersionCode = app.optInt("versioncode");
			card.mVersion = app.optString("version");
			card.mIconAddr = app.optString("iconAddr");
			card.mRating = ((float)app.optDouble("averageStar"));
			card.mSize = app.optLong("size");
			card.mGameName = app.optString("name");
			card.mDownloadCount = app.optString("downloadCount");
			card.mIsPay = app.optInt("ispay");
			// The boolean flags from JSON are stored as 1 or 0.
			card.mOffical = app.optBoolean("isOffical") ? 1 : 0;
			card.mChinesize = app.optInt("chinesize");
			card.mHot = app.optInt("hState");
			card.mExcellent = app.optInt("vState");
			card.mFirstPublish = app.optInt("fState");
			card.mNoAd = app.optBoolean("noAd") ? 1 : 0;

			JSONArray giftBags = j.optJSONArray("giftBags");
			if (giftBags != null && giftBags.length() > 0) {
				int len = giftBags.length();
				for (int i = 0; i < len; i++) {
					// optJSONObject gives null for a non-object entry and GameCardInfo.fromJSON
					// then returns null, so such entries are skipped instead of added.
					JSONObject gia = giftBags.optJSONObject(i);
					GameCardInfo info = GameCardInfo.fromJSON(gia);

					if (info != null) {
						info.mGameTitle = card.mGameName;
						info.mPackageName = card.mPackageName;
						info.mGameIconAddr = card.mIconAddr;
						card.mCardsInfos.add(info);
					}
				}
			}
		}
		return card;
	}

	/**
	 * Results are 5, 6, 7, the download's own status or 0. Example: downloaded and installed with
	 * installed versionCode 8 against download versionCode 8, mUpgradable 1 and mIsSmart 0 gives
	 * 6; with installed code 7 it returns mDownload.mStatus instead. If the version check passes
	 * but mUpgradable is neither 0 nor 1, or mIsDownload is true with a null mDownload, the result
	 * is 0.
	 */
	public final int getStatus() {
		// 5: 已安装，6/7: 可升级（普通/智能），0: 初始状态
		if (mIsDownload) {
			if (mIsInstalled) {
				if (mDownload != null && mInstalled != null && mInstalled.mPkgInfo != null && mInstalled.mPkgInfo.versionCode >= mDownload.mVersionCode) {
					if (mInstalled.mUpgradable == 0) {
						return 5;
					} else if (mInstalled.mUpgradable == 1) {
						return mInstalled.mIsSmart == 0 ? 6 : 7;
					}
				} else if (mDownload != null) {
					return mDownload.mStatus;
				}
			} else if (mDownload != null) {
				return mDownload.mStatus;
			}
		} else {
			// Without a download no version comparison is made, so the installed record alone
			// decides.
			if (mIsInstalled && mInstalled != null) {
				if (mInstalled.mUpgradable == 0) {
					return 5;
				} else if (mInstalled.mUpgradable == 1) {
					return mInstalled.mIsSmart == 0 ? 6 : 7;
				}
			}
		}
		return 0;
	}

	/**
	 * One gift bag of a game; fromJSON fills the bag's own fields, the game title, package and
	 * icon are copied in by GameCard.fromJSON, and availability, button state, receiving flag and
	 * id are not set by either.
	 */
	public static class GameCardInfo implements Serializable {

		public String mGameCardID;//游戏礼包ID
		public int mIsAvaliable;//游戏礼包是否可用
		public String mGameCardInfoString;//游戏礼包信息
		public long mRemainder;//游戏礼包剩余量
		public String mGameCardKey;//游戏礼包key
		public long mEndDate;//结束日期  毫秒
		public long mStartedDate;//开始日期 毫秒
		public long mTendDate;//到期时间    毫秒
		public String mButtonText;//按钮文字
		public int mButtonStatus;//按钮状态
		public boolean mIsReceiving;//净是否领取
		public String mName;//游戏礼包占位
		public String mGameTitle;//游戏标题(名字)
		public String mGameIconAddr;//游戏Icon地址
		public String mPackageName;//游戏安装包名，数据库查找游戏用
		public long id;  //数据库id
		

		/**
		 * Dates default to 0 when absent, and the code falls back to null rather than an empty
		 * string, so a bag without a key keeps mGameCardKey null.
		 */
		public static GameCardInfo fromJSON(JSONObject j) {
			if (j == null) {
				return null;
			}

			GameCardInfo info = new GameCardInfo();
			info.mGameCardID = j.optString("id");
			info.mRemainder = j.optLong("remainder");

			info.mTendDate = j.optLong("tendDate", 0);
			info.mGameCardKey = j.optString("code", null);
			info.mStartedDate = j.optLong("beginDate", 0);
			info.mEndDate = j.optLong("endDate", 0);
			info.mGameCardInfoString = j.optString("info");
			info.mName = j.optString("name");

			return info;
		}

		/**
		 * Writes into the caller's values under fixed column keys, with the uuid argument as the
		 * first value; remainder, start and end dates and name are not written. The filled values
		 * are also logged at warning level.
		 */
		public void saveDataBase(ContentValues values, String uuid) {
			values.put("lenovo_id", uuid);
			values.put("game_title", mGameTitle);
			values.put("package_name", mPackageName);
			values.put("gamecard_key", mGameCardKey);
			values.put("gamecard_id", mGameCardID);
			values.put("gamecard_icon_url", mGameIconAddr);
			values.put("gamecard_detail", mGameCardInfoString);
			values.put("game_deadline", mTendDate);
			Log.w("gw","" + values);
		}

		@Override
		public String toString() {
			return "GameCardInfo [mGameCardID=" + mGameCardID + ", mIsAvaliable="
					+ mIsAvaliable + ", mGameCardInfoString="
					+ mGameCardInfoString + ", mRemainder=" + mRemainder
					+ ", mGameCardKey=" + mGameCardKey + ", mEndDate=" + mEndDate
					+ ", mStartedDate=" + mStartedDate + ", mTendDate=" + mTendDate
					+ ", mButtonText=" + mButtonText + ", mButtonStatus="
					+ mButtonStatus + ", mIsReceiving=" + mIsReceiving
					+ ", mPackageName=" + mPackageName + ", mGameTitle="
					+ mGameTitle + ", mGameIconAddr=" + mGameIconAddr + ", mName="
					+ mName + ", id=" + id + "]";
		}
	}
}
