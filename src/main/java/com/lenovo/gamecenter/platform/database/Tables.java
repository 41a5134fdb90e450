/*
 * Defines the shared names for a set of tables and views. Each nested class gives a table or view
 * name, a content URI under one authority, a directory MIME type and a single-item MIME type, and
 * column name strings. Most nested classes also give a COLUMNS projection array. Every URI is
 * built by string concatenation from AUTHORITY, which is read from the config once, when the outer
 * class is initialized, so the first read of any nested CONTENT_URI depends on that config being
 * ready. The constants carry no logic, so each literal must agree with the schema and URI matching
 * that use it.
 */
package com.lenovo.gamecenter.platform.database;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

import com.lenovo.gamecenter.platform.ConfigFactory;

/**
 * Acts only as a namespace: it has static members and nested classes, and no instance state.
 */
public class Tables {
    /**
     * Evaluated once, during class initialization of Tables. That happens the first time any
     * nested CONTENT_URI is read, because each one concatenates this field. Whatever package name
     * the config returns at that moment is fixed into every URI for the life of the class. An
     * exception thrown here surfaces as ExceptionInInitializerError, and Tables and every class
     * that reads it become unusable after that.
     */
    public static final String AUTHORITY = ConfigFactory.getConfig()
            .getPackageName();

    /**
     * Private so no instance can be created; callers only read the static constants.
     */
    private Tables() {
    }

    /**
     * One data column, acc_packagename, besides the _ID column inherited from BaseColumns, whose
     * value is the string "_id".
     */
    public static final class Accelerate implements BaseColumns {

        public static final String TABLE_NAME = "tb_accelerate";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/accelerate");

        /**
         * CURSOR_DIR_BASE_TYPE is "vnd.android.cursor.dir", so the result is that prefix, a slash
         * and the vendor subtype. By platform convention this is the type reported for a URI that
         * addresses the whole table.
         */
        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.accelerate";

        /**
         * Same subtype as CONTENT_TYPE with the "vnd.android.cursor.item" prefix, the form used
         * for a URI that addresses one row. Only the prefix tells the two types apart.
         */
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.accelerate";

        /**
         * Names PACKAGENAME before its declaration. This compiles only because the name is
         * qualified, and it yields the right string only because PACKAGENAME is a compile-time
         * constant that is inlined. If such a column were changed to a non-constant expression,
         * this array would hold null, since static fields initialize in textual order. The same
         * rule holds for every COLUMNS array below that references later fields.
         */
        public static final String[] COLUMNS = { _ID, Accelerate.PACKAGENAME };

        public static final String PACKAGENAME = "acc_packagename";
    }

    public static final class Album implements BaseColumns {
        public static final String TABLE_NAME = "tb_album";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/album");

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.album";

        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.album";

        /**
         * Four entries in the order _ID, ALBUM_UUID, ALBUM_DETAIL, CHECK_TIME. A cursor queried
         * with this projection returns them at indices 0 to 3 in that order.
         */
        public static final String[] COLUMNS = { _ID, Album.ALBUM_UUID, Album.ALBUM_DETAIL, Album.CHECK_TIME };

        public static final String ALBUM_UUID = "ab_album_uuid";

        public static final String ALBUM_DETAIL = "ab_album_detail";

        public static final String CHECK_TIME = "ab_check_time";

    }

    /**
     * 游戏分类结构
     */
    public static final class Category implements BaseColumns {

        /**
         * Column literals here all carry the cg_ prefix, and Tag uses tg_. Apart from _ID, the two
         * tables' column names therefore never coincide in one result set.
         */
        public static final String TABLE_NAME = "tb_category";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/category");

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.category";

        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.category";

        /**
         * Ten entries, with _ID at index 0 and CG_FATHER_CODE at index 9. The trailing comma is
         * legal in a Java array initializer and adds no element.
         */
        public static final String[] COLUMNS = { _ID, Category.CG_BOOKED, Category.CG_CODE,
                Category.CG_EN_NAME, Category.CG_HAS_CHILD, Category.CG_ICON_ADDR, Category.CG_NAME,
                Category.CG_REMARK, Category.CG_BOOK_COUNT, Category.CG_FATHER_CODE, };

        public static final String CG_BOOKED = "cg_booked";

        public static final String CG_CODE = "cg_code";

        public static final String CG_EN_NAME = "cg_en_name";

