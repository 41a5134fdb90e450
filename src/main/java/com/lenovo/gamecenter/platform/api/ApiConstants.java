/*
 * Maps integer API ids to ApiConfig entries, each holding a label, an HTTP method, a full URL and
 * the names of the parameters the request carries. Class initialization runs in three stages. It
 * first reads the debug switches and resolves the server address. It then builds every URL string
 * by joining a base onto a path. Last, it fills API_CONFIGS in the static block. Callers pass an
 * id to getApiConfig and get back the matching ApiConfig, or null for an id that was never
 * appended. Static fields initialize top to bottom, so each URL must be declared below the base it
 * joins, and API_CONFIGS must be declared above the block that fills it.
 */
package com.lenovo.gamecenter.platform.api;

import android.util.SparseArray;

import com.lenovo.gamecenter.platform.ConfigFactory;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.SystemProperties;

/**
 * Every member is static. The int ids and literal strings are compile-time constants, so other
 * classes that read them get the value inlined and do not start this class's initializer. Reading
 * a computed field such as BASE_URL, or calling getApiConfig, does start it if it has not already
 * run.
 */
public class ApiConstants {

    /**
     * Reaches GAME_CENTER_SERVER's second argument only when DEBUG is true. With DEBUG false,
     * BASE_URL goes in that slot instead.
     */
    public static final String BASE_TEST_URL = "http://beta.gamecenter.example";
    /**
     * Each id is the key of one API_CONFIGS entry, so ids must be unique. Appending a second
     * config under a key that is already present replaces the first config instead of adding
     * another. The ids declared here run from 1 to 97 without a gap.
     */
    public static final int API_GAMECENTER_HOME_DATA = 1;
    /**
     * Declared out of numeric order next to id 1. Ids 1 and 70 register the same label and URL; id
     * 70's parameter list adds channel in front of pn, vn and vc.
     */
    public static final int API_GAMECENTER_HOME_DATA_BYCHANNEL = 70;
    public static final int API_GAMECENTER_COMMON_CATEGORY = 2;
    public static final int API_GAMECENTER_SPECIAL_CATEGORY = 3;
    public static final int API_GAMECENTER_QUERY_SMART_UPGRADE = 4;
    public static final int API_GAMECENTER_SAVE_MESSAGE_RECODRD = 5;
    public static final int API_GAMECENTER_GET_MESSAGE = 6;
    public static final int API_GAMECENTER_CATEGORY_DEVELOPER = 7;
    public static final int API_GAMECENTER_CATEGORY_BEST_ALBUM = 8;
    public static final int API_GAMECENTER_CATEGORY_PHONE_TYPE = 9;
    public static final int API_GAMECENTER_APP_CATEGORY_RELATED_APPS = 10;
    public static final int API_GAMECENTER_APP_CATEGORY_CRACK = 11;
    public static final int API_GAMECENTER_APP_CATEGORY_TEST = 12;
    /**
     * Id 13 uses the app!getAppByCategory path, while the similarly named id 22 uses
     * app_category!getAppByCateId. Both send cateid, s and t.
     */
    public static final int API_GAMECENTER_APP_CATEGORY_GET_APP_BY_CATEGORY_ID = 13;
    public static final int API_GAMECENTER_APP_NETWORK = 14;
    public static final int API_GAMECENTER_APP_MAGIC_DOWNLOAD = 15;
    /**
     * Shares its URL with id 15 but registers its own label and no parameter names.
     */
    public static final int API_GAMECENTER_APP_MAGIC_DOWNLOAD_UID = 16;
    public static final int API_GAMECENTER_APP_GUESS_U_LOVE = 17;
    public static final int API_GAMECENTER_APP_MOST_USER = 18;
    public static final int API_GAMECENTER_APP_MOST_TIME = 19;
    public static final int API_GAMECENTER_APP_NEWEST = 20;
    public static final int API_GAMECENTER_APP_APPS = 21;
    public static final int API_GAMECENTER_APP_GET_APP_BY_CATEGORY = 22;
    public static final int API_GAMECENTER_APP_APP_DETAIL = 23;
    public static final int API_GAMECENTER_APP_GAMES = 24;
    public static final int API_GAMECENTER_APP_SAVE_ASK_STRATEGY = 25;
    public static final int API_GAMECENTER_APP_SAVE_ENJOY = 26;
    public static final int API_GAMECENTER_APP_SAVE_DISENJOY = 27;
    public static final int API_GAMECENTER_HOTWORDS_LIST = 28;
    public static final int API_GAMECENTER_SEARCH_EXECUTE = 29;
    public static final int API_GAMECENTER_LEAVE_MESSAGE = 30;
    public static final int API_GAMECENTER_DOWNLOAD_RECORD_RECORD_DOWNLOAD = 31;
    public static final int API_GAMECENTER_GIFT_BAG_APP_GIFT = 32;
    public static final int API_GAMECENTER_GIFT_BAG_GIFT_BAG = 33;
    public static final int API_GAMECENTER_APP_ARTICLE_VIDEO_LIST = 34;
    public static final int API_GAMECENTER_APP_ARTICLE_STRATEGY_LIST = 35;
    /**
     * Ids 36 and 37 use one URL. Id 36 lists no parameter names, while id 37 adds cateid, s, t and
     * tagid.
     */
    public static final int API_GAMECENTER_CATEGORY_TAG_APPS = 36;
    public static final int API_GAMECENTER_CATEGORY_TAG_GET_APP_BY_CATEGORY_ID = 37;
    public static final int API_GAMECENTER_FAVORITE_FAVOURITE = 38;
    public static final int API_GAMECENTER_APP_LIST_THIRDPARTY = 39;
    public static final int API_GAMECENTER_APP_CATEGORY_HD = 40;
    public static final int API_GAMECENTER_APP_CATEGORY_WEEKLY_RECOMMAND = 41;
    public static final int API_GAMECENTER_APP_GET_COMMENT = 42;
    public static final int API_GAMECENTER_APP_GET_GIFI_AREA = 43;
    public static final int API_GAMECENTER_APP_CATEGORY_ONE_KEY_DOWN = 44;
    public static final int API_GAMECENTER_APP_CATEGORY_NEW_ARRIVAL = 45;
    public static final int API_GAMECENTER_WEB_APP_APPS_CATEGORY = 46;
    public static final int API_GAMECENTER_SERVER_CONFIG = 47;
    public static final int API_GAMECENTER_DEVICE_ADAPTION_PERFORMANCE = 48;
    public static final int API_GAMECENTER_FROMLESTORE = 49;
    public static final int API_GAMECENTER_ISUPDATE = 50;
    public static final int API_GAMECENTER_GETPROPERTY = 51;
    public static final int API_GAMECENTER_END_PAGE_INFO = 52;
    public static final int API_GAMECENTER_CANCEL_STRATEGY = 53;
    public static final int API_GAMECENTER_RECBYAPP = 54;
    public static final int API_GAMECENTER_APP_ADAPTION_RECOMMEND = 55;
    public static final int API_GAMECENTER_DESKTOP_FOLDER = 56;
    public static final int API_GAMECENTER_VERSIONCODES = 57;
    public static final int API_GAMECENTER_MYGAMES = 58;
    public static final int API_GAMECENTER_SUPERSCRIPTS = 59;
    public static final int API_GAMECENTER_CHECKVERSION= 60;
    public static final int API_GAMECENTER_ALBUM_APP_BYCATEID = 61;
    /**
     * Registered with the same label as id 37 but on the app6!getAppByCategory URL, with dev added
     * to its names. The label alone cannot tell the two apart; the id can.
     */
    public static final int API_GAMECENTER_CATEGORY_TAG_GET_APP_BY_CATEGORY_CUSTOM_ID = 62;
    public static final int API_GAMECENTER_APP_ADD_COMMENT = 63;
    public static final int API_GAMECENTER_APP_GET_GAME_ASSISTANT = 64;
    public static final int API_GAMECENTER_APP_GET_STRATEGY_AND_BBS_INFO = 65;
    public static final int API_GAMECENTER_APP_GET_GIFT_URL = 66;
    public static final int API_GAMECENTER_NEW_CATEGORY = 67;
    public static final int API_CATEGORY_APP_LIST = 68;
    public static final int API_GAMECENTER_SYNC_CLIENT_CONFIG = 69;
    public static final int API_GAMECENTER_CATEGORY_THIRD_PHONE_TYPE = 71;
    /**
     * Ids 72 and 73 repeat the pairing of ids 1 and 70 on the index5 URL: same label, with 73
     * adding channel in front.
     */
    public static final int API_GAMECENTER_HOME_NEW_DATA = 72;
    public static final int API_GAMECENTER_HOME_NEW_DATA_BYCHANNEL = 73;
    public static final int API_GAMECENTER_GIFT_BAG_APP_GIFT_NEW = 74;
    public static final int API_GAMECENTER_APP_ARTICLE_VIDEO_LIST_NEW = 75;
    public static final int API_GAMECENTER_APP_ARTICLE_STRATEGY_LIST_NEW = 76;
    public static final int API_GAMECENTER_APP_ARTICLE_ACTIVITY_LIST_NEW = 77;
    public static final int API_GAMECENTER_APP_APP_DETAIL_NEW = 78;
    public static final int API_GAMECENTER_APP_TAG_APPS = 79;
    public static final int API_GAMECENTER_HOME_GET_ALL_ACTIVITIES = 80;
    public static final int API_GAMECENTER_HOME_GET_ALL_APP_ACTIVITIES = 81;
    public static final int API_GAMECENTER_HOME_GET_LARGE_APPS = 82;
    public static final int API_GAMECENTER_PUSH_REMINDER = 83;
    public static final int API_GAMECENTER_SEARCH_HOT_WORDS = 84;
    public static final int API_GAMECENTER_FEEDBACK = 85;
    public static final int API_GAMECENTER_PUSH_PT = 86;
    public static final int API_GAMECENTER_GETREMAINDER = 87;
    public static final int API_GAMECENTER_GETFEEDBACKS = 88;
    public static final int API_GAMECENTER_SEARCH_ASSCIATION_LIST_WORD = 89;
    public static final int API_GAMECENTER_APP_ADD_REVIEW = 90;
    public static final int API_GAMECENTER_GETNEWEST_LIST = 91;
    public static final int API_GAMECENTER_HOME_DATA_NEW = 92;
    public static final int API_GAMECENTER_CATEGORY_MORE_APPS = 93;
    public static final int API_GAMECENTER_CATEGORY_HTML_APPS = 94;
    public static final int API_GAMECENTER_CATEGORY_HTML_APP_CLICK = 95;
    public static final int API_PAIHANG_GAME = 96;
    public static final int API_HOMEPAGE_ADVERT = 97;

