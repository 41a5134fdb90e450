/*
 * Holds the data for one game and builds it from four sources: a positional database row
 * (createFromCursor), a smaller row read by column name (parseCursor), a server JSON object
 * (createFromJson), and the recommendation objects nested in a stored JSON array
 * (createRecommendFromJsonObject). The raw text of feature tags, brief comments and
 * recommendations is kept next to the lists parsed from it. The string setters convert text into
 * the int flags the parsers fill, and the plain getters hand those values back. getStatus derives
 * one int code from the Download and Installed records. updateDownloadState or updateGameState
 * must run before getStatus, because only they attach those records and set mIsDownload and
 * mIsInstalled.
 */
package com.lenovo.gamecenter.platform.model;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.parsejson.model.details.AppGifInfo;
import com.lenovo.gamecenter.platform.parsejson.model.details.CommentInfo;
import com.lenovo.gamecenter.platform.parsejson.model.details.FeatureTagsInfo;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameLantern;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is public, so the factories below write them directly, and other code can use either
 * the fields or the accessors.
 */
public class Game extends BaseInfo {
	
	public static final String TYPE_SUPER_SCRIPT_HOT = "hot";
	public static final String TYPE_SUPER_SCRIPT_NEW = "new";
	public static final String TYPE_SUPER_SCRIPT_GIFT = "giftbag";
	public static final String TYPE_SUPER_SCRIPT_EXCLUSIVE = "exclusive";
	public static final String TYPE_SUPER_SCRIPT_OFFICAL = "offical";
	public static final String TYPE_SUPER_SCRIPT_ACTIVITY = "activity";
	public static final String TYPE_SUPER_SCRIPT_FIRSTPUBLISH = "firstpublish";
	
	public int mAuthorProNum;
	public float mRating;
	public int mVersionCode;
	public long mSize;
	/**
	 * Type code read as the first column of the positional row, at index 0.
	 */
	public String mAppTypeCode; // 应用种类码
	public String mPackageName;
	public String mGameName; // 软件名称
	public String mVersion; // 软件版本
	/**
	 * Kept apart from mVersionCode; the positional cursor reader fills both, each from its own
	 * column.
	 */
	public int mVersionCodeNum;// 版本号
	public String mSupportedLanguage; // 支持的操作系统语言
	public String mDeveloperId; // 开发者id
	public String mDeveloperName; // 开发商
	public String mIconAddr; // 图标地址
	public long mPublishDate; // 发布时间
	public String mDefinition;
	public int mCommentsNum; // 评论数量
	public String mPrice; // 价格(免费，部分免费，收费)
	public int mLanguage = 0; // 语种-畅玩国家id
	public int mLcaId;// 地区码-数字标识
	public String mDiscount; // 折扣
	public int mExcellent = 0; // 是否是精品
	public int mOffical = 0; // 是否是官方
	public int mChinesize = 0; // 是否是汉化
	public int mNoAd = 0; //是否去无广告标志
	public String mDescription; // 描述
	public String mShortDesc; // 简短描述
	public int mFirstPublish = 0; //是否是首发
	/**
	 * Download count kept as display text, not a number; mRealDownCount holds the integer count.
	 */
	public String mDownloadCount = ""; //下载次数(百/万/千万)
	public int mHot = 0; //是否是热门
	public int mSmsSupport = 0;
	public int mIsPay = 0; //是否是收费
	/**
	 * Raw JSON text as read from the row; createFromCursor parses its "dataList" array into
	 * mBriefCommentsList.
	 */
	public String mBriefComments = ""; //游戏的留言内容
	public ArrayList<CommentInfo> mBriefCommentsList = new ArrayList<CommentInfo>();
	/**
	 * Screenshot addresses: split on "|" when read from the database, but on "," when they come
	 * from JSON or the setters.
	 */
	public String[] mSnapList;
	public String[] mFullSnapList;
	public int mRealDownCount;
	/**
	 * createFromJson and setDefinition fill this with the same text as mDefinition.
	 */
	public String mOverflowPrice; //游戏定价

	public int mOneStar;
	public int mTwoStars;
	public int mThreeStars;
	public int mFourStars;
	public int mFiveStars;
	/**
	 * Raw JSON array text; each element that parses becomes a Game in mRecommendList.
	 */
	public String mRecommend;
	public ArrayList<Game> mRecommendList = new ArrayList<Game>();
	public int mDislikeCount;
	public int mLikeCount;
	public int mWithVirus;
	public int mWithNet;
	public int mPlayTimes;
	public int mHasGameGift = 0;
	public String mRankDesc;
	//收藏
	public int mFavorite = 0;
	//收藏检查时间
	public long mCheckTime = 0;
	public int mRequestGuide = 0;
	//论坛地址
	public String mbbsUrl = "";
	public String mCategoryName;
	public String mCommentMd5;
	//是否已安装过
	public boolean mIsInstalled = false;
	/**
	 * Set together with mIsInstalled by updateDownloadState, which substitutes an empty Installed
	 * when the cache has none.
	 */
	public Installed mInstalled;
	//是否下载过
	public boolean mIsDownload = false;
	/**
	 * Never left null by updateDownloadState: an empty Download is stored when the cache has no
	 * record, and mIsDownload is then false.
	 */
	public Download mDownload;
	//是否推荐游戏
	public int mIsRecommend = 0;