        public static final String CG_HAS_CHILD = "cg_has_child";

        public static final String CG_ICON_ADDR = "cg_icon_addr";

        public static final String CG_NAME = "cg_name";

        public static final String CG_REMARK = "cg_remark";

        public static final String CG_BOOK_COUNT = "cg_book_count";

        public static final String CG_FATHER_CODE = "cg_father_code";
    }

    public static final class Download implements BaseColumns {

        /**
         * The largest column set after Game. Every COLUMNS entry below is qualified with
         * Download., so the forward references resolve to inlined constants.
         */
        public static final String TABLE_NAME = "tb_download";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/download");

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.download";

        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.download";

        /**
         * A one-element projection returning only _id. It suits queries that need row ids and none
         * of the other columns.
         */
        public static final String[] COLUMN_ID = { _ID, };

        /**
         * Twenty-nine entries. Their order differs from the order of the field declarations. SPEED
         * is declared right after PERCENTAGE but sits at index 25 here, after OTHER5. Cursor
         * positions follow this array, not the declarations, so adding a column at the end keeps
         * the earlier indices stable for any caller that reads by position.
         */
        public static final String[] COLUMNS = { _ID, Download.PACKAGE_NAME, Download.GAME_NAME,
                Download.VERSION_CODE, Download.TYPE, Download.ICON_ADDR, Download.LCA_FILE_NAME,
                Download.APK_FILE_NAME, Download.FILE_SIZE, Download.URL, Download.MD5, Download.STATUS,
                Download.OFFSET, Download.PERCENTAGE, Download.IS_SMART, Download.START_TIME,
                Download.MAGIC_DOWNLOAD, Download.VERSION_NAME, Download.REASON,
                Download.COMPLETED_TIME, Download.OTHER1, Download.OTHER2, Download.OTHER3,
                Download.OTHER4, Download.OTHER5, Download.SPEED,
                Download.DOWNID, Download.UNZIP_OFFSET, Download.UNZIP_SIZE };

        public static final String PACKAGE_NAME = "dl_package_name";

        public static final String GAME_NAME = "dl_game_name";

        public static final String VERSION_CODE = "dl_version_code";

        public static final String TYPE = "dl_type";

        public static final String ICON_ADDR = "dl_icon_addr";

        public static final String LCA_FILE_NAME = "dl_lca_file_name";

        public static final String APK_FILE_NAME = "dl_apk_file_name";

        public static final String FILE_SIZE = "dl_file_size";

        public static final String URL = "dl_url";

        public static final String MD5 = "dl_md5";

        public static final String STATUS = "dl_status";

        public static final String OFFSET = "dl_offset";

        public static final String PERCENTAGE = "dl_percentage";

        /**
         * Placed near the end of COLUMNS rather than beside PERCENTAGE. See the ordering note on
         * the array.
         */
        public static final String SPEED = "dl_speed";

        public static final String IS_SMART = "dl_is_smart";

        public static final String START_TIME = "dl_start_time";

        public static final String MAGIC_DOWNLOAD = "dl_magic_download";

        public static final String VERSION_NAME = "dl_version_name";

        public static final String REASON = "dl_reason";

        public static final String COMPLETED_TIME = "dl_completed_time";

        /**
         * OTHER1 through OTHER5 are all in COLUMNS. They are fetched with every full-row query
         * even though this class gives them no specific role.
         */
        public static final String OTHER1 = "dl_other1";

        public static final String OTHER2 = "dl_other2";

        public static final String OTHER3 = "dl_other3";

        public static final String OTHER4 = "dl_other4";

        public static final String OTHER5 = "dl_other5";

        public static final String DOWNID = "dl_downId";
        /** 解压进度 */
        public static final String UNZIP_OFFSET = "dl_unzip_offset";
        /** 原始包文件大小 */
        public static final String UNZIP_SIZE = "dl_unzip_size";

    }

    /**
     * Every data column literal here uses the gm_ prefix except CATEGORY_NAME and BBS_URL.
     */
    public static final class Game implements BaseColumns {

        /**
         * This table has no _ID entry in COLUMNS. A cursor built from that projection therefore
         * carries no "_id" column unless one is requested separately.
         */
        public static final String TABLE_NAME = "tb_game";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/game");

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.game";

        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.game";