    /**
     * The TYPE_ groups reuse small numbers across groups; for example TYPE_CATEGORY_COMMON and
     * TYPE_RANK_MOST_USER are both 1. A value means something only together with the group it
     * belongs to, so values from different groups must not be compared.
     */
    public static final int TYPE_CATEGORY_SPECIAL = 0;
    public static final int TYPE_CATEGORY_COMMON = 1;
    public static final int TYPE_RANK_MOST_USER = 1;
    public static final int TYPE_RANK_MOST_TIME = 2;
    public static final int TYPE_RANK_NEWEST = 3;
    /**
     * The TYPE_FUN_ values run 0 through 5 with no gaps.
     */
    public static final int TYPE_FUN_CRACK = 0;
    public static final int TYPE_FUN_NET_GAME = 1;
    public static final int TYPE_FUN_HD_AREA = 2;
    public static final int TYPE_FUN_MAGIC_DOWNLOAD = 3;
    public static final int TYPE_FUN_GUESS_LIKE = 4;
    public static final int TYPE_FUN_NEW_ARRIVAL = 5;

    /**
     * Computed from a property call, not a constant expression. It is read once during class
     * initialization and keeps that value for the life of the loaded class, so changing the
     * property later has no effect here.
     */
    public static final boolean DEV_DEBUG = SystemProperties.getBoolean("gamecenter.dev.debug", false);

    /**
     * Besides any direct use, DEBUG decides which base address GAME_CENTER_SERVER receives. It
     * must therefore stay declared above that field, or the field would read its default of false.
     */
    public static final boolean DEBUG = SystemProperties.getBoolean("gamecenter.api.debug", false);

    public static final boolean ID_DEBUG = SystemProperties.getBoolean("gamecenter.id.debug", false);

    /**
     * The only one of the four switches given true as its second argument; the other three are
     * given false.
     */
    public static final boolean ASSISTANT_DEBUG = SystemProperties.getBoolean("gamecenter.assistant.debug", true);
    /**
     * Not a compile-time constant. It is computed during class initialization, so
     * GameWorld.getApplication() and ConfigFactory.getConfig() are both called the first time this
     * class initializes, and whatever address they produce then is kept. Besides feeding
     * GAME_CENTER_SERVER, it is used directly by URI_GAME_CENTER_CHECKVERSION.
     */
    public static final String BASE_URL = AppUtil.getServerAddress(GameWorld.getApplication(), ConfigFactory.getConfig().getBaseDomainUrl());
    /**
     * Resolved from the gamecenter.server.debug property. DEBUG chooses whether BASE_TEST_URL or
     * BASE_URL is passed as the second argument; for example, with DEBUG false that argument is
     * BASE_URL. Every /business URL below, and the /third URL, is built on this value.
     */
    public static final String GAME_CENTER_SERVER = SystemProperties.get("gamecenter.server.debug",DEBUG ? BASE_TEST_URL : BASE_URL);
    /**
     * A separate host used for the smart-upgrade query and the third-party app list. URLs built on
     * it do not follow GAME_CENTER_SERVER or DEBUG.
     */
    public static final String BASE_LENOVOMM = "http://ams.appstore.example/ams";
    /**
     * Host for the comment list, add-comment and add-review URLs. Like BASE_LENOVOMM, it is fixed
     * and independent of the server choice above.
     */
    public static final String BASE_LENOVOMM_COMMENT = "http://ams.appstore.example/comment";
    /**
     * Holds the same string as BASE_TEST_URL.
     */
    public static final String BASE_INTERNAL_DEBUG="http://beta.gamecenter.example";



    /**
     * Prefix for most endpoints below. Strings are immutable, so each URL built from it is fixed
     * during class initialization and keeps the server chosen at that moment.
     */
    public static final String GAME_CENTER_TUNNEL = GAME_CENTER_SERVER + "/business";

    /**
     * Most tunnel endpoints use a resource!method.action path. This one serves both id 1 and id
     * 70.
     */
    public static final String URI_GAME_CENTER_HOME_DATA = GAME_CENTER_TUNNEL + "/index!get.action";

    /**
     * A path with no host. It only becomes a full URL when URI_GAME_CENTER_COMMON_CATEGORY puts
     * the tunnel in front of it.
     */
    public static final String URI_GAME_CENTER_BASE_CATEGORY_PHONE = "/category6!getCommon.action";

    public static final String URI_GAME_CENTER_BASE_CATEGORY_PAD = "/category!getCommon.action";

