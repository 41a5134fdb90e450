/*
 * Exposes the app's SQLite tables to other components through a ContentProvider, routing each call
 * by the path of its URI. A static UriMatcher turns each path into an integer code. insert, query,
 * update and delete switch on that code to choose a table, while getType maps the same codes to
 * MIME strings that bulkInsert compares to choose its own table. Projection maps built once at
 * class load set which column names query accepts for each table. insert, update and delete write
 * through the DatabaseHelper obtained in onCreate, then send change notifications for the URI they
 * were given and, through notifyGameInfoView, for the two view URIs.
 */
package com.lenovo.gamecenter.platform.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.util.Log;

import com.lenovo.gamecenter.platform.database.Tables.Accelerate;
import com.lenovo.gamecenter.platform.database.Tables.Album;
import com.lenovo.gamecenter.platform.database.Tables.Category;
import com.lenovo.gamecenter.platform.database.Tables.Download;
import com.lenovo.gamecenter.platform.database.Tables.Game;
import com.lenovo.gamecenter.platform.database.Tables.GameCard;
import com.lenovo.gamecenter.platform.database.Tables.GameInfoView;
import com.lenovo.gamecenter.platform.database.Tables.GameVisualCategory;
import com.lenovo.gamecenter.platform.database.Tables.Guide;
import com.lenovo.gamecenter.platform.database.Tables.Installed;
import com.lenovo.gamecenter.platform.database.Tables.InstalledGameInfoView;
import com.lenovo.gamecenter.platform.database.Tables.InstalledGames;
import com.lenovo.gamecenter.platform.database.Tables.NotExist;
import com.lenovo.gamecenter.platform.database.Tables.NotGame;
import com.lenovo.gamecenter.platform.database.Tables.SearchHistory;
import com.lenovo.gamecenter.platform.database.Tables.Tag;
import com.lenovo.gamecenter.platform.database.Tables.Traffic;

import java.util.HashMap;

/**
 * The only instance state is mDBHelper. The matcher and projection maps are static, are filled in
 * the static blocks, and are only read afterwards, so every call and thread shares them.
 */
public class DataBaseContentProvider extends ContentProvider {
	
    /**
     * Match codes returned by sUriMatcher. Most tables get a collection code for the bare path and
     * a single code for the path plus one segment, and every switch below keys on these values.
     * The codes must stay distinct: two equal constants as case labels in one switch would not
     * compile.
     */
    private static final int TYPE_COLLECTION_GAME = 2;
    private static final int TYPE_SINGLE_GAME = 3;
    
    private static final int TYPE_COLLECTION_DOWNLOAD = 6;
    private static final int TYPE_SINGLE_DOWNLOAD = 7;
    
    private static final int TYPE_COLLECTION_FULL_DOWNLOAD = 8;
    private static final int TYPE_SINGLE_FULL_DOWNLOAD = 9;
    
    private static final int TYPE_COLLECTION_ALBUM = 10;
    private static final int TYPE_SINGLE_ALBUM = 11;
    
    private static final int TYPE_COLLECTION_INSTALLED = 12;
    private static final int TYPE_SINGLE_INSTALLED = 13;
    
    private static final int TYPE_COLLECTION_NOTGAME = 14;
    private static final int TYPE_SINGLE_NOTGAME = 15;
    
    private static final int TYPE_COLLECTION_SEARCH_HISTORY = 16;
    private static final int TYPE_SINGLE_SEARCH_HISTORY = 17;
    
    private static final int TYPE_COLLECTION_NOTEXIST = 18;
    private static final int TYPE_SINGLE_NOTEXIST = 19;
    
    private static final int TYPE_COLLECTION_CATEGORY = 20;
    private static final int TYPE_SINGLE_CATEGORY = 21;
    
    private static final int TYPE_COLLECTION_GUIDE = 22;
    private static final int TYPE_SINGLE_GUIDE = 23;
    
    /**
     * gamecard has only this one code, registered for the bare path, so gamecard with an extra
     * segment after it matches nothing.
     */
    private static final int TYPE_GAMECARD = 24;
    
    private static final int TYPE_COLLECTION_TRAFFIC = 25;
    private static final int TYPE_SINGLE_TRAFFIC = 26;

  
    private static final int TYPE_COLLECTION_TAG = 27;
    private static final int TYPE_SINGLE_TAG = 28;
    
    private static final int TYPE_COLLECTION_ACCELERATE = 29;
    private static final int TYPE_SINGLE_ACCELERATE = 30;
    
    private static final int TYPE_COLLECTION_INSTALLEDGAMES = 31;
    private static final int TYPE_SINGLE_INSTALLEDGAMES = 32;
    
    private static final int TYPE_COLLECTION_VISUAL_CATEGORY = 33;
    private static final int TYPE_SINGLE_VISUAL_CATEGORY = 34;
    
    /**
     * Both view pairs are registered in the matcher, but only their collection codes have cases in
     * query. The single codes fall to query's default and return null, and getType, insert, update
     * and delete have cases for neither.
     */
    private static final int TYPE_COLLECTION_GAME_INFO_VIEW = 35;
    private static final int TYPE_SINGLE_GAME_INFO_VIEW = 36;
    
    private static final int TYPE_COLLECTION_INSTALLED_GAME_INFO_VIEW = 37;
    private static final int TYPE_SINGLE_INSTALLED_GAME_INFO_VIEW = 38;
    
    /**
     * UriMatcher.NO_MATCH is the code for the root, and match returns -1 for any path not added
     * below; no switch in this class has a case for -1, so such URIs take each method's fallback.
     */
    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    
    /**
     * Each "*" matches exactly one path segment of any text. For example, Tables.AUTHORITY with
     * path game/com.example.app yields TYPE_SINGLE_GAME, and com.example.app is the segment update
     * later reads with getPathSegments().get(1); a deeper path such as game/a/b matches nothing.
     */
    static
	{
    	sUriMatcher.addURI(Tables.AUTHORITY, "game", TYPE_COLLECTION_GAME);
    	sUriMatcher.addURI(Tables.AUTHORITY, "game/*", TYPE_SINGLE_GAME);
    	
    	sUriMatcher.addURI(Tables.AUTHORITY, "download", TYPE_COLLECTION_DOWNLOAD);
    	sUriMatcher.addURI(Tables.AUTHORITY, "download/*", TYPE_SINGLE_DOWNLOAD);
    	
    	// fulldownload reads tb_download too, but query joins it with tb_installed, and getType
    	// gives it the same MIME strings as download.
    	sUriMatcher.addURI(Tables.AUTHORITY, "fulldownload", TYPE_COLLECTION_FULL_DOWNLOAD);
    	sUriMatcher.addURI(Tables.AUTHORITY, "fulldownload/*", TYPE_SINGLE_FULL_DOWNLOAD);

    	sUriMatcher.addURI(Tables.AUTHORITY, "album", TYPE_COLLECTION_ALBUM);
    	sUriMatcher.addURI(Tables.AUTHORITY, "album/*", TYPE_SINGLE_ALBUM);
    	
    	sUriMatcher.addURI(Tables.AUTHORITY, "installed", TYPE_COLLECTION_INSTALLED);
    	sUriMatcher.addURI(Tables.AUTHORITY, "installed/*", TYPE_SINGLE_INSTALLED);
    	
    	sUriMatcher.addURI(Tables.AUTHORITY, "notgame", TYPE_COLLECTION_NOTGAME);
    	sUriMatcher.addURI(Tables.AUTHORITY, "notgame/*", TYPE_SINGLE_NOTGAME);

    	sUriMatcher.addURI(Tables.AUTHORITY, "installedgames", TYPE_COLLECTION_INSTALLEDGAMES);
    	sUriMatcher.addURI(Tables.AUTHORITY, "installedgames/*", TYPE_SINGLE_INSTALLEDGAMES);
    	
    	sUriMatcher.addURI(Tables.AUTHORITY, "searchhistory", TYPE_COLLECTION_SEARCH_HISTORY);
    	sUriMatcher.addURI(Tables.AUTHORITY, "searchhistory/*", TYPE_SINGLE_SEARCH_HISTORY);
    	
    	sUriMatcher.addURI(Tables.AUTHORITY, "notexist", TYPE_COLLECTION_NOTEXIST);
    	sUriMatcher.addURI(Tables.AUTHORITY, "notexist/*", TYPE_SINGLE_NOTEXIST);
    	
    	sUriMatcher.addURI(Tables.AUTHORITY, "category", TYPE_COLLECTION_CATEGORY);
    	sUriMatcher.addURI(Tables.AUTHORITY, "category/*", TYPE_SINGLE_CATEGORY); 
    	
    	sUriMatcher.addURI(Tables.AUTHORITY, "guide", TYPE_COLLECTION_GUIDE);
    	sUriMatcher.addURI(Tables.AUTHORITY, "guide/*", TYPE_SINGLE_GUIDE);
    	
    	sUriMatcher.addURI(Tables.AUTHORITY, "gamecard", TYPE_GAMECARD);
    	
    	sUriMatcher.addURI(Tables.AUTHORITY, "traffic", TYPE_COLLECTION_TRAFFIC);
    	sUriMatcher.addURI(Tables.AUTHORITY, "traffic/*", TYPE_SINGLE_TRAFFIC);
    	
    	sUriMatcher.addURI(Tables.AUTHORITY, "tag", TYPE_COLLECTION_TAG);
    	sUriMatcher.addURI(Tables.AUTHORITY, "tag/*", TYPE_SINGLE_TAG);
    	
    	sUriMatcher.addURI(Tables.AUTHORITY, "accelerate", TYPE_COLLECTION_ACCELERATE);
    	sUriMatcher.addURI(Tables.AUTHORITY, "accelerate/*", TYPE_SINGLE_ACCELERATE);
    	
    	sUriMatcher.addURI(Tables.AUTHORITY, "visualcategory", TYPE_COLLECTION_VISUAL_CATEGORY);
    	sUriMatcher.addURI(Tables.AUTHORITY, "visualcategory/*", TYPE_SINGLE_VISUAL_CATEGORY);
    	
        // The two view paths are used by query alone; writes to their underlying tables reach
        // their observers through notifyGameInfoView.
        sUriMatcher.addURI(Tables.AUTHORITY, "gameinfoview", TYPE_COLLECTION_GAME_INFO_VIEW);
        sUriMatcher.addURI(Tables.AUTHORITY, "gameinfoview/*", TYPE_SINGLE_GAME_INFO_VIEW);
        
        sUriMatcher.addURI(Tables.AUTHORITY, "installedgameinfoview", TYPE_COLLECTION_INSTALLED_GAME_INFO_VIEW);
        sUriMatcher.addURI(Tables.AUTHORITY, "installedgameinfoview/*", TYPE_SINGLE_INSTALLED_GAME_INFO_VIEW);
	}
    