        /**
         * Lists each of the 77 column names declared in Game exactly once, starting with
         * APP_TYPE_CODE. Because _ID is absent, index 0 is gm_app_type_code, not the row id. Any
         * new Game column must be added here too, or queries using this projection will not return
         * it.
         */
        public static final String[] COLUMNS = { Game.APP_TYPE_CODE, Game.PACKAGE_NAME,
                Game.GAME_NAME, Game.VERSION_NAME, Game.VERSION_CODE, Game.RATING, Game.SUPPORTED_LANGUAGE,
                Game.EXCELLENT, Game.OFFICAL, Game.CHINESIZE, Game.NO_AD, Game.DESCRIPTION, Game.SHORT_DESC,
                Game.FIRST_PUBLISH, Game.VERSION_CODE_NUM, Game.DEVELOPER_ID, Game.DEVELOPER_NAME,
                Game.AUTHOR_PRO_NUM, Game.ICON_ADDR, Game.PUBLISH_DATE, Game.DEFINITION,
                Game.DOWNLOAD_COUNT, Game.COMMENTS_NUM, Game.LANGUAGE, Game.LCA_ID, Game.SIZE,
                Game.PRICE, Game.DISCOUNT, Game.HOT, Game.SNAP_LIST, Game.FULL_SNAP_LIST,
                Game.REAL_DOWNLOAD_COUNT, Game.OVERFLOW_PRICE, Game.SMS_SUPPORT, Game.IS_PAY,
                Game.BRIEF_COMMENTS, Game.ONE_STAR, Game.TWO_STARS, Game.THREE_STARS, Game.FOUR_STARS,
                Game.FIVE_STARS, Game.RECOMMEND, Game.FAVORITE, Game.CHECK_TIME, Game.LIKECOUNT,
                Game.DISLIKECOUNT, Game.WITHNET, Game.WITHVIRUS, Game.REQUESTGUIDE, Game.ISCACHECOMMENT,
                Game.REQUEST_COMMENT_TIMES, Game.COMMENTS_COUNT, Game.BBS_URL, Game.CATEGORY_NAME,
                Game.FEATURE_TAGS, Game.HAS_GIFT, Game.HAS_STRATERGY, Game.ACTIVITY_URL,
                Game.IS_STRATEGY_UPDATED, Game.IS_GIFTBAG_UPDATED, Game.STRATEGY_LIST_STRING,
                Game.GIFT_LIST_STRING, Game.ACTIVITY_LIST_STRING, Game.VIDEO_LIST_STRING,
                Game.RECOMMEND_LIST_STRING, Game.SERVICE_TEL, Game.SERVICE_MAIL, Game.SERVICE_TIME,
                Game.SERVICE_QQ_GROUP, Game.SERVICE_WECHAT, Game.TAGS, Game.GAMELANGUAGE, Game.DETAILCHECKTIME,
                Game.NETSTATE, Game.GAMETYPE, Game.MINSDK, Game.MINSDKNAME,
        };

        public static final String FEATURE_TAGS = "gm_feature_tags";

        public static final String HAS_GIFT = "gm_has_gift";

        public static final String HAS_STRATERGY = "gm_has_strategy";

        public static final String ACTIVITY_URL = "gm_activity_url";

        public static final String IS_STRATEGY_UPDATED = "gm_strategy_updated";

        public static final String IS_GIFTBAG_UPDATED = "gm_giftbag_updated";

        /**
         * Unprefixed, unlike its siblings. In a query that joins Game with another table, this
         * name is not marked as belonging to Game the way the gm_ names are.
         */
        public static final String CATEGORY_NAME = "category_name";

        /**
         * Also lacks the gm_ prefix, and the constant name differs from the literal. Code must
         * name the column through this constant, not by guessing the string.
         */
        public static final String BBS_URL = "game_bbs";

        public static final String COMMENTS_COUNT = "gm_comments_count";

        /**
         * The five *_LIST_STRING columns are plain strings in this schema. Whatever list structure
         * they hold is encoded and decoded by their users, not here.
         */
        public static final String STRATEGY_LIST_STRING = "gm_strategy_list_string";

        public static final String GIFT_LIST_STRING = "gm_gift_list_string";

        public static final String ACTIVITY_LIST_STRING = "gm_activity_list_string";

        public static final String VIDEO_LIST_STRING = "gm_video_list_string";

        public static final String RECOMMEND_LIST_STRING = "gm_recommend_list_string";

        public static final String SERVICE_TEL = "gm_service_tel";