    /**
     * Picks the pad path when the config's current device string equals "pd" and the phone path
     * for any other value. For example, "pd" yields GAME_CENTER_TUNNEL +
     * "/category!getCommon.action". Because equals is called on the returned value,
     * getCurrentDev() must not return null while this class initializes.
     */
    public static final String URI_GAME_CENTER_COMMON_CATEGORY = GAME_CENTER_TUNNEL + (ConfigFactory.getConfig().getCurrentDev().equals("pd")?URI_GAME_CENTER_BASE_CATEGORY_PAD:URI_GAME_CENTER_BASE_CATEGORY_PHONE);
    public static final String URI_GAME_CENTER_SPECIAL_CATEGORY = GAME_CENTER_TUNNEL + "/category!getSpecial.action";
    public static final String URI_GAME_CENTER_SAVE_MESSAGE_RECODRD = GAME_CENTER_TUNNEL + "/message!saveMsgRecord.action";
    public static final String URI_GAME_CENTER_GET_MESSAGE = GAME_CENTER_TUNNEL + "/message!getMessage1.action";
    public static final String URI_GAME_CENTER_CATEGORY_DEVELOPER = GAME_CENTER_TUNNEL + "/category!getDeveloper.action";
    public static final String URI_GAME_CENTER_CATEGORY_BEST_ALBUM = GAME_CENTER_TUNNEL + "/category!getBestAlbum.action";
    public static final String URI_GAME_CENTER_CATEGORY_PHONE_TYPE = GAME_CENTER_TUNNEL + "/category!getPhoneType.action";
    public static final String URI_GAME_CENTER_APP_CATEGORY_RELATED_APPS = GAME_CENTER_TUNNEL + "/app_category!getRelatedApps.action";
    public static final String URI_GAME_CENTER_APP_CATEGORY_CRACK = GAME_CENTER_TUNNEL + "/app_category!getCrack.action";
    public static final String URI_GAME_CENTER_APP_CATEGORY_TEST = GAME_CENTER_TUNNEL + "/app_category!getTest.action";
    /**
     * Holds the same string as URI_GAME_CENTER_APP_APP_BY_CATEGORY further down.
     */
    public static final String URI_GAME_CENTER_APP_CATEGORY_APP_BY_CATEGORY = GAME_CENTER_TUNNEL + "/app_category!getAppByCateId.action";
    public static final String URI_GAME_CENTER_APP_NETWORK = GAME_CENTER_TUNNEL + "/app!getNetwork.action";
    /**
     * The URL for both id 15 and id 16.
     */
    public static final String URI_GAME_CENTER_APP_MAGIC_DOWNLOAD = GAME_CENTER_TUNNEL + "/app!magDown.action";
    public static final String URI_GAME_CENTER_APP_GUESS_U_LOVE = GAME_CENTER_TUNNEL + "/app!guessULove.action";
    public static final String URI_GAME_CENTER_APP_MOST_USER = GAME_CENTER_TUNNEL + "/app!getMostUser.action";
    public static final String URI_GAME_CENTER_APP_MOST_TIME = GAME_CENTER_TUNNEL + "/app!getMostTime.action";
    public static final String URI_GAME_CENTER_APP_NEWEST = GAME_CENTER_TUNNEL + "/app!getNewest.action";
    public static final String URI_GAME_CENTER_APP_APPS = GAME_CENTER_TUNNEL + "/app!getApps.action";
    /**
     * The URL for id 13. The similarly named URI_GAME_CENTER_APP_APP_BY_CATEGORY, on the next
     * line, is a different path.
     */
    public static final String URI_GAME_CENTER_APP_APP_BY_CATEGORY_ID = GAME_CENTER_TUNNEL + "/app!getAppByCategory.action";
    public static final String URI_GAME_CENTER_APP_APP_BY_CATEGORY = GAME_CENTER_TUNNEL + "/app_category!getAppByCateId.action";
    public static final String URI_GAME_CENTER_APP_APP_DETAIL = GAME_CENTER_TUNNEL + "/app!getAppDetail.action";
    public static final String URI_GAME_CENTER_APP_GAMES = GAME_CENTER_TUNNEL + "/app!findGames.action";
    public static final String URI_GAME_CENTER_APP_SAVE_ASK_STRATEGY = GAME_CENTER_TUNNEL + "/app!saveAskStrategy.action";
    public static final String URI_GAME_CENTER_APP_SAVE_ENJOY = GAME_CENTER_TUNNEL + "/app!saveEnjoy.action";
    public static final String URI_GAME_CENTER_APP_SAVE_DISENJOY = GAME_CENTER_TUNNEL + "/app!saveDisenjoy.action";
    /**
     * Unlike the other URLs in this class, this string ends with a question mark.
     */
    public static final String URI_GAME_CENTER_HOTWORDS_LIST = GAME_CENTER_TUNNEL + "/hotwords!getList.action?";
    public static final String URI_GAME_CENTER_SEARCH_EXECUTE = GAME_CENTER_TUNNEL + "/search!execute.action";
    public static final String URI_GAME_CENTER_LEAVE_MESSAGE = GAME_CENTER_TUNNEL + "/leave_message!save.action";
    public static final String URI_GAME_CENTER_DOWNLOAD_RECORD_RECORD_DOWNLOAD = GAME_CENTER_TUNNEL + "/download_record!recordDownload.action";
    public static final String URI_GAME_CENTER_GIFT_BAG_APP_GIFT = GAME_CENTER_TUNNEL + "/gift_bag!getAppGift.action";
    public static final String URI_GAME_CENTER_GIFT_BAG_GIFT_BAG = GAME_CENTER_TUNNEL + "/gift_bag!getGiftBag.action";
    public static final String URI_GAME_CENTER_APP_ARTICLE_VIDEO_LIST = GAME_CENTER_TUNNEL + "/app_article!getVideoList2.action";
    public static final String URI_GAME_CENTER_APP_ARTICLE_STRATEGY_LIST = GAME_CENTER_TUNNEL + "/app_article!getStrategyList.action";
    /**
     * The URL for both id 36 and id 37.
     */
    public static final String URI_GAME_CENTER_CATEGORY_TAG_APPS = GAME_CENTER_TUNNEL + "/category_tag!getApps.action";
    /**
     * Despite its name, this is the URL used by id 62, not by id 37.
     */
    public static final String URI_GAME_CENTER_CATEGORY_TAG_GET_APP_BY_CATEGORY_ID = GAME_CENTER_TUNNEL + "/app6!getAppByCategory.action";
    public static final String URI_GAME_CENTER_FAVOURITE_FAVORITE = GAME_CENTER_TUNNEL + "/favourite!favourite.action";

    /**
     * On the BASE_LENOVOMM host rather than the tunnel, so the debug server choice does not move
     * it.
     */
    public static final String URI_GAME_CENTER_APP_LIST_THIRDPARTY = BASE_LENOVOMM + "/api/applist4thirdparty";
    public static final String URI_GAME_CENTER_APP_CATEGORY_HD = GAME_CENTER_TUNNEL + "/app_category!getHD.action";
    public static final String URI_GAME_CENTER_APP_CATEGORY_WEEKLY_RECOMMAND = GAME_CENTER_TUNNEL + "/app_category!weeklyRecommend.action";
    /**
     * Also on BASE_LENOVOMM. Id 4 uses it, and id 4 is the only config in this class that chains
     * enablePostBody.
     */
    public static final String URI_GAME_CENTER_QUERY_SMART_UPGRADE = BASE_LENOVOMM + "/api/queryupgradeSmart.do";

    /**
     * On the comment host, so it is unaffected by DEBUG and by gamecenter.server.debug.
     */
    public static final String URI_GAME_CENTER_APP_GET_COMMENT = BASE_LENOVOMM_COMMENT + "/api/commentlist";
    public static final String URI_GAME_CENTER_APP_GET_GIFT_AREA = GAME_CENTER_TUNNEL + "/web_app!getGiftBagList.action";
    public static final String URI_GAME_CENTER_APP_CATEGORY_ONEKEYDOWN=GAME_CENTER_TUNNEL + "/app_category!getOnekeyDown.action";
    public static final String URI_GAME_CENTER_APP_CATEGORY_NEWARRIVAL=GAME_CENTER_TUNNEL + "/app_category!getNewArrival.action";
    public static final String URI_GAME_CENTER_WEB_APP_APPS_CATEGORY = GAME_CENTER_TUNNEL + "/web_app!getAppsByCategory.action";