	public int isGiftbagUpdated;
	public int isStrategyUpdated;
	public int IsCacheComment;
	public int requestCommentTimes;
	public int CommentCount;
	public String mCategory;
	public List<AppGifInfo> mCardsInfos;
	public List<GameCard.GameCardInfo> mGameCardsInfos;
	public String mSuperScript;
	public ArrayList<Comment> mBriefCommentList = new ArrayList<Comment>();
	/**
	 * JSON text of the tag array; featuretags holds the same data parsed into objects.
	 */
	public String mFeatureTags = "";
	public List<FeatureTagsInfo> featuretags = new ArrayList<FeatureTagsInfo>();
	public ArrayList<GameItem> recommends = new ArrayList<GameItem>();
	public int hasStrategy = 0;
	public int hasGift = 0;
	public String mTags = "";
	public int gameType = 0;
	public int reserveNum = 0;
	/**
	 * Defaults to true and changes only through setLoadImage.
	 */
	public boolean mLoadImg = true;
	public boolean alreadyLoadImg = false;

	public String activityUrl;
	public String apkMd5;
	public String askStrategy;
	public String categoryId;
	public String channelId;
	public String chinesize;
	public long detailTime;
	public String developerId;
	public String gameLanguage;
	public GameLantern gameLantern;
	public String images;
	public boolean isBooked;
	public String isFree;
	public String isOffical;
	public String mOpenServerTime;
	public long mOpenServerTimeLong;
	public String mOpenServerWithFile;
	public int minSdk;
	public String minSdkName;
	public String netstate;

		/**
		 * Reads a JSON array of objects that each have "color" and "tag", e.g.
		 * [{"color":"red","tag":"A"}] gives one FeatureTagsInfo. Text that is not a JSON array
		 * gives an empty list. An element without either key stops the loop, and only the tags
		 * parsed before it are returned. The callers check for null before calling.
		 */
		public static List<FeatureTagsInfo> creatFeatureTagsFromString(String s){
			List<FeatureTagsInfo> result = new ArrayList<FeatureTagsInfo>();
				try {
					JSONArray jsonObjArray = new JSONArray(s);
					int count = jsonObjArray.length();
					for (int i = 0; i < count; i++) {
						JSONObject jsonObj = jsonObjArray.getJSONObject(i);
						FeatureTagsInfo info = new FeatureTagsInfo();
						info.color = jsonObj.getString("color");
						info.tag = jsonObj.getString("tag");
						result.add(info);

					}
					return result;
				} catch (JSONException e) {
					return result;
				}
	}
	