        public static final String SERVICE_MAIL = "gm_service_mail";

        public static final String SERVICE_TIME = "gm_service_time";

        public static final String SERVICE_QQ_GROUP = "gm_service_qq_group";

        public static final String SERVICE_WECHAT = "gm_service_wechat";

        public static final String TAGS = "gm_tags";

        /**
         * Several fields from here on share names with fields in Download, Guide and Installed
         * (GAME_NAME, VERSION_CODE, PACKAGE_NAME). Each class's constant holds a different
         * literal, so always qualify them with their class.
         */
        public static final String GAME_NAME = "gm_game_name";

        public static final String LANGUAGE = "gm_language";

        public static final String VERSION_NAME = "gm_version_name";

        public static final String VERSION_CODE = "gm_version_code";

        public static final String LIKECOUNT = "gm_like_count";

        public static final String DISLIKECOUNT = "gm_dislike_count";

        public static final String WITHNET = "gm_with_net";

        public static final String WITHVIRUS = "gm_with_virus";

        public static final String ISCACHECOMMENT = "gm_is_cachecomment";

        public static final String REQUESTGUIDE = "gm_request_guide";

        public static final String EXCELLENT = "gm_excellent";

        public static final String SMS_SUPPORT = "gm_sms_support";
        public static final String REQUEST_COMMENT_TIMES = "gm_request_comment_times";

        /**
         * The literal is gm_package_name. This differs from the unprefixed "package_name" used by
         * GameCard and Guide, so a join between Game and those tables cannot rely on equal column
         * names.
         */
        public static final String PACKAGE_NAME = "gm_package_name";

        public static final String OFFICAL = "gm_offical";

        public static final String CHINESIZE = "gm_chinesize";

        public static final String NO_AD = "gm_no_add";

        public static final String DEVELOPER_ID = "gm_developer_id";

        public static final String DEVELOPER_NAME = "gm_developer_name";

        public static final String AUTHOR_PRO_NUM = "gm_author_pro_num";

        public static final String ICON_ADDR = "gm_icon_addr";

        public static final String APP_TYPE_CODE = "gm_app_type_code";

        public static final String FIVE_STARS = "gm_five_stars";

        public static final String FOUR_STARS = "gm_four_stars";

        public static final String THREE_STARS = "gm_three_stars";

        public static final String TWO_STARS = "gm_two_stars";

        public static final String ONE_STAR = "gm_one_Star";

        public static final String BRIEF_COMMENTS = "gm_brief_comments";

        public static final String FAVORITE = "gm_favorite";

        public static final String CHECK_TIME = "gm_check_time";

        public static final String DESCRIPTION = "gm_description";

        public static final String SHORT_DESC = "gm_short_desc";

        public static final String SNAP_LIST = "gm_snap_list";

        public static final String FULL_SNAP_LIST = "gm_full_snap_list";

        public static final String DEFINITION = "gm_definition";

        public static final String FIRST_PUBLISH = "gm_first_publish";

        public static final String VERSION_CODE_NUM = "gm_version_code_num";

        public static final String SUPPORTED_LANGUAGE = "gm_supported_language";

        public static final String PUBLISH_DATE = "gm_publish_date";

        public static final String COMMENTS_NUM = "gm_comments_num";

        public static final String REAL_DOWNLOAD_COUNT = "gm_real_down_count";

        public static final String DOWNLOAD_COUNT = "gm_download_count";

        public static final String HOT = "gm_hot";

        public static final String OVERFLOW_PRICE = "gm_overflow_rice";

        public static final String IS_PAY = "gm_is_pay";

        public static final String LCA_ID = "gm_lca_id";

        public static final String SIZE = "gm_size";

        public static final String RECOMMEND = "gm_recommend";

        public static final String PRICE = "gm_price";

        public static final String DISCOUNT = "gm_discount";

        public static final String RATING = "gm_rating";
        /**
         * A separate column from LANGUAGE (gm_language). Both are in COLUMNS, so a full-row cursor
         * returns both values.
         */
        public static final String GAMELANGUAGE= "gm_newlanguage";
        public static final String DETAILCHECKTIME= "gm_detail_check_time";//详情查询时间
        public static final String NETSTATE= "gm_detail_net_state";//网络状态

