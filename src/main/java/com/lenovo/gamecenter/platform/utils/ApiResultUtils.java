/*
 * Parses JSON responses from the game-center server and mirrors them into the local database and a
 * preferences cache, then reports back through an optional remote callback. Each public parser
 * turns list entries into Game objects and upserts them into the Game table keyed by package name.
 * Ranked or home lists are also mirrored into the visual category table by position: rows are
 * rewritten in place, appended, and trimmed when the new list is shorter. All of this goes through
 * a single instance created by getInstance, and most parsers are synchronized on it, so those
 * parses never overlap each other.
 */
package com.lenovo.gamecenter.platform.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResultUtils {

    /**
     * Log tag used by every log call in this class.
     */
    private static final String TAG = "ApiResultUtils";

    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static ApiResultUtils mInstance;
    /**
     * Context captured by the first getInstance call only; every parser uses it to reach the
     * content resolver and shared preferences, so getInstance must run before any parse.
     */
    private static Context mContext;

    /**
     * Item count of the first home page; parseHomeData fires its callback once this many featured
     * items have been handled.
     */
    private static final int HOME_PAGE_SIZE = 15;

    private ApiResultUtils() {
    }

    /**
     * Reports success with the item count; a null callback is skipped, so callers may pass null.
     * RemoteException from the binder call is left for the caller to handle.
     */
    private void apiCallback(IApiCallback apiCallback, int totalCount) throws RemoteException {
        if (apiCallback != null) {
            Result result = new Result(totalCount);
            apiCallback.onSuccess(result);
        }
    }

    /**
     * Deletes the visual category row whose _id sits at the given position in existIds, as filled
     * by queryAllExsitPackages; callers loop this over the positions past the end of the new list
     * to trim stale rows.
     */
    private void delExcessData(ContentResolver mResolver, List<String> existIds, int index) {
        mResolver.delete(Tables.GameVisualCategory.CONTENT_URI, "_id=? ",
            new String[] { existIds.get(index) });
    }

    /**
     * Appends a new visual category row for the package. The shared ContentValues is cleared
     * first, because it still holds the Game columns from the preceding saveGames call. A null
     * recommend or an empty other1 leaves that column out of the insert.
     */
    private void directInsertVisualCategory(ContentResolver mResolver, String packageName,
                                            ContentValues rsvs, String categoryName, Integer recommend, String other1) {
        rsvs.clear();
        rsvs.put("vs_package_name", packageName);
        rsvs.put("vs_category_name", categoryName);

        if (recommend != null) {
            rsvs.put("vs_week_recommend", recommend);
        }
        if (!TextUtils.isEmpty(other1)) {
            rsvs.put("vs_other1", other1);
        }

        mResolver.insert(Tables.GameVisualCategory.CONTENT_URI, rsvs);
    }

    /**
     * Synchronized so that two threads cannot each build an instance. Only the first call stores
     * its context; contexts passed on later calls are ignored.
     */
    public static final synchronized ApiResultUtils getInstance(Context context) {
        if (mInstance == null) {
            mContext = context;
            mInstance = new ApiResultUtils();
        }
        return mInstance;
    }

    /**
     * Shared body of the three rank parsers. existingCount is how many ranked items the caller
     * already holds, so this response is the page that starts at that offset. totalCount comes
     * from "allcount" and is passed to the callback whether or not parsing succeeds, and stays 0
     * if the response can't be parsed.
     */
    private void parseRankData(String response, IApiCallback apiCallback, int existingCount, int rankingType) {
        Log.e(TAG, " parseRankData begin " + rankingType);
        int totalCount = 0;

        try {
            SharedPreferences picahme = AppUtil.getSharedPreferences("key_cache_data", mContext);
            ContentResolver mResolver = mContext.getContentResolver();
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject != null) {
                totalCount = jsonObject.optInt("allcount");

                // The ranking type picks both the visual category and the JSON field used as each
                // item's rank text; any type other than 1, 2 or 3 keeps the defaults shown here.
                String categoryName = "category_rank_most_user";
                String rank_key = "avgUserDuration";
                switch (rankingType) {
                case 1:
                    rank_key = "avgUserTime";
                    categoryName = "category_rank_most_user";
                    break;
                case 2:
                    categoryName = "category_rank_most_time";
                    break;
                case 3:
                    categoryName = "category_rank_newest";
                    break;
                }

                // Stores the refresh time under the category name itself, so each ranking keeps
                // its own timestamp in the cache preferences.
                picahme.edit().putLong(categoryName, System.currentTimeMillis()).commit();

                // Snapshot of this category's rows taken before any writes. Positions in these
                // lists line up with positions in the full ranking, so item i of this page maps to
                // row existingCount + i.
                List<String> existIds = new ArrayList<String>();
                ArrayList<String> existPackages = new ArrayList<String>();
                queryAllExsitPackages(existIds, existPackages, categoryName);

                int existSize = existIds.size();

                if (jsonObject.has("datalist")) {
                    JSONArray mJsonArray = jsonObject.getJSONArray("datalist");
                    int length = mJsonArray.length();
                    ContentValues values = new ContentValues();

                    for (int i = 0; i < length; i++) {

                        JSONObject appInfo = mJsonArray.getJSONObject(i);

                        if (appInfo != null) {
                            // The rank text is read from the outer entry before it is unwrapped to
                            // its "app" object, and falls back to "0" when the field is missing.
                            String tag = String.valueOf(appInfo.optInt(rank_key, 0));
                            if (appInfo.has("app")) {
                                appInfo = appInfo.optJSONObject("app");
                            }
                            if (appInfo != null) {
                                Game game = Game.createFromJson(appInfo);
                                if (game != null) {
                                    game.mSuperScript = DataCache.getInstance(mContext).getGameTag(
                                        game.mPackageName);
                                    game.mRankDesc = tag;
                                    // saveGames reuses and refills values. The visual-category
                                    // helpers below clear it again before adding their own
                                    // columns.
                                    saveGames(values, mResolver, game);
                                    // Visual rows are written only when existSize is 0 or equals
                                    // existingCount (append this page as new rows) or is larger
                                    // (rewrite by position existingCount + i). When existSize is non-zero but
                                    // below existingCount, only the Game rows are saved.
                                    if (existSize == 0 || existSize == existingCount) {
                                        directInsertVisualCategory(mResolver, game.mPackageName, values,
                                            categoryName, null, tag);
                                    } else if (existSize > existingCount) {
                                        updateVisualCategory(categoryName, mResolver, existIds,
                                            existPackages, existSize, values, existingCount + i, game, null);
                                    }
                                }
                            }
                        }
                    }

                    // On a first page (existingCount 0) the stored rows beyond this page are
                    // dropped. For example, with 30 stored rows and 20 items received, positions
                    // 20 to 29 are deleted.
                    if (existingCount == 0 && existSize > length) {
                        for (int i = length; i < existSize; i++) {
                            delExcessData(mResolver, existIds, i);
                        }
                    }

                    // When this page reaches the end of the ranking, rows beyond the total are
                    // deleted. For example, with existingCount 20, 20 items, allcount 40 and 50
                    // stored rows, positions 40 to 49 are removed.
                    if (totalCount == (existingCount + length) && existSize > totalCount) {
                        for (int i = totalCount; i < existSize; i++) {
                            delExcessData(mResolver, existIds, i);
                        }
                    }
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "parseRankData: " + e);
        }
        // Runs outside the main try, so the caller is notified even when parsing threw.
        try {
            apiCallback(apiCallback, totalCount);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Log.e(TAG, " parseRankData end " + rankingType);
    }

    /**
     * Refills both lists with the _id and package name of every visual row in the category, so
     * both lists keep the same order and the same size. Null lists make this a no-op. Query errors
     * are logged, which leaves whatever rows were read before the error. The cursor is closed in
     * every case.
     */
    private void queryAllExsitPackages(List<String> existIds, List<String> existPackages, String categoryTag) {
        if (existIds == null || existPackages == null)
            return;
        existIds.clear();
        existPackages.clear();
        Cursor mCursor = mContext.getContentResolver().query(Tables.GameVisualCategory.CONTENT_URI,
            new String[] { "_id", "vs_package_name" },
            "vs_category_name= ?",
            new String[] { categoryTag }, null);
        try {
            if (mCursor != null) {
                while (mCursor.moveToNext()) {
                    existIds.add(mCursor.getString(0));
                    existPackages.add(mCursor.getString(1));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, " getAllExsitPackages ", e);
        } finally {
            MoreCloseables.closeQuietly(TAG, mCursor);
        }
    }

    /**
     * Detail-refresh variant: passing false stamps gm_detail_check_time rather than gm_check_time.
     */
    private void saveGames(ContentValues values, ContentResolver mResolver, Game game) {
        saveGames(values, mResolver, game, false);
    }

    /**
     * Upsert of one game. It tries an update keyed by package name and inserts only when no row
     * matched, so a package gets a single row however many lists it appears in. The caller's
     * ContentValues is cleared and refilled; a null one makes this a no-op.
     */
    private void saveGames(ContentValues values, ContentResolver mResolver, Game game, boolean isCheckPkg) {
        if (values == null)
            return;
        values.clear();
        values.put("gm_package_name", game.mPackageName); // 游戏全包名,用于检验游戏唯一性
        values.put("gm_app_type_code", game.mAppTypeCode);
        values.put("category_name", game.mCategoryName);
        values.put("gm_game_name", game.mGameName); // 游戏名字
        values.put("gm_version_name", game.mVersion); // 版本号
        values.put("gm_version_code", game.mVersionCode);
        values.put("gm_rating", game.mRating); // 游戏评分
        values.put("gm_supported_language", game.mSupportedLanguage);
        values.put("gm_developer_id", game.mDeveloperId); // 开发者id
        values.put("gm_author_pro_num", game.mAuthorProNum);
        // --------start 标识属性
        values.put("gm_excellent", game.mExcellent); // 精品标识
        values.put("gm_offical", game.mOffical); // 官方标识
        values.put("gm_chinesize", game.mChinesize); // 汉化标识
        values.put("gm_no_add", game.mNoAd); // 无广告标识
        // --------end 标识属性
        values.put("gm_description", game.mDescription);
        values.put("gm_short_desc", game.mShortDesc);
        values.put("gm_first_publish", game.mFirstPublish); // 是否首次发布
        values.put("gm_version_code_num", game.mVersionCodeNum); // 累计版本号
        values.put("gm_developer_name", game.mDeveloperName);
        values.put("gm_icon_addr", game.mIconAddr);
        values.put("gm_publish_date", game.mPublishDate);
        values.put("gm_definition", game.mDefinition);
        values.put("gm_download_count", game.mDownloadCount);
        values.put("gm_comments_num", game.mCommentsNum);
        values.put("gm_language", game.mLanguage);
        values.put("gm_lca_id", game.mLcaId);
        values.put("gm_discount", game.mDiscount);
        values.put("gm_size", game.mSize);
        values.put("gm_price", game.mPrice);
        values.put("gm_hot", game.mHot); // 热度
        values.put("game_bbs", game.mbbsUrl);
        // Joins the screenshot addresses with "|". For example, {"a","b","c"} becomes "a|b|c", and
        // an empty array gives "". When the list is null the column is left out, so an update
        // keeps the stored value.
        if (game.mSnapList != null) {
            StringBuilder snap = new StringBuilder();
            final int length = game.mSnapList.length - 1;
            for (int i = 0; i <= length; i++) {
                snap.append(game.mSnapList[i]);
                if (i < length) {
                    snap.append("|");
                }
            }
            values.put("gm_snap_list", snap.toString());
        }

        if (game.mFullSnapList != null) {
            StringBuilder fullSnap = new StringBuilder();
            final int length = game.mFullSnapList.length - 1;
            for (int i = 0; i <= length; i++) {
                fullSnap.append(game.mFullSnapList[i]);
                if (i < length) {
                    fullSnap.append("|");
                }
            }
            values.put("gm_full_snap_list", fullSnap.toString());
        }
        values.put("gm_recommend", game.mRecommend);
        values.put("gm_real_down_count", game.mRealDownCount); // 真实统计的下载量
        values.put("gm_overflow_rice", game.mOverflowPrice); // 道具价格区间
        values.put("gm_sms_support", game.mSmsSupport); // 是否支持短信付费
        values.put("gm_is_pay", game.mIsPay); // 是否有道具付费

        values.put("gm_one_Star", game.mOneStar); // 一星评论数
        values.put("gm_two_stars", game.mTwoStars); // 二星评论数
        values.put("gm_three_stars", game.mThreeStars); // 三星评论数
        values.put("gm_four_stars", game.mFourStars); // 四星评论数
        values.put("gm_five_stars", game.mFiveStars); // 五星评论数
        values.put("gm_like_count", game.mLikeCount); // 评论有用数
        values.put("gm_dislike_count", game.mDislikeCount); // 评论无用数
        values.put("gm_with_net", game.mWithNet); // 游戏是否自带网络请求
        values.put("gm_with_virus", game.mWithVirus); // 游戏是否检测到病毒
        values.put("gm_feature_tags", game.mFeatureTags); // 特色标签

        // 礼包和攻略标识只在为1时写入
        if (game.hasGift == 1) {
            values.put("gm_has_gift", game.hasGift);
        }

        if (game.isGiftbagUpdated == 1) {
            values.put("gm_giftbag_updated", game.isGiftbagUpdated);
        }

        if (game.hasStrategy == 1) {
            values.put("gm_has_strategy", game.hasStrategy);
        }

        if (game.isStrategyUpdated == 1) {
            values.put("gm_strategy_updated", game.isStrategyUpdated);
        }

        if (!TextUtils.isEmpty(game.activityUrl)) {
            values.put("gm_activity_url", game.activityUrl);
        }

        // isCheckPkg decides which timestamp column this write refreshes. The other column is left
        // untouched on update.
        if (isCheckPkg) {
            values.put("gm_check_time", System.currentTimeMillis());
        } else {
            values.put("gm_detail_check_time", System.currentTimeMillis());
        }
        values.put("gm_game_type", game.gameType);
        values.put("gm_game_min_sdk", game.minSdk);
        values.put("gm_game_min_sdk_name", game.minSdkName);

        int updateCount = mResolver.update(Tables.Game.CONTENT_URI, values,
            "gm_package_name=? ", new String[] { game.mPackageName });
        if (updateCount <= 0) {
            mResolver.insert(Tables.Game.CONTENT_URI, values);
        }
    }

    /**
     * Copies one top-level field's string form into preferences under dataKey. The write is
     * skipped when the field is absent, empty, the text "null", or equal to the stored value,
     * which avoids needless commits.
     */
    private void saveHomeExtraData(SharedPreferences picahme, JSONObject jsonObject,
                                   String dataName, String dataKey) throws JSONException {
        if (jsonObject.has(dataName)) {
            String json = jsonObject.getString(dataName);
            SharedPreferences.Editor editor = picahme.edit();
            if (!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)
                &&
                !TextUtils.equals(picahme.getString(dataKey, ""), json)) {
                editor.putString(dataKey, json);
                editor.commit();
            }
        }
    }

    /**
     * Puts game at position i of a category list. When a row already exists at i and holds a
     * different package, that row is updated in place with the new package, rank text and weekly
     * flag, keeping its _id and category. When it holds the same package, nothing is written. When
     * i is past the stored rows, a new row is appended.
     */
    private void updateVisualCategory(String categoryName, ContentResolver mResolver, List<String> existIds,
                                      List<String> existPackages, int existSize, ContentValues rsvs, int i, Game game,
                                      Integer weekRecomand) {
        if (i < existSize) {
            if (!TextUtils.equals(game.mPackageName, existPackages.get(i))) {
                rsvs.clear();
                rsvs.put("vs_package_name", game.mPackageName);
                if (game.mRankDesc != null) {
                    rsvs.put("vs_other1", game.mRankDesc);
                }
                if (weekRecomand != null) {
                    rsvs.put("vs_week_recommend", weekRecomand);
                }
                mResolver.update(Tables.GameVisualCategory.CONTENT_URI, rsvs,
                    "_id=? ", new String[] { existIds.get(i) });
            }
        } else {
            directInsertVisualCategory(mResolver, game.mPackageName, rsvs, categoryName, weekRecomand, game.mRankDesc);
        }
    }

    /**
     * Upserts every entry of "datalist" as gameType 2 without touching any visual category. Any
     * exception ends the parse silently, and entries saved before the failure stay saved.
     */
    public synchronized void parseBigGameData(String response) {
        try {
            ContentResolver mResolver = mContext.getContentResolver();
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject != null && jsonObject.has("datalist")) {
                JSONArray mJsonArray = jsonObject.getJSONArray("datalist");
                int length = mJsonArray.length();
                ContentValues rsvs = new ContentValues();
                for (int i = 0; i < length; i++) {
                    JSONObject appInfo = mJsonArray.getJSONObject(i);
                    if (appInfo != null) {
                        if (appInfo.has("app")) {
                            appInfo = appInfo.optJSONObject("app");
                        }
                        if (appInfo != null) {
                            Game game = Game.createFromJson(appInfo);
                            if (game != null) {
                                game.gameType = 2;
                                saveGames(rsvs, mResolver, game);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes one game from an assistant response and stamps gm_check_time, since saveGames is
     * called with true. Strategy and gift flags become 1 or 0 from the booleans. saveGames writes
     * these flags only when they are 1, so a 0 here does not clear a stored 1. This method is not
     * synchronized, unlike the list parsers.
     */
    public void parseGameAssistantInfo(String response, String packageName) {

        try {
            JSONObject json = new JSONObject(response);
            if (json.has("appInfo")) {
                JSONObject appInfo = json.getJSONObject("appInfo");
                if (appInfo != null) {
                    Game game = Game.createFromJson(appInfo);
                    if (game != null) {
                        ContentResolver mResolver = mContext.getContentResolver();
                        ContentValues values = new ContentValues();

                        if (json.has("strategyInfo")) {
                            JSONObject strategyInfo = json.getJSONObject("strategyInfo");
                            if (strategyInfo != null) {
                                boolean isHasStrategy = strategyInfo.optBoolean("isHasStrategy");
                                boolean isStrategyUpdated = strategyInfo.optBoolean("isStrategyUpdated");
                                game.hasStrategy = isHasStrategy ? 1 : 0;
                                game.isStrategyUpdated = isStrategyUpdated ? 1 : 0;
                            }
                        }
                        if (json.has("giftBagInfo")) {
                            JSONObject giftBagInfo = json.getJSONObject("giftBagInfo");
                            if (giftBagInfo != null) {
                                boolean isHasGift = giftBagInfo.optBoolean("isHasGift");
                                boolean isGiftBagUpdated = giftBagInfo.optBoolean("isGiftBagUpdated");
                                game.hasGift = isHasGift ? 1 : 0;
                                game.isGiftbagUpdated = isGiftBagUpdated ? 1 : 0;
                            }
                        }
                        saveGames(values, mResolver, game, true);
                    }
                }

            } else {
                // 没有游戏信息时只更新检查时间
                ContentValues values = new ContentValues();
                values.put("gm_check_time", System.currentTimeMillis());
                mContext.getContentResolver().update(Tables.Game.CONTENT_URI,
                    values, "gm_package_name=? ", new String[] { packageName });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the fifth home layout. It caches the splash, display time and banner, then mirrors
     * boutique and per-category lists into visual rows, caches the whole response, and notifies
     * the caller. Only after that are the large-app and essentials lists stored. The callback
     * therefore fires twice: early with an empty result, and again at the end, even after a
     * failure, with "30".
     */
    public synchronized void parseHome5Data(String response, IApiCallback mIApiCallback) {
        try {
            long start = System.currentTimeMillis();
            Log.i(TAG, "parse home5 begin");
            ContentResolver mResolver = mContext.getContentResolver();
            SharedPreferences picahme = AppUtil.getSharedPreferences("key_cache_data", mContext);
            JSONObject jsonObject = new JSONObject(response);

            // 闪屏
            saveHomeExtraData(picahme, jsonObject, "splash",
                "key_splash");
            // 闪屏显示时间
            saveHomeExtraData(picahme, jsonObject, "showTime",
                "key_splash_display_time");

            // banner
            saveHomeExtraData(picahme, jsonObject, "banner",
                "banner");

            // These lists and rsvs are reused by the boutique, large-app and essentials sections;
            // queryAllExsitPackages clears the lists before each reuse.
            List<String> existIds = new ArrayList<String>();
            ArrayList<String> existPackages = new ArrayList<String>();
            ContentValues rsvs = new ContentValues();
            int existSize = 0;
            // 精品推荐
            if (jsonObject.has("boutiqueApps")) {
                JSONArray mJsonArray = jsonObject.getJSONArray("boutiqueApps");
                queryAllExsitPackages(existIds, existPackages, "category_home_boutique");
                existSize = existIds.size();
                Log.i(TAG, "boutiqueApps.length():" + mJsonArray.length());
                for (int i = 0; i < mJsonArray.length(); i++) {
                    JSONObject unit = mJsonArray.getJSONObject(i);
                    if (unit.has("app")) {
                        JSONObject detailApp = unit.getJSONObject("app");
                        Game game = Game.createFromJson(detailApp);
                        if (game != null) {
                            saveGames(rsvs, mResolver, game);
                            updateVisualCategory("category_home_boutique",
                                mResolver, existIds, existPackages, existSize, rsvs, i, game, null);
                        }
                    }
                }
                // Trims boutique rows left over from a longer earlier list, for example rows 10 to
                // 14 when 15 were stored and 10 arrived.
                if (existSize > mJsonArray.length()) {
                    for (int i = mJsonArray.length(); i < existSize; i++) {
                        delExcessData(mResolver, existIds, i);
                    }
                }
            }

            // 分类推荐
            if (jsonObject.has("categories")) {
                // Builds a bracketed, comma-separated list of the categories' string forms; for
                // three categories a, b, c this gives "[a,b,c]". An empty array leaves it empty,
                // so nothing is saved.
                StringBuilder categoryBuilder = new StringBuilder();
                JSONArray mJsonArray = jsonObject.getJSONArray("categories");
                for (int x = 0; x < mJsonArray.length(); x++) {
                    JSONObject categoryUnit = mJsonArray.getJSONObject(x);
                    String categoryId = categoryUnit.getJSONObject("category").getString("id");
                    String name = categoryUnit.getString("category");
                    if (x == 0) {
                        categoryBuilder.append("[");
                    }
                    categoryBuilder.append(name);
                    if (x != (mJsonArray.length() - 1)) {
                        categoryBuilder.append(",");
                    } else {
                        categoryBuilder.append("]");
                    }
                    // Each category keeps its own visual list, named by suffixing the category id,
                    // and is synced and trimmed on its own.
                    JSONArray appList = categoryUnit.getJSONArray("appList");
                    List<String> categoryExistIds = new ArrayList<String>();
                    ArrayList<String> categoryExistPackages = new ArrayList<String>();
                    queryAllExsitPackages(categoryExistIds, categoryExistPackages,
                        "category_home_category_" + categoryId);
                    int categoryExistSize = categoryExistIds.size();
                    for (int y = 0; y < appList.length(); y++) {
                        JSONObject detailApp = appList.getJSONObject(y);
                        Game game = Game.createFromJson(detailApp);
                        if (game != null) {
                            saveGames(rsvs, mResolver, game);
                            updateVisualCategory("category_home_category_"
                                + categoryId,
                                mResolver, categoryExistIds, categoryExistPackages, categoryExistSize, rsvs,
                                y, game, null);
                        }
                    }
                    if (categoryExistSize > appList.length()) {
                        for (int y = appList.length(); y < categoryExistSize; y++) {
                            delExcessData(mResolver, categoryExistIds, y);
                        }
                    }
                }

                // Saved only when non-empty and different from the cached value.
                String categoryString = categoryBuilder.toString();
                SharedPreferences.Editor editor = picahme.edit();
                if (!TextUtils.isEmpty(categoryString)
                    && !TextUtils.equals(picahme.getString("key_home_categories", ""), categoryString)) {
                    editor.putString("key_home_categories", categoryString);
                    editor.commit();
                }
            }

            // Caches the raw response text unless it is empty or the text "null".
            SharedPreferences.Editor editor = picahme.edit();
            if (!TextUtils.isEmpty(response) && !"null".equalsIgnoreCase(response)) {
                editor.putString("key_home_all_data", response);
                editor.commit();
            }

            Log.i(TAG, "parse home5 end1 :" + (System.currentTimeMillis() - start));

            // 记录加载数据的时间
            picahme.edit().putLong("key_home_check_time", System.currentTimeMillis()).commit();

            // This early callback comes after the cached sections are written, so the caller can
            // show them while the remaining lists are still being stored.
            if (mIApiCallback != null) {
                try {
                    Result result = new Result("");
                    mIApiCallback.onSuccess(result);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            // 大型软件
            if (jsonObject.has("largeApps")) {
                JSONArray mJsonArray = jsonObject.getJSONArray("largeApps");
                queryAllExsitPackages(existIds, existPackages, "category_home_large_apps");
                // allSize holds the large-app row count before any writes, because existIds is
                // refilled by this query and the loop must compare against the snapshot.
                int allSize = existIds.size();
                for (int i = 0; i < mJsonArray.length(); i++) {
                    JSONObject appUnit = mJsonArray.getJSONObject(i);
                    Game game = Game.createFromJson(appUnit);
                    if (game != null) {
                        // Large apps are stored with gameType 2, as in parseBigGameData.
                        game.gameType = 2;
                        saveGames(rsvs, mResolver, game);
                        updateVisualCategory("category_home_large_apps", mResolver, existIds, existPackages,
                            allSize, rsvs, i, game, null);
                    }
                }
                if (allSize > mJsonArray.length()) {
                    for (int i = mJsonArray.length(); i < allSize; i++) {
                        delExcessData(mResolver, existIds, i);
                    }
                }
            }

            // 必备软件
            if (jsonObject.has("userEssentials")) {
                JSONArray mJsonArray = jsonObject.getJSONArray("userEssentials");
                // The essentials list keeps its own category name string, and its rows are synced
                // the same way as the boutique list.
                queryAllExsitPackages(existIds, existPackages, "category_home_ssentials");
                existSize = existIds.size();
                Log.i(TAG, "essentialsApps.length():" + mJsonArray.length());

                for (int i = 0; i < mJsonArray.length(); i++) {
                    JSONObject appUnit = mJsonArray.getJSONObject(i);
                    Game game = Game.createFromJson(appUnit);
                    if (game != null) {
                        saveGames(rsvs, mResolver, game);
                        updateVisualCategory("category_home_ssentials",
                            mResolver, existIds, existPackages, existSize, rsvs, i, game, null);
                    }
                }

                if (existSize > mJsonArray.length()) {
                    for (int i = mJsonArray.length(); i < existSize; i++) {
                        delExcessData(mResolver, existIds, i);
                    }
                }
            }

            Log.i(TAG, "parse home5 end :" + (System.currentTimeMillis() - start));

        } catch (Exception e) {
            Log.i(TAG, " parse home5data fail:" + e);
        }

        // Sent after the try, so it runs whether parsing finished or failed part way.
        if (mIApiCallback != null) {
            try {
                Result result = new Result("30");
                mIApiCallback.onSuccess(result);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the older home layout. It caches the splash, banner and superscript data, then
     * mirrors the "featured" list into the "category_home" visual rows. The callback gets the
     * featured count, or 0 when the list is absent or parsing fails.
     */
    public synchronized void parseHomeData(String response, IApiCallback apiCallback) {
        try {
            Log.e(TAG, " parseHomeData begin ");
            ContentResolver mResolver = mContext.getContentResolver();
            SharedPreferences picahme = AppUtil.getSharedPreferences("key_cache_data", mContext);
            JSONObject jsonObject = new JSONObject(response);

            // 闪屏
            if (jsonObject.has("splash")) {
                String splash = jsonObject.getString("splash");
                SharedPreferences.Editor editor = picahme.edit();
                if (!TextUtils.isEmpty(splash) && !"null".equalsIgnoreCase(splash)
                    &&
                    !TextUtils.equals(picahme.getString("key_splash", ""), splash)) {
                    editor.putString("key_splash", splash);
                    editor.commit();
                }

            }

            // Unlike the splash, banner and superscript arrays are written every time they are
            // present, with no comparison to the stored value.
            if (jsonObject.has("banner")) {
                JSONArray banner = jsonObject.getJSONArray("banner");
                if (banner != null) {
                    picahme.edit().putString("banner", banner.toString()).commit();
                }
            }

            if (jsonObject.has("superScripts")) {
                JSONArray supers = jsonObject.optJSONArray("superScripts");
                if (supers != null) {
                    picahme.edit().putString("superScripts", supers.toString()).commit();
                }
            }

            if (jsonObject.has("featured")) {
                JSONArray mJsonArray = jsonObject.getJSONArray("featured");
                int length = mJsonArray.length();
                List<String> existIds = new ArrayList<String>();
                ArrayList<String> existPackages = new ArrayList<String>();
                queryAllExsitPackages(existIds, existPackages, "category_home");
                int existSize = existIds.size();
                ContentValues rsvs = new ContentValues();
                for (int i = 0; i < length; i++) {
                    JSONObject appInfo = mJsonArray.getJSONObject(i);
                    // Only entries that carry a packageName are handled. The position i still
                    // counts skipped entries, so visual rows keep the server's positions.
                    if (appInfo != null && appInfo.has("packageName")) {
                        // Notifies the caller as soon as the first page has been handled and then
                        // keeps saving. For example, with 40 items the callback fires with 40
                        // before item 15 is processed.
                        if (i == HOME_PAGE_SIZE) {
                            apiCallback(apiCallback, length);
                            Log.e(TAG, " api call back ");
                        }
                        Game game = Game.createFromJson(appInfo);
                        if (game != null) {
                            saveGames(rsvs, mResolver, game);
                            updateVisualCategory("category_home", mResolver, existIds, existPackages,
                                existSize, rsvs, i, game, null);
                        }
                    }
                }

                // Lists that never reach index 15 are reported here, after the loop. For example,
                // 10 items give a callback with 10.
                if (length <= HOME_PAGE_SIZE) {
                    apiCallback(apiCallback, length);
                }

                // Removes stored featured rows past the new list length.
                if (existSize > length) {
                    for (int i = length; i < existSize; i++) {
                        delExcessData(mResolver, existIds, i);
                    }
                }
            } else {
                apiCallback(apiCallback, 0);
            }
        } catch (Exception e) {
            Log.e(TAG, " save home data fail", e);
            try {
                apiCallback(apiCallback, 0);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        Log.e(TAG, " parseHomeData end ");
    }

    /**
     * Thin entry point for the newest ranking. It and the two wrappers below all call
     * parseRankData, and being synchronized they also run one at a time with the other
     * synchronized parsers.
     */
    public synchronized void parseRankMostNewestData(String response, IApiCallback apiCallback, int existingCount,
                                                     int rankingType) {
        parseRankData(response, apiCallback, existingCount, rankingType);
    }

    /**
     * Entry point for the most-time ranking. The ranking that is stored comes from rankingType,
     * not from which wrapper is called.
     */
    public synchronized void parseRankMostTimeData(String response, IApiCallback apiCallback, int existingCount,
                                                   int rankingType) {
        parseRankData(response, apiCallback, existingCount, rankingType);
    }

    /**
     * Entry point for the most-user ranking; with rankingType 1 the rank text is taken from
     * "avgUserTime".
     */
    public synchronized void parseRankMostUserData(String response, IApiCallback apiCallback, int existingCount,
                                                   int rankingType) {
        parseRankData(response, apiCallback, existingCount, rankingType);
    }
}
