/*
 * Owns the app's local SQLite database: it holds the schema as SQL strings, builds it from scratch
 * in onCreate, and moves an older database forward in onUpgrade through a chain of numbered steps,
 * each upgradeToVersionN bringing it to version N. getInstance hands out one shared helper, and
 * SQLiteOpenHelper decides which callback runs by comparing the stored version with DB_VERSION.
 * Any SQLiteException during an upgrade, and every downgrade, falls back to recreateDB. recreateDB
 * drops all tables and views except tb_gamecard and then calls onCreate again, so tb_gamecard is
 * the one table whose rows survive that path.
 */
package com.lenovo.gamecenter.platform.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lenovo.gamecenter.platform.utils.AppUtil;

/**
 * SQLiteOpenHelper subclass; callers go through getInstance because both constructors are private.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

  /**
   * Used by SQLiteOpenHelper as the database file name, so changing it makes the app open a new,
   * empty database instead of the existing one.
   */
  private final static String DB_NAME = "game_world";

  /**
   * Compared with the version stored in the file: a lower stored value runs onUpgrade and a higher
   * one runs onDowngrade. The last block of onUpgrade runs step 116, so raising this number needs
   * a new upgradeToVersionN step and a matching block after it.
   */
  private static final int DB_VERSION = 116;

  /**
   * Set once inside the synchronized getInstance and never cleared, so it keeps the Context passed
   * on the first call.
   */
  private static DatabaseHelper mInstance = null;

  /**
   * Used by onCreate and by steps 8 and 100, so any column added here reaches fresh databases and
   * databases that pass through those steps. A database upgraded past them gets the column only
   * from a matching ADD_COLUMN step. idx_game_packge_name makes gm_package_name unique, so there
   * is at most one row per package.
   */
  private static final String CREATE_TAB_GAME = "CREATE TABLE IF NOT EXISTS tb_game ("
      + "_id INTEGER PRIMARY KEY AUTOINCREMENT, gm_app_type_code TEXT, gm_package_name TEXT NOT NULL, "
      + "gm_game_name TEXT NOT NULL, gm_version_name TEXT NOT NULL, gm_version_code INTEGER DEFAULT 0, "
      + "gm_rating REAL, gm_supported_language TEXT, gm_excellent INTEGER DEFAULT 0, gm_offical INTEGER DEFAULT 0, "
      + "gm_chinesize INTEGER DEFAULT 0, gm_no_add INTEGER DEFAULT 0, gm_description TEXT, "
      + "gm_short_desc TEXT, gm_first_publish INTEGER DEFAULT 0, gm_version_code_num INTEGER DEFAULT 0, "
      + "gm_developer_id TEXT, gm_developer_name TEXT, gm_author_pro_num INTEGER DEFAULT 0, gm_icon_addr TEXT NOT NULL, "
      + "gm_publish_date INTEGER DEFAULT 0, gm_definition TEXT, gm_download_count TEXT NOT NULL, gm_comments_num INTEGER DEFAULT 0, "
      + "gm_language INTEGER DEFAULT 0, gm_lca_id INTEGER DEFAULT 0, gm_size INTEGER DEFAULT 0, gm_price TEXT, gm_discount TEXT, "
      + "gm_hot INTEGER DEFAULT 0, gm_snap_list TEXT, gm_full_snap_list TEXT, gm_real_down_count INTEGER DEFAULT 0, "
      + "gm_overflow_rice TEXT, gm_sms_support INTEGER DEFAULT 0, gm_is_pay INTEGER DEFAULT 0, gm_brief_comments TEXT, "
      + "gm_one_Star INTEGER DEFAULT 0, gm_two_stars INTEGER DEFAULT 0, gm_three_stars INTEGER DEFAULT 0, "
      + "gm_four_stars INTEGER DEFAULT 0, gm_five_stars INTEGER DEFAULT 0, gm_recommend TEXT, gm_favorite INTEGER DEFAULT 0, "
      + "gm_check_time INTEGER DEFAULT 0,"
	  + "gm_like_count INTEGER DEFAULT 0, gm_dislike_count INTEGER DEFAULT 0,"
	  + "gm_with_net INTEGER DEFAULT 0, gm_with_virus INTEGER DEFAULT 0,"
	  + "gm_request_guide INTEGER DEFAULT 0,"
	  + "gm_is_cachecomment INTEGER DEFAULT 0,"
	  + "gm_request_comment_times INTEGER DEFAULT 0,gm_comments_count INTEGER DEFAULT 0,"
      + "game_bbs TEXT, category_name TEXT, " 
      + "gm_feature_tags TEXT, "
      + "gm_has_gift INTEGER DEFAULT 0,"
      + "gm_has_strategy INTEGER DEFAULT 0,"
      + "gm_activity_url TEXT,"
      + "gm_strategy_updated INTEGER DEFAULT 0,"
      + "gm_giftbag_updated INTEGER DEFAULT 0,"
      + "gm_strategy_list_string TEXT, "
      + "gm_gift_list_string TEXT, "
      + "gm_activity_list_string TEXT, "
      + "gm_video_list_string TEXT, "
      + "gm_recommend_list_string TEXT, "
      + "gm_service_tel TEXT, "
      + "gm_service_mail TEXT, "
      + "gm_service_time TEXT, "
      + "gm_service_qq_group TEXT, "
      + "gm_service_wechat TEXT, "
      + "gm_tags TEXT, "
      + "gm_newlanguage TEXT,"
      + "gm_detail_check_time TEXT, gm_detail_net_state TEXT, "
      + "gm_game_type INTEGER DEFAULT 0, "
      + "gm_game_min_sdk  INTEGER DEFAULT 0, "
      + "gm_game_min_sdk_name TEXT "
      + ");";

  /**
   * One row per package through the unique index on it_package_name; both views join it to tb_game
   * on that package name.
   */
  private static final String CREATE_TAB_INSTALLED = "CREATE TABLE IF NOT EXISTS tb_installed ("
      + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
      + "it_package_name TEXT NOT NULL, it_upgradable INTEGER DEFAULT 0, it_new_version_name TEXT, "
      + "it_new_version_code INTEGER DEFAULT 0, it_new_app_size INTEGER DEFAULT 0, "
      + "it_publish_date INTEGER DEFAULT 0, it_is_smart INTEGER DEFAULT 0, "
      + "it_lmd5 TEXT, it_tmd5 TEXT, it_patch_size INTEGER DEFAULT 0, "
      + "it_type INTEGER DEFAULT 0"
      + ");";

  /**
   * The unique index on dl_package_name allows one download row per package. Status and dl_downId
   * start at -1 and dl_type at 1 when no value is given. Steps 6, 9 and 103 drop and rebuild the
   * table from this string, so download rows are lost at each of them.
   */
  private static final String CREATE_TAB_DOWNLOAD = "CREATE TABLE IF NOT EXISTS tb_download ("
      + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
      + "dl_package_name TEXT NOT NULL, dl_game_name TEXT NOT NULL, dl_version_code INTEGER DEFAULT 0, "
      + "dl_type INTEGER DEFAULT 1, dl_icon_addr TEXT, dl_lca_file_name TEXT, dl_apk_file_name TEXT, "
      + "dl_file_size INTEGER DEFAULT 0, dl_url TEXT, dl_md5 TEXT, "
      + "dl_status INTEGER DEFAULT -1, dl_offset INTEGER DEFAULT 0, dl_percentage INTEGER DEFAULT 0, "
      + "dl_is_smart INTEGER DEFAULT 0, dl_start_time INTEGER DEFAULT 0, dl_magic_download INTEGER DEFAULT 0, "
      + "dl_version_name TEXT, dl_reason INTEGER DEFAULT 0, dl_completed_time INTEGER DEFAULT 0, "
      + "dl_other1 TEXT, dl_other2 TEXT, dl_other3 TEXT, dl_other4 TEXT, dl_other5 TEXT, dl_speed INTEGER DEFAULT 0, "
      + "dl_downId INTEGER DEFAULT -1, dl_unzip_offset INTEGER DEFAULT 0, dl_unzip_size INTEGER DEFAULT 0"
      + ");";

  /**
   * ab_album_uuid is the unique key through idx_album_uuid.
   */
  private static final String CREATE_TAB_ALBUM = "CREATE TABLE IF NOT EXISTS tb_album ("
      + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
      + "ab_album_uuid TEXT NOT NULL,"
      + "ab_album_detail TEXT NOT NULL,"
      + "ab_check_time INTEGER DEFAULT 0);";

  /**
   * Holds only package names, each at most once through its unique index.
   */
  private static final String CREATE_TAB_NOTGAME = "CREATE TABLE IF NOT EXISTS tb_notgame ("
      +"_id INTEGER PRIMARY KEY AUTOINCREMENT,"
      + "ng_package_name TEXT NOT NULL);";

  /**
   * Same shape as tb_notgame: one unique package name per row.
   */
  private static final String CREATE_TAB_INSTALLEDGAMES = "CREATE TABLE IF NOT EXISTS tb_installedgames ("
          +"_id INTEGER PRIMARY KEY AUTOINCREMENT,"
          + "ig_package_name TEXT NOT NULL);";

  /**
   * Unique on the pair of package name and version code, so the same package can have one row for
   * each version code.
   */
  private static final String CREATE_TAB_NOTEXIST = "CREATE TABLE IF NOT EXISTS tb_notexist ("
      + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
      + "ne_package_name TEXT NOT NULL, "
      + "ne_version_code INTEGER DEFAULT 0);";

  /**
   * sh_keyword is unique, so a keyword can be stored only once no matter how many times it is
   * searched.
   */
  private static final String CREATE_TAB_SEARCH_HISTORY = "CREATE TABLE IF NOT EXISTS tb_search_history ("
      + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
      + "sh_keyword TEXT NOT NULL, sh_add_time INTEGER DEFAULT 0);";
  
  /**
   * cg_code is the unique key; cg_code and cg_name are the only NOT NULL text columns.
   */
  private static final String CREATE_TAB_CATEGORY = "CREATE TABLE IF NOT EXISTS tb_category ("
          + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
          + "cg_booked INTEGER DEFAULT 0,"
          + "cg_code TEXT NOT NULL,"
          + "cg_en_name TEXT ,"
          + "cg_has_child INTEGER DEFAULT 0,"
          + "cg_icon_addr TEXT ,"
          + "cg_name TEXT NOT NULL,"
          + "cg_remark TEXT,"
          + "cg_book_count TEXT,"
          + "cg_father_code TEXT);";

  /**
   * Unique on the pair of tf_uuid and tf_packagename. Most of the usage values are kept as TEXT
   * rather than numbers.
   */
  private static final String CREATE_TAB_TRAFFIC ="CREATE TABLE IF NOT EXISTS tb_traffic ("
      + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
      + "tf_uuid TEXT NOT NULL,"
      + "tf_mobile TEXT,"
      + "tf_wlan TEXT,"
      + "tf_packagename TEXT,"
      + "tf_last_type TEXT,"
      + "tf_last_boot_mobile TEXT,"
      + "tf_last_boot_wlan TEXT,"
      + "tf_predata TEXT,"
      + "tf_removed INTEGER DEFAULT 0 ,"
      + "tf_lastusage_duration TEXT,"
      + "tf_lastusage_time TEXT);";
  
  /**
   * guide_id is unique, and seven text columns are NOT NULL, so an insert without any of them
   * fails. game_type defaults to 0 in a table built from this string.
   */
  private static final String CREATE_TAB_GUIDE ="CREATE TABLE IF NOT EXISTS tb_guide ("
      + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
      + "guide_id TEXT NOT NULL,"
      + "package_name TEXT NOT NULL,"
      + "version_code TEXT NOT NULL,"
      + "guide_title TEXT NOT NULL,"
      + "guide_description TEXT NOT NULL,"
      + "guide_url TEXT NOT NULL,"
      + "guide_icon_url TEXT NOT NULL,"
      + "guide_game_name  TEXT ,"
      + "game_type  INTEGER DEFAULT 0"
      + ");";

  /**
   * acc_packagename is unique through idx_accelerate_packge_name.
   */
  private static final String CREATE_TAB_ACCELERATE = "CREATE TABLE IF NOT EXISTS tb_accelerate ("
          + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
          + "acc_packagename TEXT NOT NULL); ";

  /**
   * The only table recreateDB keeps. A row is unique on its user id, package name and gamecard_id
   * together. The last three columns are also added by step 112 and by recreateDB for tables
   * created before them.
   */
  private static final String CREATE_TAB_GAMECARD ="CREATE TABLE IF NOT EXISTS tb_gamecard("
          + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
          + "lenovo_id TEXT NOT NULL,"
          + "package_name TEXT NOT NULL,"
          + "gamecard_id INTEGER DEFAULT 0,"
          + "game_title TEXT NOT NULL,"
          + "gamecard_icon_url TEXT,"
          + "gamecard_detail TEXT NOT NULL,"
          + "game_deadline TEXT NOT NULL,"
          + "gamecard_key TEXT NOT NULL,"
          + "gamecard_title TEXT, "
          + "game_category TEXT, "
          + "game_size INTEGER DEFAULT 0 "
          + ");";
  /**
   * createIndex builds no index for this table, so tg_code has no unique constraint.
   */
  private static final String CREATE_TAB_TAG ="CREATE TABLE IF NOT EXISTS tb_tag ("
          + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
          + "tg_book_count TEXT,"
          + "tg_booked INTEGER DEFAULT 0,"
          + "tg_code TEXT NOT NULL,"
          + "tg_icon_addr TEXT,"
          + "tg_name TEXT,"
          + "tg_category_code TEXT,"
          + "tg_category_name TEXT);";
  
  /**
   * No index is built on this table, so one package can have rows under several category names. It
   * is the driving table of tb_game_info_view.
   */
  private static final String CREATE_TAB_GAME_VISUAL_CATEGORY = "CREATE TABLE IF NOT EXISTS tb_game_visual_category ("
      + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
      + "vs_package_name TEXT NOT NULL,"
      + "vs_category_name TEXT NOT NULL,"
      + "vs_week_recommend INTEGER DEFAULT 0,"
      + "vs_other1 TEXT,"
      + "vs_other2 TEXT);";
  
  /**
   * Each row comes from tb_game_visual_category. The LEFT OUTER JOINs keep it even when tb_game,
   * tb_download or tb_installed has no row for that package, and the missing side's columns are
   * null. For example, a category row for a package that has a game row but no download row yields
   * filled gm_ columns and null dl_ columns.
   */
  private static final String CREATE_GAME_INFO_VIEW = "CREATE VIEW IF NOT EXISTS tb_game_info_view "
      + "AS SELECT * FROM tb_game_visual_category "
      + "LEFT OUTER JOIN tb_game ON ( tb_game_visual_category.vs_package_name = tb_game.gm_package_name ) "
      + "LEFT OUTER JOIN tb_download ON ( tb_game.gm_package_name = tb_download.dl_package_name ) "
      + "LEFT OUTER JOIN tb_installed ON ( tb_game.gm_package_name = tb_installed.it_package_name );";

  /**
   * All of these use IF NOT EXISTS, so createIndex and the upgrade steps can run them again on a
   * database that already has them without an error. Every UNIQUE one makes SQLite reject a second
   * row with the same key.
   */
  private static final String CREATE_IDX_GAME_PACKAGE_NAME = "CREATE UNIQUE INDEX IF NOT EXISTS idx_game_packge_name ON tb_game(gm_package_name);";
  /**
   * Not unique: it only speeds lookups by gm_favorite, and many rows may share a value.
   */
  private static final String CREATE_IDX_GAME_FAVORITE = "CREATE INDEX IF NOT EXISTS idx_game_favorite ON tb_game(gm_favorite);";
  private static final String CREATE_IDX_INSTALLED_PACKAGE_NAME = "CREATE UNIQUE INDEX IF NOT EXISTS idx_installed_packge_name ON tb_installed(it_package_name);";
  private static final String CREATE_IDX_DOWNLOAD_PACKAGE_NAME = "CREATE UNIQUE INDEX IF NOT EXISTS idx_download_pn ON tb_download(dl_package_name);";
  private static final String CREATE_IDX_ALBUM_UUID = "CREATE UNIQUE INDEX IF NOT EXISTS idx_album_uuid ON tb_album(ab_album_uuid);";
  private static final String CREATE_IDX_NOTGAME_PACKAGE_NAME = "CREATE UNIQUE INDEX IF NOT EXISTS idx_notgame_packge_name ON tb_notgame(ng_package_name);";
  private static final String CREATE_IDX_INSTALLED_GAMES_PACKAGE_NAME = "CREATE UNIQUE INDEX IF NOT EXISTS idx_installedgames_packge_name ON tb_installedgames(ig_package_name);";
  private static final String CREATE_IDX_ACCELERATE_PACKAGE_NAME = "CREATE UNIQUE INDEX IF NOT EXISTS idx_accelerate_packge_name ON tb_accelerate(acc_packagename);";
  /**
   * Unique on the pair, unlike the single-column package indexes above.
   */
  private static final String CREATE_IDX_NOTEXIST_PKGVC = "CREATE UNIQUE INDEX IF NOT EXISTS idx_notexist_pkgvc ON tb_notexist(ne_package_name, ne_version_code);";
  private static final String CREATE_IDX_SEARCH_HISTORY_KEYWORD = "CREATE UNIQUE INDEX IF NOT EXISTS idx_search_history_keyword ON tb_search_history(sh_keyword);";
  private static final String CREATE_IDX_CATEGORY_CODE = "CREATE UNIQUE INDEX IF NOT EXISTS idx_category_code ON tb_category(cg_code);";
  /**
   * Two-column key. Building it over a table that already has duplicate pairs fails with an
   * SQLiteException.
   */
  private static final String CREATE_IDX_TRAFFIC_UID = "CREATE UNIQUE INDEX IF NOT EXISTS idx_traffc_uid ON tb_traffic(tf_uuid,tf_packagename);";
  private static final String CREATE_IDX_GUIDE_GUIDE_ID = "CREATE UNIQUE INDEX IF NOT EXISTS idx_guide_guide_id ON tb_guide(guide_id);";
  /**
   * Three-column key matching the uniqueness rule of tb_gamecard.
   */
  private static final String CREATE_IDX_GAMECARD_PACKAGE_NAME_AND_GAMECARD_ID = "CREATE UNIQUE INDEX IF NOT EXISTS idx_gamecard_package_name_gamecard_id ON tb_gamecard(lenovo_id,package_name,gamecard_id);";

  /**
   * ALTER statements for tables built from older CREATE strings. SQLite rejects ADD COLUMN for a
   * column that already exists, so running one on a table that has it throws an SQLiteException.
   */
  private static final String ADD_COLUMN_CATEGORY_NAME = "ALTER TABLE tb_game ADD COLUMN category_name TEXT;";
  private static final String ADD_COLUMN_DOWNLOAD_MAGIC_DOWNLOAD = "ALTER TABLE tb_download ADD COLUMN dl_magic_download INTEGER DEFAULT 0;";
  private static final String ADD_COLUMN_DOWNLOAD_VERSION_NAME = "ALTER TABLE tb_download ADD COLUMN dl_version_name TEXT;";
  private static final String ADD_COLUMN_DOWNLOAD_REASON = "ALTER TABLE tb_download ADD COLUMN dl_reason INTEGER DEFAULT 0;";
  private static final String ADD_COLUMN_DOWNLOAD_COMPLETED_TIME = "ALTER TABLE tb_download ADD COLUMN dl_completed_time INTEGER DEFAULT 0;";
  private static final String ADD_COLUMN_DOWNLOAD_OTHER1 = "ALTER TABLE tb_download ADD COLUMN dl_other1 TEXT;";
  private static final String ADD_COLUMN_DOWNLOAD_OTHER2 = "ALTER TABLE tb_download ADD COLUMN dl_other2 TEXT;";
  private static final String ADD_COLUMN_DOWNLOAD_OTHER3 = "ALTER TABLE tb_download ADD COLUMN dl_other3 TEXT;"; 
  private static final String ADD_COLUMN_DOWNLOAD_OTHER4 = "ALTER TABLE tb_download ADD COLUMN dl_other4 TEXT;"; 
  private static final String ADD_COLUMN_DOWNLOAD_OTHER5 = "ALTER TABLE tb_download ADD COLUMN dl_other5 TEXT;"; 
  private static final String ADD_COLUMN_DOWNLOAD_SPEED = "ALTER TABLE tb_download ADD COLUMN dl_speed INTEGER DEFAULT 0;"; 
  /**
   * Default -1 matches the CREATE string, so rows that exist when step 111 runs read the same as
   * new rows.
   */
  private static final String ADD_COLUMN_DOWNLOAD_DOWNID = "ALTER TABLE tb_download ADD COLUMN dl_downId INTEGER DEFAULT -1;"; 
  
  /**
   * Both unzip columns are added by step 115.
   */
  private static final String ADD_COLUMN_DOWNLOAD_UNZIP_OFFSET = "ALTER TABLE tb_download ADD COLUMN dl_unzip_offset INTEGER DEFAULT 0;"; 
  private static final String ADD_COLUMN_DOWNLOAD_UNZIP_SIZE = "ALTER TABLE tb_download ADD COLUMN dl_unzip_size INTEGER DEFAULT 0;"; 
  
  private static final String ADD_COLUMN_GUIDE_GAME_NAME = "ALTER TABLE tb_guide ADD COLUMN guide_game_name TEXT;";
  
  private static final String ADD_COLUMN_GAMECARD_GAMECARDTITLE = "ALTER TABLE tb_gamecard ADD COLUMN gamecard_title TEXT;";
  private static final String ADD_COLUMN_GAMECARD_GAMECATEGORY = "ALTER TABLE tb_gamecard ADD COLUMN game_category TEXT;";
  private static final String ADD_COLUMN_GAMECARD_GAMESIZE = "ALTER TABLE tb_gamecard ADD COLUMN game_size INTEGER DEFAULT 0;";
  private static final String ADD_COLUMN_GAME_HASGIFT = "ALTER TABLE tb_game ADD COLUMN gm_has_gift INTEGER DEFAULT 0;"; 
  private static final String ADD_COLUMN_GAME_HASSTRATEGY = "ALTER TABLE tb_game ADD COLUMN gm_has_strategy INTEGER DEFAULT 0;"; 
  private static final String ADD_COLUMN_GAME_ACTIVITYURL = "ALTER TABLE tb_game ADD COLUMN gm_activity_url TEXT;"; 

  private static final String ADD_COLUMN_GAME_IS_STRATEGY_UPDATED = "ALTER TABLE tb_game ADD COLUMN gm_strategy_updated INTEGER DEFAULT 0;"; 
  private static final String ADD_COLUMN_GAME_IS_GIFTBAG_UPDATED = "ALTER TABLE tb_game ADD COLUMN gm_giftbag_updated INTEGER DEFAULT 0;"; 
  
  private static final String ADD_COLUMN_TRAFFIC_PREDATA = "ALTER TABLE tb_traffic ADD COLUMN tf_predata TEXT;";
  private static final String ADD_COLUMN_TRAFFIC_REMOVED = "ALTER TABLE tb_traffic ADD COLUMN tf_removed INTEGER DEFAULT 0;";

  private static final String ADD_COLUMN_GAME_FEATURE_TAGS = "ALTER TABLE tb_game ADD COLUMN gm_feature_tags TEXT;";
  
  /**
   * These fourteen text columns are added together by step 113. Rows that already exist read null
   * for each of them.
   */
  private static final String ADD_COLUMN_GAME_STRATEGY_AND_OTHERS="ALTER TABLE tb_game ADD COLUMN gm_strategy_list_string TEXT ; " ;
  private static final String ADD_COLUMN_GAME_STRATEGY_AND_OTHERS1="ALTER TABLE tb_game ADD COLUMN gm_gift_list_string TEXT; " ;
  private static final String ADD_COLUMN_GAME_STRATEGY_AND_OTHERS2="ALTER TABLE tb_game ADD COLUMN gm_activity_list_string TEXT; " ;
  private static final String ADD_COLUMN_GAME_STRATEGY_AND_OTHERS3="ALTER TABLE tb_game ADD COLUMN gm_video_list_string TEXT; " ;
  private static final String ADD_COLUMN_GAME_STRATEGY_AND_OTHERS4="ALTER TABLE tb_game ADD COLUMN gm_recommend_list_string TEXT; " ;
  private static final String ADD_COLUMN_GAME_STRATEGY_AND_OTHERS5="ALTER TABLE tb_game ADD COLUMN gm_service_tel TEXT; " ;
  private static final String ADD_COLUMN_GAME_STRATEGY_AND_OTHERS6="ALTER TABLE tb_game ADD COLUMN gm_service_mail TEXT; " ;
  private static final String ADD_COLUMN_GAME_STRATEGY_AND_OTHERS7="ALTER TABLE tb_game ADD COLUMN gm_service_time TEXT; " ;
  private static final String ADD_COLUMN_GAME_STRATEGY_AND_OTHERS8="ALTER TABLE tb_game ADD COLUMN gm_service_qq_group TEXT; " ;
  private static final String ADD_COLUMN_GAME_STRATEGY_AND_OTHERS9="ALTER TABLE tb_game ADD COLUMN gm_service_wechat TEXT; " ;
  private static final String ADD_COLUMN_GAME_STRATEGY_AND_OTHERS10="ALTER TABLE tb_game ADD COLUMN gm_tags TEXT; " ;
  private static final String ADD_COLUMN_GAME_STRATEGY_AND_OTHERS11="ALTER TABLE tb_game ADD COLUMN gm_newlanguage TEXT; " ;
  private static final String ADD_COLUMN_GAME_STRATEGY_AND_OTHERS12="ALTER TABLE tb_game ADD COLUMN gm_detail_check_time TEXT; " ;
  private static final String ADD_COLUMN_GAME_STRATEGY_AND_OTHERS13="ALTER TABLE tb_game ADD COLUMN gm_detail_net_state TEXT; " ;
 
  
  /**
   * Run by step 114 before the installed view is rebuilt, because that view selects gm_game_type.
   */
  private static final String ADD_COLUMN_GAME_GAMETYPE_AND_MINSDK = 
      "ALTER TABLE tb_game ADD COLUMN gm_game_type INTEGER DEFAULT 0; " ;
  private static final String ADD_COLUMN_GAME_GAMETYPE_AND_MINSDK1 = 
      "ALTER TABLE tb_game ADD COLUMN gm_game_min_sdk INTEGER DEFAULT 0; ";
  private static final String ADD_COLUMN_GAME_GAMETYPE_AND_MINSDK2 = 
      "ALTER TABLE tb_game ADD COLUMN gm_game_min_sdk_name TEXT; " ;
  
 
  
  /**
   * Also run by step 114, because the installed view selects it_type.
   */
  private static final String ADD_COLUMN_INSTALLED_GAME_TYPE = 
      "ALTER TABLE tb_installed ADD COLUMN it_type INTEGER DEFAULT 0;" ;
 
  
  private static final String ADD_COLUMN_GUID_GAME_TYPE = 
      "ALTER TABLE tb_guide ADD COLUMN game_type INTEGER DEFAULT 1;" ;
  
  private static final String ADD_COLUMN_TRAFFIC_USETIME_DATA =
      "ALTER TABLE tb_traffic ADD COLUMN tf_lastusage_time TEXT;";
  
  private static final String ADD_COLUMN_TRAFFIC_LAST_DURATION_DATA =
      "ALTER TABLE tb_traffic ADD COLUMN tf_lastusage_duration INTEGER DEFAULT 0;";
  
  /**
   * _id is qualified with tb_installed because tb_game also has an _id column, and a bare _id
   * would be ambiguous in this join. Since gm_package_name is unique, each installed row matches
   * at most one game row, so the view has one row per tb_installed row. Its game columns are null
   * when that package has no tb_game row.
   */
  private static final String CREATE_INSTALLED_GAME_INFO_VIEW=
	    "CREATE VIEW IF NOT EXISTS tb_installed_game_info_view "
	  + "AS SELECT tb_installed._id,it_package_name,it_upgradable,it_new_version_name,it_new_version_code,it_new_app_size,it_publish_date,it_is_smart,"
	  + "it_lmd5,it_tmd5,it_patch_size,it_type,gm_icon_addr,game_bbs,gm_activity_url,gm_has_gift,gm_giftbag_updated,gm_has_strategy,gm_strategy_updated,"
	  + "gm_check_time,gm_game_type "
	  + "FROM tb_installed "
	  + "LEFT OUTER JOIN tb_game ON ( tb_installed.it_package_name = tb_game.gm_package_name);";
  
  private DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
    super(context, name, factory, version);
  }

  /**
   * Fixed name and version with a null cursor factory, which gives the default cursors.
   * Constructing the helper does not open the file: SQLiteOpenHelper opens it lazily, and onCreate
   * or onUpgrade runs at that point.
   */
  private DatabaseHelper(Context context){
    super(context, DB_NAME, null, DB_VERSION);
  }

  /**
   * Builds the fourteen indexes. Each table must already exist or SQLite throws. Existing indexes
   * are skipped through IF NOT EXISTS.
   */
  private final void createIndex(SQLiteDatabase db) {
    db.execSQL(CREATE_IDX_GAME_PACKAGE_NAME);
    db.execSQL(CREATE_IDX_GAME_FAVORITE);
    db.execSQL(CREATE_IDX_INSTALLED_PACKAGE_NAME);
    db.execSQL(CREATE_IDX_DOWNLOAD_PACKAGE_NAME);
    db.execSQL(CREATE_IDX_ALBUM_UUID);
    db.execSQL(CREATE_IDX_NOTGAME_PACKAGE_NAME);
    db.execSQL(CREATE_IDX_INSTALLED_GAMES_PACKAGE_NAME);
    db.execSQL(CREATE_IDX_ACCELERATE_PACKAGE_NAME);
    db.execSQL(CREATE_IDX_NOTEXIST_PKGVC);
    db.execSQL(CREATE_IDX_SEARCH_HISTORY_KEYWORD);
    db.execSQL(CREATE_IDX_CATEGORY_CODE);
    db.execSQL(CREATE_IDX_TRAFFIC_UID);
    db.execSQL(CREATE_IDX_GUIDE_GUIDE_ID);
    db.execSQL(CREATE_IDX_GAMECARD_PACKAGE_NAME_AND_GAMECARD_ID);
  }

  /**
   * synchronized, so two threads calling at once cannot create two helpers. Only the first call's
   * Context is used, and later calls return the same object whatever they pass.
   */
  @Deprecated
  public final synchronized static DatabaseHelper getInstance(Context context) {
    if (null == mInstance) {
      mInstance = new DatabaseHelper(context);
    }
    return mInstance;
  }

  /**
   * Drops a list of tables, including several names that no CREATE string here builds, then calls
   * recreateDB, which builds the full schema of DB_VERSION. The later steps of onUpgrade still run
   * against that schema afterwards.
   */
  private final void upgradeToVersion4(SQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS tb_category_detail");
    db.execSQL("DROP TABLE IF EXISTS tb_game");
    db.execSQL("DROP TABLE IF EXISTS tb_installed");
    db.execSQL("DROP TABLE IF EXISTS tb_downloading");
    db.execSQL("DROP TABLE IF EXISTS tb_apkid");
    db.execSQL("DROP TABLE IF EXISTS tb_banner_data");
    db.execSQL("DROP TABLE IF EXISTS tb_album");
    db.execSQL("DROP TABLE IF EXISTS tb_news");
    db.execSQL("DROP TABLE IF EXISTS tb_category");
    db.execSQL("DROP TABLE IF EXISTS tb_traffic");
    db.execSQL("DROP TABLE IF EXISTS tb_guide");
    recreateDB(db);
  }

  /**
   * Adds tb_notgame and its unique index. Both statements use IF NOT EXISTS.
   */
  private final void upgradeToVersion5(SQLiteDatabase db) {
    db.execSQL(CREATE_TAB_NOTGAME);
    db.execSQL(CREATE_IDX_NOTGAME_PACKAGE_NAME);
  }

  /**
   * Rebuilds tb_download from the current string, so every download row is lost.
   */
  private final void upgradeToVersion6(SQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS tb_download");
    db.execSQL(CREATE_TAB_DOWNLOAD);
    db.execSQL(CREATE_IDX_DOWNLOAD_PACKAGE_NAME);
  }

  /**
   * Rebuilds tb_search_history, so every saved keyword is lost.
   */
  private final void upgradeToVersion7(SQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS tb_search_history");
    db.execSQL(CREATE_TAB_SEARCH_HISTORY);
    db.execSQL(CREATE_IDX_SEARCH_HISTORY_KEYWORD);
  }

  /**
   * Rebuilds tb_game and its two indexes, losing every game row, and adds tb_notexist with its
   * unique pair index.
   */
  private final void upgradeToVersion8(SQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS tb_game");
    db.execSQL(CREATE_TAB_GAME);
    db.execSQL(CREATE_IDX_GAME_PACKAGE_NAME);
    db.execSQL(CREATE_IDX_GAME_FAVORITE);
    db.execSQL(CREATE_TAB_NOTEXIST);
    db.execSQL(CREATE_IDX_NOTEXIST_PKGVC);

  }

  private final void upgradeToVersion9(SQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS tb_download");
    db.execSQL(CREATE_TAB_DOWNLOAD);
    db.execSQL(CREATE_IDX_DOWNLOAD_PACKAGE_NAME);
  }

  /**
   * Drops eleven tables and rebuilds them from the current strings. tb_gamecard and tb_tag are
   * created only if missing, so any rows they already hold stay. It then runs createIndex for all
   * indexes. Every stored version below 100 that gets past the blocks above comes through here.
   */
  private final void upgradeToVersion100(SQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS tb_category");
    db.execSQL("DROP TABLE IF EXISTS tb_album");
    db.execSQL("DROP TABLE IF EXISTS tb_download");
    db.execSQL("DROP TABLE IF EXISTS tb_game");
    db.execSQL("DROP TABLE IF EXISTS tb_guide");
    db.execSQL("DROP TABLE IF EXISTS tb_installed");
    db.execSQL("DROP TABLE IF EXISTS tb_notexist");
    db.execSQL("DROP TABLE IF EXISTS tb_notgame");
    db.execSQL("DROP TABLE IF EXISTS tb_search_history");
    db.execSQL("DROP TABLE IF EXISTS tb_traffic");
    db.execSQL("DROP TABLE IF EXISTS tb_accelerate");
    
    db.execSQL(CREATE_TAB_GAME);
    db.execSQL(CREATE_TAB_INSTALLED);
    db.execSQL(CREATE_TAB_DOWNLOAD);
    db.execSQL(CREATE_TAB_ALBUM);
    db.execSQL(CREATE_TAB_NOTGAME);
    db.execSQL(CREATE_TAB_NOTEXIST);
    db.execSQL(CREATE_TAB_SEARCH_HISTORY);
    db.execSQL(CREATE_TAB_CATEGORY);
    db.execSQL(CREATE_TAB_TRAFFIC);
    db.execSQL(CREATE_TAB_GUIDE);
    db.execSQL(CREATE_TAB_ACCELERATE);
    db.execSQL(CREATE_TAB_GAMECARD);
    db.execSQL(CREATE_TAB_TAG);
    
    createIndex(db);
  }

  /**
   * Adds two tb_traffic columns, then the unique pair index. The index build fails if the table
   * already holds duplicate pairs, and that sends onUpgrade to its catch.
   */
  private final void upgradeToVersion102(SQLiteDatabase db) {
    db.execSQL(ADD_COLUMN_TRAFFIC_PREDATA);
    db.execSQL(ADD_COLUMN_TRAFFIC_REMOVED);
    db.execSQL(CREATE_IDX_TRAFFIC_UID);
  }
  
  /**
   * Third rebuild of tb_download, after steps 6 and 9. Download rows are lost again.
   */
  private final void upgradeToVersion103(SQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS tb_download");
    db.execSQL(CREATE_TAB_DOWNLOAD);
    db.execSQL(CREATE_IDX_DOWNLOAD_PACKAGE_NAME);
  }

  /**
   * Rebuilds tb_accelerate, losing its package names.
   */
  private final void upgradeToVersion104(SQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS tb_accelerate");
    db.execSQL(CREATE_TAB_ACCELERATE);
    db.execSQL(CREATE_IDX_ACCELERATE_PACKAGE_NAME);
  }

  /**
   * Adds category_name to tb_game and repeats the two tb_game index statements, which do nothing
   * when the indexes exist.
   */
  private final void upgradeToVersion105(SQLiteDatabase db) {
    db.execSQL(ADD_COLUMN_CATEGORY_NAME);
    db.execSQL(CREATE_IDX_GAME_PACKAGE_NAME);
    db.execSQL(CREATE_IDX_GAME_FAVORITE);

    // the magic download column is only added for application type 2
    if (AppUtil.getApplicationType() == 2) {
      db.execSQL(ADD_COLUMN_DOWNLOAD_MAGIC_DOWNLOAD);
    }
  }
  
  /**
   * Adds five download columns. Existing rows get 0 for the integer ones and null for the text
   * ones.
   */
  private final void upgradeToVersion106(SQLiteDatabase db) {
    db.execSQL(ADD_COLUMN_DOWNLOAD_VERSION_NAME);
    db.execSQL(ADD_COLUMN_DOWNLOAD_REASON);
    db.execSQL(ADD_COLUMN_DOWNLOAD_COMPLETED_TIME);
    db.execSQL(ADD_COLUMN_DOWNLOAD_OTHER1);
    db.execSQL(ADD_COLUMN_DOWNLOAD_OTHER2);
    
  }
  
  /**
   * Rebuilds tb_installedgames and tb_traffic, losing their rows. tb_traffic comes back with the
   * full current column set, including the columns step 102 added.
   */
  private final void upgradeToVersion107(SQLiteDatabase db) {
	db.execSQL("DROP TABLE IF EXISTS tb_installedgames");
	db.execSQL(CREATE_TAB_INSTALLEDGAMES);
	db.execSQL(CREATE_IDX_INSTALLED_GAMES_PACKAGE_NAME);
	db.execSQL("DROP TABLE IF EXISTS tb_traffic");
    db.execSQL(CREATE_TAB_TRAFFIC);
    db.execSQL(CREATE_IDX_TRAFFIC_UID);
  }

  private final void upgradeToVersion108(SQLiteDatabase db) {
    db.execSQL(ADD_COLUMN_GAME_FEATURE_TAGS);
  }
  
  /**
   * Creates the visual-category table first, then the view that uses it as its driving table.
   */
  private void upgradeToVersion109(SQLiteDatabase db) {
    db.execSQL(CREATE_TAB_GAME_VISUAL_CATEGORY);
    db.execSQL(CREATE_GAME_INFO_VIEW);
  }

  /**
   * Four more download columns. dl_speed is 0 for rows that already exist.
   */
  private void upgradeToVersion110(SQLiteDatabase db){
    db.execSQL(ADD_COLUMN_DOWNLOAD_OTHER3);
    db.execSQL(ADD_COLUMN_DOWNLOAD_OTHER4);
    db.execSQL(ADD_COLUMN_DOWNLOAD_OTHER5);
    db.execSQL(ADD_COLUMN_DOWNLOAD_SPEED);
  }

  /**
   * Existing download rows read -1 for dl_downId, the same default a new row gets.
   */
  private void upgradeToVersion111(SQLiteDatabase db){
    db.execSQL(ADD_COLUMN_DOWNLOAD_DOWNID);
  }

  /**
   * Nine ALTERs over tb_guide, tb_game and tb_gamecard. Rows that already exist get 0 in the
   * integer flags and null in the text columns.
   */
  private void upgradeToVersion112(SQLiteDatabase db){
	db.execSQL(ADD_COLUMN_GUIDE_GAME_NAME);  
	db.execSQL(ADD_COLUMN_GAME_HASGIFT);
	db.execSQL(ADD_COLUMN_GAME_HASSTRATEGY);
	db.execSQL(ADD_COLUMN_GAME_ACTIVITYURL);
	db.execSQL(ADD_COLUMN_GAMECARD_GAMECARDTITLE);
	db.execSQL(ADD_COLUMN_GAMECARD_GAMECATEGORY);
	db.execSQL(ADD_COLUMN_GAMECARD_GAMESIZE);
	
	db.execSQL(ADD_COLUMN_GAME_IS_STRATEGY_UPDATED);
	db.execSQL(ADD_COLUMN_GAME_IS_GIFTBAG_UPDATED);
  }

  /**
   * Adds fourteen text columns to tb_game, each null for rows that already exist.
   */
  private void upgradeToVersion113(SQLiteDatabase db){
  db.execSQL(ADD_COLUMN_GAME_STRATEGY_AND_OTHERS);
  db.execSQL(ADD_COLUMN_GAME_STRATEGY_AND_OTHERS1);
  db.execSQL(ADD_COLUMN_GAME_STRATEGY_AND_OTHERS2);
  db.execSQL(ADD_COLUMN_GAME_STRATEGY_AND_OTHERS3);
  db.execSQL(ADD_COLUMN_GAME_STRATEGY_AND_OTHERS4);
  db.execSQL(ADD_COLUMN_GAME_STRATEGY_AND_OTHERS5);
  db.execSQL(ADD_COLUMN_GAME_STRATEGY_AND_OTHERS6);
  db.execSQL(ADD_COLUMN_GAME_STRATEGY_AND_OTHERS7);
  db.execSQL(ADD_COLUMN_GAME_STRATEGY_AND_OTHERS8);
  db.execSQL(ADD_COLUMN_GAME_STRATEGY_AND_OTHERS9);
  db.execSQL(ADD_COLUMN_GAME_STRATEGY_AND_OTHERS10);
  db.execSQL(ADD_COLUMN_GAME_STRATEGY_AND_OTHERS11);
  db.execSQL(ADD_COLUMN_GAME_STRATEGY_AND_OTHERS12);
  db.execSQL(ADD_COLUMN_GAME_STRATEGY_AND_OTHERS13);
}

  /**
   * The four ALTERs must come first, because the view selects gm_game_type and it_type. The view
   * is dropped before it is created because CREATE VIEW IF NOT EXISTS would leave an older
   * definition untouched.
   */
  private void upgradeToVersion114(SQLiteDatabase db){
    db.execSQL(ADD_COLUMN_GAME_GAMETYPE_AND_MINSDK);
    db.execSQL(ADD_COLUMN_GAME_GAMETYPE_AND_MINSDK1);
    db.execSQL(ADD_COLUMN_GAME_GAMETYPE_AND_MINSDK2);
    db.execSQL(ADD_COLUMN_INSTALLED_GAME_TYPE);
     
    db.execSQL("DROP VIEW IF EXISTS tb_installed_game_info_view");
    db.execSQL(CREATE_INSTALLED_GAME_INFO_VIEW);
  }

  /**
   * Adds the two unzip columns, both 0 for rows that already exist.
   */
  private void upgradeToVersion115(SQLiteDatabase db){
    db.execSQL(ADD_COLUMN_DOWNLOAD_UNZIP_OFFSET);
    db.execSQL(ADD_COLUMN_DOWNLOAD_UNZIP_SIZE);
  }
  /**
   * Adds game_type to tb_guide with default 1 for every row present at this point.
   */
  private void upgradeToVersion116(SQLiteDatabase db){
    db.execSQL(ADD_COLUMN_GUID_GAME_TYPE);
  }

  /**
   * Drops every table and view that onCreate makes except tb_gamecard. That table keeps its rows,
   * and gets the columns of step 112 that it lacks.
   */
  private void recreateDB(SQLiteDatabase db) {
	// Drops cover every table and view onCreate makes except tb_gamecard. Each uses IF EXISTS, so
	// a name that is not present is skipped.
	db.execSQL("DROP TABLE IF EXISTS tb_game");
	db.execSQL("DROP TABLE IF EXISTS tb_installed");
	db.execSQL("DROP TABLE IF EXISTS tb_download");
    db.execSQL("DROP TABLE IF EXISTS tb_album");
    db.execSQL("DROP TABLE IF EXISTS tb_notgame");
    db.execSQL("DROP TABLE IF EXISTS tb_search_history");
    db.execSQL("DROP TABLE IF EXISTS tb_category");
    db.execSQL("DROP TABLE IF EXISTS tb_guide");
    db.execSQL("DROP TABLE IF EXISTS tb_notexist");
    db.execSQL("DROP TABLE IF EXISTS tb_installedgames");
    db.execSQL("DROP TABLE IF EXISTS tb_traffic");
    db.execSQL("DROP TABLE IF EXISTS tb_tag");
    db.execSQL("DROP TABLE IF EXISTS tb_accelerate");
    db.execSQL("DROP TABLE IF EXISTS tb_game_visual_category");
    db.execSQL("DROP VIEW IF EXISTS tb_game_info_view");
    db.execSQL("DROP VIEW IF EXISTS tb_installed_game_info_view");
    // Every CREATE in onCreate uses IF NOT EXISTS, so it rebuilds the dropped objects empty and
    // leaves tb_gamecard and its rows as they are.
    onCreate(db);
    // If onCreate has just built tb_gamecard, the table already has these three columns and each
    // ALTER throws.
    for (String sql : new String[] {ADD_COLUMN_GAMECARD_GAMECARDTITLE,
        ADD_COLUMN_GAMECARD_GAMECATEGORY, ADD_COLUMN_GAMECARD_GAMESIZE}) {
      // Each ALTER has its own try, so one rejected column does not stop the others from being
      // added.
      try {
        db.execSQL(sql);
      } catch (SQLiteException e) {
        // the column is already there
      }
    }
  }

  /**
   * SQLiteOpenHelper calls this for a database file that has no version yet, and recreateDB calls
   * it too. Tables come first, then the views that read them, then createIndex, which needs the
   * tables to exist.
   */
  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL(CREATE_TAB_GAME);
    db.execSQL(CREATE_TAB_INSTALLED);
    db.execSQL(CREATE_TAB_DOWNLOAD);
    db.execSQL(CREATE_TAB_ALBUM);
    db.execSQL(CREATE_TAB_NOTGAME);
    db.execSQL(CREATE_TAB_INSTALLEDGAMES);
    db.execSQL(CREATE_TAB_NOTEXIST);
    db.execSQL(CREATE_TAB_SEARCH_HISTORY);
    db.execSQL(CREATE_TAB_CATEGORY);
    db.execSQL(CREATE_TAB_TRAFFIC);
    db.execSQL(CREATE_TAB_GUIDE);
    db.execSQL(CREATE_TAB_GAMECARD);
    db.execSQL(CREATE_TAB_TAG);

    db.execSQL(CREATE_TAB_ACCELERATE);
    db.execSQL(CREATE_TAB_GAME_VISUAL_CATEGORY);
    db.execSQL(CREATE_GAME_INFO_VIEW);

    // Needs gm_game_type and it_type, both of which the current CREATE strings already include.
    db.execSQL(CREATE_INSTALLED_GAME_INFO_VIEW);
    
    // Indexes go last because each one needs its table from above.
    createIndex(db);
  }

  /**
   * Without this override SQLiteOpenHelper throws on a downgrade. Here any higher stored version
   * is rebuilt, and all data except tb_gamecard rows is lost.
   */
  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    recreateDB(db);
  }

  /**
   * Runs the steps in order, moving oldVersion forward after each one so the next check sees the
   * version just reached.
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // A single try around the whole chain: a failure in any step skips every later step and goes
    // straight to recreateDB.
    try {
      // Below 4 the database is wiped and rebuilt. Versions 4 to 8 then use equality checks, so
      // each one chains into the next. Example: stored version 7 skips the first four blocks, runs
      // step 8 and then step 9, and continues at the block below 100.
      if (oldVersion < 4) {
        upgradeToVersion4(db);
        oldVersion = 4;
      }
      if (oldVersion == 4) {
        upgradeToVersion5(db);
        oldVersion = 5;
      }
      if (oldVersion == 5) {
        upgradeToVersion6(db);
        oldVersion = 6;
      }
      if (oldVersion == 6) {
        upgradeToVersion7(db);
        oldVersion = 7;
      }
      if (oldVersion == 7) {
        upgradeToVersion8(db);
        oldVersion = 8;
      }
      if (oldVersion == 8) {
        upgradeToVersion9(db);
        oldVersion = 9;
      }

      // From here on each check is "less than". Any version below 100, including 9, runs step 100.
      // A stored 100 or 101 skips it and starts at step 102, because no step 101 exists.
      if (oldVersion < 100) {
          upgradeToVersion100(db);
          oldVersion = 100;
      }
      
      // Example: stored version 110 skips every block up to this one and runs steps 111 through
      // 116.
      if (oldVersion < 102) {
        upgradeToVersion102(db);
        oldVersion = 102;
      }
      
      if (oldVersion < 103) {
        upgradeToVersion103(db);
        oldVersion = 103;
      }
      
      if (oldVersion < 104) {
        upgradeToVersion104(db);
        oldVersion = 104;
      }      
      
      if (oldVersion < 105) {
        upgradeToVersion105(db);
        oldVersion = 105;
      }
      if (oldVersion < 106) {
        upgradeToVersion106(db);
        oldVersion = 106;
      }

      if (oldVersion < 107) {
	    upgradeToVersion107(db);
        oldVersion = 107;
      }
      
      if (oldVersion < 108) {
        upgradeToVersion108(db);
        oldVersion = 108;
      }

      if (oldVersion < 109) {
        upgradeToVersion109(db);
        oldVersion = 109;
      }
      
      if (oldVersion < 110) {
        upgradeToVersion110(db);
        oldVersion = 110;
      }
      
      if (oldVersion < 111) {
        upgradeToVersion111(db);
        oldVersion = 111;
      }
      
      if (oldVersion < 112) {
          upgradeToVersion112(db);
          oldVersion = 112;
      }
      
      if (oldVersion < 113) {
        upgradeToVersion113(db);
        oldVersion = 113;
      }

      if (oldVersion < 114) {
        upgradeToVersion114(db);
        oldVersion = 114;
      }
      if (oldVersion < 115) {
        upgradeToVersion115(db);
        oldVersion = 115;
      }  
      // oldVersion is not advanced after this step because no later block reads it.
      if (oldVersion < 116) {
        upgradeToVersion116(db);
      }

    } catch (SQLiteException e) {
      // oldVersion here is the last version reached before the step that failed. For example,
      // starting from 110 and failing in step 113 logs 112.
      Log.e("gw", "SQLiteException -> onUpgrade, recreating db. (oldVersion was " + oldVersion
          + ")", e);
      // Leaves the database at the current schema with every table except tb_gamecard empty. An
      // exception thrown by recreateDB itself is not caught here and leaves onUpgrade.
      recreateDB(db);
    }
  }
}