        /**
         * GAMETYPE, MINSDK and MINSDKNAME were added without the blank-line layout of the older
         * fields. They are still part of COLUMNS, at its last three positions.
         */
        public static final String GAMETYPE="gm_game_type";
        public static final String MINSDK="gm_game_min_sdk";
        public static final String MINSDKNAME="gm_game_min_sdk_name";
    }

    /**
     * Eleven of its twelve column names are in COLUMNS. GAMECARD_USER_ID is declared but left out.
     */
    public static final class GameCard implements BaseColumns {

        public static final String TABLE_NAME = "tb_gamecard";
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/gamecard");

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.gamecard";

        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.gamecard";

        /**
         * Eleven entries starting with _ID. It does not include GAMECARD_USER_ID, so a cursor from
         * this projection never carries that column.
         */
        public static final String[] COLUMNS = { _ID, GameCard.PACKAGE_NAME, GameCard.GAME_TITLE,
                GameCard.GAMECARD_DEADLINE, GameCard.GAMECARD_DETAIL, GameCard.GAMECARD_KEY,
                GameCard.GAMECARD_ID, GameCard.GAMECARD_ICON_URL, GameCard.GAMECARD_TITLE,
                GameCard.GAME_CATEGORY, GameCard.GAME_SIZE };

        /**
         * Unprefixed, and the same literal as Guide.PACKAGE_NAME. A query touching both tables
         * must qualify it with the table name to avoid an ambiguous column.
         */
        public static final String PACKAGE_NAME = "package_name";
        public static final String GAME_TITLE = "game_title";
        public static final String GAMECARD_DEADLINE = "game_deadline";
        public static final String GAMECARD_DETAIL = "gamecard_detail";
        public static final String GAMECARD_KEY = "gamecard_key";
        public static final String GAMECARD_ID = "gamecard_id";
        public static final String GAMECARD_ICON_URL = "gamecard_icon_url";
        public static final String GAMECARD_TITLE = "gamecard_title";
        public static final String GAME_CATEGORY = "game_category";
        public static final String GAME_SIZE = "game_size";
        /**
         * Not part of COLUMNS; a caller that needs this value must list it in its own projection.
         */
        public static final String GAMECARD_USER_ID = "lenovo_id";//lenovo_id
    }

    /**
     * 游戏信息的联合视图
     */
    public static final class GameInfoView {

        /**
         * A view, not a table. There is no TABLE_NAME, no BaseColumns and no COLUMNS here, so the
         * columns a query gets back are whatever the view selects.
         */
        public static final String VIEW_NAME = "tb_game_info_view";

        public static final String PATH = "gameinfoview";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/" + PATH);

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.gameinfoview";

        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.gameinfoview";

    }

    public static final class GameVisualCategory implements BaseColumns {

        /**
         * No COLUMNS array is defined for this table, so callers build their own projections from
         * the names below.
         */
        public static final String TABLE_NAME = "tb_game_visual_category";

        /**
         * Reads PATH, which is declared further down. This works only because PATH is a qualified
         * compile-time constant; if it were not, the URI would end in "/null".
         */
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/" + GameVisualCategory.PATH);

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.visualcategory";

        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.visualcategory";

        /**
         * The single source for this table's URI segment; CONTENT_URI above is derived from it.
         */
        public static final String PATH = "visualcategory";

        public static final String PACKAGE_NAME = "vs_package_name";

        public static final String CATEGORY_NAME = "vs_category_name";

        /**
         * 本周精选
         */
        public static final String WEEK_RECOMMEND = "vs_week_recommend";

        /**
         * OTHER1 and OTHER2 are declared here, but nothing in this class lists them in a
         * projection.
         */
        public static final String OTHER1 = "vs_other1";

        public static final String OTHER2 = "vs_other2";

    }

    /**
     * 指南的表
     */
    public static final class Guide implements BaseColumns {

        /**
         * Its literals mix two styles: most start with guide_, while PACKAGE_NAME, VERSION_CODE
         * and GAME_TYPE have no table prefix.
         */
        public static final String TABLE_NAME = "tb_guide";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/guide");

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.guide";

        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.guide";

        /**
         * Ten entries with _ID first. Note that GAME_NAME maps to guide_game_name, while GAME_TYPE
         * maps to the unprefixed game_type.
         */
        public static final String[] COLUMNS = { _ID, Guide.GUIDE_ID, Guide.PACKAGE_NAME,
                Guide.VERSION_CODE, Guide.GUIDE_TITLE, Guide.GUIDE_DES, Guide.GUIDE_URL,
                Guide.GUIDE_ICON_URL, Guide.GAME_NAME, Guide.GAME_TYPE };