	/**
	 * Reads columns by position, so the query projection must list its first 54 columns (indexes 0
	 * to 53) in exactly the order of these reads. Inserting or removing a column shifts every
	 * field after it. Columns after that block are looked up by name with getColumnIndexOrThrow,
	 * which throws IllegalArgumentException when a named column is missing from the cursor.
	 */
	public static final Game createFromCursor(Cursor cursor) {
		Game game = new Game();
		int index = 0;
        game.mAppTypeCode = cursor.getString(index++);
        game.mPackageName = cursor.getString(index++);
        game.mGameName = cursor.getString(index++);
        game.mVersion = cursor.getString(index++);
        game.mVersionCode = cursor.getInt(index++);
        game.mRating = cursor.getFloat(index++);
        game.mSupportedLanguage = cursor.getString(index++); 
        game.mExcellent = cursor.getInt(index++);
        game.mOffical = cursor.getInt(index++);
        game.mChinesize = cursor.getInt(index++);
        game.mNoAd = cursor.getInt(index++);
        game.mDescription = cursor.getString(index++); 
        game.mShortDesc = cursor.getString(index++); 
        game.mFirstPublish = cursor.getInt(index++);
        game.mVersionCodeNum = cursor.getInt(index++);
        game.mDeveloperId = cursor.getString(index++);
        game.mDeveloperName = cursor.getString(index++);
        game.mAuthorProNum = cursor.getInt(index++);
        game.mIconAddr = cursor.getString(index++); 
        game.mPublishDate = cursor.getLong(index++); 
        game.mDefinition = cursor.getString(index++);
        game.mDownloadCount = cursor.getString(index++);
        game.mCommentsNum = cursor.getInt(index++);
        game.mLanguage = cursor.getInt(index++);
        game.mLcaId = cursor.getInt(index++);
        game.mSize = cursor.getLong(index++);
        game.mPrice = cursor.getString(index++);
        game.mDiscount = cursor.getString(index++);
        game.mHot = cursor.getInt(index++);

        // Stored as one string joined by "|"; the regex-escaped split turns "a.jpg|b.jpg" into two
        // entries, and a null column leaves the array null.
        String snapList = cursor.getString(index++);
        if (snapList == null)
          game.mSnapList = null;
        else
          game.mSnapList = snapList.split("\\|");
        String fullSnapList = cursor.getString(index++);
        if (fullSnapList == null)
          game.mFullSnapList = null;
        else
          game.mFullSnapList = fullSnapList.split("\\|");
        game.mRealDownCount = cursor.getInt(index++);
        game.mOverflowPrice = cursor.getString(index++);
        game.mSmsSupport = cursor.getInt(index++);
        game.mIsPay = cursor.getInt(index++);
        game.mBriefComments = cursor.getString(index++);
        // Parsing the comment JSON reads no column, so index stays correct for the star counts
        // that follow. Malformed JSON is swallowed, and any comments added before the failure stay
        // in the list.
        if ((game.mBriefComments != null) && (game.mBriefComments.length() > 0))
        {
          try
          {
            JSONObject json = new JSONObject(game.mBriefComments);
            if (json.has("dataList"))
            {
              JSONArray array = json.getJSONArray("dataList");
              int count = array.length();
              for (int i = 0; i < count; i++)
              {
                // A null result is skipped, so one bad entry does not drop the rest.
                CommentInfo commentInfo = CommentInfo.createFromJsonObject(array.getJSONObject(i));
                if (commentInfo == null)
                  continue;
                game.mBriefCommentsList.add(commentInfo);
              }
            }
          }
          catch (JSONException e)
          {
          }
        }
        Log.i("test_comment", " get game.mBriefCommentsList size:" + game.mBriefCommentsList.size());
        game.mOneStar = cursor.getInt(index++);
        game.mTwoStars = cursor.getInt(index++);
        game.mThreeStars = cursor.getInt(index++);
        game.mFourStars = cursor.getInt(index++);
        game.mFiveStars = cursor.getInt(index++);
        game.mRecommend = cursor.getString(index++);
        // Elements that lack a required key come back null from createRecommendFromJsonObject and
        // are skipped. A JSONException keeps the games already added.
        if ((game.mRecommend != null) && (game.mRecommend.length() > 0))
        {
          try
          {
            JSONArray array = new JSONArray(game.mRecommend);
            int count = array.length();
            for (int i = 0; i < count; i++)
            {
              Game gameItem = createRecommendFromJsonObject(array.getJSONObject(i));
              if (gameItem == null)
                continue;
              game.mRecommendList.add(gameItem);
            }
          }
          catch (JSONException e)
          {
          }
        }
        game.mFavorite = cursor.getInt(index++);
        game.mCheckTime = cursor.getLong(index++);
        game.mLikeCount = cursor.getInt(index++);
        game.mDislikeCount = cursor.getInt(index++);
        game.mWithNet = cursor.getInt(index++);
        game.mWithVirus = cursor.getInt(index++);
        game.mRequestGuide = cursor.getInt(index++);
        game.IsCacheComment = cursor.getInt(index++);
        game.requestCommentTimes = cursor.getInt(index++);
        game.CommentCount = cursor.getInt(index++);
        game.mbbsUrl = cursor.getString(index++);
        game.mCategoryName = cursor.getString(index++);
        // From here on, lookups go by column name and not by the running index, so these columns
        // may sit anywhere in the projection.
        game.mFeatureTags = cursor.getString(cursor.getColumnIndexOrThrow("gm_feature_tags"));
        if (game.mFeatureTags != null) {
			game.featuretags = Game.creatFeatureTagsFromString(game.mFeatureTags);
		}
        game.hasGift = cursor.getInt(cursor.getColumnIndexOrThrow("gm_has_gift"));
		game.hasStrategy = cursor.getInt(cursor.getColumnIndexOrThrow("gm_has_strategy"));
		game.activityUrl = cursor.getString(cursor.getColumnIndexOrThrow("gm_activity_url"));
		game.mTags = cursor.getString(cursor.getColumnIndexOrThrow("gm_tags"));
		game.gameLanguage = cursor.getString(cursor.getColumnIndexOrThrow("gm_newlanguage"));
		game.netstate = cursor.getString(cursor.getColumnIndexOrThrow("gm_detail_net_state"));
		game.detailTime = cursor.getLong(cursor.getColumnIndexOrThrow("gm_detail_check_time"));
		game.gameType = cursor.getInt(cursor.getColumnIndexOrThrow("gm_game_type"));
		game.minSdk = cursor.getInt(cursor.getColumnIndexOrThrow("gm_game_min_sdk"));
		game.minSdkName = cursor.getString(cursor.getColumnIndexOrThrow("gm_game_min_sdk_name"));
		Log.i("test_comment", "creat game cursor add game.IsCacheComment :" + game.IsCacheComment);
		Log.i("test_comment", "creat game cursor add game.requestCommentTimes :" + game.requestCommentTimes);
		Log.i("test_comment", "creat game cursor add game.CommentCount :" + game.CommentCount);

        return game;
      }

      /**
       * Any failure, including text that is not a JSON object, is logged and returns null, so
       * callers must check for null.
       */
      public static final Game createFromJson(String json) {
        Game game = null;
        try
        {
          game = createFromJson(new JSONObject(json));
        }
        catch (Exception e)
        {
          Log.e("gw", "Game.createFromJson()", e);
        }
        return game;
      }