    /**
     * Projection maps, keyed by the column name a caller asks for and valued by the expression
     * placed in the SELECT. Every entry maps a name to itself, except _id in
     * sFullDownloadProjectionMap.
     */
    private static HashMap<String, String> sGameProjectionMap;
    private static HashMap<String, String> sDownloadProjectionMap;
    private static HashMap<String, String> sFullDownloadProjectionMap;
    private static HashMap<String, String> sAlbumProjectionMap;
    private static HashMap<String, String> sInstalledProjectionMap;
    private static HashMap<String, String> sNotGameProjectionMap;
    private static HashMap<String, String> sInstalledGamesProjectionMap;
    private static HashMap<String, String> sSearchHistoryProjectionMap;
    private static HashMap<String, String> sNotExistProjectionMap;
    private static HashMap<String, String> sCategoryProjectionMap;
    private static HashMap<String, String> sGuideProjectionMap;
    /**
     * Serves the gamecard path in query.
     */
    private static HashMap<String, String> sGameGardProjectMap;
    private static HashMap<String, String> sTrafficProjectionMap;
    private static HashMap<String, String> sTagProjectionMap;
    private static HashMap<String, String> sAccelerateProjectionMap;
    /**
     * Serves both visualcategory codes in query.
     */
    private static HashMap<String, String> sGameVisualCategoryMap;
    