    public static final String URI_GAME_CENTER_SERVER_CONFIG=GAME_CENTER_TUNNEL + "/server_config!getList.action";
    public static final String URI_GAME_CENTER_DEVICE_ADAPTION_PERFORMANCE=GAME_CENTER_TUNNEL + "/device_adaption!getPerformance.action";
    public static final String URI_GAME_CENTER_FROMLESTORE = GAME_CENTER_TUNNEL + "/app!fromLestore.action";
    public static final String URI_GAME_CENTER_ISUPDATE = GAME_CENTER_TUNNEL + "/update!isUpdate.action";
    public static final String URI_GAME_CENTER_GETPROPERTY = GAME_CENTER_TUNNEL + "/desktop!getProperty.action";
    public static final String URI_GAME_CENTER_END_PAGE_INFO = GAME_CENTER_TUNNEL + "/end_page!getInfo.action";
    public static final String URI_GAME_CENTER_CANCEL_STRATEGY = GAME_CENTER_TUNNEL + "/app!cancelStrategy.action";
    public static final String URI_GAME_CENTER_RECBYAPP = GAME_CENTER_TUNNEL + "/app_category!recByApp.action";
    public static final String URI_GAME_CENTER_APP_ADAPTION_RECOMMEND= GAME_CENTER_TUNNEL + "/app_adaption!getRecommend.action";
    
    public static final String URI_GAME_CENTER_DESKTOP_FOLDER = GAME_CENTER_TUNNEL + "/app_adaption!getDesktopFolder";
    
    public static final String URI_GAME_CENTER_VERSIONCODES = GAME_CENTER_TUNNEL + "/app!getVersionCodes.action";

    public static final String URI_GAME_CENTER_MYGAMES = GAME_CENTER_TUNNEL + "/app_adaption!myGames.action";

    public static final String URI_GAME_CENTER_SUPERSCRIPTS = GAME_CENTER_TUNNEL + "/app_super_script!getSuperScripts.action";

    /**
     * Built on BASE_URL, not on GAME_CENTER_SERVER. DEBUG and the gamecenter.server.debug property
     * therefore leave it unchanged. Its path also lies outside /business.
     */
    public  static final String URI_GAME_CENTER_CHECKVERSION = BASE_URL + "/gw/package/checkversionnew.json";

    public static final String URI_GAME_CENTER_APP_GET_GAME_ASSISTANT = GAME_CENTER_TUNNEL + "/app_assistant!getGameAssistant.action";
    public static final String URI_GAME_CENTER_NEW_CATEGORY = GAME_CENTER_TUNNEL + "/page_block!getBlockList.action";
    public static final String URI_CATEGORY_APP_LIST = GAME_CENTER_TUNNEL + "/page_block!getAppList.action";

    /**
     * The HTTP method strings handed to each ApiConfig. Only these two appear anywhere in the
     * registry.
     */
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    public static final String URI_GAME_CENTER_SYNC_CLIENT_CONFIG = GAME_CENTER_TUNNEL + "/client_setting!getProperty.action";

    /**
     * Joined directly onto GAME_CENTER_SERVER under /third, skipping the /business tunnel, yet it
     * still follows the server choice.
     */
    public static final String URI_GAME_CENTER_CATEGORY_THIRD_PHONE_TYPE = GAME_CENTER_SERVER + "/third/category!getPhoneType.action";

    /**
     * The index5 home URL, shared by ids 72 and 73.
     */
    public static final String URI_GAME_CENTER_HOME_NEW_DATA = GAME_CENTER_TUNNEL + "/index5!get.action";
    public static final String URI_GAME_CENTER_GIFT_BAG_APP_GIFT_NEW = GAME_CENTER_TUNNEL + "/gift_bag!getAppGift5.action";
    public static final String URI_GAME_CENTER_APP_ARTICLE_VIDEO_LIST_NEW = GAME_CENTER_TUNNEL + "/app_article!getVideoList5.action";
    public static final String URI_GAME_CENTER_APP_ARTICLE_STRATEGY_LIST_NEW = GAME_CENTER_TUNNEL + "/app_article!getStrategyList5.action";

    public static final String URI_GAME_CENTER_APP_ARTICLE_ACTIVITY_LIST_NEW = GAME_CENTER_TUNNEL + "/app_article!getActivityList5.action";
    public static final String URI_GAME_CENTER_APP_APP_DETAIL_NEW = GAME_CENTER_TUNNEL + "/app!getAppDetail5.action";
    public static final String URI_GAME_CENTER_APP_TAG_APPS = GAME_CENTER_TUNNEL + "/app_tag!getApps.action";

    public static final String URI_API_GAMECENTER_HOME_GET_ALL_ACTIVITIES = GAME_CENTER_TUNNEL +"/app_activity!getActivities.action";
    public static final String URI_API_GAMECENTER_HOME_GET_ALL_APP_ACTIVITIES = GAME_CENTER_TUNNEL +"/app_activity!getAppActivities.action";

    public static final String URI_GAME_CENTER_PUSH_REMINDER = GAME_CENTER_TUNNEL + "/app_lost!getPushReminder.action";

    public static final String URI_GAME_CENTER_FEEDBACK = GAME_CENTER_TUNNEL + "/feedback!save.action";

    public static final String URI_GAME_CENTER_REMAIND = GAME_CENTER_TUNNEL+"/remaind!getRemainder.action";
    public static final String URI_GAME_CENTER_GETFEEDBACKS = GAME_CENTER_TUNNEL+"/feedback!getFeedbacks.action";
    public static final String URI_GAME_PUSH_PT= GAME_CENTER_TUNNEL+ "/message!registerPt.action";
    public static final String URI_GAME_CENTER_ASSCATION_LIST = GAME_CENTER_TUNNEL+"/search!getSuggest.action";
    public static final String URI_GAME_CENTER_NEWEST_LIST = GAME_CENTER_TUNNEL+"/app_category!getNewApp.action";
    public static final String URI_GAME_CENTER_HOME_DATA_NEW = GAME_CENTER_TUNNEL + "/page!getPage.action";

    public static final String URI_GAME_CENTER_CATEGORY_MORE_APPS = GAME_CENTER_TUNNEL + "/card!getAppList.action";
    public static final String URI_GAME_CENTER_CATEGORY_HTML_APPS = GAME_CENTER_TUNNEL + "/html_game!getList.action";
    public static final String URI_GAME_CENTER_CATEGORY_HTML_APP_CLICK = GAME_CENTER_TUNNEL + "/html_game!addClickCount.action";

    /**
     * Sits under the tunnel like its neighbours, so it follows the same server choice. Id 96 uses
     * it.
     */
    public static final  String RANK_TEST_URL_MAIN = GAME_CENTER_TUNNEL + "/weekly_list!getList.action";

    public static final String URI_GAME_CENTAR_APP_HOME_ADVERT = GAME_CENTER_TUNNEL + "/advert!get.action";

    /**
     * The URL for id 61, which sends categoryId rather than the cateid used by the older
     * by-category configs.
     */
    public static final String URI_GAME_CENTER_APP_CATEGORY_APP_BY_CATEGORY_NEW = GAME_CENTER_TUNNEL + "/app_category6!getAlbumCategoryById.action";

    public static final String URI_GAME_CENTER_HOME_GET_LARGE_APPS = GAME_CENTER_TUNNEL + "/large_app!getLargeApps.action";