      /**
       * Uses opt* reads throughout, so a missing key leaves a default value instead of failing. An
       * exception while filling the fields is logged and turns the result into null.
       */
      public static final Game createFromJson(JSONObject object) {
        Game game = null;
        try
        {
          game = new Game();
          game.mPublishDate = object.optLong("publishDate", 0);
          game.mCategoryName = object.optString("categoryName");
          game.mPackageName = object.optString("packageName");
          game.mVersionCode = object.optInt("versioncode");
          game.mRating = (float)object.optDouble("averageStar");
          game.mVersion = object.optString("version");
          // "vState" may arrive as text; it is stored only when AppUtil.isInteger accepts it,
          // otherwise mExcellent keeps its default of 0.
          String value = object.optString("vState");
          if (AppUtil.isInteger(value))
            game.mExcellent = Integer.parseInt(value);
          game.mGameName = object.optString("name");
          value = object.optString("fState");
          if (AppUtil.isInteger(value))
            game.mFirstPublish = Integer.parseInt(value);
          game.mNoAd = object.optInt("noAd");
          game.mIconAddr = object.optString("iconAddr");
          String tempStr = object.optString("definition");
          game.mDefinition = (tempStr == null ? "" : tempStr);
          game.mDownloadCount = object.optString("downloadCount");
          game.mCommentsNum = object.optInt("commentsNum", 0);
          game.mLanguage = object.optInt("lState");
          game.mLcaId = object.optInt("lcaid");
          game.mDiscount = object.optString("discount");
          game.mSize = object.optLong("size");
          game.mPrice = object.optString("price");
          game.mHot = object.optInt("hState");
          game.mIsPay = object.optInt("ispay");
          game.mLikeCount = object.optInt("enjoy", 0);
          game.mDislikeCount = object.optInt("disenjoy", 0);
          game.mDescription = object.optString("description", null);
          // Always 0 on this path; the server object is not read for it.
          game.mWithVirus = 0; 
          game.mWithNet = object.optInt("isNetwork");
          game.mRealDownCount = object.optInt("realDownCount", 0);
          game.mbbsUrl = object.optString("bbsUrl",null);
          // mOverflowPrice takes the "definition" value, the same text as mDefinition, as
          // setDefinition also does.
          tempStr = object.optString("definition");
          game.mOverflowPrice = (tempStr == null ? "" : tempStr);
          // Server lists are comma separated, unlike the "|" joined database columns.
          String fSnapList = object.optString("fSnapList", null);
          if (fSnapList != null)
            game.mFullSnapList = fSnapList.split(",");
          String snapList = object.optString("snapList", null);
          if (snapList != null)
            game.mSnapList = snapList.split(",");
          game.mHasGameGift = object.optInt("hasGameGift");
          game.mShortDesc = object.optString("shortDesc", null);
          // When the key is present this second read replaces the array built just above from the
          // same key.
          if(object.has("snapList")){
      		  game.mSnapList = object.optString("snapList").split(",");
      	  }
      	  game.mFeatureTags = object.optString("featureTags", null);
      	  if (game.mFeatureTags != null) {
      			game.featuretags = Game.creatFeatureTagsFromString(game.mFeatureTags);
      	  }
      	  // The server sends booleans here; they are stored as 1 or 0 so the value matches the int
      	  // read from the gm_has_gift and gm_has_strategy columns.
      	  if (object.optBoolean("hasGift", false)) {
      		  game.hasGift = 1;
      	  } else {
      		  game.hasGift = 0;
      	  }
      	  if (object.optBoolean("hasStrategy", false)) {
      		  game.hasStrategy = 1;
      	  } else {
      		  game.hasStrategy = 0;
      	  }
      	  game.activityUrl = object.optString("activityUrl", null);
      	  game.mTags = object.optString("tags", null);
      	  game.gameLanguage = object.optString("gameLanguage", null);
      	  game.gameType = object.optInt("gameType", 0);
      	  game.minSdk = object.optInt("minSdkVersion", 0);
      	  game.minSdkName = object.optString("minSdkVersionName", null);
        } catch (Exception e){
          Log.e("gw", "Game.createFromJson()", e);
          game = null;
        }
      
        return game;
      }

      /**
       * Builds a game from one element of a stored recommendation array. Keys read with get* are
       * required, so if any is missing the JSONException yields null, and createFromCursor skips
       * that element. categoryName, chinesize, noAd, apptype, humanDesc and the trailing keys are
       * optional. The feature tags stay as text here; the featuretags list is not filled.
       */
      public static final Game createRecommendFromJsonObject(JSONObject json) {
        Game game = null;
        try
        {
          game = new Game();
          game.mDefinition = json.getString("definition");
          game.mCategoryName = json.optString("categoryName");
          game.mPackageName = json.getString("packageName");
          game.mDownloadCount = json.getString("downloadCount");
          game.mVersionCode = json.getInt("versioncode");
          game.mRating = (float)json.getDouble("averageStar");
          game.mLanguage = json.getInt("lState");
          game.mVersion = json.getString("version");
          game.mSize = json.getLong("size");
          game.mDiscount = json.getString("discount");
          game.mExcellent = json.getInt("vState");
          game.mChinesize = json.optInt("chinesize");
          game.mNoAd = json.optInt("noAd");
          game.mPrice = json.getString("price");
          game.mHot = json.getInt("hState");
          game.mGameName = json.getString("name");
          game.mFirstPublish = json.getInt("fState");
          game.mIsPay = json.getInt("ispay");
          game.mIconAddr = json.getString("iconAddr");
          game.mPublishDate = json.getLong("publishDate");
          // The key is read as "develperId", exactly as spelled here; an element with
          // "developerId" instead fails this read and yields null.
          game.mDeveloperId = json.getString("develperId");
          game.mDeveloperName = json.getString("developerName");
          if (json.has("apptype"))
            game.mCategory = json.getString("apptype");
          if (json.has("humanDesc"))
            game.mShortDesc = json.getString("humanDesc");
          game.mFeatureTags = json.optString("featureTags", "");
          game.hasGift = json.optInt("hasGift", 0);
          game.hasStrategy = json.optInt("hasStrategy", 0);
          game.activityUrl = json.optString("activityUrl", null);
          game.mTags = json.optString("tags", null);
          game.gameLanguage = json.optString("gameLanguage", null);
        }
        catch (JSONException e)
        {
          game = null;
        }
        return game;
      }