    /**
     * query hands these maps to SQLiteQueryBuilder, so a column must be added here before callers
     * can request it, and a null projection expands to every value in the chosen map.
     */
    static
    {
        // Keys are the only names a tb_game query may request; a new tb_game column stays
        // unreachable through query until an entry is added here.
        sGameProjectionMap = new HashMap<String, String>();
        sGameProjectionMap.put("_id", "_id");
        sGameProjectionMap.put("gm_app_type_code", "gm_app_type_code");
        sGameProjectionMap.put("gm_package_name", "gm_package_name");
        sGameProjectionMap.put("gm_game_name", "gm_game_name");
        sGameProjectionMap.put("gm_version_name", "gm_version_name");
        sGameProjectionMap.put("gm_version_code", "gm_version_code");
        sGameProjectionMap.put("gm_rating", "gm_rating");
        sGameProjectionMap.put("gm_supported_language", "gm_supported_language");
        sGameProjectionMap.put("gm_excellent", "gm_excellent");
        sGameProjectionMap.put("gm_offical", "gm_offical");
        sGameProjectionMap.put("gm_chinesize", "gm_chinesize");
        sGameProjectionMap.put("gm_no_add", "gm_no_add");
        sGameProjectionMap.put("gm_description", "gm_description");
        sGameProjectionMap.put("gm_short_desc", "gm_short_desc");
        sGameProjectionMap.put("gm_first_publish", "gm_first_publish");
        sGameProjectionMap.put("gm_version_code_num", "gm_version_code_num");
        sGameProjectionMap.put("gm_developer_id", "gm_developer_id");
        sGameProjectionMap.put("gm_developer_name", "gm_developer_name");
        sGameProjectionMap.put("gm_author_pro_num", "gm_author_pro_num");
        sGameProjectionMap.put("gm_icon_addr", "gm_icon_addr");
        sGameProjectionMap.put("gm_publish_date", "gm_publish_date");
        sGameProjectionMap.put("gm_definition", "gm_definition");
        sGameProjectionMap.put("gm_download_count", "gm_download_count");
        sGameProjectionMap.put("gm_comments_num", "gm_comments_num");
        sGameProjectionMap.put("gm_language", "gm_language");
        sGameProjectionMap.put("gm_lca_id", "gm_lca_id");
        sGameProjectionMap.put("gm_size", "gm_size");
        sGameProjectionMap.put("gm_price", "gm_price");
        sGameProjectionMap.put("gm_discount", "gm_discount");
        sGameProjectionMap.put("gm_hot", "gm_hot");
        sGameProjectionMap.put("gm_snap_list", "gm_snap_list");
        sGameProjectionMap.put("gm_full_snap_list", "gm_full_snap_list");
        sGameProjectionMap.put("gm_real_down_count", "gm_real_down_count");
        sGameProjectionMap.put("gm_overflow_rice", "gm_overflow_rice");
        sGameProjectionMap.put("gm_sms_support", "gm_sms_support");
        sGameProjectionMap.put("gm_is_pay", "gm_is_pay");
        sGameProjectionMap.put("gm_brief_comments", "gm_brief_comments");
        sGameProjectionMap.put("gm_one_Star", "gm_one_Star");
        sGameProjectionMap.put("gm_two_stars", "gm_two_stars");
        sGameProjectionMap.put("gm_three_stars", "gm_three_stars");
        sGameProjectionMap.put("gm_four_stars", "gm_four_stars");
        sGameProjectionMap.put("gm_five_stars", "gm_five_stars");
        sGameProjectionMap.put("gm_recommend", "gm_recommend");
        sGameProjectionMap.put("gm_favorite", "gm_favorite");
        sGameProjectionMap.put("gm_check_time", "gm_check_time");
        sGameProjectionMap.put("gm_like_count", "gm_like_count");
        sGameProjectionMap.put("gm_dislike_count", "gm_dislike_count");
        sGameProjectionMap.put("gm_is_cachecomment", "gm_is_cachecomment");
        sGameProjectionMap.put("gm_with_net", "gm_with_net");
        sGameProjectionMap.put("gm_with_virus", "gm_with_virus");
        sGameProjectionMap.put("gm_request_guide", "gm_request_guide");
        sGameProjectionMap.put("gm_request_comment_times", "gm_request_comment_times");
        sGameProjectionMap.put("gm_comments_count", "gm_comments_count");
        // game_bbs and category_name lack the gm_ prefix, but query still reads them from tb_game,
        // the only table set for the game codes.
        sGameProjectionMap.put("game_bbs", "game_bbs");
        sGameProjectionMap.put("category_name", "category_name");
        sGameProjectionMap.put("gm_feature_tags", "gm_feature_tags");
        sGameProjectionMap.put("gm_has_gift", "gm_has_gift");
        sGameProjectionMap.put("gm_has_strategy", "gm_has_strategy");
        sGameProjectionMap.put("gm_giftbag_updated", "gm_giftbag_updated");
        sGameProjectionMap.put("gm_strategy_updated", "gm_strategy_updated");
        sGameProjectionMap.put("gm_activity_url", "gm_activity_url");
        sGameProjectionMap.put("gm_strategy_list_string", "gm_strategy_list_string");
        sGameProjectionMap.put("gm_gift_list_string", "gm_gift_list_string");
        sGameProjectionMap.put("gm_activity_list_string", "gm_activity_list_string");
        sGameProjectionMap.put("gm_video_list_string", "gm_video_list_string");
        sGameProjectionMap.put("gm_recommend_list_string", "gm_recommend_list_string");
        sGameProjectionMap.put("gm_service_tel", "gm_service_tel");
        sGameProjectionMap.put("gm_service_mail", "gm_service_mail");
        sGameProjectionMap.put("gm_service_time", "gm_service_time");
        sGameProjectionMap.put("gm_service_qq_group", "gm_service_qq_group");
        sGameProjectionMap.put("gm_service_wechat", "gm_service_wechat");
        sGameProjectionMap.put("gm_tags", "gm_tags");
        sGameProjectionMap.put("gm_newlanguage", "gm_newlanguage");
        sGameProjectionMap.put("gm_detail_check_time", "gm_detail_check_time");
        sGameProjectionMap.put("gm_detail_net_state", "gm_detail_net_state");
        sGameProjectionMap.put("gm_game_type", "gm_game_type");
        sGameProjectionMap.put("gm_game_min_sdk", "gm_game_min_sdk");
        sGameProjectionMap.put("gm_game_min_sdk_name", "gm_game_min_sdk_name");
        
        // Used for plain download queries on tb_download alone; it lists more dl_ columns than the
        // joined map below.
        sDownloadProjectionMap = new HashMap<String, String>();
        sDownloadProjectionMap.put("_id", "_id");
        sDownloadProjectionMap.put("dl_package_name", "dl_package_name");
        sDownloadProjectionMap.put("dl_game_name", "dl_game_name");
        sDownloadProjectionMap.put("dl_version_code", "dl_version_code");
        sDownloadProjectionMap.put("dl_type", "dl_type");
        sDownloadProjectionMap.put("dl_icon_addr", "dl_icon_addr");
        sDownloadProjectionMap.put("dl_lca_file_name", "dl_lca_file_name");
        sDownloadProjectionMap.put("dl_apk_file_name", "dl_apk_file_name");
        sDownloadProjectionMap.put("dl_file_size", "dl_file_size");
        sDownloadProjectionMap.put("dl_url", "dl_url");
        sDownloadProjectionMap.put("dl_md5", "dl_md5");
        sDownloadProjectionMap.put("dl_status", "dl_status");
        sDownloadProjectionMap.put("dl_offset", "dl_offset");
        sDownloadProjectionMap.put("dl_percentage", "dl_percentage");
        sDownloadProjectionMap.put("dl_is_smart", "dl_is_smart");
        sDownloadProjectionMap.put("dl_start_time", "dl_start_time");
        sDownloadProjectionMap.put("dl_magic_download", "dl_magic_download");
        sDownloadProjectionMap.put("dl_version_name", "dl_version_name");
        sDownloadProjectionMap.put("dl_reason", "dl_reason");
        sDownloadProjectionMap.put("dl_completed_time", "dl_completed_time");
        sDownloadProjectionMap.put("dl_other1", "dl_other1");
        sDownloadProjectionMap.put("dl_other2", "dl_other2");
        sDownloadProjectionMap.put("dl_other3", "dl_other3");
        sDownloadProjectionMap.put("dl_other4", "dl_other4");
        sDownloadProjectionMap.put("dl_other5", "dl_other5");
        sDownloadProjectionMap.put("dl_speed", "dl_speed");
        sDownloadProjectionMap.put("dl_downId", "dl_downId");
        sDownloadProjectionMap.put("dl_unzip_offset", "dl_unzip_offset");
        sDownloadProjectionMap.put("dl_unzip_size", "dl_unzip_size");
        
        // Feeds the download/installed join in query, so each row mixes dl_ columns from
        // tb_download with it_ columns from tb_installed.
        sFullDownloadProjectionMap = new HashMap<String, String>();
        // Both joined tables have an _id, since both plain maps list one, so the bare name would
        // be ambiguous in the join. Qualifying it with tb_download gives each row the download's
        // id; the other names need no prefix because the dl_ and it_ prefixes keep them apart.
        sFullDownloadProjectionMap.put("_id", "tb_download._id");
        sFullDownloadProjectionMap.put("dl_package_name", "dl_package_name");
        sFullDownloadProjectionMap.put("dl_game_name", "dl_game_name");
        sFullDownloadProjectionMap.put("dl_version_code", "dl_version_code");
        sFullDownloadProjectionMap.put("dl_type", "dl_type");
        sFullDownloadProjectionMap.put("dl_icon_addr", "dl_icon_addr");
        sFullDownloadProjectionMap.put("dl_lca_file_name", "dl_lca_file_name");
        sFullDownloadProjectionMap.put("dl_apk_file_name", "dl_apk_file_name");
        sFullDownloadProjectionMap.put("dl_file_size", "dl_file_size");
        sFullDownloadProjectionMap.put("dl_url", "dl_url");
        sFullDownloadProjectionMap.put("dl_md5", "dl_md5");
        sFullDownloadProjectionMap.put("dl_status", "dl_status");
        sFullDownloadProjectionMap.put("dl_offset", "dl_offset");
        sFullDownloadProjectionMap.put("dl_percentage", "dl_percentage");
        sFullDownloadProjectionMap.put("dl_start_time", "dl_start_time");
        // These it_ columns come from the joined tb_installed row; it_package_name and it_type are
        // not offered through this map.
        sFullDownloadProjectionMap.put("it_upgradable", "it_upgradable");
        sFullDownloadProjectionMap.put("it_new_version_name", "it_new_version_name");
        sFullDownloadProjectionMap.put("it_new_version_code", "it_new_version_code");
        sFullDownloadProjectionMap.put("it_new_app_size", "it_new_app_size");
        sFullDownloadProjectionMap.put("it_publish_date", "it_publish_date");
        sFullDownloadProjectionMap.put("it_is_smart", "it_is_smart");
        sFullDownloadProjectionMap.put("it_lmd5", "it_lmd5");
        sFullDownloadProjectionMap.put("it_tmd5", "it_tmd5");
        sFullDownloadProjectionMap.put("it_patch_size", "it_patch_size");
        
        // Used for both album codes in query; single album rows are keyed in update by
        // ab_album_uuid.
        sAlbumProjectionMap = new HashMap<String, String>();
        sAlbumProjectionMap.put("_id", "_id");
        sAlbumProjectionMap.put("ab_album_uuid", "ab_album_uuid");
        sAlbumProjectionMap.put("ab_album_detail", "ab_album_detail");
        sAlbumProjectionMap.put("ab_check_time", "ab_check_time");
        
        // Category rows are keyed in update by cg_code; cg_father_code is a plain column here with
        // no special handling in this class.
        sCategoryProjectionMap = new HashMap<String, String>();
        sCategoryProjectionMap.put("_id", "_id");
        sCategoryProjectionMap.put("cg_booked", "cg_booked");
        sCategoryProjectionMap.put("cg_code", "cg_code");
        sCategoryProjectionMap.put("cg_en_name", "cg_en_name");
        sCategoryProjectionMap.put("cg_has_child", "cg_has_child");
        sCategoryProjectionMap.put("cg_icon_addr", "cg_icon_addr");
        sCategoryProjectionMap.put("cg_name", "cg_name");
        sCategoryProjectionMap.put("cg_remark", "cg_remark");
        sCategoryProjectionMap.put("cg_book_count", "cg_book_count");
        sCategoryProjectionMap.put("cg_father_code", "cg_father_code");
        
        // Plain tb_installed columns; the joined map above repeats most of these so download rows
        // can show them.
        sInstalledProjectionMap = new HashMap<String, String>();
        sInstalledProjectionMap.put("_id", "_id");
        sInstalledProjectionMap.put("it_package_name", "it_package_name");
        sInstalledProjectionMap.put("it_upgradable", "it_upgradable");
        sInstalledProjectionMap.put("it_new_version_name", "it_new_version_name");
        sInstalledProjectionMap.put("it_new_version_code", "it_new_version_code");
        sInstalledProjectionMap.put("it_new_app_size", "it_new_app_size");
        sInstalledProjectionMap.put("it_publish_date", "it_publish_date");
        sInstalledProjectionMap.put("it_is_smart", "it_is_smart");
        sInstalledProjectionMap.put("it_lmd5", "it_lmd5");
        sInstalledProjectionMap.put("it_tmd5", "it_tmd5");
        sInstalledProjectionMap.put("it_patch_size", "it_patch_size");
        sInstalledProjectionMap.put("it_type", "it_type");
        
        // tb_notgame exposes only its id and package name, the same column bulkInsert fills for
        // the notgame MIME type.
        sNotGameProjectionMap = new HashMap<String, String>();
        sNotGameProjectionMap.put("_id", "_id");
        sNotGameProjectionMap.put("ng_package_name", "ng_package_name");
        
        // Like tb_notgame, tb_installedgames holds a package name per row, and bulkInsert fills it
        // one name per row.
        sInstalledGamesProjectionMap = new HashMap<String, String>();
        sInstalledGamesProjectionMap.put("_id", "_id");
        sInstalledGamesProjectionMap.put("ig_package_name", "ig_package_name");
        
        // Search history rows are keyed in update by sh_keyword.
        sSearchHistoryProjectionMap = new HashMap<String, String>();
        sSearchHistoryProjectionMap.put("_id", "_id");
        sSearchHistoryProjectionMap.put("sh_keyword", "sh_keyword");
        sSearchHistoryProjectionMap.put("sh_add_time", "sh_add_time");
        
        sNotExistProjectionMap = new HashMap<String, String>();
        sNotExistProjectionMap.put("_id", "_id");
        sNotExistProjectionMap.put("ne_package_name", "ne_package_name");
        sNotExistProjectionMap.put("ne_version_code", "ne_version_code");
        
        // Traffic rows are keyed in update by tf_uuid.
        sTrafficProjectionMap = new HashMap<String, String>();
        sTrafficProjectionMap.put("_id", "_id");
        sTrafficProjectionMap.put("tf_uuid", "tf_uuid");
        sTrafficProjectionMap.put("tf_mobile", "tf_mobile");
        sTrafficProjectionMap.put("tf_wlan", "tf_wlan");
        sTrafficProjectionMap.put("tf_packagename", "tf_packagename");
        sTrafficProjectionMap.put("tf_last_type", "tf_last_type");
        sTrafficProjectionMap.put("tf_last_boot_mobile", "tf_last_boot_mobile");
        sTrafficProjectionMap.put("tf_last_boot_wlan", "tf_last_boot_wlan");
        sTrafficProjectionMap.put("tf_predata", "tf_predata");
        sTrafficProjectionMap.put("tf_removed", "tf_removed");
        sTrafficProjectionMap.put("tf_lastusage_duration", "tf_lastusage_duration");
        sTrafficProjectionMap.put("tf_lastusage_time", "tf_lastusage_time");
        
        // Guide rows are keyed in update by guide_id; package_name and version_code here have no
        // table prefix.
        sGuideProjectionMap = new HashMap<String, String>();
        sGuideProjectionMap.put("_id", "_id");
        sGuideProjectionMap.put("guide_id", "guide_id");
        sGuideProjectionMap.put("package_name", "package_name");
        sGuideProjectionMap.put("version_code", "version_code");
        sGuideProjectionMap.put("guide_title", "guide_title");
        sGuideProjectionMap.put("guide_description", "guide_description");
        sGuideProjectionMap.put("guide_url", "guide_url");
        sGuideProjectionMap.put("guide_icon_url", "guide_icon_url");
        sGuideProjectionMap.put("guide_game_name", "guide_game_name");
        sGuideProjectionMap.put("game_type", "game_type");
        
        // Used only for the single gamecard code in query.
        sGameGardProjectMap = new HashMap<String, String>();
        sGameGardProjectMap.put("game_title", "game_title");
        sGameGardProjectMap.put("gamecard_icon_url", "gamecard_icon_url");
        sGameGardProjectMap.put("gamecard_detail", "gamecard_detail");
        sGameGardProjectMap.put("game_deadline", "game_deadline");
        sGameGardProjectMap.put("gamecard_key", "gamecard_key");
        sGameGardProjectMap.put("gamecard_id", "gamecard_id");
        sGameGardProjectMap.put("package_name", "package_name");
        sGameGardProjectMap.put("_id", "_id");
        sGameGardProjectMap.put("lenovo_id", "lenovo_id");
        sGameGardProjectMap.put("gamecard_title", "gamecard_title");
        sGameGardProjectMap.put("game_category", "game_category");
        sGameGardProjectMap.put("game_size", "game_size");
        
        // Tag rows are keyed in update by tg_code.
        sTagProjectionMap = new HashMap<String, String>();
        sTagProjectionMap.put("_id", "_id");
        sTagProjectionMap.put("tg_book_count", "tg_book_count");
        sTagProjectionMap.put("tg_booked", "tg_booked");
        sTagProjectionMap.put("tg_code", "tg_code");
        sTagProjectionMap.put("tg_icon_addr", "tg_icon_addr");
        sTagProjectionMap.put("tg_name", "tg_name");
        sTagProjectionMap.put("tg_category_code", "tg_category_code");
        sTagProjectionMap.put("tg_category_name", "tg_category_name");
        
        // Accelerate rows are keyed in update by acc_packagename.
        sAccelerateProjectionMap = new HashMap<String, String>();
        sAccelerateProjectionMap.put("_id", "_id");
        sAccelerateProjectionMap.put("acc_packagename", "acc_packagename");
        
        // Visual category rows are keyed in update by vs_package_name.
        sGameVisualCategoryMap = new HashMap<String, String>();
        sGameVisualCategoryMap.put("_id", "_id");
        sGameVisualCategoryMap.put("vs_package_name", "vs_package_name");
        sGameVisualCategoryMap.put("vs_category_name", "vs_category_name");
        sGameVisualCategoryMap.put("vs_week_recommend", "vs_week_recommend");
    }
    