        public static final String GUIDE_ID = "guide_id";

        public static final String PACKAGE_NAME = "package_name";

        /**
         * The bare literal "version_code" differs from Game's gm_version_code and Download's
         * dl_version_code. Comparisons across tables must name each column through its own class.
         */
        public static final String VERSION_CODE = "version_code";

        public static final String GUIDE_TITLE = "guide_title";

        public static final String GUIDE_DES = "guide_description";

        public static final String GUIDE_URL = "guide_url";

        public static final String GUIDE_ICON_URL = "guide_icon_url";

        public static final String GAME_NAME = "guide_game_name";

        public static final String GAME_TYPE = "game_type";

    }

    /**
     * 本地安装的游戏数据库表
     * 
     */
    public static final class Installed implements BaseColumns {

        /**
         * Offers three projections of growing width: COLUMN_ID, COLUMNS_PACKAGE_NAME and COLUMNS.
         */
        public static final String TABLE_NAME = "tb_installed";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/installed");

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.installed";

        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.installed";

        /**
         * Returns only _id, for callers that need just the row ids.
         */
        public static final String[] COLUMN_ID = { _ID, };

        /**
         * Two entries: _ID at index 0 and it_package_name at index 1.
         */
        public static final String[] COLUMNS_PACKAGE_NAME = { _ID, Installed.PACKAGE_NAME, };

        /**
         * Twelve entries, with TYPE last at index 11.
         */
        public static final String[] COLUMNS = { _ID, Installed.PACKAGE_NAME, Installed.UPGRADABLE,
                Installed.NEW_VERSION_NAME, Installed.NEW_VERSION_CODE, Installed.NEW_APP_SIZE,
                Installed.PUBLISH_DATE, Installed.IS_SMART, Installed.LMD5, Installed.TMD5,
                Installed.PATCH_SIZE, Installed.TYPE };

        /**
         * Plain int constants, unlike the String column names around them. Only the values 0 and 2
         * are named here; value 1 has no constant in this class.
         */
        public static final int TYPE_NORMAL_GAME = 0;

        public static final int TYPE_LARGE_GAME = 2;

        public static final String PACKAGE_NAME = "it_package_name";

        public static final String UPGRADABLE = "it_upgradable";

        public static final String NEW_VERSION_NAME = "it_new_version_name";

        public static final String NEW_VERSION_CODE = "it_new_version_code";

        public static final String NEW_APP_SIZE = "it_new_app_size";

        public static final String PUBLISH_DATE = "it_publish_date";

        public static final String IS_SMART = "it_is_smart";

        public static final String LMD5 = "it_lmd5";

        public static final String TMD5 = "it_tmd5";

        public static final String PATCH_SIZE = "it_patch_size";

        public static final String TYPE = "it_type";
    }

    /**
     * 已安装游戏信息的联合视图
     */
    public static final class InstalledGameInfoView {

        /**
         * Like GameInfoView, this is a view with no column list here and no BaseColumns. Its
         * columns come from the view itself.
         */
        public static final String VIEW_NAME = "tb_installed_game_info_view";

        public static final String PATH = "installedgameinfoview";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/" + PATH);

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.installedgameinfoview";

        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.installedgameinfoview";

    }

    /**
     * 已安装游戏的包名表
     * 
     */
    public static final class InstalledGames implements BaseColumns {

        /**
         * A different table from Installed. The URI segment "installedgames" has "installed" as a
         * prefix, so any matching of these URIs must compare whole path segments.
         */
        public static final String TABLE_NAME = "tb_installedgames";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/installedgames");

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.installedgames";

        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.installedgames";

        public static final String[] COLUMNS = { _ID, InstalledGames.PACKAGE_NAME };

        /**
         * Its literal uses the ig_ prefix, while Installed uses it_. The two package-name columns
         * never share a name.
         */
        public static final String PACKAGE_NAME = "ig_package_name";

    }

    public static final class NotExist implements BaseColumns {

        public static final String TABLE_NAME = "tb_notexist";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/notexist");

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.notexist";

        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.notexist";

        /**
         * Three entries; the trailing comma adds no element.
         */
        public static final String[] COLUMNS = { _ID, NotExist.PACKAGE_NAME, NotExist.VERSION_CODE, };