      /**
       * Lighter reader that looks up each column by name with getColumnIndex, so column order does
       * not matter, but only the fields listed here are filled.
       */
      public static final Game parseCursor(Cursor cursor) {
        Game game = new Game();
        game.mPackageName = cursor.getString(cursor.getColumnIndex("gm_package_name"));
        game.mVersionCode = cursor.getInt(cursor.getColumnIndex("gm_version_code"));
        game.mGameName = cursor.getString(cursor.getColumnIndex("gm_game_name"));
        game.mIconAddr = cursor.getString(cursor.getColumnIndex("gm_icon_addr"));
        game.mSize = cursor.getLong(cursor.getColumnIndex("gm_size"));
        
        game.mDownloadCount = cursor.getString(cursor.getColumnIndex("gm_download_count"));
        game.mLcaId = cursor.getInt(cursor.getColumnIndex("gm_lca_id"));
        game.mCategoryName = cursor.getString(cursor.getColumnIndex("category_name"));
        game.mShortDesc = cursor.getString(cursor.getColumnIndex("gm_short_desc"));
        game.mFeatureTags = cursor.getString(cursor.getColumnIndex("gm_feature_tags"));
        game.mRating = cursor.getFloat(cursor.getColumnIndex("gm_rating"));
        game.gameType = cursor.getInt(cursor.getColumnIndex("gm_game_type"));
       
        // Parses the tags inline instead of calling creatFeatureTagsFromString: a missing "tag"
        // becomes an empty string, while a missing "color" throws. The exception is printed, and
        // entries added before it remain in featuretags.
        if (game.mFeatureTags != null) {
			String s = game.mFeatureTags;
			try {
				JSONArray jsonObjArray = new JSONArray(s);
				int count = jsonObjArray.length();
				for (int i = 0; i < count; i++) {
					FeatureTagsInfo info = new FeatureTagsInfo();
					JSONObject jsonObj = jsonObjArray.getJSONObject(i);
					info.tag = jsonObj.optString("tag");
					info.color = jsonObj.getString("color");
					game.featuretags.add(info);

				}
			} catch (JSONException e) {
                e.printStackTrace();
			}
		}

        return game;
      }

      /**
       * Returns the like count that createFromJson reads from the "enjoy" key.
       */
      public int gEtenjoy()
      {
        return this.mLikeCount;
      }

      public String getActivityUrl()
      {
        return this.activityUrl;
      }

      public String getApkMd5()
      {
        return this.apkMd5;
      }

      public String getAskStrategy()
      {
        return this.askStrategy;
      }

      /**
       * Returns mRating, which createFromJson fills from "averageStar".
       */
      public float getAverageStar()
      {
        return this.mRating;
      }

      public String getBbsUrl()
      {
        return this.mbbsUrl;
      }

      public String getCategoryId()
      {
        return this.categoryId;
      }

      public String getCategoryName()
      {
        return this.mCategoryName;
      }

      public String getChannelId()
      {
        return this.channelId;
      }

      public String getChinesize()
      {
        return this.chinesize;
      }

      public int getCommentsNum()
      {
        return this.mCommentsNum;
      }

      public String getDefinition()
      {
        return this.mDefinition;
      }

      public String getDescription()
      {
        return this.mDescription;
      }

      /**
       * Returns developerId, which only setDeveloperId fills; the cursor and recommendation
       * parsers write mDeveloperId instead.
       */
      public String getDeveloperId()
      {
        return this.developerId;
      }

      public String getDiscount()
      {
        return this.mDiscount;
      }

      /**
       * Returns the dislike count read from the "disenjoy" key.
       */
      public int getDisenjoy()
      {
        return this.mDislikeCount;
      }

      public String getDownloadCount()
      {
        return this.mDownloadCount;
      }

      public String[] getFSnapList()
      {
        return this.mFullSnapList;
      }

      /**
       * The State-named getters use the server key names: fState is mFirstPublish, hState is mHot,
       * lState is mLanguage, vState is mExcellent.
       */
      public int getFState()
      {
        return this.mFirstPublish;
      }

      public int getHState()
      {
        return this.mHot;
      }

      public int getHasGift()
      {
        return this.hasGift;
      }

      public int getHasStrategy()
      {
        return this.hasStrategy;
      }

      public String getIconAddr()
      {
        return this.mIconAddr;
      }

      public String getImages()
      {
        return this.images;
      }

      public String getIsFree()
      {
        return this.isFree;
      }

      /**
       * Returns mWithNet, filled from "isNetwork".
       */
      public int getIsNetwork()
      {
        return this.mWithNet;
      }

      public String getIsOffical()
      {
        return this.isOffical;
      }

      public int getIspay()
      {
        return this.mIsPay;
      }

      public int getLState()
      {
        return this.mLanguage;
      }

      public int getLcaid()
      {
        return this.mLcaId;
      }

      public String getName()
      {
        return this.mGameName;
      }

      public int getNoAd()
      {
        return this.mNoAd;
      }

      public String getOpenServerTime()
      {
        return this.mOpenServerTime;
      }

      public long getOpenServerTimeLong()
      {
        return this.mOpenServerTimeLong;
      }

      public String getOpenServerWithFile()
      {
        return this.mOpenServerWithFile;
      }

      public String getPackageName()
      {
        return this.mPackageName;
      }

      public String getPrice()
      {
        return this.mPrice;
      }

      public long getPublishDate()
      {
        return this.mPublishDate;
      }

      public int getRealDownCount()
      {
        return this.mRealDownCount;
      }

      public String getShortDesc()
      {
        return this.mShortDesc;
      }

      public long getSize()
      {
        return this.mSize;
      }

      public String[] getSnapList()
      {
        return this.mSnapList;
      }