    public static final String URI_GAME_CENTER_SEARCH_HOT_WORDS = GAME_CENTER_TUNNEL + "/hot_search_words!getHotSearchWords.action";

    /**
     * Both of these URLs are on the comment host and serve ids 63 and 90.
     */
    public static final String URI_GAME_CENTER_ADD_APP_COMMENT = BASE_LENOVOMM_COMMENT + "/api/addcomment";
    public static final String URI_GAME_CENTER_ADD_APP_REVIEW = BASE_LENOVOMM_COMMENT + "/api/addreview";


    public static final String URI_GAME_CENTER_APP_GET_STRATEGY_AND_BBS_INFO = GAME_CENTER_TUNNEL + "/app_article!getStrategyAndBbsInfo.action";
    /**
     * A fixed absolute address that already contains a query string. It is built on neither the
     * tunnel nor BASE_URL, so no debug setting changes it.
     */
    public static final String URI_GAME_CENTER_APP_GET_GIFT_URL = "http://forum.example/3g_interface.php?op=api_link_detail";

    /**
     * Must be declared and assigned above the static block. The block runs after this initializer
     * in textual order and would otherwise append into a null reference.
     */
    public static final SparseArray<ApiConfig> API_CONFIGS = new SparseArray<ApiConfig>();

    static {
        // append takes a fast path when the key is larger than every existing key, and otherwise
        // inserts at the sorted position. Out-of-order ids such as 70 and 85 below therefore still
        // resolve by lookup. Each setQuerys, setPosts or enablePostBody call is chained, and the
        // ApiConfig the chain returns is what gets stored.
        API_CONFIGS.append(API_GAMECENTER_HOME_DATA, new ApiConfig("homeData", METHOD_GET, URI_GAME_CENTER_HOME_DATA).setQuerys(false, "pn", "vn", "vc"));
        // Same label and URL as id 1. The only difference is the channel name placed before pn, vn
        // and vc.
        API_CONFIGS.append(API_GAMECENTER_HOME_DATA_BYCHANNEL, new ApiConfig("homeData", METHOD_GET, URI_GAME_CENTER_HOME_DATA).setQuerys(false, "channel", "pn", "vn", "vc"));
        // Nothing follows the boolean here, so this config names no parameters. Several configs
        // below follow the same pattern.
        API_CONFIGS.append(API_GAMECENTER_COMMON_CATEGORY, new ApiConfig("commonCategory", METHOD_GET, URI_GAME_CENTER_COMMON_CATEGORY).setQuerys(false));
        API_CONFIGS.append(API_GAMECENTER_SPECIAL_CATEGORY, new ApiConfig("specialCategory", METHOD_GET, URI_GAME_CENTER_SPECIAL_CATEGORY).setQuerys(false));
        // The only config that chains enablePostBody(true), applied after its three post names pa,
        // l and palg are set.
        API_CONFIGS.append(API_GAMECENTER_QUERY_SMART_UPGRADE, new ApiConfig("queryUpgradeSmart", METHOD_POST, URI_GAME_CENTER_QUERY_SMART_UPGRADE).setPosts(false, "pa", "l", "palg").enablePostBody(true));

        // Here an int sits between the boolean and the names. Configs below pass 0, 1 or 2 in that
        // slot, and the rest leave it out entirely.
        API_CONFIGS.append(API_GAMECENTER_SAVE_MESSAGE_RECODRD, new ApiConfig("saveMsgRecord", METHOD_GET, URI_GAME_CENTER_SAVE_MESSAGE_RECODRD).setQuerys(false,2,"msgId", "lenovoIdName"));
        API_CONFIGS.append(API_GAMECENTER_GET_MESSAGE, new ApiConfig("getMessage", METHOD_POST, URI_GAME_CENTER_GET_MESSAGE).setPosts(false, 1,"uid", "lenovoId", "lenovoIdName", "msgId", "channelId", "local", "pn", "vn", "vc"));
        API_CONFIGS.append(API_GAMECENTER_CATEGORY_DEVELOPER, new ApiConfig("getDeveloper", METHOD_GET, URI_GAME_CENTER_CATEGORY_DEVELOPER).setQuerys(false));
        API_CONFIGS.append(API_GAMECENTER_CATEGORY_BEST_ALBUM, new ApiConfig("getBestAlbum", METHOD_GET, URI_GAME_CENTER_CATEGORY_BEST_ALBUM).setQuerys(false));
        API_CONFIGS.append(API_GAMECENTER_CATEGORY_PHONE_TYPE, new ApiConfig("getPhoneType", METHOD_GET, URI_GAME_CENTER_CATEGORY_PHONE_TYPE).setQuerys(false));
        API_CONFIGS.append(API_GAMECENTER_APP_CATEGORY_RELATED_APPS, new ApiConfig("getRelatedApps", METHOD_GET, URI_GAME_CENTER_APP_CATEGORY_RELATED_APPS).setQuerys(false, "pn", "vc"));
        API_CONFIGS.append(API_GAMECENTER_APP_CATEGORY_CRACK, new ApiConfig("getCrack", METHOD_GET, URI_GAME_CENTER_APP_CATEGORY_CRACK).setQuerys(false, "s", "t"));
        API_CONFIGS.append(API_GAMECENTER_APP_CATEGORY_TEST, new ApiConfig("getTest", METHOD_GET, URI_GAME_CENTER_APP_CATEGORY_TEST).setQuerys(false, "s", "t"));
        // Ids 13 and 22, a few lines below, send the same names but to different paths. Their
        // labels also differ, getAppByCateId against getAppByCategory.
        API_CONFIGS.append(API_GAMECENTER_APP_CATEGORY_GET_APP_BY_CATEGORY_ID, new ApiConfig("getAppByCateId", METHOD_GET, URI_GAME_CENTER_APP_APP_BY_CATEGORY_ID).setQuerys(false, "cateid", "s", "t"));
        API_CONFIGS.append(API_GAMECENTER_APP_NETWORK, new ApiConfig("getNetwork", METHOD_GET, URI_GAME_CENTER_APP_NETWORK).setQuerys(false, "s", "t"));
        API_CONFIGS.append(API_GAMECENTER_APP_MAGIC_DOWNLOAD, new ApiConfig("magDown", METHOD_GET, URI_GAME_CENTER_APP_MAGIC_DOWNLOAD).setQuerys(false, "s", "t"));
        // Uses id 15's URL, but with the label magDownUid and no names after the boolean.
        API_CONFIGS.append(API_GAMECENTER_APP_MAGIC_DOWNLOAD_UID, new ApiConfig("magDownUid", METHOD_GET, URI_GAME_CENTER_APP_MAGIC_DOWNLOAD).setQuerys(false));
        // Ids 17, 21 and 24 each post the single name pns with 1 in the int slot, each to its own
        // URL.
        API_CONFIGS.append(API_GAMECENTER_APP_GUESS_U_LOVE, new ApiConfig("guessULove", METHOD_POST, URI_GAME_CENTER_APP_GUESS_U_LOVE).setPosts(false, 1, "pns"));
        API_CONFIGS.append(API_GAMECENTER_APP_MOST_USER, new ApiConfig("getMostUser", METHOD_GET, URI_GAME_CENTER_APP_MOST_USER).setQuerys(false, "s", "t"));
        API_CONFIGS.append(API_GAMECENTER_APP_MOST_TIME, new ApiConfig("getMostTime", METHOD_GET, URI_GAME_CENTER_APP_MOST_TIME).setQuerys(false, "s", "t"));
        API_CONFIGS.append(API_GAMECENTER_APP_NEWEST, new ApiConfig("getNewest", METHOD_GET, URI_GAME_CENTER_APP_NEWEST).setQuerys(false, "s", "t"));
        API_CONFIGS.append(API_GAMECENTER_APP_APPS, new ApiConfig("getAppsDetails", METHOD_POST, URI_GAME_CENTER_APP_APPS).setPosts(false, 1, "pns"));
        API_CONFIGS.append(API_GAMECENTER_APP_GET_APP_BY_CATEGORY, new ApiConfig("getAppByCategory", METHOD_GET, URI_GAME_CENTER_APP_APP_BY_CATEGORY).setQuerys(false, "cateid", "s", "t"));
        API_CONFIGS.append(API_GAMECENTER_APP_APP_DETAIL, new ApiConfig("getAppDetail", METHOD_GET, URI_GAME_CENTER_APP_APP_DETAIL).setQuerys(false, "pn", "vc"));
        API_CONFIGS.append(API_GAMECENTER_APP_GAMES, new ApiConfig("getGames", METHOD_POST, URI_GAME_CENTER_APP_GAMES).setPosts(false, 1, "pns"));
        API_CONFIGS.append(API_GAMECENTER_HOTWORDS_LIST, new ApiConfig("hotwords", METHOD_GET, URI_GAME_CENTER_HOTWORDS_LIST).setQuerys(false));
        API_CONFIGS.append(API_GAMECENTER_SEARCH_EXECUTE, new ApiConfig("searchExecute", METHOD_GET, URI_GAME_CENTER_SEARCH_EXECUTE).setQuerys(false, "keyword", "s", "t"));
        API_CONFIGS.append(API_GAMECENTER_LEAVE_MESSAGE, new ApiConfig("leaveMessage", METHOD_POST, URI_GAME_CENTER_LEAVE_MESSAGE).setPosts(false, "c", "e"));
        // Appended out of id order, next to the leave-message config. Its key is 85, and append
        // still files it in sorted position.
        API_CONFIGS.append(API_GAMECENTER_FEEDBACK, new ApiConfig("feedback", METHOD_POST, URI_GAME_CENTER_FEEDBACK).setPosts(false, 1, "c", "e", "lenovoIdName"));

        API_CONFIGS.append(API_GAMECENTER_DOWNLOAD_RECORD_RECORD_DOWNLOAD, new ApiConfig("recordDownload", METHOD_POST, URI_GAME_CENTER_DOWNLOAD_RECORD_RECORD_DOWNLOAD).setQuerys(false));
        // Ids 32 and 33 send the same names with the same int 1, but to different gift_bag URLs.
        API_CONFIGS.append(API_GAMECENTER_GIFT_BAG_APP_GIFT, new ApiConfig("getAppGift", METHOD_GET, URI_GAME_CENTER_GIFT_BAG_APP_GIFT).setQuerys(false, 1, "pn", "vc", "uid"));
        API_CONFIGS.append(API_GAMECENTER_GIFT_BAG_GIFT_BAG, new ApiConfig("getGiftBag", METHOD_GET, URI_GAME_CENTER_GIFT_BAG_GIFT_BAG).setQuerys(false, 1, "pn", "vc", "uid"));

        API_CONFIGS.append(API_GAMECENTER_APP_ARTICLE_VIDEO_LIST, new ApiConfig("getVideoList", METHOD_GET, URI_GAME_CENTER_APP_ARTICLE_VIDEO_LIST).setQuerys(false, "pn", "vc", "type"));
        API_CONFIGS.append(API_GAMECENTER_APP_ARTICLE_STRATEGY_LIST, new ApiConfig("getStrategyList", METHOD_GET, URI_GAME_CENTER_APP_ARTICLE_STRATEGY_LIST).setQuerys(false, "pn", "vc"));
        // The label contains a "!", and the label of id 37 recurs at id 62. Labels are therefore
        // not unique, and the id is the only reliable key.
        API_CONFIGS.append(API_GAMECENTER_CATEGORY_TAG_APPS, new ApiConfig("category_tag!getApps", METHOD_GET, URI_GAME_CENTER_CATEGORY_TAG_APPS).setQuerys(false));
        // Uses id 36's URL and adds cateid, s, t and tagid.
        API_CONFIGS.append(API_GAMECENTER_CATEGORY_TAG_GET_APP_BY_CATEGORY_ID, new ApiConfig("category_tag!getByCategoryId", METHOD_GET, URI_GAME_CENTER_CATEGORY_TAG_APPS).setQuerys(false, "cateid", "s", "t", "tagid"));
        // Registers id 62 with id 37's label. It uses the app6 URL and adds dev between cateid and
        // s.
        API_CONFIGS.append(API_GAMECENTER_CATEGORY_TAG_GET_APP_BY_CATEGORY_CUSTOM_ID, new ApiConfig("category_tag!getByCategoryId", METHOD_GET, URI_GAME_CENTER_CATEGORY_TAG_GET_APP_BY_CATEGORY_ID).setQuerys(false, "cateid","dev", "s", "t"));
        API_CONFIGS.append(API_GAMECENTER_FAVORITE_FAVOURITE, new ApiConfig("favourite", METHOD_GET, URI_GAME_CENTER_FAVOURITE_FAVORITE).setQuerys(false));
        // Goes to the BASE_LENOVOMM host with five query names, c, cg, code, channelId and pa.
        API_CONFIGS.append(API_GAMECENTER_APP_LIST_THIRDPARTY, new ApiConfig("applistForThirdparty", METHOD_GET, URI_GAME_CENTER_APP_LIST_THIRDPARTY).setQuerys(false, "c", "cg", "code", "channelId", "pa"));
        API_CONFIGS.append(API_GAMECENTER_APP_CATEGORY_HD, new ApiConfig("getCategoryHD", METHOD_GET, URI_GAME_CENTER_APP_CATEGORY_HD).setQuerys(false, "s", "t"));
        API_CONFIGS.append(API_GAMECENTER_APP_CATEGORY_WEEKLY_RECOMMAND, new ApiConfig("getCategoryWeeklyRecommand", METHOD_GET, URI_GAME_CENTER_APP_CATEGORY_WEEKLY_RECOMMAND).setQuerys(false, "cateid"));
        // The only config that passes 0 in the int slot. It reads from the comment host with seven
        // names.
        API_CONFIGS.append(API_GAMECENTER_APP_GET_COMMENT, new ApiConfig("getAppComment", METHOD_GET, URI_GAME_CENTER_APP_GET_COMMENT).setQuerys(false, 0, "local", "si", "c", "pa", "bizIdentity", "bizCode", "orderBy"));
        API_CONFIGS.append(API_GAMECENTER_APP_GET_GIFI_AREA, new ApiConfig("getGiftBagList", METHOD_GET, URI_GAME_CENTER_APP_GET_GIFT_AREA).setQuerys(false, "uid"));
        API_CONFIGS.append(API_GAMECENTER_APP_CATEGORY_ONE_KEY_DOWN, new ApiConfig("getOnekeyDown", METHOD_GET, URI_GAME_CENTER_APP_CATEGORY_ONEKEYDOWN).setQuerys(false));
        API_CONFIGS.append(API_GAMECENTER_APP_CATEGORY_NEW_ARRIVAL, new ApiConfig("getNewArrival", METHOD_GET, URI_GAME_CENTER_APP_CATEGORY_NEWARRIVAL).setQuerys(false, "s", "t"));
        API_CONFIGS.append(API_GAMECENTER_WEB_APP_APPS_CATEGORY, new ApiConfig("getAppsByCategory", METHOD_GET, URI_GAME_CENTER_WEB_APP_APPS_CATEGORY).setQuerys(false, "cateid"));
        API_CONFIGS.append(API_GAMECENTER_SERVER_CONFIG, new ApiConfig("server_config", METHOD_GET, URI_GAME_CENTER_SERVER_CONFIG).setQuerys(false));
        API_CONFIGS.append(API_GAMECENTER_DEVICE_ADAPTION_PERFORMANCE, new ApiConfig("getPerformance", METHOD_GET, URI_GAME_CENTER_DEVICE_ADAPTION_PERFORMANCE).setQuerys(false, "brand", "gpu", "ram"));
        // Ids 49 and 50 both pass 2 in the int slot, each with a single name.
        API_CONFIGS.append(API_GAMECENTER_FROMLESTORE, new ApiConfig("fromLestore", METHOD_GET, URI_GAME_CENTER_FROMLESTORE).setQuerys(false, 2, "apkMD4"));
        API_CONFIGS.append(API_GAMECENTER_ISUPDATE, new ApiConfig("update!isUpdate.action", METHOD_GET, URI_GAME_CENTER_ISUPDATE).setQuerys(false, 2, "lang"));
        API_CONFIGS.append(API_GAMECENTER_GETPROPERTY, new ApiConfig("desktop!getProperty", METHOD_GET, URI_GAME_CENTER_GETPROPERTY).setQuerys(false));
        API_CONFIGS.append(API_GAMECENTER_END_PAGE_INFO, new ApiConfig("end_page!getInfo", METHOD_GET, URI_GAME_CENTER_END_PAGE_INFO).setQuerys(false));
        API_CONFIGS.append(API_GAMECENTER_CANCEL_STRATEGY ,new ApiConfig("cancelStrategy", METHOD_GET, URI_GAME_CENTER_CANCEL_STRATEGY).setQuerys(false, "pn"));
        API_CONFIGS.append(API_GAMECENTER_RECBYAPP ,new ApiConfig("recByApp", METHOD_GET, URI_GAME_CENTER_RECBYAPP).setQuerys(false, "pns"));
        API_CONFIGS.append(API_GAMECENTER_APP_ADAPTION_RECOMMEND ,new ApiConfig("app_adaption!getRecommend", METHOD_GET, URI_GAME_CENTER_APP_ADAPTION_RECOMMEND).setQuerys(false));
        API_CONFIGS.append(API_GAMECENTER_DESKTOP_FOLDER ,new ApiConfig("getDesktopFolder", METHOD_GET, URI_GAME_CENTER_DESKTOP_FOLDER).setQuerys(false));
        API_CONFIGS.append(API_GAMECENTER_VERSIONCODES ,new ApiConfig("getVersionCodes", METHOD_GET, URI_GAME_CENTER_VERSIONCODES).setQuerys(false, "pns"));
        API_CONFIGS.append(API_GAMECENTER_MYGAMES ,new ApiConfig("myGames", METHOD_GET, URI_GAME_CENTER_MYGAMES).setQuerys(false));
        API_CONFIGS.append(API_GAMECENTER_SUPERSCRIPTS ,new ApiConfig("getSuperScripts", METHOD_GET, URI_GAME_CENTER_SUPERSCRIPTS).setQuerys(false));
        // Keeps pointing at the BASE_URL-based checkversion address even when DEBUG or the server
        // property changes the tunnel host.
        API_CONFIGS.append(API_GAMECENTER_CHECKVERSION , new ApiConfig("checkVersion",METHOD_GET,URI_GAME_CENTER_CHECKVERSION).setQuerys(false));
        // Registers id 61 under the same getAppByCateId label as id 13, but it sends categoryId
        // and targets the app_category6 URL.
        API_CONFIGS.append(API_GAMECENTER_ALBUM_APP_BYCATEID , new ApiConfig("getAppByCateId",METHOD_GET,URI_GAME_CENTER_APP_CATEGORY_APP_BY_CATEGORY_NEW).setQuerys(false, "categoryId", "s", "t"));
        // With thirteen query names, the longest setQuerys list in this block, all sent to the
        // comment host.
        API_CONFIGS.append(API_GAMECENTER_APP_ADD_COMMENT  , new ApiConfig("addcomment",METHOD_GET,URI_GAME_CENTER_ADD_APP_COMMENT).setQuerys(false, "l", "pa", "bizIdentity", "bizCode", "vi", "vc", "g", "grade", "content", "rt", "from", "type", "ci"));
        // Compared with add-comment, this list drops l, vc, g, grade, rt, type and ci, and adds
        // parentId and originalCommentId.
        API_CONFIGS.append(API_GAMECENTER_APP_ADD_REVIEW  , new ApiConfig("addreview",METHOD_GET,URI_GAME_CENTER_ADD_APP_REVIEW).setQuerys(false, "pa", "bizIdentity", "bizCode", "vi", "content", "from", "parentId", "originalCommentId"));

        // These three configs are appended in key order 25, 27, 26. SparseArray keeps keys sorted,
        // so the order of these lines does not affect lookup. All three pass 2 and the names pn,
        // vc and uid.
        API_CONFIGS.append(API_GAMECENTER_APP_SAVE_ASK_STRATEGY, new ApiConfig("saveAskStrategy", METHOD_GET, URI_GAME_CENTER_APP_SAVE_ASK_STRATEGY).setQuerys(false,2, "pn", "vc", "uid"));
        API_CONFIGS.append(API_GAMECENTER_APP_SAVE_DISENJOY, new ApiConfig("saveDisenjoy", METHOD_GET, URI_GAME_CENTER_APP_SAVE_DISENJOY).setQuerys(false,2, "pn", "vc", "uid"));
        API_CONFIGS.append(API_GAMECENTER_APP_SAVE_ENJOY, new ApiConfig("saveEnjoy", METHOD_GET, URI_GAME_CENTER_APP_SAVE_ENJOY).setQuerys(false, 2,"pn", "vc", "uid"));
        // Points at the fixed external gift address, which already carries op=api_link_detail in
        // its query string.
        API_CONFIGS.append(API_GAMECENTER_APP_GET_GIFT_URL, new ApiConfig("getGiftUrl", METHOD_GET, URI_GAME_CENTER_APP_GET_GIFT_URL).setQuerys(false, "pn", "lastTime", "from"));
        API_CONFIGS.append(API_GAMECENTER_APP_GET_STRATEGY_AND_BBS_INFO, new ApiConfig("getStrategyAndBbsInfo", METHOD_GET, URI_GAME_CENTER_APP_GET_STRATEGY_AND_BBS_INFO).setQuerys(false, "pn", "lastTime"));
        API_CONFIGS.append(API_GAMECENTER_APP_GET_GAME_ASSISTANT, new ApiConfig("getGameAssistant", METHOD_GET, URI_GAME_CENTER_APP_GET_GAME_ASSISTANT).setQuerys(false, "pn", "vc","uid", "lastTime","from"));

        // Its label is the same text as the path it calls.
        API_CONFIGS.append(API_GAMECENTER_NEW_CATEGORY,new ApiConfig("page_block!getBlockList.action",METHOD_GET,URI_GAME_CENTER_NEW_CATEGORY).setQuerys(false,"groupId"));
        API_CONFIGS.append(API_CATEGORY_APP_LIST,new ApiConfig("getCategoryApp",METHOD_GET,URI_CATEGORY_APP_LIST).setQuerys(false,"categoryId","type","s","t"));
        API_CONFIGS.append(API_GAMECENTER_SYNC_CLIENT_CONFIG,new ApiConfig("getClientConfig",METHOD_GET,URI_GAME_CENTER_SYNC_CLIENT_CONFIG).setQuerys(false));
        API_CONFIGS.append(API_GAMECENTER_CATEGORY_THIRD_PHONE_TYPE, new ApiConfig("getThirdPhoneType", METHOD_GET, URI_GAME_CENTER_CATEGORY_THIRD_PHONE_TYPE).setQuerys(false));

        // Ids 72 and 73 share the home5Data label and the index5 URL. Id 73 puts channel first,
        // mirroring ids 1 and 70.
        API_CONFIGS.append(API_GAMECENTER_HOME_NEW_DATA, new ApiConfig("home5Data", METHOD_GET, URI_GAME_CENTER_HOME_NEW_DATA).setQuerys(false, "pn", "vn", "vc"));
        API_CONFIGS.append(API_GAMECENTER_HOME_NEW_DATA_BYCHANNEL, new ApiConfig("home5Data", METHOD_GET, URI_GAME_CENTER_HOME_NEW_DATA).setQuerys(false, "channel", "pn", "vn", "vc"));
        // Adds type to the names of the older id 32 config and targets the getAppGift5 URL.
        API_CONFIGS.append(API_GAMECENTER_GIFT_BAG_APP_GIFT_NEW, new ApiConfig("getAppGift5", METHOD_GET, URI_GAME_CENTER_GIFT_BAG_APP_GIFT_NEW).setQuerys(false, 1, "pn", "vc", "uid", "type"));
        API_CONFIGS.append(API_GAMECENTER_APP_ARTICLE_VIDEO_LIST_NEW, new ApiConfig("getVideoList5", METHOD_GET, URI_GAME_CENTER_APP_ARTICLE_VIDEO_LIST_NEW).setQuerys(false, "pn", "vc", "type"));
        API_CONFIGS.append(API_GAMECENTER_APP_ARTICLE_STRATEGY_LIST_NEW, new ApiConfig("getStrategyList5", METHOD_GET, URI_GAME_CENTER_APP_ARTICLE_STRATEGY_LIST_NEW).setQuerys(false, "pn", "vc", "type"));
        API_CONFIGS.append(API_GAMECENTER_APP_ARTICLE_ACTIVITY_LIST_NEW, new ApiConfig("getActivityList5", METHOD_GET, URI_GAME_CENTER_APP_ARTICLE_ACTIVITY_LIST_NEW).setQuerys(false, "pn", "vc", "type"));
        // Like id 23, but it adds type and uid and passes 1 in the int slot.
        API_CONFIGS.append(API_GAMECENTER_APP_APP_DETAIL_NEW, new ApiConfig("getAppDetail5", METHOD_GET, URI_GAME_CENTER_APP_APP_DETAIL_NEW).setQuerys(false, 1, "pn", "vc", "type", "uid"));
        API_CONFIGS.append(API_GAMECENTER_APP_TAG_APPS, new ApiConfig("app_tag!getApps", METHOD_GET, URI_GAME_CENTER_APP_TAG_APPS).setQuerys(false, "s","t","tag"));

        // Ids 80 and 81 use sibling app_activity URLs and differ in their single name, tag versus
        // pn.
        API_CONFIGS.append(API_GAMECENTER_HOME_GET_ALL_ACTIVITIES, new ApiConfig("app_activity!getActivities", METHOD_GET, URI_API_GAMECENTER_HOME_GET_ALL_ACTIVITIES).setQuerys(false, "tag"));
        API_CONFIGS.append(API_GAMECENTER_HOME_GET_ALL_APP_ACTIVITIES, new ApiConfig("app_activity!getAppActivities", METHOD_GET, URI_API_GAMECENTER_HOME_GET_ALL_APP_ACTIVITIES).setQuerys(false, "pn"));
        API_CONFIGS.append(API_GAMECENTER_HOME_GET_LARGE_APPS, new ApiConfig("large_app!getLargeApps.action" , METHOD_GET , URI_GAME_CENTER_HOME_GET_LARGE_APPS).setQuerys(false , "s", "t"));

        // Same names and int value as id 78, but on the app_lost reminder URL.
        API_CONFIGS.append(API_GAMECENTER_PUSH_REMINDER, new ApiConfig("getPushReminder", METHOD_GET, URI_GAME_CENTER_PUSH_REMINDER).setQuerys(false,1, "pn", "vc", "type", "uid"));
        API_CONFIGS.append(API_GAMECENTER_SEARCH_HOT_WORDS,new ApiConfig("hot_search_words!getHotSearchWords.action", METHOD_GET, URI_GAME_CENTER_SEARCH_HOT_WORDS).setQuerys(false, "s", "t"));
        // Posts twelve names with no int slot, the longest name list of any setPosts call here.
        API_CONFIGS.append(API_GAMECENTER_PUSH_PT,new ApiConfig("pushPTtoServer", METHOD_POST, URI_GAME_PUSH_PT).setPosts(false,"pn","vc","os","dm","uid","channelId","lenovoIdName","local","vn","mac","pt","expireDate"));
        API_CONFIGS.append(API_GAMECENTER_GETREMAINDER,new ApiConfig("remaind!getRemainder,action", METHOD_GET, URI_GAME_CENTER_REMAIND).setQuerys(false,"mac","type","lastTime","lenovoIdName"));
        API_CONFIGS.append(API_GAMECENTER_GETFEEDBACKS,new ApiConfig("getFeedbacks",METHOD_GET,URI_GAME_CENTER_GETFEEDBACKS).setQuerys(false,"mac","lenovoIdName"));
        API_CONFIGS.append(API_GAMECENTER_SEARCH_ASSCIATION_LIST_WORD , new ApiConfig("search!getSuggest.action",METHOD_GET,URI_GAME_CENTER_ASSCATION_LIST).setQuerys(false,"keyword"));
        API_CONFIGS.append(API_GAMECENTER_GETNEWEST_LIST, new ApiConfig("getNewApp",METHOD_GET,URI_GAME_CENTER_NEWEST_LIST).setQuerys(false,"s","t","tag"));
        // Like the other home configs, but it sends pageid in place of channel, to page!getPage.
        API_CONFIGS.append(API_GAMECENTER_HOME_DATA_NEW, new ApiConfig("homeDataNew", METHOD_GET, URI_GAME_CENTER_HOME_DATA_NEW).setQuerys(false, "pageid", "pn", "vn", "vc"));
        // The card app list sends six names, including four card-specific ones before the s and t
        // pair.
        API_CONFIGS.append(API_GAMECENTER_CATEGORY_MORE_APPS, new ApiConfig("card!getAppList", METHOD_GET, URI_GAME_CENTER_CATEGORY_MORE_APPS).setQuerys(false, "cardid", "choosetype", "linktype","linkcontent", "s", "t"));
        API_CONFIGS.append(API_GAMECENTER_CATEGORY_HTML_APPS, new ApiConfig("html_game!getList", METHOD_GET, URI_GAME_CENTER_CATEGORY_HTML_APPS).setQuerys(false, "s", "t"));
        API_CONFIGS.append(API_GAMECENTER_CATEGORY_HTML_APP_CLICK, new ApiConfig("html_game!addClickCount", METHOD_GET, URI_GAME_CENTER_CATEGORY_HTML_APP_CLICK).setQuerys(false, "id"));
        // Id 96 reads from RANK_TEST_URL_MAIN. That URL is built on the tunnel, so it follows the
        // same server choice as the rest.
        API_CONFIGS.append(API_PAIHANG_GAME,new ApiConfig("getNewRank",METHOD_GET,RANK_TEST_URL_MAIN).setQuerys(false,"type","s","t"));
        // The last entry, with no parameter names. Every id from 1 through 97 now has a config.
        API_CONFIGS.append(API_HOMEPAGE_ADVERT, new ApiConfig("getHomePageAdvert", METHOD_GET, URI_GAME_CENTAR_APP_HOME_ADVERT).setQuerys(false));

    }

    /**
     * Looks the id up in API_CONFIGS. An id that was never appended, such as 0 or 98, returns
     * null, so callers must check the result before use. If the class has not initialized yet, the
     * first call here runs the whole initializer, including the BASE_URL resolution.
     */
    public static ApiConfig getApiConfig(int id) {
        return API_CONFIGS.get(id);
    }
}