        public static final String PACKAGE_NAME = "ne_package_name";
        /**
         * Sits beside ne_package_name. Together they let a row record a version number along with
         * the package.
         */
        public static final String VERSION_CODE = "ne_version_code";
    }

    /**
     * 不是游戏的数据库表
     * 
     */
    public static final class NotGame implements BaseColumns {

        public static final String TABLE_NAME = "tb_notgame";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/notgame");

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.notgame";

        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.notgame";

        /**
         * Two entries, _ID and ng_package_name; the trailing comma adds no element.
         */
        public static final String[] COLUMNS = { _ID, NotGame.PACKAGE_NAME, };

        public static final String PACKAGE_NAME = "ng_package_name";

    }

    public static final class SearchHistory implements BaseColumns {

        public static final String TABLE_NAME = "tb_search_history";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/searchhistory");

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.searchhistory";

        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.searchhistory";

        /**
         * Three entries in the order _ID, sh_keyword, sh_add_time.
         */
        public static final String[] COLUMNS = { _ID, SearchHistory.KEYWORD, SearchHistory.ADD_TIME };

        public static final String KEYWORD = "sh_keyword";

        public static final String ADD_TIME = "sh_add_time";
    }

    public static final class Tag implements BaseColumns {

        public static final String TABLE_NAME = "tb_tag";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/tag");

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.tag";

        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.tag";

        /**
         * Eight entries, with _ID first and TG_CATEGORY_NAME last at index 7.
         */
        public static final String[] COLUMNS = { _ID, Tag.TG_BOOK_COUNT,
                Tag.TG_BOOKED, Tag.TG_CODE, Tag.TG_ICON_ADDR, Tag.TG_NAME, Tag.TG_CATEGORY_CODE,
                Tag.TG_CATEGORY_NAME };

        public static final String TG_BOOK_COUNT = "tg_book_count";

        public static final String TG_BOOKED = "tg_booked";

        public static final String TG_CODE = "tg_code";

        public static final String TG_ICON_ADDR = "tg_icon_addr";

        public static final String TG_NAME = "tg_name";

        /**
         * The tg_ prefix keeps these distinct from Category's cg_code and cg_name, even though
         * both hold category data.
         */
        public static final String TG_CATEGORY_CODE = "tg_category_code";
        public static final String TG_CATEGORY_NAME = "tg_category_name";
    }

    /**
     * 流量管理的流量表
     * 
     */
    public static final class Traffic implements BaseColumns {

        public static final String TABLE_NAME = "tb_traffic";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + Tables.AUTHORITY + "/traffic");

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.lenovo.traffic";

        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.lenovo.traffic";

        /**
         * Twelve entries, with _ID first and LASTUSED_TIME last at index 11.
         */
        public static final String[] COLUMNS = { _ID, Traffic.TRAFFIC_UUID,
                Traffic.TRAFFIC_MOBILE, Traffic.TRAFFIC_WLAN, Traffic.TRAFFIC_PACKAGENAME,
                Traffic.TRAFFIC_LAST_TYPE, Traffic.TRAFFIC_LAST_BOOT_MOBILE, Traffic.TRAFFIC_LAST_BOOT_WLAN,
                Traffic.TRAFFIC_PREDATA, Traffic.TRAFFIC_REMOVED, Traffic.LASTUSED_DURATION,
                Traffic.LASTUSED_TIME };

        public static final String TRAFFIC_UUID = "tf_uuid";

        public static final String TRAFFIC_MOBILE = "tf_mobile";

        public static final String TRAFFIC_WLAN = "tf_wlan";

        public static final String TRAFFIC_PACKAGENAME = "tf_packagename";

        public static final String TRAFFIC_LAST_TYPE = "tf_last_type";

        public static final String TRAFFIC_LAST_BOOT_MOBILE = "tf_last_boot_mobile";

        public static final String TRAFFIC_LAST_BOOT_WLAN = "tf_last_boot_wlan";

        public static final String TRAFFIC_PREDATA = "tf_predata";

        public static final String TRAFFIC_REMOVED = "tf_removed";

        /**
         * The constant name says LASTUSED but the literal says lastusage. Code must reach the
         * column through this constant rather than a hand-written string.
         */
        public static final String LASTUSED_DURATION = "tf_lastusage_duration";

        public static final String LASTUSED_TIME = "tf_lastusage_time";
    }
}