      /**
       * Returns an int code and stays defensive about null records, so it can run before
       * updateDownloadState; the codes carry meaning only after that call. A download whose status
       * is 1, 2 or 21 wins outright, e.g. status 2 returns 2. Without a download record, an
       * installed game gives 5 when mUpgradable is 0, gives 6 or 7 (7 when mIsSmart is nonzero)
       * when it is 1, and gives 0 otherwise. A game that is neither downloaded nor installed gives
       * 0.
       */
      public final int getStatus() {
        int status = 5;
        if ((mIsDownload) && (mDownload != null) && ((mDownload.mStatus == 1) || (mDownload.mStatus == 2) || (mDownload.mStatus == 21)))
          status = mDownload.mStatus;
        else {
          status = 0;
          if (mIsDownload) {
            if (mIsInstalled) {
              // Downloaded and installed, but a record is missing or the installed versionCode is
              // below the downloaded one: the download's own status is used, or 0 when there is no
              // Download.
              if ((mDownload == null) || (mInstalled == null) || (mInstalled.mPkgInfo == null) || (mInstalled.mPkgInfo.versionCode < mDownload.mVersionCode)) {
                if (mDownload != null)
                  status = mDownload.mStatus;
              } else {
                // A download versionCode of 0 returns straight away. Any download status other
                // than 3 is passed through. With status 3, mUpgradable 1 returns 3 only when the
                // installed versionCode is below mNewVersionCode and otherwise 5. Any mUpgradable
                // other than 0 or 1 returns 0, and 0 returns 5.
                if (mDownload.mVersionCode == 0) {
                  status = 5;
                  if (mDownload.mStatus != 3) {
                    status = mDownload.mStatus;
                  } else if (mInstalled.mUpgradable != 0) {
                    if (mInstalled.mUpgradable == 1) {
                      if (mInstalled.mPkgInfo.versionCode < mInstalled.mNewVersionCode)
                        status = mDownload.mStatus;
                    } else {
                      status = 0;
                    }
                  }
                  Log.i("1234", " download versioncode==0 return:" + status);
                  return status;
                }
                // The installed version is at least the downloaded one: the same 5, 6 or 7 mapping
                // as the not-downloaded branch, and 0 for any other mUpgradable.
                if (mInstalled.mUpgradable == 0)
                  status = 5;
                else if (mInstalled.mUpgradable == 1)
                  status = mInstalled.mIsSmart != 0 ? 7 : 6;
              }
            } else if (mDownload != null) {
              status = mDownload.mStatus;
            }
          } else if ((mIsInstalled) && (mInstalled != null)) {
            if (mInstalled.mUpgradable == 0)
              status = 5;
            else if (mInstalled.mUpgradable == 1)
              status = (mInstalled.mIsSmart != 0 ? 7 : 6);
          }
        }

        return status;
      }

      /**
       * Sum of the five per-star counts, e.g. 1, 2, 3, 4, 5 gives 15.
       */
      public final int getTotalStars()
      {
        return this.mOneStar + this.mTwoStars + this.mThreeStars + this.mFourStars + this.mFiveStars;
      }

      public int getVState()
      {
        return this.mExcellent;
      }

      public String getVersion()
      {
        return this.mVersion;
      }

      public int getVersioncode()
      {
        return this.mVersionCode;
      }

      public void setActivityUrl(String activityUrl)
      {
        this.activityUrl = activityUrl;
      }

      public void setApkMd5(String apkMd5)
      {
        this.apkMd5 = apkMd5;
      }

      public void setAskStrategy(String askStrategy)
      {
        this.askStrategy = askStrategy;
      }

      public void setAverageStar(float averageStar)
      {
        this.mRating = averageStar;
      }

      public void setBbsUrl(String bbsUrl)
      {
        this.mbbsUrl = bbsUrl;
      }

      public void setCategoryId(String categoryId)
      {
        this.categoryId = categoryId;
      }

      public void setCategoryName(String categoryName)
      {
        this.mCategoryName = categoryName;
      }

      public void setChannelId(String channelId)
      {
        this.channelId = channelId;
      }

      public void setChinesize(String chinesize)
      {
        this.chinesize = chinesize;
      }

      /**
       * Text that AppUtil.isInteger rejects leaves the current count unchanged; the other
       * string-to-int setters without a boolean fallback act the same way.
       */
      public void setCommentsNum(String commentsNum)
      {
        if (AppUtil.isInteger(commentsNum))
          this.mCommentsNum = Integer.parseInt(commentsNum);
      }

      /**
       * Null becomes an empty string, and mOverflowPrice is set to the same text, as
       * createFromJson does.
       */
      public void setDefinition(String definition)
      {
        if (definition == null)
          definition = "";
        this.mDefinition = definition;
        this.mOverflowPrice = definition;
      }

      public void setDescription(String description)
      {
        this.mDescription = description;
      }

      public void setDeveloperId(String developerId)
      {
        this.developerId = developerId;
      }

      public void setDiscount(String discount)
      {
        this.mDiscount = discount;
      }

      public void setDisenjoy(String disenjoy)
      {
        if (AppUtil.isInteger(disenjoy))
          this.mDislikeCount = Integer.parseInt(disenjoy);
      }

      public void setDownloadCount(String downloadCount)
      {
        this.mDownloadCount = downloadCount;
      }

      public void setEnjoy(String enjoy)
      {
        if (AppUtil.isInteger(enjoy))
          this.mLikeCount = Integer.parseInt(enjoy);
      }