	/**
	 * Set in onCreate and dereferenced by every data method without a null check; this relies on
	 * the platform calling onCreate before any other callback.
	 */
	private DatabaseHelper mDBHelper;
	
	/**
	 * The platform creates the provider through this no-argument constructor; setup waits for
	 * onCreate, where getContext is available.
	 */
	public DataBaseContentProvider() {
	}

	/**
	 * Inserts a single package-name column per row into one of three tables, chosen by comparing
	 * getType's MIME string. All rows share one compiled statement inside one transaction, so the
	 * batch is either committed whole and values.length is returned, or rolled back. Any other
	 * keys in each ContentValues are ignored.
	 */
	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		
		final SQLiteDatabase db = mDBHelper.getWritableDatabase();
		// getType serves as the router here, so only the dir MIME strings of installedgames,
		// installed and notgame pick a table. Item URIs such as installed/x give item strings,
		// which none of these branches compares against.
		String type = getType(uri);
		String key = "";
		String table = "";
		if(type != null) {
			if(type.equals("vnd.android.cursor.dir/vnd.lenovo.installedgames"))
	    	{
	    		key = "ig_package_name";
	    		table = "tb_installedgames";
	    	}
	    	else if(type.equals("vnd.android.cursor.dir/vnd.lenovo.installed"))
	    	{
	    		key = "it_package_name";
	    		table = "tb_installed";
	    	}
	    	else if(type.equals("vnd.android.cursor.dir/vnd.lenovo.notgame"))
	    	{
	    		key = "ng_package_name";
	    		table = "tb_notgame";
	    	}
		}
		// Example: for installed the statement is insert into tb_installed(it_package_name)
		// values(?). The single placeholder is rebound for each row, so the SQL is compiled once
		// per batch rather than once per row.
		String sql = "insert into " + table + "(" + key + ") values(?)";
		 db.beginTransaction();  //手动设置开始事务
		 SQLiteStatement stat = null;
         