      public void setFSnapList(String snapList)
      {
    	  if (!TextUtils.isEmpty(snapList))
    		  this.mFullSnapList = snapList.split(",");
      }

      public void setFState(String fState)
      {
        if (AppUtil.isInteger(fState))
          this.mFirstPublish = Integer.parseInt(fState);
      }

      /**
       * Keeps the list and its fastjson text in step, so code that reads mFeatureTags and code
       * that reads featuretags see the same tags.
       */
      public void setFeatureTags(List<FeatureTagsInfo> featureTags)
      {
        this.featuretags = featureTags;
        this.mFeatureTags = JSON.toJSONString(featureTags);
      }

      public void setGameLanguage(String gameLanguage)
      {
        this.gameLanguage = gameLanguage;
      }

      public void setGameLantern(GameLantern gameLantern)
      {
        this.gameLantern = gameLantern;
      }

      public void setGameType(int gameType)
      {
        this.gameType = gameType;
      }

      public void setHState(String hState)
      {
        if (AppUtil.isInteger(hState))
          this.mHot = Integer.parseInt(hState);
      }

      /**
       * Takes either form the server uses: text that AppUtil.isInteger accepts is parsed as is,
       * e.g. "2" gives 2; otherwise text that Boolean.valueOf reads as true, such as "TRUE", gives
       * 1, and anything else gives 0. setHasStrategy, setIsNetwork and setNoAd follow the same
       * three steps.
       */
      public void setHasGift(String hasGift)
      {
        Log.i("HSG", "==setHasGift=" + hasGift);
        if (AppUtil.isInteger(hasGift))
          this.hasGift = Integer.parseInt(hasGift);
        else if (Boolean.valueOf(hasGift).booleanValue())
          this.hasGift = 1;
        else
          this.hasGift = 0;
      }

      public void setHasStrategy(String hasStrategy)
      {
        if (AppUtil.isInteger(hasStrategy))
          this.hasStrategy = Integer.parseInt(hasStrategy);
        else if (Boolean.valueOf(hasStrategy).booleanValue())
          this.hasStrategy = 1;
        else
          this.hasStrategy = 0;
      }

      public void setIconAddr(String iconAddr)
      {
        this.mIconAddr = iconAddr;
      }

      public void setImages(String images)
      {
        this.images = images;
      }

      /**
       * Boolean.valueOf is false for null or anything but a case-insensitive "true", so the flag
       * ends false in those cases.
       */
      public void setIsBooked(String isBooked)
      {
        if (Boolean.valueOf(isBooked).booleanValue())
          this.isBooked = true;
        else
          this.isBooked = false;
      }

      public void setIsFree(String isFree)
      {
        this.isFree = isFree;
      }

      public void setIsNetwork(String isNetwork)
      {
        if (AppUtil.isInteger(isNetwork))
          this.mWithNet = Integer.parseInt(isNetwork);
        else if (Boolean.valueOf(isNetwork).booleanValue())
          this.mWithNet = 1;
        else
          this.mWithNet = 0;
      }

      public void setIsOffical(String isOffical)
      {
        this.isOffical = isOffical;
      }

      public void setIspay(String ispay)
      {
        if (AppUtil.isInteger(ispay))
          this.mIsPay = Integer.parseInt(ispay);
      }

      public void setLState(String lState)
      {
        if (AppUtil.isInteger(lState))
          this.mLanguage = Integer.parseInt(lState);
      }

      public void setLcaid(int lcaid)
      {
        this.mLcaId = lcaid;
      }

      public void setLoadImage(boolean loadImg)
      {
        this.mLoadImg = loadImg;
      }

      public void setMinSdkVersion(int minSdkVersion)
      {
        this.minSdk = minSdkVersion;
      }

      public void setMinSdkVersionName(String minSdkVersionName)
      {
        this.minSdkName = minSdkVersionName;
      }

      public void setName(String name)
      {
        this.mGameName = name;
      }

      public void setNetstate(String netstate)
      {
        this.netstate = netstate;
      }

      public void setNoAd(String noAd)
      {
        if (AppUtil.isInteger(noAd))
          this.mNoAd = Integer.parseInt(noAd);
        else if (Boolean.valueOf(noAd).booleanValue())
          this.mNoAd = 1;
        else
          this.mNoAd = 0;
      }

      public void setPackageName(String packageName)
      {
        this.mPackageName = packageName;
      }

      public void setPrice(String price)
      {
        this.mPrice = price;
      }

      public void setPublishDate(long publishDate)
      {
        this.mPublishDate = publishDate;
      }

      public void setRealDownCount(String realDownCount)
      {
        if (AppUtil.isInteger(realDownCount))
          this.mRealDownCount = Integer.parseInt(realDownCount);
      }

      public void setRecommends(ArrayList<GameItem> recommends)
      {
        this.recommends = recommends;
      }

      public void setReserveNum(int reserveNum)
      {
        this.reserveNum = reserveNum;
      }

      public void setShortDesc(String shortDesc)
      {
        this.mShortDesc = shortDesc;
      }

      public void setSize(long size)
      {
        this.mSize = size;
      }

      /**
       * Null or empty text keeps the previous array; otherwise the text is split on commas, as in
       * the JSON parser.
       */
      public void setSnapList(String snapList)
      {
    	  if (!TextUtils.isEmpty(snapList))
    		  this.mSnapList = snapList.split(",");
      }

      public void setTags(String tags)
      {
        this.mTags = tags;
      }