	         // The finally block closes the statement and ends the transaction on every exit path,
	         // including the early return and any exception.
	         try{
	              stat = db.compileStatement(sql);
	              
	              for(ContentValues value : values)
	              {
	            	  // value.get(key) must be a String, or the cast throws ClassCastException. A
	            	  // missing key yields null, which bindString rejects with
	            	  // IllegalArgumentException. Either exception leaves the transaction
	            	  // unmarked, so finally rolls the whole batch back.
	            	  stat.bindString(1, (String)value.get(key));
	            	  // A negative result means the row was not inserted. Returning here skips
	            	  // setTransactionSuccessful, so endTransaction discards the rows already
	            	  // inserted in this batch and the caller gets 0.
	            	  if(stat.executeInsert() < 0) {
	            		  return 0;
	            	  }
	              }
	
	             db.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交
	         }finally{
	              if(stat != null) {
	            	  stat.close();
	              }
	              db.endTransaction();        //处理完成
	         }
	         
	    // Reached only after a commit, so the count equals the number of rows inserted.
	    return values.length;
	}

	/**
	 * Deletes rows matching the caller's selection from the table chosen by the URI. For
	 * single-item URIs the last path segment is not applied, so selection alone decides which rows
	 * go, and a null selection removes every row of the table. Returns the number of rows deleted.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Logs the MIME string at error level on every call; it is null for codes getType does not
		// cover, such as visualcategory.
		Log.e("gw", "delete uri match: " + getType(uri));
		
		String table = null;
		Uri contentUri = null;
		// The code is kept in match so the same value drives both the table choice and
		// notifyGameInfoView.
		int match = sUriMatcher.match(uri);
		switch (match) {
        // Each table's collection and single cases set the same values, so both forms delete by
        // selection alone.
        case TYPE_COLLECTION_GAME:
        	table = "tb_game";
        	contentUri =Game.CONTENT_URI;
            break;
        case TYPE_SINGLE_GAME:
            table = "tb_game";
            contentUri =Game.CONTENT_URI;
            break;
        case TYPE_COLLECTION_DOWNLOAD:
        	table = "tb_download";
        	contentUri =Download.CONTENT_URI;
            break;
        case TYPE_SINGLE_DOWNLOAD:
            table = "tb_download";
            contentUri =Download.CONTENT_URI;
            break;
        case TYPE_COLLECTION_ALBUM:
        	table = "tb_album";
        	contentUri =Album.CONTENT_URI;
            break;
        case TYPE_SINGLE_ALBUM:
            table = "tb_album";
            contentUri =Album.CONTENT_URI;
            break; 
        case TYPE_COLLECTION_INSTALLED:
        	table = "tb_installed";
        	contentUri =Installed.CONTENT_URI;
            break;
        case TYPE_SINGLE_INSTALLED:
            table = "tb_installed";
            contentUri =Installed.CONTENT_URI;
            break;
        case TYPE_COLLECTION_NOTGAME:
        	table = "tb_notgame";
        	contentUri =NotGame.CONTENT_URI;
            break;
        case TYPE_SINGLE_NOTGAME:
            table = "tb_notgame";
            contentUri =NotGame.CONTENT_URI;
            break;
        case TYPE_COLLECTION_INSTALLEDGAMES:
        	table = "tb_installedgames";
        	contentUri =InstalledGames.CONTENT_URI;
            break;
        case TYPE_SINGLE_INSTALLEDGAMES:
            table = "tb_installedgames";
            contentUri =InstalledGames.CONTENT_URI;
            break;
        case TYPE_COLLECTION_SEARCH_HISTORY:
        	table = "tb_search_history";
        	contentUri =SearchHistory.CONTENT_URI;
            break;
        case TYPE_SINGLE_SEARCH_HISTORY:
            table = "tb_search_history";
            contentUri =SearchHistory.CONTENT_URI;
            break;    
        case TYPE_COLLECTION_NOTEXIST:
        	table = "tb_notexist";
        	contentUri =NotExist.CONTENT_URI;
            break;
        case TYPE_SINGLE_NOTEXIST:
            table = "tb_notexist";
            contentUri =NotExist.CONTENT_URI;
            break;
        case TYPE_COLLECTION_CATEGORY:
        	table = "tb_category";
        	contentUri =Category.CONTENT_URI;
            break;
        case TYPE_SINGLE_CATEGORY:
            table = "tb_category";
            contentUri =Category.CONTENT_URI;
            break;
        case TYPE_COLLECTION_GUIDE:
        	table = "tb_guide";
        	contentUri =Guide.CONTENT_URI;
            break;
        case TYPE_SINGLE_GUIDE:
            table = "tb_guide";
            contentUri =Guide.CONTENT_URI;
            break;    
        // gamecard has a single code, and it too deletes by selection.
        case TYPE_GAMECARD:
            table = "tb_gamecard";
            contentUri = GameCard.CONTENT_URI;
            break;
        case TYPE_COLLECTION_TRAFFIC:
              table = "tb_traffic";
              contentUri = Traffic.CONTENT_URI;
              break;
        case TYPE_SINGLE_TRAFFIC:
              table = "tb_traffic";
              contentUri = Traffic.CONTENT_URI;
              break;  
        case TYPE_COLLECTION_TAG:
            table = "tb_tag";
            contentUri = Tag.CONTENT_URI;
            break;
        case TYPE_SINGLE_TAG:
            table = "tb_tag";
            contentUri = Tag.CONTENT_URI;
            break;
        case TYPE_COLLECTION_ACCELERATE:
            table = "tb_accelerate";
            contentUri = Accelerate.CONTENT_URI;
            break;
        case TYPE_SINGLE_ACCELERATE:
            table = "tb_accelerate";
            contentUri = Accelerate.CONTENT_URI;
            break;
        case TYPE_COLLECTION_VISUAL_CATEGORY:
            table = "tb_game_visual_category";
            contentUri = GameVisualCategory.CONTENT_URI;
            break;      
        case TYPE_SINGLE_VISUAL_CATEGORY:
            table = "tb_game_visual_category";
            contentUri = GameVisualCategory.CONTENT_URI;
            break;     
		}

		// table stays null for fulldownload, both views and unmatched URIs; these return 0 without
		// touching the database or sending any notification.
		if(table != null)
		{
	        // SQLiteDatabase.delete returns the count of rows removed, 0 when nothing matched; the
	        // notifications below are sent even then.
	        int count = mDBHelper.getWritableDatabase().delete(table, selection, selectionArgs);
	        // The notification goes to the exact URI the caller passed. Cursors from query are
	        // registered on their request URI, so they hear this when the URIs correspond.
	        getContext().getContentResolver().notifyChange(uri, null);
	        // The two view URIs get their own notifications when the table written feeds them.
	        notifyGameInfoView(match);
	        return count;
		}
		return 0;
	}

	/**
	 * Maps each match code to a dir MIME string for collection paths and an item string for single
	 * paths. bulkInsert compares against these exact strings, so changing one here changes its
	 * routing. fulldownload reuses the download strings; visualcategory, both views and unmatched
	 * URIs return null.
	 */
	@Override
	public String getType(Uri uri) {
		switch (sUriMatcher.match(uri)) {
        case TYPE_COLLECTION_GAME:
            return "vnd.android.cursor.dir/vnd.lenovo.game";
        case TYPE_SINGLE_GAME:
            return "vnd.android.cursor.item/vnd.lenovo.game";	
            
        case TYPE_COLLECTION_DOWNLOAD:
            return "vnd.android.cursor.dir/vnd.lenovo.download";
        case TYPE_SINGLE_DOWNLOAD:
        	return "vnd.android.cursor.item/vnd.lenovo.download";	
        	
        case TYPE_COLLECTION_FULL_DOWNLOAD:
        	return "vnd.android.cursor.dir/vnd.lenovo.download";
        case TYPE_SINGLE_FULL_DOWNLOAD:
        	return "vnd.android.cursor.item/vnd.lenovo.download";	
        	
        case TYPE_COLLECTION_ALBUM:
        	return "vnd.android.cursor.dir/vnd.lenovo.album";
        case TYPE_SINGLE_ALBUM:
        	return "vnd.android.cursor.item/vnd.lenovo.album";
        	
        case TYPE_COLLECTION_INSTALLED:
        	return "vnd.android.cursor.dir/vnd.lenovo.installed";
        case TYPE_SINGLE_INSTALLED:
        	return "vnd.android.cursor.item/vnd.lenovo.installed";	
        case TYPE_COLLECTION_NOTGAME:
        	return "vnd.android.cursor.dir/vnd.lenovo.notgame";
        case TYPE_SINGLE_NOTGAME:
        	return "vnd.android.cursor.item/vnd.lenovo.notgame";
        	
        case TYPE_COLLECTION_INSTALLEDGAMES:
        	return "vnd.android.cursor.dir/vnd.lenovo.installedgames";
        case TYPE_SINGLE_INSTALLEDGAMES:
        	return "vnd.android.cursor.item/vnd.lenovo.installedgames";
        	
        case TYPE_COLLECTION_SEARCH_HISTORY:
        	return "vnd.android.cursor.dir/vnd.lenovo.searchhistory";
        case TYPE_SINGLE_SEARCH_HISTORY:
        	return "vnd.android.cursor.item/vnd.lenovo.searchhistory";
        	
        case TYPE_COLLECTION_NOTEXIST:
        	return "vnd.android.cursor.dir/vnd.lenovo.notexist";
        case TYPE_SINGLE_NOTEXIST:
        	return "vnd.android.cursor.item/vnd.lenovo.notexist";
        case TYPE_COLLECTION_CATEGORY:
        	return "vnd.android.cursor.dir/vnd.lenovo.category";
        case TYPE_SINGLE_CATEGORY:
        	return "vnd.android.cursor.item/vnd.lenovo.category";
        case TYPE_COLLECTION_GUIDE:
            return "vnd.android.cursor.dir/vnd.lenovo.guide";
        case TYPE_SINGLE_GUIDE:
            return "vnd.android.cursor.item/vnd.lenovo.guide";    
        // gamecard has only a bare path, yet it is reported as an item type.
        case TYPE_GAMECARD:
            return "vnd.android.cursor.item/vnd.lenovo.gamecard"; 
        case TYPE_COLLECTION_TRAFFIC:
            return "vnd.android.cursor.dir/vnd.lenovo.traffic";
        case TYPE_SINGLE_TRAFFIC:
            return "vnd.android.cursor.item/vnd.lenovo.traffic";     
        case TYPE_COLLECTION_TAG:
            return "vnd.android.cursor.dir/vnd.lenovo.tag";
        case TYPE_SINGLE_TAG:
            return "vnd.android.cursor.item/vnd.lenovo.tag";
        case TYPE_COLLECTION_ACCELERATE:
            return "vnd.android.cursor.dir/vnd.lenovo.accelerate";
        case TYPE_SINGLE_ACCELERATE:
            return "vnd.android.cursor.item/vnd.lenovo.accelerate";
        default:
            return null;
		}
	}

	/**
	 * Sends extra change notifications to the two view URIs after a write. Game writes reach only
	 * InstalledGameInfoView, download writes reach only GameInfoView, and installed writes reach
	 * both. Every other code sends nothing, so writes to other tables do not reach observers of
	 * the views through this method.
	 */
	private void notifyGameInfoView(int match) {
		switch(match) {
        case TYPE_COLLECTION_GAME:
        case TYPE_SINGLE_GAME:
            getContext().getContentResolver().notifyChange(InstalledGameInfoView.CONTENT_URI, null);
            break;
        case TYPE_COLLECTION_DOWNLOAD:
        case TYPE_SINGLE_DOWNLOAD:
            getContext().getContentResolver().notifyChange(GameInfoView.CONTENT_URI, null);
            break;
        case TYPE_COLLECTION_INSTALLED:
        case TYPE_SINGLE_INSTALLED:
            getContext().getContentResolver().notifyChange(InstalledGameInfoView.CONTENT_URI, null);
            getContext().getContentResolver().notifyChange(GameInfoView.CONTENT_URI, null);
            break;
        
        }
	}
	
	/**
	 * Inserts one row into the table chosen by the URI. Returns that table's collection URI with
	 * the new row id appended, or null if the path is unknown or the insert fails. Single-item
	 * URIs act like their collection, and their extra segment is ignored.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
	    String table = null;
	    Uri finalUri=null;
		// The code is kept in match so notifyGameInfoView can use it after the insert.
		int match = sUriMatcher.match(uri);
		switch (match) {
        case TYPE_COLLECTION_GAME:
        	table = "tb_game";
        	finalUri =Game.CONTENT_URI;
            break;
        case TYPE_SINGLE_GAME:
            table = "tb_game";
            finalUri =Game.CONTENT_URI;
            break;
        case TYPE_COLLECTION_DOWNLOAD:
        	table = "tb_download";
        	finalUri =Download.CONTENT_URI;
            break;
        case TYPE_SINGLE_DOWNLOAD:
            table = "tb_download";
            finalUri =Download.CONTENT_URI;
            break;
        case TYPE_COLLECTION_ALBUM:
        	table = "tb_album";
        	finalUri =Album.CONTENT_URI;
            break;
        case TYPE_SINGLE_ALBUM:
            table = "tb_album";
            finalUri =Album.CONTENT_URI;
            break; 
        case TYPE_COLLECTION_INSTALLED:
        	table = "tb_installed";
        	finalUri =Installed.CONTENT_URI;
            break;
        case TYPE_SINGLE_INSTALLED:
            table = "tb_installed";
            finalUri =Installed.CONTENT_URI;
            break;
        case TYPE_COLLECTION_NOTGAME:
        	table = "tb_notgame";
        	finalUri =NotGame.CONTENT_URI;
            break;
        case TYPE_SINGLE_NOTGAME:
            table = "tb_notgame";
            finalUri =NotGame.CONTENT_URI;
            break;
        case TYPE_COLLECTION_INSTALLEDGAMES:
        	table = "tb_installedgames";
        	finalUri =InstalledGames.CONTENT_URI;
            break;
        case TYPE_SINGLE_INSTALLEDGAMES:
            table = "tb_installedgames";
            finalUri =InstalledGames.CONTENT_URI;
            break;
        case TYPE_COLLECTION_SEARCH_HISTORY:
        	table = "tb_search_history";
        	finalUri =SearchHistory.CONTENT_URI;
            break;
        case TYPE_SINGLE_SEARCH_HISTORY:
            table = "tb_search_history";
            finalUri =SearchHistory.CONTENT_URI;
            break;    
        case TYPE_COLLECTION_NOTEXIST:
        	table = "tb_notexist";
        	finalUri =NotExist.CONTENT_URI;
            break;
        case TYPE_SINGLE_NOTEXIST:
            table = "tb_notexist";
            finalUri =NotExist.CONTENT_URI;
            break;
        case TYPE_COLLECTION_CATEGORY:
        	table = "tb_category";
        	finalUri =Category.CONTENT_URI;
        	break;
        case TYPE_SINGLE_CATEGORY:
            table = "tb_category";
            finalUri =Category.CONTENT_URI;
            break;
        case TYPE_COLLECTION_GUIDE:
            table = "tb_guide";
            finalUri =Guide.CONTENT_URI;
            break;
        case TYPE_SINGLE_GUIDE:
            table = "tb_guide";
            finalUri =Guide.CONTENT_URI;
            break;  
        // gamecard inserts go to tb_gamecard like any other table, even though getType reports it
        // as an item type.
        case TYPE_GAMECARD:
        	table = "tb_gamecard";
        	finalUri =GameCard.CONTENT_URI;
        	break;
        case TYPE_COLLECTION_TRAFFIC:
            table = "tb_traffic";
            finalUri =Traffic.CONTENT_URI;
            break;
        case TYPE_SINGLE_TRAFFIC:
        	table = "tb_traffic";
        	finalUri =Traffic.CONTENT_URI;
        	break;  
        case TYPE_COLLECTION_TAG:
            table = "tb_tag";
            finalUri =Tag.CONTENT_URI;
            break;
        case TYPE_SINGLE_TAG:
            table = "tb_tag";
            finalUri =Tag.CONTENT_URI;
            break;
        case TYPE_COLLECTION_ACCELERATE:
            table = "tb_accelerate";
            finalUri =Accelerate.CONTENT_URI;
            break;
        case TYPE_SINGLE_ACCELERATE:
            table = "tb_accelerate";
            finalUri =Accelerate.CONTENT_URI;
            break;
        case TYPE_COLLECTION_VISUAL_CATEGORY:
            table = "tb_game_visual_category";
            finalUri =GameVisualCategory.CONTENT_URI;
            break;
        case TYPE_SINGLE_VISUAL_CATEGORY:
            table = "tb_game_visual_category";
            finalUri =GameVisualCategory.CONTENT_URI;
            break;
		}

		// table stays null for fulldownload, the views and unmatched URIs, which fall through to
		// return null.
		if (table != null) {
	        final SQLiteDatabase db = mDBHelper.getWritableDatabase();
	        // SQLiteDatabase.insert catches SQL errors and returns -1, so only a positive id is
	        // treated as success. A failed insert therefore returns null with no notification and
	        // no exception to the caller.
	        long rowId = db.insert(table, null/*nullColumnHack*/, values);

            if (rowId > 0) {

                // Example: with rowId 42 on a game URI, the result is Game.CONTENT_URI with /42
                // appended. Notifying this row URI still reaches observers registered on the
                // collection URI with notifyForDescendants set.
                Uri newUri = ContentUris.appendId(finalUri.buildUpon(), rowId).build();
                getContext().getContentResolver().notifyChange(newUri, null);
            
                notifyGameInfoView(match);

                return newUri;
            }
		}
		// null signals both an unknown path and a failed insert; callers cannot tell the two apart
		// from the result.
		return null;
	}

	/**
	 * Stores the helper that DatabaseHelper.getInstance returns for the provider's Context;
	 * returning true reports a successful start to the platform.
	 */
	@Override
	public boolean onCreate() {
		mDBHelper = DatabaseHelper.getInstance(getContext());
		return true;
	}

	/**
	 * Builds a query on the URI's table, or on the download/installed join, with the matching
	 * projection map. Single-item URIs add no row filter, so, as with collections, only selection
	 * and selectionArgs narrow the result. Unknown paths and the single view paths return null
	 * instead of a cursor.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            int match = sUriMatcher.match(uri);
            switch (match) {
            case TYPE_COLLECTION_GAME:
            	qb.setTables("tb_game");
                qb.setProjectionMap(sGameProjectionMap);
                break;     
                
            case TYPE_SINGLE_GAME:
            	qb.setTables("tb_game");
                qb.setProjectionMap(sGameProjectionMap);
                break; 	
                
            case TYPE_COLLECTION_DOWNLOAD:
            	qb.setTables("tb_download");
                qb.setProjectionMap(sDownloadProjectionMap);
                break;     
                
            case TYPE_SINGLE_DOWNLOAD:
            	qb.setTables("tb_download");
                qb.setProjectionMap(sDownloadProjectionMap);
                break;
                
            case TYPE_COLLECTION_FULL_DOWNLOAD:
            	// LEFT OUTER JOIN keeps every download row. A download with no tb_installed row
            	// for the same package gets null in all it_ columns. If several installed rows
            	// share a package name, the download row repeats once for each of them.
            	qb.setTables("tb_download LEFT OUTER JOIN tb_installed ON (dl_package_name = it_package_name)");
                qb.setProjectionMap(sFullDownloadProjectionMap);
                break;     
                
            case TYPE_SINGLE_FULL_DOWNLOAD:
            	qb.setTables("tb_download LEFT OUTER JOIN tb_installed ON (dl_package_name = it_package_name)");
                qb.setProjectionMap(sFullDownloadProjectionMap);
                break;     
                
            case TYPE_COLLECTION_ALBUM:
            	qb.setTables("tb_album");
                qb.setProjectionMap(sAlbumProjectionMap);
                break;     
                
            case TYPE_SINGLE_ALBUM:
            	qb.setTables("tb_album");
                qb.setProjectionMap(sAlbumProjectionMap);
                break;  
            case TYPE_COLLECTION_INSTALLED:
            	qb.setTables("tb_installed");
                qb.setProjectionMap(sInstalledProjectionMap);
                break;     
                
            case TYPE_SINGLE_INSTALLED:
            	qb.setTables("tb_installed");
                qb.setProjectionMap(sInstalledProjectionMap);
                break;  
            case TYPE_COLLECTION_NOTGAME:
            	qb.setTables("tb_notgame");
                qb.setProjectionMap(sNotGameProjectionMap);
                break;     
                
            case TYPE_SINGLE_NOTGAME:
            	qb.setTables("tb_notgame");
                qb.setProjectionMap(sNotGameProjectionMap);
                break;  
            case TYPE_COLLECTION_INSTALLEDGAMES:
            	qb.setTables("tb_installedgames");
                qb.setProjectionMap(sInstalledGamesProjectionMap);
                break;     
                
            case TYPE_SINGLE_INSTALLEDGAMES:
            	qb.setTables("tb_installedgames");
                qb.setProjectionMap(sInstalledGamesProjectionMap);
                break;
                
            case TYPE_COLLECTION_SEARCH_HISTORY:
            	qb.setTables("tb_search_history");
                qb.setProjectionMap(sSearchHistoryProjectionMap);
                break;     
                
            case TYPE_SINGLE_SEARCH_HISTORY:
            	qb.setTables("tb_search_history");
                qb.setProjectionMap(sSearchHistoryProjectionMap);
                break;  
                
            case TYPE_COLLECTION_NOTEXIST:
            	qb.setTables("tb_notexist");
                qb.setProjectionMap(sNotExistProjectionMap);
                break;     
                
            case TYPE_SINGLE_NOTEXIST:
            	qb.setTables("tb_notexist");
                qb.setProjectionMap(sNotExistProjectionMap);
                break;  
                
            case TYPE_COLLECTION_CATEGORY:
            	qb.setTables("tb_category");
                qb.setProjectionMap(sCategoryProjectionMap);
                break;
            case TYPE_SINGLE_CATEGORY:
            	qb.setTables("tb_category");
                qb.setProjectionMap(sCategoryProjectionMap);
                break; 
            case TYPE_COLLECTION_GUIDE:
                qb.setTables("tb_guide");
                qb.setProjectionMap(sGuideProjectionMap);
                break;
            case TYPE_SINGLE_GUIDE:
                qb.setTables("tb_guide");
                qb.setProjectionMap(sGuideProjectionMap);
                break;  
            case TYPE_GAMECARD:
                qb.setTables("tb_gamecard");
                qb.setProjectionMap(sGameGardProjectMap);
                break;
            case TYPE_COLLECTION_TRAFFIC:
                qb.setTables("tb_traffic");
                qb.setProjectionMap(sTrafficProjectionMap);
                break;
                
            case TYPE_SINGLE_TRAFFIC:
            	qb.setTables("tb_traffic");
                qb.setProjectionMap(sTrafficProjectionMap);
                break;
            case TYPE_COLLECTION_TAG:
                qb.setTables("tb_tag");
                qb.setProjectionMap(sTagProjectionMap);
                break;
            case TYPE_SINGLE_TAG:
                qb.setTables("tb_tag");
                qb.setProjectionMap(sTagProjectionMap);
                break;
            case TYPE_COLLECTION_ACCELERATE:
                qb.setTables("tb_accelerate");
                qb.setProjectionMap(sAccelerateProjectionMap);
                break;
            case TYPE_SINGLE_ACCELERATE:
                qb.setTables("tb_accelerate");
                qb.setProjectionMap(sAccelerateProjectionMap);
                break;
            case TYPE_COLLECTION_VISUAL_CATEGORY:
                qb.setTables("tb_game_visual_category");
                qb.setProjectionMap(sGameVisualCategoryMap);
                break;
            case TYPE_SINGLE_VISUAL_CATEGORY:
                qb.setTables("tb_game_visual_category");
                qb.setProjectionMap(sGameVisualCategoryMap);
                break;
                
            // No projection map is set for the views, so requested names go into the SELECT
            // unchanged, and a null projection reads every column the view has.
            case TYPE_COLLECTION_GAME_INFO_VIEW:
                qb.setTables("tb_game_info_view");
                break;
            case TYPE_COLLECTION_INSTALLED_GAME_INFO_VIEW:
                qb.setTables("tb_installed_game_info_view");
                break;
            default:
            	// Returning null here covers NO_MATCH and both single view codes; callers must
            	// check for null before using the cursor.
            	return null;    
            }

            // Reads through the readable database; groupBy and having are never used, and a null
            // sortOrder leaves row order to SQLite.
            Cursor c = qb.query(mDBHelper.getReadableDatabase(), projection, selection, selectionArgs,
                    null/*groupBy*/, null/*having*/, sortOrder);
            // Registering the request URI lets the cursor's observers learn when insert, update or
            // delete notify that URI. For the view URIs, that signal comes from
            // notifyGameInfoView.
            c.setNotificationUri(getContext().getContentResolver(), uri);
           return c; 
		}

	/**
	 * Collection URIs apply the caller's selection to the table. Single-item URIs ignore selection
	 * and selectionArgs and instead match the path segment against a key column of that table,
	 * such as gm_package_name for game or ab_album_uuid for album. Returns the number of rows
	 * changed.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		// The writable database is fetched before routing, even for codes that end up updating
		// nothing.
		SQLiteDatabase db = mDBHelper.getWritableDatabase();

		int count=0;
		int match = sUriMatcher.match(uri);
		switch (match) {
            // With a null selection, a collection update changes every row in the table.
            case TYPE_COLLECTION_GAME:
                count = db.update("tb_game", values, selection, selectionArgs);
                break;
            case TYPE_SINGLE_GAME: {
                // Example: for game/com.example.app the path segments are game and
                // com.example.app, so index 1 is the package name. It is bound to
                // gm_package_name=? as an argument rather than joined into the SQL text.
                String packageName = uri.getPathSegments().get(1);
                count = db.update("tb_game", values, "gm_package_name=?",
                        new String[]{packageName});
                break;
            }
            case TYPE_COLLECTION_DOWNLOAD:
                count = db.update("tb_download", values, selection, selectionArgs);
                break;
            case TYPE_SINGLE_DOWNLOAD: {
                String packageName = uri.getPathSegments().get(1);
                count = db.update("tb_download", values, "dl_package_name=?",
                        new String[]{packageName});
                break;
            }
            case TYPE_COLLECTION_ALBUM:
                count = db.update("tb_album", values, selection, selectionArgs);
                break;
            case TYPE_SINGLE_ALBUM: {
                // Album rows are found by their uuid segment, not by _id.
                String albumuuid = uri.getPathSegments().get(1);
                count = db.update("tb_album", values, "ab_album_uuid=?",
                        new String[]{albumuuid});
                break;
            }
            case TYPE_COLLECTION_INSTALLED:
                count = db.update("tb_installed", values, selection, selectionArgs);
                break;
            case TYPE_SINGLE_INSTALLED: {
                String packageName = uri.getPathSegments().get(1);
                count = db.update("tb_installed", values, "it_package_name=?",
                        new String[]{packageName});
                break;
            }

            case TYPE_COLLECTION_NOTGAME:
                count = db.update("tb_notgame", values, selection, selectionArgs);
                break;
            case TYPE_SINGLE_NOTGAME: {
                String packageName = uri.getPathSegments().get(1);
                count = db.update("tb_notgame", values, "ng_package_name=?",
                        new String[]{packageName});
                break;
            }
            case TYPE_COLLECTION_INSTALLEDGAMES:
                count = db.update("tb_installedgames", values, selection, selectionArgs);
                break;
            case TYPE_SINGLE_INSTALLEDGAMES: {
                String packageName = uri.getPathSegments().get(1);
                count = db.update("tb_installedgames", values, "ig_package_name=?",
                        new String[]{packageName});
                break;
            }
            case TYPE_COLLECTION_SEARCH_HISTORY:
                count = db.update("tb_search_history", values, selection, selectionArgs);
                break;
            case TYPE_SINGLE_SEARCH_HISTORY: {
                // The keyword segment is matched exactly against sh_keyword, so every history row
                // with that keyword is updated.
                String keyword = uri.getPathSegments().get(1);
                count = db.update("tb_search_history", values, "sh_keyword=?",
                        new String[]{keyword});
                break;
            }
            case TYPE_COLLECTION_NOTEXIST:
                count = db.update("tb_notexist", values, selection, selectionArgs);
                break;
            case TYPE_SINGLE_NOTEXIST: {
                String packageName = uri.getPathSegments().get(1);
                count = db.update("tb_notexist", values, "ne_package_name=?",
                        new String[]{packageName});
                break;
            }
            case TYPE_COLLECTION_CATEGORY:
                count = db.update("tb_category", values, selection, selectionArgs);
                break;
            case TYPE_SINGLE_CATEGORY: {
                // Category single updates match on cg_code, so the segment must be a category code
                // rather than a row id.
                String categoryCode = uri.getPathSegments().get(1);
                count = db.update("tb_category", values, "cg_code=?",
                        new String[]{categoryCode});
                break;
            }
            case TYPE_COLLECTION_GUIDE:
                count = db.update("tb_guide", values, selection, selectionArgs);
                break;
            case TYPE_SINGLE_GUIDE: {
                // Guide single updates match guide_id, not the _id column.
                String guideId = uri.getPathSegments().get(1);
                count = db.update("tb_guide", values, "guide_id=?",
                        new String[]{guideId});
                break;
            }
    
            case TYPE_COLLECTION_TRAFFIC:
                count = db.update("tb_traffic", values, selection, selectionArgs);
                break;
            case TYPE_SINGLE_TRAFFIC: {
                // Traffic single updates match tf_uuid.
                String uuid = uri.getPathSegments().get(1);
                count = db.update("tb_traffic", values, "tf_uuid=?",
                        new String[]{uuid});
                break;         
            }
        
            case TYPE_COLLECTION_TAG:
                count = db.update("tb_tag", values, selection, selectionArgs);
                break;
            case TYPE_SINGLE_TAG: {
                // Tag single updates match tg_code.
                String tagCode = uri.getPathSegments().get(1);
                count = db.update("tb_tag", values, "tg_code=?", 
                        new String[]{tagCode});
                break;
            }
            
            case TYPE_COLLECTION_ACCELERATE:
                count = db.update("tb_accelerate", values, selection, selectionArgs);
                break;
            case TYPE_SINGLE_ACCELERATE: {
                // Accelerate single updates match acc_packagename.
                String packagename = uri.getPathSegments().get(1);
                count = db.update("tb_accelerate", values, "acc_packagename=?",
                        new String[]{packagename});
                break;
            }
            case TYPE_COLLECTION_VISUAL_CATEGORY:
                count = db.update("tb_game_visual_category", values, selection, selectionArgs);
                break;
            case TYPE_SINGLE_VISUAL_CATEGORY: {
                // Visual category single updates match vs_package_name, so every category row for
                // that package changes.
                String packagename = uri.getPathSegments().get(1);
                count = db.update("tb_game_visual_category", values, "vs_package_name=?",
                        new String[]{packagename});
                break;
            }

		}

		// Runs for every code, including fulldownload, gamecard, the views and unmatched URIs,
		// where count stays 0 because no branch ran.
		getContext().getContentResolver().notifyChange(uri, null);
        // Game, download and installed updates also notify the view URIs that include those
        // tables.
        notifyGameInfoView(match);
		// count is the number of rows SQLite changed; it can be 0 when the key or selection
		// matched nothing.
		return count;
	}

}