      /**
       * The test-date and test-type setters fill the open-server fields read by
       * getOpenServerTimeLong, getOpenServerTime and getOpenServerWithFile.
       */
      public void setTestDate(long date)
      {
        this.mOpenServerTimeLong = date;
      }

      public void setTestDateStr(String date)
      {
        this.mOpenServerTime = date;
      }

      public void setTestType(String testType)
      {
        this.mOpenServerWithFile = testType;
      }

      public void setVState(String vState)
      {
        if (AppUtil.isInteger(vState))
          this.mExcellent = Integer.parseInt(vState);
      }

      public void setVersion(String version)
      {
        this.mVersion = version;
      }

      public void setVersioncode(int versioncode)
      {
        this.mVersionCode = versioncode;
      }

      @Override
      public String toString()
      {
        // Lists most fields for logging; the arrays go through Arrays.toString, and the lists
        // print their elements' own toString.
        return "Game [mAppTypeCode=" + this.mAppTypeCode + ", mPackageName=" + this.mPackageName + ", mGameName=" + this.mGameName + ", mVersion=" + this.mVersion + ", mVersionCode=" + this.mVersionCode + ", mRating=" + this.mRating + ", mSupportedLanguage=" + this.mSupportedLanguage + ", mDeveloperId=" + this.mDeveloperId + ", mAuthorProNum=" + this.mAuthorProNum + ", mExcellent=" + this.mExcellent + ", mOffical=" + this.mOffical + ", mChinesize=" + this.mChinesize + ", mNoAd=" + this.mNoAd + ", mDescription=" + this.mDescription + ", mShortDesc=" + this.mShortDesc + ", mFirstPublish=" + this.mFirstPublish + ", mVersionCodeNum=" + this.mVersionCodeNum + ", mDeveloperName=" + this.mDeveloperName + ", mIconAddr=" + this.mIconAddr + ", mPublishDate=" + this.mPublishDate + ", mDefinition=" + this.mDefinition + ", mDownloadCount=" + this.mDownloadCount + ", mCommentsNum=" + this.mCommentsNum + ", mLanguage=" + this.mLanguage + ", mLcaId=" + this.mLcaId + ", mDiscount=" + this.mDiscount + ", mSize=" + this.mSize + ", mPrice=" + this.mPrice + ", mHot=" + this.mHot + ", mSnapList=" + Arrays.toString(this.mSnapList) + ", mFullSnapList=" + Arrays.toString(this.mFullSnapList) + ", mRealDownCount=" + this.mRealDownCount + ", mOverflowPrice=" + this.mOverflowPrice + ", mSmsSupport=" + this.mSmsSupport + ", mIsPay=" + this.mIsPay + ", mBriefComments=" + this.mBriefComments + ", mBriefCommentsList=" + this.mBriefCommentsList + ", mOneStar=" + this.mOneStar + ", mTwoStars=" + this.mTwoStars + ", mThreeStars=" + this.mThreeStars + ", mFourStars=" + this.mFourStars + ", mFiveStars=" + this.mFiveStars + ", mRecommend=" + this.mRecommend + ", mRecommendList=" + this.mRecommendList + ", mDislikeCount=" + this.mDislikeCount + ", mLikeCount=" + this.mLikeCount + ", mWithVirus=" + this.mWithVirus + ", mWithNet=" + this.mWithNet + ", mPlayTimes=" + this.mPlayTimes + ", mHasGameGift=" + this.mHasGameGift + ", mRankDesc=" + this.mRankDesc + ", mFavorite=" + this.mFavorite + ", mCheckTime=" + this.mCheckTime + ", mRequestGuide=" + this.mRequestGuide + ", mbbsUrl=" + this.mbbsUrl + ", mCategoryName=" + this.mCategoryName + ", mCommentMd5=" + this.mCommentMd5 + ", mIsInstalled=" + this.mIsInstalled + ", mInstalled=" + this.mInstalled + ", mIsDownload=" + this.mIsDownload + ", mDownload=" + this.mDownload + ", mIsRecommend=" + this.mIsRecommend + ", IsCacheComment=" + this.IsCacheComment + ", requestCommentTimes=" + this.requestCommentTimes + ", CommentCount=" + this.CommentCount + ", mCategory=" + this.mCategory + ", mCardsInfos=" + this.mCardsInfos + ", mSuperScript=" + this.mSuperScript + ", mFeatureTags=" + this.mFeatureTags + "]";
      }

      /**
       * mPackageName must already be set, since both cache lookups and the install check use it.
       * mIsInstalled comes from the system install check rather than from whether the cache held
       * an Installed record, so the two can disagree. Empty placeholder records replace missing
       * ones, so getStatus never finds mInstalled or mDownload null after this call.
       */
      public void updateDownloadState(Context context)
      {
        this.mInstalled = DataCache.getInstance(context).getInstalled(this.mPackageName);
        this.mIsInstalled = AppUtil.isPackageInstall(context, this.mPackageName);
        if (this.mInstalled == null)
          this.mInstalled = new Installed();

        Download download = DataCache.getInstance(context).getDownload(this.mPackageName);
        if (download == null) {
          this.mIsDownload = false;
          download = new Download();
        }else {
          this.mIsDownload = true;
        }
        this.mDownload = download;
      }

      /**
       * Same refresh as updateDownloadState, using the application context from GameWorld. It
       * returns this so it can be chained after a factory, e.g. before getStatus.
       */
      public Game updateGameState()
      {
        updateDownloadState(GameWorld.getApplication().getApplicationContext());
        return this;
      }
}
