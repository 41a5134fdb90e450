/*
 * Collects the program's fixed values: intent action names, event group and action names with
 * parameter keys, preference and extra keys, handler message codes, file names and server path
 * templates, split into nested classes and two enums. Most members are compile-time constants that
 * Java copies into each reader, so an edit reaches a caller only once that caller is recompiled,
 * and reading one runs no initializer. Fields filled by method calls (ConfigFactory, the
 * system-property reader) are computed once, when Constants, App, Path or Server first
 * initializes, so that configuration must work by then. SHOW_EXTRA_SCARD is the only non-final
 * static field.
 */
package com.lenovo.gamecenter.platform;

import com.lenovo.gamecenter.platform.utils.SystemProperties;

import com.lenovo.gamecenter.platform.api.ApiConstants;
/**
 * Declares no constructor, so Java gives it a public no-argument one; every member is static, so
 * an instance would hold nothing. Initializing it runs the LOG_DEBUG and OWN_PACKAGENAME
 * initializers in textual order, and reading a nested class does not initialize this outer class.
 */
public class Constants {

    /**
     * Read once while Constants initializes, by passing the key gamecenter.log.debug with false as
     * the fallback; because the field is final, a later change to that property is seen only after
     * the process restarts and the class loads again. It is not a compile-time constant, so
     * reading it triggers Constants initialization, including the ConfigFactory call on the next
     * line.
     */
    public static final boolean LOG_DEBUG = SystemProperties.getBoolean("gamecenter.log.debug", false);
    /**
     * Filled from ConfigFactory.getConfig() during Constants initialization. If that call throws,
     * the JVM reports ExceptionInInitializerError and every later use of Constants fails with
     * NoClassDefFoundError, so the config factory must be ready before the first read of
     * LOG_DEBUG, this field or SHOW_EXTRA_SCARD.
     */
    public static final String OWN_PACKAGENAME = ConfigFactory.getConfig().getPackageName();

    /**
     * Any code can change this field and every reader sees the change. It is neither volatile nor
     * guarded by a lock, so a write on one thread is guaranteed visible on another only when the
     * threads synchronize by some other means.
     */
    public static boolean SHOW_EXTRA_SCARD = true;
    /**
     * Intent-action style string. Android matches actions by exact, case-sensitive text, so a
     * sender and a receiver agree only when both use this value unchanged; it differs from
     * App.ACTION_EXIT, so the two are separate signals.
     */
    public static final String EXIT_GAMEWORLD = "com.lenovo.gamecenter.must.exit";
    /**
     * Holds -1, which differs from every non-negative code defined in this file (App.TYPE_*,
     * Key.KEY_INDEX_TAB_*, ApplicationType and the rest), so it cannot be confused with one of
     * them when compared by value.
     */
    public static final int INVALID = -1;

    /**
     * Kept verbatim; as a compile-time String constant it is inlined where read, so renaming the
     * field is harmless to the text but editing the text needs those readers rebuilt.
     */
    public static final String REAMID = "haowan.lenovo.com";
    /**
     * A constant false: an if guarded by it is still legal Java, and javac may leave the guarded
     * block out of the compiled class, so flipping it only changes classes compiled afterwards
     * against the new value.
     */
    public static final boolean NOT_REFRESH = false;
    /**
     * Another exact-match intent action; it shares the prefix of the ACTION_DEFINE entries but
     * sits outside that class, so it is reached as Constants.ACTION_CHANGE_ADDRESS.
     */
    public static final String ACTION_CHANGE_ADDRESS = "com.lenovo.gamecenter.CHANGE_ADDRESS";
    public static final String TAG = "gw";

    /**
     * Intent action names. Android resolves an implicit intent by comparing its action with each
     * intent filter as exact, case-sensitive text, so any value edited here must be edited
     * identically wherever the same action is declared, or the intent stops finding its target.
     * The spellings inside the values are part of that match and must stay as written.
     */
    public final static class ACTION_DEFINE {
        public static final String GAMEDETAIL = "com.lenovo.gamecenter.action.GAMEDETAILACTIVITY";

        public static final String GAME_SALES = "com.lenovo.gamecenter.action.SALESHTMLAREA";
        public static final String GAME_GIFT = "com.lenovo.gamecenter.action.GIFTAREA";
        public static final String GAME_BBS = "com.lenovo.gamecenter.action.BBS";
        public static final String ALBUMDETAIL = "com.lenovo.gamecenter.action.ALBUMDETAILACTIVITY";
        /**
         * Differs from CATEGORYCOMMEN only by the missing .phone segment, so the two are distinct
         * actions even though their final word is the same.
         */
        public static final String CATEGORY_COMMON = "com.lenovo.gamecenter.action.CATEGROYDETAIL";
        public static final String GAMEWORLDBBS = "com.lenovo.gamecenter.action.GAMEWORLDBBSACTIVITY";
        /**
         * Some values here carry a .phone segment after the shared prefix and others do not; the
         * segment is part of the action text, so an entry cannot be moved between the two forms
         * without breaking every match on it.
         */
        public static final String CATEGORYMODEL = "com.lenovo.gamecenter.phone.action.MODELCATEGORY";
        public static final String DOWNLOADMAIN = "com.lenovo.gamecenter.action.DOWNLOADMAINACTIVITY";
        public static final String SELFUPGRADE = "com.lenovo.gamecenter.action.SELFUPGRADE";
        public static final String DOWNLOADBYMOBILENETWORK = "com.lenovo.gamecenter.action.DOWNLAODBYMOBILENETWORKNOTIFY";
        public static final String MYGAMEGUESS = "com.lenovo.gamecenter.action.MYGAMEGUESS";
        public static final String MYGAMEFAVORITE = "com.lenovo.gamecenter.action.MYGAMEFAVORITE";
        public static final String HOMEFUN = "com.lenovo.gamecenter.action.HOMEFUN";
        /**
         * Same ending as CATEGORY_COMMON but with the .phone segment; which constant a sender
         * picks decides which filter can receive it.
         */
        public static final String CATEGORYCOMMEN = "com.lenovo.gamecenter.phone.action.CATEGROYDETAIL";

        public static final String GAME_STRATEGY = "com.lenovo.gamecenter.action.GAMESTRATEGY";
        public static final String HOME = "com.lenovo.gamecenter.action.HOMEACTIVITY";
        public static final String REMINDACTIVITY = "com.lenovo.gamecenter.action.REMINDACTIVITY";


        //代表：分类
        public static final String ACTION_CATEGORY_SERVER = "com.lenovo.gamecenter.phone.action.ACTION_CATEGORY_SERVER";
        public static final String ACTION_START_WEB_VIEW = "com.lenovo.gamecenter.phone.action.ACTION_START_WEB_VIEW";
        public static final String ACTION_CATEGORY_MORE = "com.lenovo.gamecenter.phone.action.ACTION_CATEGORY_MORE";

        public static final String DETAILWEBVIEW = "com.lenovo.gamecenter.action.DETAILWEBVIEWACTIVITY";
        public static final String DETAILVIDEOS = "com.lenovo.gamecenter.action.GAMEVIDEOACTIVITY";
        public static final String GUIDE = "com.lenovo.gamecenter.action.GUIDEACTIVITY";

        public static final String SELECTSDCARD = "com.lenovo.gamecenter.action.SELECTSDCARD";

        public static final String ONEKEYDOWNLOAD = "com.lenovo.gamecenter.action.ONEKEYDOWNLOADACTIVITY";
        public static final String MYGAMEINSTALLED = "com.lenovo.gamecenter.action.MYGAMEINSTALLEDACTIVITY";

        //代表：新分类首页
        public static final String CATEGORYCUSTOMIZE = "com.lenovo.gamecenter.phone.action.CATEGORYCUSTOMIZE";
        /**
         * The field name and value differ: the value ends in DETAILGUIDEWEBVIEWACTIVITY, which is
         * DETAILWEBVIEW's ending with GUIDE inserted, so the two name different targets.
         */
        public static final String DETAILSTARTGY = "com.lenovo.gamecenter.action.DETAILGUIDEWEBVIEWACTIVITY";
        public static final String ADDDOWNLOADTASK = "com.lenovo.gamecenter.action.ADDDOWNLOADTASK";
        public static final String DETAILSTRATEGYS = "com.lenovo.gamecenter.phone.action.DETAILSTRATEGYS";
        public static final String DETAILGIFTS = "com.lenovo.gamecenter.phone.action.DETAILGIFTS";
        public static final String DETAILACTIVITYS = "com.lenovo.gamecenter.phone.action.DETAILACTIVITYS";

        /**
         * 使用游戏中心首页的‘精品专辑’ - 跳出首页后，点击区域项的action
         */
        public static final String HOME_LARGE_LIST = "com.lenovo.gamecenter.action_HOME_LARGE_LIST";

    }

    /**
     * Event names for albums: CATEGORY is the group name and each ACTION_ value names one event in
     * it. The CATEGORY_ values at the end are lower-case group names in a different style from
     * CATEGORY's Album, and none of them equals it.
     */
    public final static class AlbumEvent {
        public static final String CATEGORY = "Album";

        /*大事件*/
        public static final String ACION_ONE_KEY_DOWN = "OneKeyDownNum";

        /*精品专辑相关*/
        public static final String ACTION_CHOICE_ALBUM_ENTER = "ChoiceAlbumEnter";
        /**
         * The Choice events come in pairs whose values end in Enter and DownNum, one pair for
         * albums and one for top developers.
         */
        public static final String ACTION_CHOICE_ALBUM_DOWN = "ChoiceAlbumDownNum";
        public static final String ACTION_CHOICE_TOPDEV_ENTER = "ChoiceTopDevEnter";
        public static final String ACTION_CHOICE_TOPDEV_DOWN = "ChoiceTopDevDownNum";


        /*GW首页推荐内容。*/
        public static final String ACTION_CHOICE_INDEX_PUSH_ENTER = "ChoicePushEnter";
        /**
         * ChoicePushEnter and ChoiceIndexBannerEnter share the Choice prefix with the pairs above
         * but have no DownNum partner.
         */
        public static final String ACTION_CHOICE_INDEX_BANNER_ENTER = "ChoiceIndexBannerEnter";

        /*收藏夹相关*/
        public static final String ACTION_FAVORITE_ABLUM = "AlbumEnter";
        /**
         * TopDevEnter here differs from ACTION_CHOICE_TOPDEV_ENTER's ChoiceTopDevEnter, so the two
         * are counted as separate events.
         */
        public static final String ACTION_TOP_DEVELOPER = "TopDevEnter";

        /*-----------------GW首页推荐内容，屏幕上不做标注-----------*/
        public static final String CATEGORY_INDEX_PUSH = "Push";

        /**
         * These three group names use lower case with underscores, unlike CATEGORY above, and are
         * compared as exact text.
         */
        public static final String CATEGORY_INDEX_BANNER = "index_banner";
        public static final String CATEGORY_TOP_DEV = "top_developer";
        public static final String CATEGORY_FAVORITE_ALBUM = "favorite_ablum";

    }

    /**
     * General settings, request header names and integer type codes; unlike most holders here it
     * is not declared final. CHANNEL_ID is its only member computed at run time, so reading
     * CHANNEL_ID is what initializes App, while reading the inlined members does not.
     */
    public static class App {
        // 分类代码
        // 代表：最新上线
        public static final String CODE_NEW = "new";
        // 代表：受欢迎
        public static final String CODE_HOT = "hot";
        // 代表：热卖榜
        public static final String CODE_HOTEST = "Most";
        // 代表：飙升榜
        public static final String CODE_SOARING = "rise";
        // 代表：单机
        public static final String CODE_STAND_ALONE = "pcgame";
        // 代表：中文
        public static final String CODE_CHINESE = "chinesegame";
        // 代表：在线
        public static final String CODE_ONLINE= "netgame";
        /**
         * The codes mix all-lower-case values such as new and hot with capitalised ones such as
         * Most, Newest and Longest; comparisons on them are case-sensitive, so the case must be
         * kept exactly.
         */
        public static final String CODE_LATEST = "Newest";
        public static final String CODE_LONGEST = "Longest";

        /**
         * Taken from ConfigFactory.getConfig().getChannelId() when App initializes and fixed
         * afterwards; if that call throws, App fails with ExceptionInInitializerError and every
         * later attempt to use it fails too.
         */
        public static final String CHANNEL_ID = ConfigFactory.getConfig().getChannelId();

        /**
         * Differs from the top-level exit action in Constants, so the two exit actions are
         * separate and a receiver must listen for the one its sender uses.
         */
        public static final String ACTION_EXIT = "com.lenovo.gameworld.ACTION_EXIT";
        public static final String FEEDBACK_EMAIL = "feedback@mail.example";

        /**
         * A system property name; on Android, properties whose names start with persist. are
         * stored and keep their value across reboots.
         */
        public static final String PERSIST_BACKGROUNDDATA_ENABLE = "persist.backgrounddata.enable";

        //网络请求参数
        public static final String AUTH_TOKEN_TYPE = "appstore.lps.lenovo.com";
        public static final String CLIENT_ID = "clientid";
        /**
         * Standard HTTP header names. HTTP compares header names without regard to case, while a
         * Java String key built from these compares exactly.
         */
        public static final String USER_AGENT = "User-Agent";
        public static final String COOKIE = "Cookie";
        public static final String CONTENT_TYPE = "Content-Type";
        public static final String CHARSET = "Charset";
        public static final String CACHE_CONTROL = "Cache-Control";
        /**
         * HTTP method names are case-sensitive, so these must stay upper case;
         * HttpURLConnection.setRequestMethod, for one, throws ProtocolException for a name it does
         * not recognise.
         */
        public static final String POST = "POST";
        public static final String GET = "GET";

        // 索引，不能动
        public static final int TYPE_GAME = 0;
        /**
         * TYPE_GAME to TYPE_EXCEPTION run 0 to 5 with no gaps, so an array of six entries can be
         * indexed directly by them; a seventh type at 6 keeps that property, any other value
         * breaks it.
         */
        public static final int TYPE_ALBUM = 1;
        public static final int TYPE_URL = 2;
        public static final int TYPE_CATEGORY = 3;
        public static final int TYPE_PREVIEW = 4;
        public static final int TYPE_EXCEPTION = 5;

        /**
         * A separate numbering from TYPE_*: the two sets reuse the same numbers for different
         * names, for example GW_TYPE_CATEGORY is 2 where TYPE_CATEGORY is 3, so a code must be
         * read with the set it came from. 5 is unused here and the largest value is 7, so a table
         * indexed by these needs eight slots.
         */
        public static final int GW_TYPE_GAME = 0;
        public static final int GW_TYPE_ALBUM = 1;
        public static final int GW_TYPE_CATEGORY = 2;
        public static final int GW_TYPE_PACKS = 3;
        public static final int GW_TYPE_URL = 4;
        public static final int GW_TYPE_PREHEAT = 6;
        public static final int GW_TYPE_HTML= 7;


        /**
         * Values 0, 2, 3 and 4; 1 has no name, so a switch over these codes reaches its default
         * branch for 1.
         */
        public static final int GAME_TYPE_NORMAL = 0;
        public static final int GAME_TYPE_BIG = 2;
        public static final int GAME_TYPE_WARM_UP = 3;
        public static final int GAME_TYPE_OPEN_SERVER = 4;

        // MODE_MANUAL_LOG和MODE_AUTO_LOG两个类型之间的选择提示。
        public static final int MODE_CHOOSE_LOG=0;

        /**
         * 20971520 is 20 × 1024 × 1024. It is a long, so comparing it with a long size involves no
         * narrowing conversion.
         */
        public static final long MIN_FREE_SPACE = 20971520;

        /**
         * Three pool sizes, 4, 5 and 5: MP and HP hold the same value, so choosing between them
         * has no effect unless one is edited.
         */
        public static final int IMAGE_THREAD_POOL_SIZE_LP = 4;
        public static final int IMAGE_THREAD_POOL_SIZE_MP = 5;
        public static final int IMAGE_THREAD_POOL_SIZE_HP = 5;

        // 判断是否为系统应用的两种方式
        public static final int SIGNATURE_APP = 0;
        /**
         * Only 0 and 1 are defined, so any other int passed where one of these is expected matches
         * neither.
         */
        public static final int SIGNATURE_PLATFORM = 1;

        /**
         * Format template with a single %s: String.format(DOWNLOAD_PROMPT_SOUND, pkg) yields an
         * android.resource URI for the raw resource download_complete inside package pkg, which
         * Android can resolve only if that package ships such a resource.
         */
        public static final String DOWNLOAD_PROMPT_SOUND = "android.resource://%s/raw/download_complete";

        /**
         * Three distinct fragment tags; a lookup by tag returns the fragment with the exact text,
         * so two fragments sharing a tag could not be told apart. HOT_WORD in the second value
         * keeps its upper case.
         */
        public static final String FRAGMENT_TAG_SEARCH_ASSACTION = "fg_tag_search_assaction";
        public static final String FRAGMENT_TAG_SEARCH_HOT_WORD = "fg_tag_search_HOT_WORD";
        public static final String FRAGMENT_TAG_SEARCH_RESULT ="fg_tag_search_result";

    }

    /**
     * Package names compared by exact text. The PAD value is a prefix of the PHONE value, so a
     * startsWith or contains test would match the phone package against the pad name; only equals
     * tells them apart.
     */
    public final static class ApplicationPkgName {
        public static final String PKGNAME_GAMEWORLD_PAD = "com.lenovo.gameworld";
        public static final String PKGNAME_GAMEWORLD_PHONE = "com.lenovo.gameworldphone";
        public static final String PKGNAME_SMGAME_PHONE = "com.smgame.phone";

    }

    /**
     * Integer codes that reuse the member names of ApplicationPkgName in a different order: PHONE
     * is 0 and PAD is 1, the reverse of their order in ApplicationPkgName, so pair the two classes
     * by name, never by position.
     */
    public final static class ApplicationType {
        public static final int PKGNAME_GAMEWORLD_PHONE = 0;
        public static final int PKGNAME_GAMEWORLD_PAD = 1;
        public static final int PKGNAME_SMGAME_PHONE = 2;

    }

    /**
     * Repeats most action values of DownloadEvent (CreateTask, GetUrl, TotalDownNum and so on);
     * only CATEGORY differs, BigGameDownMngr against DownMngr, so an event must carry its category
     * for the two download flows to be told apart. It also adds unzip counters that DownloadEvent
     * lacks.
     */
    public final static class BigGameDownloadEvent {
        public static final String CATEGORY = "BigGameDownMngr";
        public static final String ACTION_CREATE_TASK = "CreateTask";
        public static final String ACTION_CREATE_DOWN_TASK = "CreateDownTask";
        public static final String ACTION_GET_URL = "GetUrl";
        public static final String ACTION_DOWNLOAD_COMPLETE_NUM = "TotalDownNum";
        public static final String ACTION_TOTAL_INSTALL_OK_NUM = "TotalInstallOkNum";
        public static final String ACTION_TOTAL_UNZIP_FAILED_NUM = "TotalUnzipFailedNum";
        public static final String ACTION_TOTAL_UNZIP_NUM = "TotalUnzipNum";
        public static final String ACTION_TOTAL_UNZIP_OK_NUM = "TotalUnzipOkNum";

        public static final String ACTION_DELETE_NUM = "DeleteClick";
        public static final String ACTION_PAUSE_CLICK = "PauseClick";
        public static final String ACTION_CONTINUE_CLICK = "ContinueClick";
        public static final String ACTION_TOTAL_SILENT_INSTALL_TASK_NUM = "TotalSilentInstallTaskNum";
        public static final String ACTION_TOTAL_SILENT_INSTALL_NUM = "TotalSilentInstallNum";
        public static final String ACTION_TOTAL_SILENT_INSTALL_OK = "TotalSilentInstallOkNum";
        public static final String ACTION_TOTAL_SILENT_INSTALL_FAIL = "TotalSilentInstallFailNum";
        /**
         * Holds the same text, Failed_No_Url, as DownloadResultEvent.ACTION_FAIL_NO_URL, so the
         * action name alone does not show which class an event came from.
         */
        public static final String ACTION_FAIL_NO_URL = "Failed_No_Url";

    }

    /**
     * CATEGORY and SOURCE hold the same text, BiggerGame, so code that reads either gets identical
     * strings.
     */
    public final static class BiggerGame {
        public static final String CATEGORY = "BiggerGame";
        public static final String BIGGER_BUTTON_CLICK = "BiggerBtnClick";

        public static final String SOURCE = "BiggerGame";
    }

    public final static class CategoryEvent {
        public static final String CATEGORY = "Class";
        public static final String ACTION_CATEGORY_ENTER = "ClassEnter";
        public static final String ACTION_CUSTOM_CATEGORY_ENTER = "MyClassEnter";

        /**
         * DailyRecoDown lacks the Num ending of IndexEvent.ACTION_DAILY_DOWNLOAD_NUM's
         * DailyRecoDownNum, so the two are separate event names.
         */
        public static final String ACTION_RECOMMAND = "DailyRecoDown";
        public static final String ACTION_DOWNLOADNUM = "ClassDownNum";
        public static final String ACTION_ZONEDOWNLOADNUM = "ZoneTypeDownNum";

    }

    /**
     * Name of a game-list file, which has no extension, and two action names for fetching the list
     * and its version.
     */
    public final static class Classification {
        public static final String GAMELIST_FILE_NAME = "outbin";
        public static final String ACTION_DOWNLOAD_GAMELIST = "downloadGameList";
        public static final String ACTION_GET_GAMELIST_VERSION = "getGameListVersion";

    }

    /**
     * Web page locations. HOME_FEATURE_RECOMEND is built by string concatenation when ClientUrl
     * initializes, from Server's game-center base, which copies ApiConstants.GAME_CENTER_SERVER;
     * if that base is not a compile-time constant, the first read here also initializes Server.
     */
    public final static class ClientUrl {
    	public static final String HTTP_HAO_WAN_URL = "http://games.example";

    	/**
    	 * Begins and ends with a slash, so joining a base without a trailing slash, this flag and
    	 * a relative page path gives single separators; a base that already ends in a slash would
    	 * produce a double slash.
    	 */
    	public static final String FLAG_HOME_RECOMMEND = "/gw/recommends/recommends/";

    	/**
    	 * Worked example: with a base B, the result is B followed by /gw/recommends/recommends/
    	 * and then recommend_detail/recommend_new_game/index_phone.html, fixed once ClientUrl has
    	 * initialized.
    	 */
    	public static final String HOME_FEATURE_RECOMEND = Constants.Server.LENOVO_GAMECENTER + FLAG_HOME_RECOMMEND
    			+ "recommend_detail/recommend_new_game/index_phone.html";
    }

    /**
     * Detail-page events. The group name field is EVENT_DETAIL rather than CATEGORY, and its text
     * equals IndexEvent.CATEGORY_DETAIL, so both constants name the same group Detail.
     */
    public final static class DetailEvent {
        public static final String EVENT_DETAIL = "Detail";
        public static final String ACTION_ENTER = "DetailEnter";

        /**
         * Holds TagClick, the same text as ACTION_TAG_CLICK further down; either constant produces
         * the identical event name.
         */
        public static final String ACTION_TAG_ENTER = "TagClick";
        public static final String ACTION_GIFT = "GiftEnter";
        /**
         * The gift values share the GiftShow prefix with Get, Copy, All and Click endings;
         * ACTION_GIFT_SHOW_MORE holds GiftShowAll even though its name says MORE.
         */
        public static final String ACTION_GIFT_SHOW = "GiftShow";
        public static final String ACTION_GIFT_SHOW_GET = "GiftShowGet";
        public static final String ACTION_GIFT_SHOW_COPY = "GiftShowCopy";
        public static final String ACTION_GIFT_SHOW_MORE = "GiftShowAll";
        public static final String ACTION_GIFT_SHOW_CLICK = "GiftShowClick";

        public static final String ACTION_COMMENT = "RemarkEnter";
        public static final String ACTION_COMMENT_POST = "RemarkPost";
        public static final String ACTION_GUIDE = "StrategyEnter";
        /**
         * The strategy, activity and video sections follow the same pattern of Show, ShowClick and
         * ShowAll, with each MORE field holding the ShowAll value; strategy adds a ListClick
         * value.
         */
        public static final String ACTION_STRATEGY_SHOW = "StrategyShow";
        public static final String ACTION_STRATEGY_SHOW_CLICK = "StrategyShowClick";
        public static final String ACTION_STRATEGY_SHOW_MORE = "StrategyShowAll";
        public static final String ACTION_STRATEGY_LIST_CLICK = "StrategyListClick";
        public static final String ACTION_ACTIVITY_SHOW = "ActivityShow";
        public static final String ACTION_ACTIVITY_SHOW_CLICK = "ActivityShowClick";
        public static final String ACTION_ACTIVITY_SHOW_MORE = "ActivityShowAll";
        /**
         * Three values sharing the BookWarmUp prefix, ending in Click, Faile and Success, each
         * matched as written.
         */
        public static final String ACTION_BOOK_WARM_UP_CLICK = "BookWarmUpClick";
        public static final String
                ACTION_BOOK_WARM_UP_FAILE = "BookWarmUpFaile";
        public static final String ACTION_BOOK_WARM_UP_SUCCESS = "BookWarmUpSuccess";
        public static final String ACTION_VIDEO_SHOW = "VideoShow";
        public static final String ACTION_VIDEO_SHOW_CLICK = "VideoShowClick";
        public static final String ACTION_VIDEO_SHOW_MORE = "VideoShowAll";
        public static final String ACTION_ADERTISING_ENTER = "AdevertisingEnter";
        public static final String ACTION_ADERTISING_SHOW = "AdevertisingShow";
        public static final String ACTION_ADERTISING_REMOVE = "AdevertisingRemove";

        public static final String ACTION_FAVORITE = "FavoriteClick";
        public static final String ACTION_UNFAVORITE = "UnfavoriteClick";
        public static final String ACTION_SHARE = "ShareClick";
        /**
         * Holds DownNum, the same text as the ACTION_DOWNLOAD_SUFFIX of NewestEvent and RankEvent,
         * so only the group name separates it from those.
         */
        public static final String ACTION_DOWNLOAD = "DownNum";
        public static final String ACTION_INSTALL = "Install";
        public static final String ACTION_PLAY = "Play";
        public static final String ACTION_RELATIVE = "RelativeEnter";
        public static final String ACTION_RELATIVE_DOWNLOAD = "RelativeDownNum";
        public static final String ACTION_RELATIVE_RETURN = "RelativeReturn";
        public static final String ACTION_UPGRADE = "Upgrade";
        /**
         * SmartUpgrade here differs only by case from EventParam.STATE_SAMRT_UPGRADE's
         * smartUpgrade; String comparison is case-sensitive, so the two never match each other.
         */
        public static final String ACTION_SAMRT_UPGRADE = "SmartUpgrade";

        //可能还有 tag 的变化：
        public static final String ACTION_TAG_CLICK = "TagClick";

        public static final String ACTION_ASKGUIDE = "AskedClick";
        public static final String ACTION_PROFILE_ENTER = "ProfileEnter";

        /**
         * Field names and values do not line up: ACTION_VIDEO_ENTER holds VideoEnterUrl and
         * ACTION_VIDEO holds VideoEnter, so choose by value.
         */
        public static final String ACTION_VIDEO_ENTER = "VideoEnterUrl";
        public static final String ACTION_VIDEO = "VideoEnter";
        public static final String ACTION_VIDEO_EXIT = "VideoExit";

        /**
         * StrategyEnterUrl is also the value of MyGameEvent.ACTION_STRATEGY_ENTER_URL, and
         * ACTION_GUIDE above holds StrategyEnter like MyGameEvent.ACTION_STRATEGY_ENTER; the
         * groups differ, the action texts do not.
         */
        public static final String ACTION_GUIDE_ENTER = "StrategyEnterUrl";
        public static final String ACTION_GUIDE_FAVORITE = "StrategyFavorite";

        public static final String ACTION_PREVIEW_CLICK = "PreviewClick";
        public static final String ACTION_CHANGE_PREVIEW_FULL = "ChangePreviewFull";
        public static final String ACTION_CHANGE_PREVIEW_HALF = "ChangePreviewHalf";

        public static final String ACTION_GIFT_GET = "GiftGetNum";
        public static final String ACTION_GIFT_GETCLICK = "GiftGetClickNum";
        public static final String ACTION_GIFT_GET_FAILE = "GiftGetFailedNum";

        public static final String ACTION_COMMENTREVIEW_POST = "CommentReviewPost";
        public static final String ACTION_DISCUSS_ENTER = "DiscussEnter";

        public static final String ACTION_LIKE = "LikeClick";
        public static final String ACTION_DISLIKE = "DislikeClick";

        public static final String ACTION_NEXTGAME = "NextGameClick";
        public static final String ACTION_UPERGAME = "UperGameClick";
        public static final String ACTION_DETAIL_RECOMMEND = "DetailRecommend";

        /**
         * Two token events that differ only in the Online and FromLocal endings, so the event name
         * records where the token for posting a comment came from.
         */
        public static final String ACTION_POST_COMMENT_GET_TOKEN_ON_LINE = "PostCommentGetTokenOnline";
        public static final String ACTION_POST_COMMENT_GET_TOKEN_FROM_LOCAL = "PostCommentGetTokenFromLocal";


        /**
         * GiftCopy is also MyGameEvent.ACTION_GIFT_COPY, so the action text alone does not show
         * which page sent it.
         */
        public static final String ACTION_GIFT_NOTICE = "GiftNotice";
        public static final String ACTION_GIFT_COPY = "GiftCopy";

        public static final String ACTION_SHOW_VIDEO_CLICK = "ShowVideoClick";

        public static final String ACTION_COLLAPSE_DES = "CollopseDesClick";
        public static final String ACTION_EXPANDE_DES = "ExpandeDesClick";

    }

    /**
     * Events for the mobile-network download prompt: a yes and a cancel choice plus two network
     * labels; its fields use mixed-case names such as DownloadBy3GYES.
     */
    public  final static class DownloadBy3GEvent {
    	public static final String CATEGORY = "DownloadBy3G";
    	public static final String DownloadBy3GYES = "downloadby3g_yes";
    	public static final String DownloadBy3GNO = "downloadby3g_cancel";
    	/**
    	 * The value ends with a space after 3g; that space is part of the string, so any exact
    	 * comparison or key built from it must include it, and trimming would produce a different
    	 * name.
    	 */
    	public static final String DOWNLOAD_3G = "downloadby_3g ";
    	public static final String DOWNLOAD_WLAN="download_wlan";
    }

    /**
     * Download manager events under the group DownMngr. Silent installs have task, attempt, ok and
     * fail counters, while non-silent installs have only task and attempt counters.
     */
    public final static class DownloadEvent {
        public static final String CATEGORY = "DownMngr";
        public static final String ACTION_CREATE_TASK = "CreateTask";
        public static final String ACTION_CREATE_DOWN_TASK = "CreateDownTask";
        public static final String ACTION_GET_URL = "GetUrl";
        public static final String ACTION_DOWNLOAD_COMPLETE_NUM = "TotalDownNum";
        public static final String ACTION_TOTAL_INSTALL_OK_NUM = "TotalInstallOkNum";
        public static final String ACTION_DELETE_NUM = "DeleteClick";
        public static final String ACTION_PAUSE_CLICK = "PauseClick";
        public static final String ACTION_CONTINUE_CLICK = "ContinueClick";
        public static final String ACTION_TOTAL_SILENT_INSTALL_TASK_NUM = "TotalSilentInstallTaskNum";
        public static final String ACTION_TOTAL_SILENT_INSTALL_NUM = "TotalSilentInstallNum";
        public static final String ACTION_TOTAL_SILENT_INSTALL_OK = "TotalSilentInstallOkNum";
        public static final String ACTION_TOTAL_SILENT_INSTALL_FAIL = "TotalSilentInstallFailNum";
        public static final String ACTION_TOTAL_NONSILENT_INSTALL_TASK_NUM = "TotalNonSilentInstallTaskNum";
        public static final String ACTION_TOTAL_NONSILENT_INSTALL_NUM = "TotalNonSilentInstallNum";



        /**
         * Click and entry actions whose values end in Enter or Click, distinct from the Total
         * counters above.
         */
        public static final String ACTION_DOWNMNGR_ENTER = "DownMngrEnter";
        public static final String ACTION_UPGRADE_CLICK = "UpgradeClick";
        public static final String ACTION_PLAY_CLICK = "PlayClick";
        public static final String ACTION_DOWNLOAD_CLICK = "DownloadClick";
        public static final String ACTION_SMART_UPGRADE_CLICK = "SmartUpgradeClick";
        public static final String ACTION_ADD_CHANNELID = "AddChannelId";
        public static final String ACTION_REPLACE_CHANNELID = "ReplaceChannelId";//代表被替换的渠道号
        public static final String ACTION_MODIFY_CHANNELID_ERROR = "ModifyChannelIdError";//代表添加渠道号失败

        /**
         * Unlike the camel-case names above, these three use an underscore, as in
         * Download_SilentInstallNum, and they differ from the TotalSilentInstallNum style
         * counters, so both sets can be reported side by side.
         */
        public static final String ACTION_DOWNLOAD_SILENT_INSTALL_NUM = "Download_SilentInstallNum";
        public static final String ACTION_DOWNLOAD_NONSILENT_INSTALL_NUM = "Download_NonSilentInstallNum";
        public static final String ACTION_DOWNLOAD_TOTAL_INSTALL_NUM = "Download_TotalInstallNum";
    }

    /**
     * Download outcome names: ACTION_ values name a failure or error and REASON_ values name a
     * cause. The Failed_ values use mixed case, the ERROR_ values all capitals and the REASON_
     * values capitalised words joined by underscores, and all are compared as exact text.
     */
    public final static class DownloadResultEvent {
        public static final String CATEGORY = "Event_Download_Result";
        public static final String ACTION_FAIL_NO_URL = "Failed_No_Url";

        public static final String ACTION_FAIL_DIR_WRITE = "Failed_DirWrite";

        public static final String ACTION_FAIL_MKDIR = "Failed_Mkdir";
        /**
         * The two signature failures differ only by the _ssl suffix.
         */
        public static final String ACTION_FAIL_ADDRESS_SIGNATURE = "Failed_Address_Signarute";
        public static final String ACTION_FAIL_ADDRESS_SIGNATURE_SSL = "Failed_Address_Signarute_ssl";
        public static final String ACTION_FAIL_MD5 = "Failed_Md5";

        public static final String ACTION_ERROR_UNKNOWN = "ERROR_UNKNOWN";
        public static final String ACTION_ERROR_INSUFFICIENT_SPACE = "ERROR_INSUFFICIENT_SPACE";
        public static final String ACTION_ERROR_DEVICE_NOT_FOUND = "ERROR_DEVICE_NOT_FOUND";


        public static final String REASON_CLIENTID_EXPIRED = "Clientid_Expired";
        public static final String REASON_REGISTER_FAILED = "Register_Failed";
        public static final String REASON_NO_NETWORK = "No_Network";
        public static final String REASON_ADDRESS_DATA_ERROR = "Address_Data_Error";
        public static final String REASON_ADDRESS_SIGNATURE_ERROR = "Address_Signature_Error";
        public static final String REASON_APP_NOT_EXIST = "App_Not_Exist";
        public static final String REASON_HTTP_GET_ERROR = "Http_Get_Error";
    }

    /**
     * Two empty-screen states, each paired with a fixed int through getValue. The ints are not the
     * ordinals: NetError has ordinal 0 and value 1, NoData has ordinal 1 and value 2, so code that
     * stores or compares the state as a number must use getValue, or reordering the constants
     * would change what it saves.
     */
    public static enum EmptySate {

        NetError(1),
        NoData(2);

        /**
         * Private and assigned only in the constructor, so each constant keeps its 1 or 2 for the
         * life of the process.
         */
        private int val;

        /**
         * Enum constructors are implicitly private; this runs once per constant when the enum
         * class initializes, storing 1 for NetError and 2 for NoData.
         */
        private EmptySate(int val) {
            this.val = val;
        }

        /**
         * Returns the stored number, not ordinal(): NoData.getValue() is 2 while NoData.ordinal()
         * is 1. No method here maps a number back to a constant, so a caller holding 1 or 2 must
         * scan values() itself.
         */
        public int getValue() {
            return val;
        }
    };

    /**
     * Parameter keys attached to events, with a few fixed parameter values such as the STATE_
     * strings and the Input and Enter search values. Several keys share text with keys elsewhere:
     * PN, VC and SOURCE equal GameAssistantEvent's KEY_ values, and LCA equals
     * MagicDownloadEvent.LCAID.
     */
    public final static class EventParam {

        public static final String SEARCH_KEYWORD = "keyword";

        public static final String SOURCE = "source";

        public static final String COUNT = "count";

        public static final String LCA = "lcaid";

        /**
         * packagename here differs from MagicDownloadEvent.PACKAGE_NAME's pakagename, and VC's
         * versioncode differs from MagicDownloadEvent's vercode, so the two classes' keys are not
         * interchangeable.
         */
        public static final String PN = "packagename";

        public static final String VC = "versioncode";

        public static final String IS_NOADDS = "noadds";

        public static final String IS_OFFICIAL = "official";

        public static final String IS_FREE = "free";

        public static final String CHANNEL = "channel";

        /**
         * Input and Enter are the same texts as SearchEvent.SOURCE_INPUT and SOURCE_ENTER, and
         * Enter is also SettingEvent.ACTION_SETENTER.
         */
        public static final String SEARCH_PARAM_INPUT = "Input";

        public static final String SEARCH_PARAM_ENTER = "Enter";

        /**
         * url equals Push.CATEGORY_WEBVIEW, so that text serves both as a parameter key here and
         * as a push category there.
         */
        public static final String URL = "url";

        // 游戏管家
        public static final String STATE = "state";

        /**
         * Values for the STATE key rather than keys themselves: download, upgrade, smartUpgrade,
         * open, install and play.
         */
        public static final String STATE_DOWNLOAD = "download";

        public static final String STATE_UPGRAED = "upgrade";

        // 是否智能升级。
        public static final String STATE_SAMRT_UPGRADE = "smartUpgrade";

        public static final String STATE_OPEN = "open";

        public static final String STATE_INSTALL = "install";

        public static final String STATE_PLAY = "play";

        // 晒图分享的事件参数
        public static final String CARD_ID = "card_id";

        // 晒图分享的事件参数
        public static final String CARD_NAME = "card_name";

        // 活动页Extra参数，可公用
        public static final String PARAM_ACT_ID = "actId";

        public static final String PARAM_ACT_NAME = "actName";

        public static final String PARAM_TITLE = "title";

        public static final String PARAM_ACT_URL = "actUrl";

        public static final String PARAM_VISIT_URL = "visitUrl";

        // 分类页面事件参数
        public static final String CHANGE_TYPE = "change_type";

        /**
         * catId uses camel case while change_type above uses an underscore; keys are matched as
         * written.
         */
        public static final String CATID = "catId";

        // 精品推荐页面 处于C档时，点击下载按钮，弹出自选窗体，
        // 如果选中某一条记录的话，记录是什么内容
        public static final String CHOICE_TYPE = "choice_type";

        // 专题页面事件参数
        public static final String SUBPAGE_ID = "subpage_id";

        // 扫描埋点返回值
        public static final String SCAN_RETURN_CODE = "scan_return_code";

        // 风格化首页，点击更多按钮，记录用户的选择是更多 还是 换一换
        public static final String LINK_TYPE = "card_more_link_type";

        /**
         * card_more_link_content pairs with LINK_TYPE's card_more_link_type through the shared
         * card_more_link_ prefix.
         */
        public static final String LINK_CONTENT = "card_more_link_content";

        // 有SD卡，sd卡定义的位置
        public static final String SD_CARD_NAME = "sd_card_name";

        // 点击搜索框，上报optionword到事件
        public static final String SEARCH_PARAM_NAVIGATIOIN_WORD = "navigation_word";

        // 搜索页，点击的热点关键字
        public static final String HOT_KEYWORD = "hot_keyword";

        /**
         * 弹出搜索键盘，点击&收到@cmd事件@参数， 之前上传的optionword, 现在改为key_word，
         * 如果当前的search.key是show或则show_key，关键字为空， 没有optionword，@search页面埋点上报记录的使用。
         */
        public static final String SEARCH_PARAM_KEY_WORD = "key_word";

        /**
         * 如果这次下载是子专题，则记录子专题的ID，否则记录专题ID
         */
        public static final String LOAD_CARD_NAME = "subpage_loadcard_name";

        public static final String VIDEO_DURATION = "video_duration";

        // 一键下载普通，一键下载热门游戏个数
        public static final String ONE_KEY_DOWNLOAD = "one_key_download_num";

        // 一键下载普通，一键下载热门游戏包名
        public static final String ONE_KEY_DOWNLOAD_PACKAGE = "one_key_download_package";

    }

    /**
     * Intent extra keys. The EXTRA_ keys use their own field names as values, while
     * EXTRA_SOURCE_ASSISTANT_NATIVE and its THIRDPARTY partner hold lower-case hyphenated text and
     * act as values rather than keys.
     */
    public final static class Extra {
            public static final String EXTRA_PACKAGE_NAME = "EXTRA_PACKAGE_NAME";

            public static final String EXTRA_VERSION_CODE = "EXTRA_VERSION_CODE";

            public static final String EXTRA_SOURCE = "EXTRA_SOURCE";

            /**
             * 游戏助手的渠道记录
             */
            public static final String EXTRA_SOURCE_ASSISTANT_NATIVE = "native-game-assistant";

            /**
             * Counterpart of the native value above; the two differ only in their first word.
             */
            public static final String EXTRA_SOURCE_ASSISTANT_THIRDPARTY = "thirdparty-game-assistant";

            /**
             * Bbs url，用于论坛。
             */
            public static final String EXTRA_BBS_URL = "EXTRA_BBS_URL";

            /**
             * 游戏管家，升级礼包
             */
            public static final String EXTRA_GIFT_INFO = "EXTRA_GIFT_INFO";

        }

    /**
     * Three start reasons under the group FrameService, each a short value ending in Start.
     */
    public final static class FrameServiceEvent {

        public static final String CATEGORY = "FrameService";

        // 开机自启动，FrameService重启
        public static final String ACTION_BOOT = "BootStart";

        // 用户自杀，重新启动FrameService
        public static final String ACTION_KILL = "KillStart";

        // 用户杀过之后，手动启动FrameService
        public static final String ACTION_USER = "UserStart";
    }

    /**
     * Game assistant events. The fields mix static final and final static modifier order, which
     * Java treats the same.
     */
    public final static class GameAssistantEvent {

        public static final String CATEGORY = "GameAssist";

        public static final String ACTION_ASSIST_START = "Start";// 开启游戏助手功能

        public final static String ACTION_ASSIST_OPEN_MENU = "OpenMenu";// 打开游戏助手菜单

        public final static String ACTION_ASSIST_CLOSE_MENU = "CloseMenu";// 关闭游戏助手菜单

        public final static String ACTION_ASSIST_EXIT = "Exit";// 关闭游戏助手功能

        public final static String ACTION_ASSIST_HIDE_ICON = "HideIcon";// 游戏助手图标收缩到边缘

        public final static String ACTION_ASSIST_DRAG_ICON = "DragIcon";// 拖动游戏助手图标

        public final static String ACTION_ASSIST_CLICK_SPEED = "ClickSpeed";// 点击游戏助手加速按钮

        public final static String ACTION_ASSIST_CLICK_GIFT = "ClickGift";// 点击游戏助手礼包按钮

        public final static String ACTION_ASSIST_CLICK_STRATEGY = "ClickStrategy";// 点击游戏助手攻略按钮

        public final static String ACTION_ASSIST_CLICK_FORUM = "ClickForum";// 点击游戏助手论坛按钮

        public final static String ACTION_ASSIST_CLOSED_START = "ClosedStart";// 关闭游戏助手开关

        /**
         * StartClient comes with three LABEL and VALUE pairs. Each VALUE is the text of CATEGORY,
         * an underscore and the matching LABEL, so label Gift gives GameAssist_Gift; the texts are
         * written out, not computed, so editing CATEGORY or a LABEL leaves the VALUE unchanged.
         */
        public static final String ACTION_ASSIST_START_CLIENT = "StartClient";

        public static final String ACTION_ASSIST_START_CLIENT_LABEL1 = "Gift";

        public static final String ACTION_ASSIST_START_CLIENT_VALUE1 = "GameAssist_Gift";

        public static final String ACTION_ASSIST_START_CLIENT_LABEL2 = "Strategy";

        public static final String ACTION_ASSIST_START_CLIENT_VALUE2 = "GameAssist_Strategy";

        public static final String ACTION_ASSIST_START_CLIENT_LABEL3 = "Forum";

        public static final String ACTION_ASSIST_START_CLIENT_VALUE3 = "GameAssist_Forum";

        /**
         * Config is the switch action and Open and Close its two values; it is distinct from
         * ACTION_ASSIST_CLOSED_START's ClosedStart.
         */
        public static final String ACTION_ASSIST_SWITCH_CONFIG = "Config";

        public static final String ACTION_ASSIST_SWITCH_CONFIG_ON = "Open";

        public static final String ACTION_ASSIST_SWITCH_CONFIG_OFF = "Close";

        /**
         * These keys hold the same text as EventParam.PN, VC and SOURCE, so a parameter map built
         * with either class uses the same names.
         */
        public static final String KEY_PACKAGE_NAME = "packagename";

        public static final String KEY_VERSION_CODE = "versioncode";

        public static final String KEY_SOURCE = "source";

    }

    /**
     * Game manager events under GameMngr; VALUE_UPGRADE_DIRECT and VALUE_UPGRADE_INDIRECT are
     * values, not action names.
     */
    public final static class GameManagerEvent {

        public static final String CATEGORY = "GameMngr";

        public static final String VALUE_UPGRADE_DIRECT = "direct";

        public static final String VALUE_UPGRADE_INDIRECT = "indirect";

        // 进入游戏管家
        public static final String ACTION_MOVE_ENTER = "GameShiftEnter";

        /**
         * Moves to the SD card and back to internal storage are counted under two actions with the
         * GameShift2 prefix.
         */
        public static final String ACTION_MOVESD_NUM = "GameShift2SD";

        public static final String ACTION_MOVEPHONE_NUM = "GameShift2Inter";

        public static final String ACTION_PACKAGE_ENTER = "PackageCleanEnter";

        public static final String ACTION_PACKAGE_CLEAN = "PackageDelete";

        public static final String ACTION_PACKAGE_APKDELETE = "PackageAPKDelete";// 删除安装包个数

        public static final String ACTION_PACKAGE_APKINSTALL = "PackageAPKInstall";// 安装安装包个数

        public static final String ACTION_TRAFFIC_ENTER = "TrafficEnter";

        public static final String ACTION_UPGRADE_NOW = "UpgradeNow";// 立即升级

        public static final String ACTION_UPGRADE_FINISH = "UpgradeFinish";// 完成升级

        public static final String ACTION_UPGRADE_POP = "UpgradePop";// 升级弹出

        public static final String ACTION_UPGRADE_CANCEL = "UpgradeCancel";// 升级取消

        /**
         * AccEnter equals SettingEvent.ACTION_GM_ACCE; only the group names GameMngr and Settings
         * tell these two apart.
         */
        public static final String ACTION_ACC = "AccEnter";// 点击加速

        public static final String ACTION_ACC_OPEN = "AccOpen";// 加速成功

        /**
         * SoundEnter equals SettingEvent.ACTION_SOUNDSET, again separated only by group.
         */
        public static final String ACTION_SOUND_ENTER = "SoundEnter";// 声音管理入口点击

        public static final String ACTION_SOUND_CLOSE = "SoundClose";// 声音管理一键关闭点击

    }

    /**
     * Home-page events. Besides CATEGORY, FirstPage, it names two more groups, Detail and
     * ActDetail, and a set of SOURCE_ strings that are source labels rather than actions.
     */
    public final static class IndexEvent {

        public static final String CATEGORY = "FirstPage";

        /**
         * Detail is the same text as DetailEvent.EVENT_DETAIL, so both constants name one group.
         */
        public static final String CATEGORY_DETAIL = "Detail";

        public static final String CATEGORY_ACT_DETAIL = "ActDetail";

        // 点击页面键，记录页面键的按键次数
        public static final String ACTION_ME = "MagicEnter";

        // 「接收」到
        // @被首页更多按钮中的「换一换」和首页子专题中的「更多」接收到@页面ID@参数传递的值使用
        public static final String ACTION_FPE = "FirstPageEnter";

        // 子专题点击更多分类进入
        public static final String ACTION_NGE = "NetGameEnter";

        /**
         * Most actions here come in Enter and DownNum pairs with abbreviated field names, NGE and
         * NGDN, LE and LDN, LG and LGDN and so on; the value text, not the abbreviation, is what
         * gets compared.
         */
        public static final String ACTION_NGDN = "NetGameDownNum";

        /**
         * LikeEnter is also MyGameEvent.ACTION_LE, but ACTION_LDN here holds LikeDownNum while
         * MyGameEvent.ACTION_LDN holds Mine_RecommandDownNum, so same-named fields in the two
         * classes do not always hold the same text.
         */
        public static final String ACTION_LE = "LikeEnter";

        public static final String ACTION_LDN = "LikeDownNum";

        public static final String ACTION_LG = "LargeEnter";

        public static final String ACTION_LGDN = "LargeDownNum";

        // 子专题点击更多分类进入 新品、大牌
        public static final String ACTION_ELITE_ENTER = "EliteEnter";

        public static final String ACTION_ELITE_DOWNNUM = "EliteDownNum";

        public static final String ACTION_DAE = "DailyEnter";

        public static final String ACTION_DAEDN = "DailyDownNum";

        public static final String ACTION_NAE = "NewArrivalEnter";

        public static final String ACTION_NADN = "NewArrivalDownNum";

        /**
         * CrackEnter pairs with ACTION_CRDN's CrackDownNum further down, not with the NsPgDownNum
         * value on the next line.
         */
        public static final String ACTION_CE = "CrackEnter";

        public static final String ACTION_NSPG_DOWNNUM = "NsPgDownNum";

        // 大家都在玩点击更多
        public static final String ACTION_BIG_LIST_ENTER = "BigListEnter";

        public static final String ACTION_BIG_LIST_DOWN_NUM = "BigListDownNum";

        public static final String ACTION_CHDN = "ChoiceDownNum";

        // 点击展开更多,进入专题
        public static final String ACTION_CLICK_MORE = "ClickCardMore";

        // 精品推荐点击更多分类进入
        public static final String ACTION_HD = "HDEnter";

        public static final String ACTION_HDDN = "HDDownNum";

        // 专题的大家都在玩更多
        public static final String ACTION_BIG_DOWN_NUM = "BigDownNum";

        public static final String ACTION_ARCADE = "ArcadeDownNum";

        public static final String ACTION_ESSENTIALDOWNNUM = "EssentialDownNum";

        public static final String ACTION_CRDN = "CrackDownNum";

        /**
         * ReLativeEnter uses a capital L, unlike DetailEvent.ACTION_RELATIVE's RelativeEnter, so
         * the two do not compare equal.
         */
        public static final String ACTION_RLE = "ReLativeEnter";

        public static final String ACTION_RLEDN = "ReLativeDownNum";

        public static final String ACTION_DOE = "DownloadEnter"; // 下载按行为统计

        public static final String ACTION_BC = "BannerClick"; // Banner按行为统计

        /**
         * ActEnter is also MyGameEvent.ACTION_ACT_ENTER; the groups FirstPage and Mine separate
         * them.
         */
        public static final String ACTION_ACT_ENTER = "ActEnter"; // 活动行为统计

        public static final String ACTION_SE = "SearchEnter"; // 搜索行为统计

        public static final String ACTION_GME = "GameMngrEnter"; // 游戏管家行为统计

        public static final String ACTION_FE = "FeedbackEnter"; // 意见反馈行为统计

        public static final String ACTION_PREVIOUS_ELITE_ENTER = "PreviousEliteEnter";// 进入往期精品页面

        // 风格化首页增加的Action
        public static final String ACTION_LOAD_CARD = "LoadCard";

        public static final String ACTION_IPE = "IntroducePageEnter";

        public static final String ACTION_ACT_DETAIL_ENTER = "ActDetailEnter";

        public static final String ACTION_ACT_DETAIL_DOWNNUM = "ActDetailDownNum";

        public static final String ACTION_URL_CLICK = "UrlClick";// 网址点击

        public static final String ACTION_GAMEWORLDENTER = "GameWorldEnter"; // 游戏世界

        public static final String ACTION_FP_CLS_ENTER = "FpClsEnter";// 高管一级分类页用户点击

        public static final String ACTION_FP_CLS_DOWNNUM = "FpClsDownNum";// 高管一级分类页用户点击下载

        public static final String ACTION_FP_ABM_ENTER = "FpAbmEnter";// 首页猜福利点击

        public static final String ACTION_BANNER_GAME_ALBUM_CLICK = "BannerGameAlbumClick";// 专辑点击

        public static final String ACTION_BANNER_GAME_URL_CLICK = "BannerGameUrlClick";// 链接地址点击

        public static final String ACTION_MORE_ALBUM = "MoreAlbum"; // 进入更多小游戏入口

        public static final String ACTION_MORE_CLASS = "MoreClass"; // 进入更多小游戏分类入翻页

        public static final String ACTION_COMMEN_LIST_CLICK = "CommenListClick"; // 常用小游戏游戏列表点击

        public static final String ACTION_ONLINE_LIST_CLICK = "OnlineListClick"; // 在线游戏游戏列表点击

        public static final String LABEL_EXTRA = "extra"; // 标签追加字段

        public static final String ACTION_LIST_DOWNLOAD = "CardListDownload";// 列表情况下用户下载

        public static final String ACTION_FOCUS_DOWNLOAD = "CardFocusDownload";// 焦点情况下用户下载

        public static final String ACTION_CRACK_LIST_DOWNLOAD = "CrackListDownload";// 猎奇列表下载

        public static final String ACTION_DAILY_DOWNLOAD_NUM = "DailyRecoDownNum";// 首页每日推荐下载DownNum

        public static final String ACTION_HOT_PROD_DOWNLOAD = "HotProdDownNum";// 精品热推游戏下载DownNum

        /**
         * SOURCE_ labels start with an underscore, so placing one after another name keeps a
         * separator: a prefix P gives P_Newest. SOURCE_FEATURE below is the exception, with no
         * underscore and all capitals.
         */
        public static final String SOURCE_NEWEST = "_Newest";

        public static final String SOURCE_CHOICE = "_Choice";

        public static final String SOURCE_CRACK = "_Crack";

        public static final String SOURCE_DAILY = "_DailyRec";

        public static final String SOURCE_RELATIVEREC = "_RelativeRec";

        public static final String SOURCE_HOTPROD = "_HotProd";

        public static final String SOURCE_NET = "_Net";

        public static final String SOURCE_BIG = "_Big";

        public static final String SOURCE_BIG_MORE = "_BigMore";

        public static final String SOURCE_BIG_LIST = "_BigList";

        public static final String SOURCE_ESSENTIAL = "_Essential";

        public static final String SOURCE_NEW = "_New";

        public static final String SOURCE_ACT = "_Act";

        public static final String SOURCE_NEWS = "_News";

        public static final String SOURCE_FEATURE = "FEATURE";

        // 四大服务中的专题
        public static final String SOURCE_SUBPAGE = "_SubPage";

        // MYGAME风格化首页,卡片合并，增加source，以提供统计
        public static final String SOURCE_CARD = "_Card";

        // 专题版块合并，从AA专题到BB专题事件
        public static final String SOURCE_BANNER = "_Banner";

        // 风格化专题页 点击更多页面，给其他专题的source
        public static final String SOURCE_ADVERT = "_Advert";

        // 大家都在玩，专题 更多
        public static final String NEWGAMEPAGE = "NewGamePage";

        /**
         * SubPageEnter sits beside SOURCE_SUBPAGE's _SubPage; one is an action, the other a source
         * label.
         */
        public static final String ACTION_SUBPAGE_ENTER = "SubPageEnter";

        public static final String ACTION_VIEW_NEWS = "ViewNews";

    }

    /**
     * Three install-location choices with ordinals 0, 1 and 2 in declaration order; any value
     * stored or passed as ordinal(), or compared by position, changes if the constants are
     * reordered or one is inserted before the end.
     */
    public static enum InstallLocation {

        AUTO, INTERNAL_ONLY, PREFER_EXTERNAL

    }

    /**
     * Install results use one action, ERROR_CODE, under the group Event_Install_Result, which
     * follows the same Event_ and _Result pattern as DownloadResultEvent.
     */
    public final static class InstallResultEvent {

        public static final String CATEGORY = "Event_Install_Result";

        public static final String ACTION_ERROR_CODE = "ERROR_CODE";

    }

    /**
     * The action fields use mixed-case names, Action_Guide_Skip and Action_Introduce_Enter, unlike
     * the upper-case names elsewhere; references must use these exact identifiers.
     */
    public final static class IntroduceEvent {

        public static final String CATEGORY = "Introduce";

        public static final String Action_Guide_Skip = "Skip";

        public static final String Action_Introduce_Enter = "IntroduceEnter";

    }

    /**
     * Events under ClientJS: Get and Return pairs for st and for the user id, a single Get for the
     * user name, plus download and web-page entry actions.
     */
    public final static class JSEvent {

        public static final String CATEGORY = "ClientJS";

        // 客户端JS从用户已登录乐区账号中提取获取并返回到H5页的st数据
        public static final String ACTION_JS_GET_ST = "JsGetSt";

        // st 获取 返回st
        public static final String ACTION_JS_RETURN_ST = "JsReturnSt";

        public static final String ACTION_JS_DOWNLOAD_GAME = "JsDownloadGame";

        // 客户端JS从用户已登录乐区账号中提取获取并返回到H5页的userId数据
        public static final String ACTION_JS_GET_USER_ID = "JsGetUserId";

        // userId 获取 返回userId
        public static final String ACTION_JS_RETURN_USER_ID = "JsReturnUserId";
        /**
         * JsGetUserName has no Return counterpart among these constants, unlike the st and user-id
         * pairs.
         */
        public static final String ACTION_JS_GET_USER_NAME = "JsGetUserName";

        public static final String ACTION_ENTER_WEB_ACTIVITY = "EnterWebActivity";
    }

    /**
     * Mostly lower-case key_ strings, with a few defaults (the _VALUE and _DEFAULT_VALUE fields)
     * and int codes mixed in; not declared final. Where a key names stored data, its text is what
     * locates that data, so editing a value makes earlier saves unreachable under the new text;
     * the field can be renamed, the value must stay.
     */
    public static class Key
    {
      public static final String KEY_CACHE_DATA = "key_cache_data";
      public static final String FIRST_BOOT = "first_boot";
      public static final String KEY_ALBUM = "key_album";

      /**
       * The values of the three ALBUMS keys here contain ablums, while KEY_ALBUMS_TYPE contains
       * albums; each is matched by its own text.
       */
      public static final String KEY_ALBUMS_BANNER = "key_ablums_banner";
      public static final String KEY_ALBUMS_DATE = "key_ablums_date";
      public static final String KEY_ALBUMS_DES = "key_ablums_des";
      public static final String KEY_ALBUMS_TYPE = "key_albums_type";
      public static final String KEY_ALBUM_CHECK_TIME = "key_album_check_time";
      public static final String KEY_ALBUM_NAME = "key_album_name";
      public static final String KEY_APP_INITED = "key_app_inited";
      public static final String KEY_APP_INITED_TIME = "key_app_inited_time";
      /**
       * Per-game assistant keys share the key_assistant_a_game_ prefix; GIFT_UPDATED and
       * STRATEGY_UPDATED use key_assistant_a_game_is_ in their values, and each has a companion
       * _TIME key without the is_ part.
       */
      public static final String KEY_ASSISTANT_A_GAME_BBS_URL = "key_assistant_a_game_bbs_url";
      public static final String KEY_ASSISTANT_A_GAME_GAMECARDINFOJSON = "key_assistant_a_game_gamecardinfojson";
      public static final String KEY_ASSISTANT_A_GAME_GAMENAME = "key_assistant_a_game_gamename";
      public static final String KEY_ASSISTANT_A_GAME_GIFT_UPDATED = "key_assistant_a_game_is_gift_updated";
      public static final String KEY_ASSISTANT_A_GAME_GIFT_UPDATED_TIME = "key_assistant_a_game_gift_updated_time";
      public static final String KEY_ASSISTANT_A_GAME_HAS_FORUM = "key_assistant_a_game_has_forum";
      public static final String KEY_ASSISTANT_A_GAME_HAS_GIFT = "key_assistant_a_game_has_gift";
      public static final String KEY_ASSISTANT_A_GAME_HAS_STRATEGY = "key_assistant_a_game_has_strategy";
      public static final String KEY_ASSISTANT_A_GAME_ICONADDR = "key_assistant_a_game_iconaddr";
      public static final String KEY_ASSISTANT_A_GAME_LCAID = "key_assistant_a_game_lcaid";
      public static final String KEY_ASSISTANT_A_GAME_PACKAGENAME = "key_assistant_a_game_packagename";
      public static final String KEY_ASSISTANT_A_GAME_STRATEGY_UPDATED = "key_assistant_a_game_is_strategy_updated";
      public static final String KEY_ASSISTANT_A_GAME_STRATEGY_UPDATED_TIME = "key_assistant_a_game_strategy_updated_time";
      public static final String KEY_ASSISTANT_A_GAME_VERSIONCODE = "key_assistant_a_game_versioncode";
      /**
       * The stored key last_exit_game_assistant_time does not start with key_, unlike its field
       * name. Its fallback, -1, is negative, so it cannot equal any non-negative stored time and
       * marks the absence of one.
       */
      public static final String KEY_ASSISTANT_EXIT_TIME = "last_exit_game_assistant_time";
      public static final long KEY_ASSISTANT_EXIT_TIME_DEFAULT_VALUE = -1L;
      /**
       * Paired with a true default, so reading with that fallback reports the switch as on until
       * false is stored under the key.
       */
      public static final String KEY_ASSISTANT_SETTING_SWITCH = "assistant_setting_switch";
      public static final boolean KEY_ASSISTANT_SETTING_SWITCH_DEFAULT_VALUE = true;
      public static final String KEY_AUTH_TOKEN = "key_auth_token";
      public static final String KEY_BASE_WEB_TITLE = "key_base_web_title";

      /**
       * detail and home are short values rather than key_ names.
       */
      public static final String KEY_BBS_FROM_DETAIL = "detail";
      public static final String KEY_BBS_FROM_HOMEPAGE = "home";

      /**
       * The field is KEY_BBS_SOURCE but its text is key_start_activity; go by the text when
       * matching stored or passed data.
       */
      public static final String KEY_BBS_SOURCE = "key_start_activity";
      public static final String KEY_BBS_TITLE = "key_bbs_title";
      public static final String KEY_CATEGORY = "key_category";
      public static final String KEY_CATEGORY_CHECK_TIME = "key_category_check_time";
      public static final String KEY_CATEGORY_CODE = "key_category_code";
      /**
       * Int codes among the string keys: COMMON is 1 and SPECAIL is 0.
       */
      public static final int KEY_CATEGORY_COMMON = 1;
      public static final String KEY_CATEGORY_ID = "key_category_id";
      public static final String KEY_CATEGORY_NAME = "key_category_name";
      public static final int KEY_CATEGORY_SPECAIL = 0;
      public static final String KEY_CLEAR_IMAGE_CACHE_TIME = "key_clear_image_cache_time";
      public static final String KEY_CLIENTID = "key_clientid";
      public static final String KEY_CLIENTID_CHECK_TIME = "key_clientid_check_time";
      public static final String KEY_CODE = "key_code";
      public static final String KEY_COMMENT_ID = "key_comment_id";
      public static final String KEY_CPU_FREQ = "key_cpu_freq";
      public static final String KEY_DEFAULT_ACCOUNT_NAME = "key_default_account_name";
      public static final String KEY_DELETE_APK = "key_delete_apk";
      public static final String KEY_DETAIL_AUTO_START = "key_detail_auto_start";
      public static final String KEY_DETAIL_CURRENT_PAGE = "key_detail_current_page";
      public static final String KEY_DETAIL_FAVORITE = "key_detail_favorite";
      public static final String KEY_DETAIL_LANTERN_LAST = "key_detail_lantern";
      public static final String KEY_DETAIL_LANTERN_LAST_RM_ID = "key_detail_lantern_last_rm_id";
      /**
       * Detail page indices 1 to 5: COMMENT 1, RELATIVE 2, VIDEO 3, GUIDE 4, GIFTCARD 5.
       * KEY_DETAIL_TAG below is also 4, so one switch cannot use both KEY_DETAIL_PAGE_GUIDE and
       * KEY_DETAIL_TAG as case labels, since Java rejects duplicate case constants.
       */
      public static final int KEY_DETAIL_PAGE_COMMENT = 1;
      public static final int KEY_DETAIL_PAGE_GIFTCARD = 5;
      public static final int KEY_DETAIL_PAGE_GUIDE = 4;
      public static final int KEY_DETAIL_PAGE_RELATIVE = 2;
      public static final int KEY_DETAIL_PAGE_VIDEO = 3;
      public static final String KEY_DETAIL_STACK_LIST = "key_detail_stack_list";
      public static final int KEY_DETAIL_TAG = 4;
      public static final String KEY_DETAIL_WARM_UP_PNS = "key_detail_warm_up_booked_pns";
      public static final String KEY_DEVELOPER_ID = "key_developer_id";
      public static final String KEY_DOWNLOAD_BIGGAME_LOCATION = "key_download_biggame_location";
      public static final String KEY_DOWNLOAD_LOCATION = "key_download_location";

      public static final String KEY_DOWNLOAD_MODE = "key_download_mode";
      public static final String KEY_EXCEPTION = "key_exception";
      /**
       * CATEGORY- codes compared as exact text: BIG, CRACK, MODEL and STREET carry different
       * numbers, and each number is part of the code, not a separate value.
       */
      public static final String KEY_EXTRA_CATEGORY_BIG = "CATEGORY-11";
      public static final String KEY_EXTRA_CATEGORY_CATEID = "category_cateid";
      public static final String KEY_EXTRA_CATEGORY_CHOOSE_TYPE = "key_extra_category_choose_type";
      public static final String KEY_EXTRA_CATEGORY_CRACK = "CATEGORY-12";

      /**
       * categoriesCodes, categoriesNames and categoriesNamesCodes use camel case without the key_
       * prefix.
       */
      public static final String KEY_EXTRA_CATEGORY_CUSTOM_CODES = "categoriesCodes";

      public static final String KEY_EXTRA_CATEGORY_CUSTOM_NAMES = "categoriesNames";

      public static final String KEY_EXTRA_CATEGORY_CUSTOM_NAMES_CODES = "categoriesNamesCodes";
      public static final String KEY_EXTRA_CATEGORY_INDEX = "category_index";
      public static final String KEY_EXTRA_CATEGORY_LINK_CONTENT = "key_extra_category_link_content";
      public static final String KEY_EXTRA_CATEGORY_LINK_TYPE = "key_extra_category_link_type";
      public static final String KEY_EXTRA_CATEGORY_MODEL = "CATEGORY-2";
      public static final String KEY_EXTRA_CATEGORY_STREET = "CATEGORY-13";
      public static final String KEY_EXTRA_CATEGORY_TITLE = "category_title";
      public static final String KEY_EXTRA_CATEGORY_TYPE = "category_type";
      public static final String KEY_FEEDBACK_CHECKTIME = "key_feedback_checktime";
      public static final String KEY_FILE_NAME = "key_file_name";
      public static final String KEY_FIRST_DOWNLAD = "key_first_download_game";
      public static final String KEY_GAME_CHECK_TIME = "key_game_check_time";
      public static final String KEY_GAME_GIFTS_LIST = "key_game_gifts_list";
      public static final String KEY_GAME_GIFT_COUNT = "key_game_gift_count";
      public static final String KEY_GAME_NAME = "key_game_name";
      public static final String KEY_GAME_PNS = "key_pns";
      public static final String KEY_GAME_SIZE = "key_game_size";
      public static final String KEY_GAME_STRATEGYS_LIST = "key_game_strategys_list";

      public static final String KEY_GAME_TYPE = "key_game_type";
      public static final String KEY_GAME_VIDEOS_LIST = "key_game_videos_list";
      public static final String KEY_GAME_WARMUP_ID = "key_game_warm_up_id";
      public static final String KEY_GUIDE = "key_guide";
      public static final String KEY_GUIDE_CHECK_TIME = "key_guide_check_time";
      public static final String KEY_GUIDE_DES = "key_guide_des";
      public static final String KEY_GUIDE_LIST = "key_guide_list";
      public static final String KEY_GUIDE_TITLE = "key_guide_title";
      public static final String KEY_GUIDE_URL = "key_guide_url";
      public static final String KEY_HOME = "key_home";
      public static final String KEY_HOME_ACTIVITIES = "key_home_activities";
      public static final String KEY_HOME_ALBUMS = "key_home_albums";
      public static final String KEY_HOME_ALL_DATA = "key_home_all_data";

      /**
       * banner, and the superScripts and pos keys further down, carry no key_ prefix, so a filter
       * on that prefix would not find them.
       */
      public static final String KEY_HOME_BANNER = "banner";

      public static final String KEY_HOME_CATEGORIES = "key_home_categories";
      public static final String KEY_HOME_CHECK_TIME = "key_home_check_time";
      /**
       * Both home shared-preferences keys end in shareprefs, and this one adds a trailing
       * underscore; concatenating a suffix S gives key_home_data_shareprefs_S.
       */
      public static final String KEY_HOME_DATA_SHAREDPREFS = "key_home_data_shareprefs_";

      /**
       * The int fields after this key swap between phone and pad: LAST is 3 on phone and 2 on pad,
       * MAGICDOWNLOAD is 2 on phone and 3 on pad.
       */
      public static final String KEY_HOME_FUN_INDEX = "pos";
      public static final int KEY_HOME_FUN_LAST = 3;
      public static final int KEY_HOME_FUN_LAST_FOR_PAD = 2;
      public static final int KEY_HOME_FUN_MAGICDOWNLOAD = 2;
      public static final int KEY_HOME_FUN_MAGICDOWNLOAD_FOR_PAD = 3;

      public static final String KEY_HOME_HOTWORDS = "key_home_hotwords";

      public static final String KEY_HOME_NEWS = "key_home_news";
      public static final String KEY_HOME_SUPERSCRIPTS = "superScripts";

      public static final String KEY_HOME_TABS = "key_home_tabs";

      public static final String KEY_HOME_TABS_SHAREDPREFS = "key_home_tabs_shareprefs";
      public static final String KEY_HTML_CONTENT_URL = "key_html_content_url";
      public static final String KEY_ICON_ADDR = "key_icon_addr";
      public static final String KEY_IMAGE_MODE = "key_image_mode";
      public static final String KEY_INDEX = "key_index";
      /**
       * Home tab indices 0 to 4 in the order HOME, CATEGORY, RANK, ALBUM, MYGAME, with no gaps, so
       * five slots cover them; they are declared alphabetically, not in numeric order.
       */
      public static final int KEY_INDEX_TAB_ALBUM = 3;
      public static final int KEY_INDEX_TAB_CATEGORY = 1;
      public static final int KEY_INDEX_TAB_HOME = 0;
      public static final String KEY_INDEX_TAB_ID = "index_tab_id";
      public static final int KEY_INDEX_TAB_MYGAME = 4;
      public static final int KEY_INDEX_TAB_RANK = 2;

      public static final String KEY_IS_BOOKED = "key_is_booked";
      /**
       * Same text and default as Push.KEY_IS_GIFT_STARTED and its value, so both classes refer to
       * one flag.
       */
      public static final String KEY_IS_GIFT_STARTED = "key_is_gift_started";
      public static final boolean KEY_IS_GIFT_STARTED_VALUE = false;
      public static final String KEY_IS_INITED = "key_gamelist_is_inited";
      public static final String KEY_IS_SMART = "key_is_smart";
      /**
       * Text key_is_update_started with default false, identical to Push.KEY_IS_UPGRADE_STARTED;
       * the field says UPGRADE, the text says update.
       */
      public static final String KEY_IS_UPGRADE_STARTED = "key_is_update_started";
      public static final boolean KEY_IS_UPGRADE_STARTED_VALUE = false;
      public static final String KEY_IS_WARMUP_GAME = "key_is_warm_up_game";

      public static final String KEY_KEY_CATEGORY_BOOKED = "key_category_booked";
      public static final String KEY_LAUNCH_DATA = "key_launch_data";
      public static final String KEY_LCID = "key_lcid";
      /**
       * KEY_LMD5 holds key_lms5, while KEY_TMD5 further down holds key_tmd5; match on the text.
       */
      public static final String KEY_LMD5 = "key_lms5";
      public static final String KEY_MAGIC_DOWNLOAD = "key_magic_download";
      public static final String KEY_MAX_DOWNLOAD = "key_max_download";
      public static final String KEY_MESSAGE = "key_message";
      public static final String KEY_MESSAGE_EXTRA = "key_message_extra";
      public static final String KEY_MESSAGE_SMARTUP_FILEINVALID = "key_smartup_fileinvalid";
      public static final String KEY_MESSAGE_TYPE = "key_message_type";
      public static final String KEY_MODE = "key_mode";
      public static final String KEY_MODELS = "key_models";
      public static final String KEY_MODELS_CHECK_TIME = "key_models_check_time";
      public static final String KEY_NICK_NAME = "key_nick_name";
      public static final String KEY_NOTICE_GW_PUSH = "key_notice_gameworld_push";
      public static final String KEY_NOTICE_VERSION_UPGRADE = "key_notice_version_upgrade";
      public static final String KEY_PA = "key_pa";
      public static final String KEY_PACKAGE_CHANGED_DEL = "key_package_changed_del";
      public static final String KEY_PACKAGE_NAME = "key_package_name";
      public static final String KEY_PAGE = "key_page";
      public static final String KEY_PAGE_TITLE = "key_page_title";
      public static final String KEY_PERCENTAGE = "key_percentage";
      /**
       * Four performance keys, performance, pa, performance_sp and time, none with the key_
       * prefix; pa is distinct from KEY_PA's key_pa.
       */
      public static final String KEY_PERFORMANCE = "performance";
      public static final String KEY_PERFORMANCE_PA = "pa";
      public static final String KEY_PERFORMANCE_SP = "performance_sp";
      public static final String KEY_PERFORMANCE_TIME = "time";
      public static final String KEY_PLAY_DOWNLOAD_PROMPT_SOUND = "key_play_download_prompt_sound";
      public static final String KEY_PREVIEW_IMAGES = "key_preview_images";
      public static final String KEY_PROBLEM = "key_problem";
      public static final String KEY_PROBLEM_CHECK_TIME = "key_problem_check_time";
      public static final String KEY_PUSH_ADD_TASK_STATUS = "key_push_add_task_status";
      public static final String KEY_PUSH_REMINDER_PACKAGE_NAME = "key_push_reminder_package_name";
      public static final String KEY_PUSH_SERVICE_ALLOWED = "key_push_service_allowed";
      /**
       * The service switch defaults differ: push true, general service false and traffic true
       * further down.
       */
      public static final boolean KEY_PUSH_SERVICE_ALLOWED_VALUE = true;
      public static final String KEY_PUSH_WEBVIEW_URL = "key_push_webview_url";
      public static final String KEY_RATING = "key_rating";

      public static final String KEY_RELATIVE = "key_relative";
      public static final String KEY_RELATIVE_CHECK_TIME = "key_relative_check_time";
      public static final String KEY_RELEASE_MEMORY = "key_release_memory";
      public static final String KEY_SEARCH_SOURCE = "key_search_source";
      public static final String KEY_SEARCH_WORD = "key_search_word";
      /**
       * KEY_SERVER_ADDRESS and KEY_TEST_MODE_GW use a gw_ prefix, so gw_key_test_mode and
       * key_test_mode are different keys.
       */
      public static final String KEY_SERVER_ADDRESS = "gw_key_server_address";
      public static final String KEY_SERVICE_ALLOWED = "key_service_allowed";
      public static final boolean KEY_SERVICE_ALLOWED_VALUE = false;
      public static final String KEY_SIGNATURE = "key_signature";
      public static final String KEY_SILENT_INSTALL = "key_silent_install";
      public static final String KEY_SOUNDS_CURRENT = "key_sounds_current";

      public static final String KEY_SOUNDS_MODE = "key_sounds_mode";
      public static final String KEY_SOURCE_LIST = "key_source_list";

      public static final String KEY_SOURCE_STRING_LIST = "key_source_string_list";
      public static final String KEY_SPLASH = "key_splash";
      public static final String KEY_SPLASH_DISPLAY_TIME = "key_splash_display_time";
      public static final String KEY_TAG_CHECK_TIME = "key_tag_check_time";
      public static final String KEY_TAG_CODE = "key_tag_code";
      public static final String KEY_TAG_NAME = "key_tag_name";
      public static final String KEY_TEST_MODE = "key_test_mode";
      public static final String KEY_TEST_MODE_GW = "gw_key_test_mode";
      public static final String KEY_TMD5 = "key_tmd5";
      public static final String KEY_TOTAL_MEMORY = "key_total_memory";
      public static final String KEY_TRACE_EXCEPTION = "key_trace_exception";
      /**
       * Tracker keys for category, action, label and source; KEY_TRACKER_ACTION_DOWNLOAD_NUM's
       * text key_action_download_num lacks the tracker part.
       */
      public static final String KEY_TRACKER_ACTION = "key_tracker_action";
      public static final String KEY_TRACKER_ACTION_DOWNLOAD_NUM = "key_action_download_num";
      public static final String KEY_TRACKER_CATEGORY = "key_tracker_category";
      public static final String KEY_TRACKER_LABEL = "key_tracker_label";
      public static final String KEY_TRACKER_SOURCE = "key_tracker_source";
      public static final String KEY_TRAFFIC_SERVICE_ALLOWED = "key_traffic_service_allowed";
      public static final boolean KEY_TRAFFIC_SERVICE_ALLOWED_VALUE = true;
      public static final String KEY_TRAFFIC_WARNING = "key_traffic_warning";
      public static final String KEY_UPGRADE = "key_upgrade";
      public static final String KEY_URL = "key_url";
      public static final String KEY_URL_TYPE = "key_url_type";
      /**
       * The URL type values share the key_url_type_ prefix with KEY_URL_TYPE itself, so a prefix
       * test on key_url_type matches all five, while key_url does not match it.
       */
      public static final String KEY_URL_TYPE_ACTIVITY = "key_url_type_activity";
      public static final String KEY_URL_TYPE_FORUM = "key_url_type_forum";
      public static final String KEY_URL_TYPE_GIFTPAGE = "key_url_type_giftpage";
      public static final String KEY_URL_TYPE_TIEZI = "key_url_type_tiezi";
      public static final String KEY_USE_WIFI_ONLY = "key_use_wifi_only";
      public static final String KEY_UUID = "key_uuid";
      public static final String KEY_VERSION_CODE = "key_version_code";
      public static final String KEY_VIDEO = "key_video";
      public static final String KEY_VIDEO_CHECK_TIME = "key_video_check_time";
      public static final String KEY_VIDEO_LIST = "key_video_list";
      public static final String KEY_VIEW_SOURCE1 = "key_view_source1";
      public static final String KEY_VIEW_SOURCE2 = "key_view_source2";
      public static final String PREF_DATA_ACQU_ENABLER = "pref_data_acquisition";
      /**
       * Same text as SettingPush.SECOND_SHARE_PREFERENCE, so both constants name one preferences
       * file.
       */
      public static final String SHARE_PREFERENCE = "share_preference_gameworld";
    }

    /**
     * Events under group Magic, plus three parameter keys. ACTION_MAGIC_ENTER equals
     * IndexEvent.ACTION_ME, and of the keys lcaid, pakagename and vercode only lcaid matches its
     * EventParam counterpart.
     */
    public final static class MagicDownloadEvent
    {
      public static final String ACTION_DELETE_NUM = "DeleteNum";
      public static final String ACTION_MAGIC_CLOSE = "MagicClose";
      public static final String ACTION_MAGIC_DOWN_NUM = "MagicDownNum";
      public static final String ACTION_MAGIC_ENTER = "MagicEnter";
      public static final String ACTION_MAGIC_OPEN = "MagicOpen";
      public static final String ACTION_RUNGAME_CLICK = "RunGameClick";
      public static final String CATEGORY = "Magic";
      public static final String LCAID = "lcaid";
      public static final String PACKAGE_NAME = "pakagename";
      public static final String VERSION_CODE = "vercode";
    }

    /**
     * Integer codes; all MSG_ values are distinct, which a switch over them needs since Java
     * rejects duplicate case labels, so a new code must avoid every existing number. A file that
     * imports android.os.Message must refer to this class as Constants.Message.
     */
    public final static class Message
    {
      public static final int MSG_ADD_COMMENT = 162;
      public static final int MSG_CHANGE_BANNER = 112;
      public static final int MSG_CHECK_APP_INSTALLED = 1009;
      public static final int MSG_CHECK_LEVEL = 601;
      public static final int MSG_COMMENT_BACK = 168;
      public static final int MSG_COMMENT_FAILE = 169;
      public static final int MSG_COMMENT_GETTOKEN = 170;
      public static final int MSG_COMMENT_POSTED = 163;
      public static final int MSG_DATA_CHANGED = 111;
      /**
       * 500 to 502 form one block, going, complete and failed.
       */
      public static final int MSG_DECOMPRESS_COMPLETE = 501;
      public static final int MSG_DECOMPRESS_FAILED = 502;
      public static final int MSG_DECOMPRESS_GOING = 500;
      /**
       * Download states sit in one block from 154 to 160: ADD 154, START 155, GOING 156, COMPLETE
       * 157, PAUSED 158, FAILURE 159, DELETED 160; a range check of 154 to 160 covers them all and
       * nothing else in this class.
       */
      public static final int MSG_DOWNLOAD_ADD = 154;
      public static final int MSG_DOWNLOAD_COMPLETE = 157;
      public static final int MSG_DOWNLOAD_DELETED = 160;
      public static final int MSG_DOWNLOAD_FAILURE = 159;
      public static final int MSG_DOWNLOAD_GOING = 156;
      public static final int MSG_DOWNLOAD_PAUSED = 158;
      public static final int MSG_DOWNLOAD_START = 155;
      public static final int MSG_EXIT = 101;
      public static final int MSG_FAILED_APP_UNINITED = 103;
      /**
       * The four-digit codes 1002 to 1009 form a separate block in which 1007 has no name.
       */
      public static final int MSG_FAILED_APP_UNINITED_FIRST = 1004;
      public static final int MSG_FAILED_FETCH_DATA = 105;
      public static final int MSG_FAILED_NEED_NETWORK = 107;
      public static final int MSG_FAILED_NO_SDCARD = 106;
      public static final int MSG_FAILED_REGISTER = 104;
      public static final int MSG_FAIL_INDEX_FIRST = 1006;
      public static final int MSG_FETCH_GAME_DES = 300;
      /**
       * The GUESS codes run 200 to 204 with no gaps: UNINIT 200, JSONA_EXCEPTION 201, FAILED 202,
       * SUECCESS 203, RELOAD 204.
       */
      public static final int MSG_GUESS_LOAD_DATA_UNINIT = 200;
      public static final int MSG_GUESS_LOAD_FAILED = 202;
      public static final int MSG_GUESS_LOAD_JSONA_EXCEPTION = 201;
      public static final int MSG_GUESS_LOAD_RELOAD = 204;
      public static final int MSG_GUESS_LOAD_SUECCESS = 203;
      public static final int MSG_HIDE_SEARCH_WORD_DROPVIEW = 302;
      public static final int MSG_INSTALL_FAILED = 164;
      public static final int MSG_LOGIN = 114;
      public static final int MSG_LOGOUT = 115;
      public static final int MSG_MIN_FREE_SPACE = 108;
      public static final int MSG_MOVE_TO_EXTERNAL = 165;
      public static final int MSG_MOVE_TO_INTERNAL = 166;
      public static final int MSG_NETWORK_AVAILABLE = 123;
      public static final int MSG_NETWORK_UNAVAILABLE = 122;
      public static final int MSG_NOTICE_UPDATE = 129;
      public static final int MSG_NOT_FOUND = 113;
      public static final int MSG_NO_DOWNLOAD_ADDRESS = 152;
      public static final int MSG_PACKAGE_AVAILABILITY = 127;
      public static final int MSG_PACKAGE_CHANGED = 125;
      public static final int MSG_PAGE_FINISH = 118;
      public static final int MSG_PAGE_START = 117;
      public static final int MSG_QUIT_ASSISTANT = 401;
      public static final int MSG_REFRESH_GAME_COMPLETE = 301;
      /**
       * MSG_REGISTER is 10007 while MSG_REGISTER_CLIENT is 150, so the two are unrelated codes
       * despite the shared word.
       */
      public static final int MSG_REGISTER = 10007;
      public static final int MSG_REGISTER_CLIENT = 150;
      public static final int MSG_RELEASE_MEMORY = 116;
      public static final int MSG_RUN_ASSISTANT = 400;
      public static final int MSG_SHOW_IME = 110;
      public static final int MSG_SHOW_VIBRATOR_TIP = 167;
      public static final int MSG_SILENT_INSTALL = 161;
      public static final int MSG_SMART_UPGRADE = 128;
      public static final int MSG_SPLASH_DELAY_DISPLAY = 1008;
      public static final int MSG_START = 100;
      public static final int MSG_STORAGE_AVAILABLE = 121;
      public static final int MSG_STORAGE_UNAVAILABLE = 120;
      public static final int MSG_SUCCESS = 102;
      public static final int MSG_SUCCESS_INDEX_FIRST = 1005;
      public static final int MSG_SUCCESS_INIT = 1002;
      public static final int MSG_SUCCESS_INIT_FIRST = 1003;
      public static final int MSG_UNREGISTER_CLIENT = 151;
      public static final int MSG_UPDATE_VIEW = 109;
      /**
       * These two, 1 and 0, collide with no MSG_ code, the smallest of which is 100.
       */
      public static final int VALUE_PACKAGE_INSTALLED = 1;
      public static final int VALUE_PACKAGE_REMOVED = 0;
    }

    /**
     * Events under group Mine. Value styles vary: most are camel case, some are lower case with
     * underscores such as all_gift_button_click, and two start in lower case.
     */
    public final static class MyGameEvent {
        public static final String CATEGORY                        = "Mine";
        public static final String ACTION_VCOIN_CLICK              = "VcoinClick";
        public static final String ACTION_ACT_ENTER                = "ActEnter";
        public static final String ACTION_GIFTE                    = "GiftEnter";
        public static final String ACTION_LOGINE                   = "LoginEnter";
        // My对不同分值点击后的统计
        public static final String ACTION_FRACTION_CLICK           = "FractionClick";
    
        // 礼包的复制统计
        public static final String ACTION_GIFT_COPY                = "GiftCopy";
    
        // 我的礼包页面中的 ”一键领取“按钮点击
        public static final String ACTION_ALL_GIFT_BUTTON_CLICK    = "all_gift_button_click";
        // 我的礼包页面中的 ”礼包详情“按钮点击
        public static final String ACIONT_MY_GIFT_DES_BUTTON_CLICK = "my_gift_des_button_click";
        // 我的礼包页面中的 ”立即复制“按钮点击
        public static final String ACTION_MY_GIFT_COPY             = "my_gift_copy";
        // 我的礼包页面中的 ”一键领取“或者”立即复制“获取到数据之后的事件
        public static final String ACTION_ALL_GIFT_BUTTON_RECEIVE  = "all_gift_button_receive";
        // 一直礼包引导文件： 查看详情
        public static final String ACTION_MY_GUID_GO_DETAIL        = "my_guid_go_detail";
        // 一直礼包引导文件： 访问论坛
        public static final String ACTION_MY_GUID_GO_FORUM         = "my_guid_go_forum";
        // 一直礼包引导文件： 取消关注
        public static final String ACTION_MY_GUID_UN_FAVORITER_BUTTON_CLICK = "my_guid_unfavorite_button_click";
    
        // 我的登录
        public static final String ACTION_LOGIN                    = "Login";
        public static final String ACTION_LOGIN_OUT                = "LoginOut";
        public static final String ACTION_LOGIN_CLICK              = "LoginClick";
        public static final String ACTION_LOGIN_OUT_CLICK          = "LoginOutClick";

        public static final String ACTION_MYGUESSMORE              = "MyRecoMoreClick";
        public static final String ACTION_MYGUESS                  = "MyRecoClick";
        public static final String ACTION_MYGAMERECOM              = "MyGameRecomClick";

        public static final String ACTION_MYGAMEMORE               = "MyGameMoreClick";
        public static final String ACTION_MYGAMECLICK              = "MyGameClick";
        public static final String ACTION_MYGAMEFAVORITEMORE       = "MyFavoriteMoreClick";
        public static final String ACTION_MYGAMEFAVORITE           = "MyFavoriteClick";
        /**
         * ACTION_GUIDEE and ACTION_STRATEGY_ENTER hold the same StrategyEnter text, so either
         * produces the same event.
         */
        public static final String ACTION_GUIDEE                   = "StrategyEnter";
        public static final String ACTION_STRATEGY_ENTER           = "StrategyEnter";
        public static final String ACTION_STRATEGY_ENTER_URL       = "StrategyEnterUrl";
        /**
         * MineEnter here, although IndexEvent.ACTION_FPE holds FirstPageEnter; the shared field
         * name does not mean a shared value.
         */
        public static final String ACTION_FPE                      = "MineEnter";
        public static final String ACTION_FAVORITE_ENTER           = "FavoriteEnter";
        public static final String ACTION_LE                       = "LikeEnter";
        public static final String ACTION_ASKGUIDE                 = "AskedEnter";
        public static final String ACTION_FORUM_ENTER              = "ForumEnter";

        public static final String ACTION_INSTALLEDGAME_FPE        = "MineInstalledGameEnter";
        /**
         * Mine_RecommandDownNum joins Mine and the rest with an underscore, unlike the camel-case
         * values nearby.
         */
        public static final String ACTION_LDN                      = "Mine_RecommandDownNum";
        public static final String ACTION_DOWNLOAD_CLICK           = "DownloadClick";
        public static final String ACTION_MAGIC_DOWNLOAD_CLICK     = "MagicDownloadClick";
        public static final String ACTION_CANCEL_FAVORITE          = "CancelFavorite";
        public static final String ACTION_UPGRADE_NAME             = "MyUpgradePackageName";
        public static final String ACTION_ALL_UPGRADE              = "MyAllUpgrade";
        public static final String ACTION_COUNT_GAMES              = "CountGames";
        public static final String ACTION_ALL_CAN_UPDATE_COUNT     = "AllCanUpdateCount";
        public static final String ACTION_SHOW_CONTEXT_MENU        = "ShowContextMenu";
        /**
         * These two begin in lower case, myinstalledDownNum and myfavorteDownNum, unlike
         * ACTION_LDN's Mine_ form.
         */
        public static final String ACTION_INSTALLED_DOWNNUM        = "myinstalledDownNum";
        public static final String ACTION_FAVORITE_DOWNNUM         = "myfavorteDownNum";
    }

    /**
     * A group name and two suffixes: X plus ACTION_ENTER_SUFFIX gives XEnter and X plus
     * ACTION_DOWNLOAD_SUFFIX gives XDownNum. RankEvent holds the identical suffixes, so only
     * CATEGORY distinguishes Newest from Rank.
     */
    public final static class NewestEvent {
    	public static final String CATEGORY = "Newest";
    	public static final String ACTION_ENTER_SUFFIX = "Enter";
    	public static final String ACTION_DOWNLOAD_SUFFIX = "DownNum";
    }

    /**
     * Two distinct ints, 200080 and 201080; used as identifiers they cannot collide with each
     * other or with any Message code, all of which are at most 10007.
     */
    public final static class Notification {
        public static final int MIN_FREE_SDCARD_SPACE = 200080;
    
        public static final int DOWNLOAD_FINISH       = 201080;//下载完成
    }

    /**
     * One-key download events; each value is OneKeyDownload followed by a capitalised word, such
     * as OneKeyDownloadShow.
     */
    public final static class OneKeyDownloadEvent {
        public static final String CATEGORY                = "OneKeyDownload";
        public static final String OneKeyDownload_SHOW     = "OneKeyDownloadShow";
        public static final String OneKeyDownload_PACKAGES = "OneKeyDownloadPackages";
        public static final String OneKeyDownload_PACKAGESTOTALSIZE = "OneKeyDownloadPackagesTotalSize";
        public static final String OneKeyDownload_CLICK    = "OneKeyDownloadClick";
        public static final String OneKeyDownload_CANCEL   = "OneKeyDownloadCancel";
    }

    /**
     * File locations and extensions. CACHE and GAME_WORLD each call
     * ConfigFactory.getConfig().getCacheRootDir() once when Path initializes, so the two agree
     * only if that method returns the same path both times.
     */
    public static class Path {
        /**
         * Worked example: a root r gives r/cache. A root already ending in a slash yields a double
         * slash, and a null root gives the text null/cache.
         */
        public static final String CACHE              = ConfigFactory.getConfig().getCacheRootDir()
                                                              + "/cache";
        /**
         * A bare name without a slash, so it has to be joined to a parent with a separator.
         */
        public static final String DOWNLOAD           = "download";
        public static final String GAME_WORLD         = ConfigFactory.getConfig().getCacheRootDir();
        /**
         * Extensions include the leading dot, so appending FILE_APK turns game into game.apk
         * without adding a dot.
         */
        public static final String FILE_LCA           = ".lca";
        public static final String FILE_SD            = ".sd";
        public static final String FILE_APK           = ".apk";
        public static final String FILE_XPK           = ".xpk";
        public static final String FILE_JPG           = ".jpg";
        public static final String FILE_PNG           = ".png";

        /**
         * File type codes are 1, 2, 10, 3 and 4 in declaration order LCA, APK, XPK, JPG, PNG; XPK
         * is 10, so these cannot index a five-slot array.
         */
        public static final int    FILE_TYPE_LCA      = 1;
        public static final int    FILE_TYPE_APK      = 2;
        public static final int    FILE_TYPE_XPK      = 10;
        public static final int    FILE_TYPE_JPG      = 3;
        public static final int    FILE_TYPE_PNG      = 4;

        public static final String TRACE_FILES        = "trace_files";

        /**
         * Relative path with a directory part, config/serial_did; it must be resolved against a
         * base directory, and the config directory has to exist before a file can be created
         * there.
         */
        public static final String DEVICE_ID_FILE_NAME = "config/serial_did";

    }

    /**
     * Push reminder settings: preference key names, default numbers, broadcast action names and
     * category values for push messages.
     */
    public final static class Push {
    	public static final String ACTION_PULL_GIFT_AGAIN = "com.lenovo.gameworld.pullgiftagain"; // 再次提醒领取礼包
    	public static final String ACTION_PULL_UPGRADE_AGAIN = "com.lenovo.gameworld.pullupgradeagain"; // 再次提醒更新，重新获取升级应用列表

    	public static final String PREF_PUSH_GIFT_START_TIME_KEY = "pushGiftStartTime";
    	public static final String PREF_PUSH_GIFT_END_TIME_KEY = "pushGiftEndTime";
    	public static final String PREF_PUSH_GIFT_GAP_TIME_KEY = "pushGiftGapTime";
    	public static final String PREF_PUSH_GIFT_SHOW_GAP_DATE_KEY = "pushGiftShowTime";
    	/**
    	 * Gift reminder defaults: start 9 is below end 22, and the gap is 60; the same three
    	 * numbers appear again for upgrades below, so editing one set leaves the other unchanged.
    	 */
    	public static final int PREF_PUSH_GIFT_START_TIME = 9; // 领取礼包推送开始的时间点。
    	public static final int PREF_PUSH_GIFT_END_TIME = 22; // 领取礼包推送结束的时间点。
    	public static final int PREF_PUSH_GIFT_GAP_TIME = 60; // 领取礼包再次提醒间隔的时间点。
    	public static final int PREF_PUSH_GIFT_SHOW_GAP_DATE = 1; // 游戏进入广播，如果和上次间隔的天数大于这个数字则 显示。
    	/**
    	 * An alias: PREF_PUSH_GIFT_LAST_TIME is the same string as
    	 * PREF_PUSH_GIFT_SHOW_GAP_DATE_KEY, pushGiftShowTime, so reading one and writing the other
    	 * touch the same preference entry.
    	 */
    	public static final String PREF_PUSH_GIFT_LAST_TIME = PREF_PUSH_GIFT_SHOW_GAP_DATE_KEY; // 记录上次显示的时间，用来进行控制
    	public static final String PREF_SAVED_PUSH_GIFT_MSG = "savedPushGiftMsg"; // 保存实时推送礼包的信息
    	/**
    	 * Identical in text and default to Key.KEY_IS_GIFT_STARTED; both classes address one flag.
    	 */
    	public static final String KEY_IS_GIFT_STARTED = "key_is_gift_started"; // 保存这次进入应用后是否已经开始过提醒
    	public static final boolean KEY_IS_GIFT_STARTED_VALUE = false;

    	public static final String PREF_PUSH_UPGRADE_START_TIME_KEY = "pushUpgradeStartTime";
    	public static final String PREF_PUSH_UPGRADE_END_TIME_KEY = "pushUpgradeEndTime";
    	public static final String PREF_PUSH_UPGRADE_GAP_TIME_KEY = "pushUpgradeGapTime";
    	public static final String PREF_PUSH_UPGRADE_LAST_TIME = "pushUpdateShowTime";
    	/**
    	 * The upgrade side of the same alias, in the opposite direction: the SHOW_GAP_DATE_KEY
    	 * refers to PREF_PUSH_UPGRADE_LAST_TIME, so both are pushUpdateShowTime.
    	 */
    	public static final String PREF_PUSH_UPGRADE_SHOW_GAP_DATE_KEY = PREF_PUSH_UPGRADE_LAST_TIME;
    	public static final int PREF_PUSH_UPGRADE_START_TIME = 9; // 升级推送开始的时间点。
    	public static final int PREF_PUSH_UPGRADE_END_TIME = 22; // 升级推送结束的时间点。
    	public static final int PREF_PUSH_UPGRADE_GAP_TIME = 60; // 升级再次提醒间隔的时间点。
    	public static final int PREF_PUSH_UPGRADE_SHOW_GAP_DATE = 1; // 游戏进入广播，如果和上次间隔的天数大于这个数字则 显示。
    	public static final String PREF_SAVED_PUSH_UPGRADE_MSG = "savedPushUpgradeMsg"; // 保存实时推送升级的信息
    	/**
    	 * Same text and default as Key.KEY_IS_UPGRADE_STARTED.
    	 */
    	public static final String KEY_IS_UPGRADE_STARTED = "key_is_update_started"; // 保存这次进入应用后是否已经开始过提醒
    	public static final boolean KEY_IS_UPGRADE_STARTED_VALUE = false;

    	/**
    	 * Broadcast action text that a receiver must match exactly.
    	 */
    	public static final String PUSH_GAME_BROADCAST_ACTION = "com.lenovo.gameworld.pushgame.action";
    	// 表示有推送游戏信息传入
    	public static final String PUSH_GAME_INTENT_EXTRAS_GAME_GANM_PACKAGE_NAME = "game_packageName";

    	/**
    	 * Push feedback preference name with two field keys.
    	 */
    	public static final String PREF_PUSH_FEED_BACK = "pushFeedBack";
    	public static final String PREF_PUSH_FEED_BACK_KEY_MSGID = "msgid";
    	public static final String PREF_PUSH_FEED_BACK_KEY_LENOVOID = "lenovoid";

    	/**
    	 * Category values for push messages, all lower case; CATEGORY_WEBVIEW holds url, equal to
    	 * EventParam.URL, and CATEGORY_ONLINE_REMIND holds warmup while CATEGORY_WARM_GAME holds
    	 * warm_game, two separate values.
    	 */
    	public static final String CATEGORY_MINE = "mine";
    	public static final String CATEGORY_GMAE = "game";
    	public static final String CATEGORY_DOWNLOAD = "download";
    	public static final String CATEGORY_CATEGORY = "category";
    	public static final String CATEGORY_ALBUM = "album";
    	public static final String CATEGORY_ONLINE_REMIND = "warmup";
    	public static final String CATEGORY_HOMEPPAGE = "homepage";
    	public static final String CATEGORY_REMIND = "app_lost";
    	public static final String CATEGORY_DETAIL = "detail";
    	public static final String CATEGORY_WARM_GAME = "warm_game";
    	public static final String CATEGORY_WEBVIEW = "url";
    	public static final String CATEGORY_CATEGORY_COMMEN = "category_common";
    	public static final String CATEGORY_CATEGORY_CUSTOM = "category_custom";
    	public static final String CATEGORY_CATEGORY_FUN = "category_fun";
    	public static final String CATEGORY_CUSTOM_WEBVIEW = "custom_url";

    	/**
    	 * The detail_ and home_ values extend the base words only in part: home_mine and the rest
    	 * start with home_, while the base value is homepage.
    	 */
    	public static final String CATEGORY_DETAIL_COMMENT = "detail_comment";
    	public static final String CATEGORY_DETAIL_GIFT = "detail_gift";
    	public static final String CATEGORY_DETAIL_GUIDE = "detail_guide";
    	public static final String CATEGORY_DETAIL_VIDEO = "detail_video";

    	public static final String CATEGORY_HOME_MINE = "home_mine";
    	public static final String CATEGORY_HOME_CATEGORY = "home_category";
    	public static final String CATEGORY_HOME_ALBUM = "home_album";
    	public static final String CATEGORY_HOME_FUN = "home_fun";
    	public static final String CATEGORY_HOME_RANK = "home_rank";

        public static final String ALARMMSG = "alarm";
        public static final String SETTINGMSG = "setting";
        public static final String NOTIFICATIONMSG = "notification";
    }

    /**
     * Push notification events; ACTION_START_GAME ends in NotificationClick rather than the
     * PushNotification wording of the other two.
     */
    public final static class PushNotificationEvent {
        public static final String CATEGORY                = "PushNotification";
        public static final String ACTION_GET              = "ReceivePushNotification";
        public static final String ACTION_SHOW             = "ShowPushNotification";
        public static final String ACTION_START_GAME       = "StartGameNotificationClick";
    }

    /**
     * Same suffix values as NewestEvent, so only CATEGORY separates the two: Rank against Newest.
     */
    public final static class RankEvent {
    	public static final String CATEGORY = "Rank";
    	public static final String ACTION_ENTER_SUFFIX = "Enter";
    	public static final String ACTION_DOWNLOAD_SUFFIX = "DownNum";
    }

    /**
     * Remind events; the group field is EVENT_REMIND, not CATEGORY, like DetailEvent's
     * EVENT_DETAIL.
     */
    public final static class RemindEvent {
        public static final String EVENT_REMIND        = "Remind";
        public static final String ACTION_SIMILER_ENTER = "SimilerEnter";
        public static final String ACTION_HOT_ENTER    = "HotEnter";
        public static final String ACTION_HOT_DOWNLOAD = "HotDownNum";
        public static final String ACTION_SIMILER_DOWNLOAD = "SimilerDownNum";
        public static final String ACTION_ENTER        = "RemindEnter";
    }

    /**
     * Scan events under ScanCode; SOURCE_VCION begins with an underscore like IndexEvent's SOURCE_
     * labels.
     */
    public final static class ScanEvent {
    	public static final String CATEGORY = "ScanCode";
    	public static final String ACTION_SCAN_ENTER = "ScanEnter";
    	public static final String ACTION_SCAN_RETURN = "ScanReturn";
    	public static final String SOURCE_VCION = "_VCION";
    }

    public final static class SdCardSelectEvent {
        public static final String CATEGORY = "SdCardSelect";
        public static final String SdCardSelect = "sdcard_select";
    }

    /**
     * Search events and source labels. SOURCE_SEARCH_DOWNLOAD ends with an underscore, so
     * appending a word W yields search_UserDefine_W; SOURCE_ALADDIN starts with one, as
     * IndexEvent's labels do.
     */
    public final static class SearchEvent {
        public static final String CATEGORY            = "Search";
        public static final String ACTION_INPUT        = "SearchInput";
        public static final String ACTION_HOT_WORD_SEARCH = "HotWordSearch";
        public static final String SOURCE_ALADDIN = "_Aladdin";
        public static final String SOURCE_ENTER        = "Enter";
        public static final String SOURCE_HOMESEARCH   = "HomeSearch";
        public static final String SOURCE_INPUT        = "Input";
    	public static final String SOURCE_SEARCH_DOWNLOAD = "search_UserDefine_";
        public static final String SOURCE_HOTWORD      = "Hot";
    
        //快捷搜索相关用户点击字段
        public static final String ACTION_HOT_WORD_AREA = "HotWordAREA";
        public static final String ACTION_HOT_WORD_BACK = "HotWordBack";
        public static final String ACTION_CLICK_FLIP_KEY_WORD = "FlipKeyWord";
        public static final String ACTION_CLICK_FLIP_EMPTY_AREA = "FlipEmptyArea";
        public static final String ACTION_LESS_RESULT_KEY_AREA = "LessResultKeyArea";
        public static final String ACTION_LESS_RESULT_BACK = "LessResultBack";
    
    }

    /**
     * Server locations, path templates and statistics templates. DEV and the base domain come from
     * ConfigFactory when Server initializes, and every field built from DEV (the image flag,
     * OPERATION, TEST) is concatenated then. Java runs these initializers in textual order, so a
     * field reading another through a Server. qualifier before that field's own line would see
     * null and bake the text null into its value.
     */
    public final static class Server {
        /**
         * Copied from ApiConstants.DEBUG; if that is a compile-time constant, the copy is fixed
         * when this class is compiled.
         */
        public static final boolean PUSH_DEBUG         = ApiConstants.DEBUG;
        public static final String  HTTP               = "http";
        /**
         * Read once from ConfigFactory.getConfig().getCurrentDev(). String concatenation renders
         * null as the text null, so a null here would make the image flag /gw/null/img, and
         * OPERATION and TEST would end the same way.
         */
        public static final String  DEV                = ConfigFactory.getConfig().getCurrentDev();
        /**
         * String.format template taking 12 arguments in order: %s for ch, id, md, os, cp and kw,
         * %d for vr, the two ss numbers, rm and sg, and %,.1f for ds. ss with 1080 and 1920
         * renders 1080x1920; ds with 1234.5 renders 1,234.5 where the default locale groups with
         * commas. A %d given a non-integer throws IllegalFormatConversionException, and too few
         * arguments throw MissingFormatArgumentException.
         */
        public static final String  STATISTICS_SEARCH  = "http://stats.vendor.example/api/g/s1.php?ch=%s&id=%s&md=%s&vr=%d&os=%s&cp=%s&ss=%dx%d&ds=%,.1f&rm=%dK&sg=%dM&kw=%s";
        /**
         * Download statistics template with 19 arguments. Unlike the search template, sg takes %s
         * here, as do st, pn and p0 to p3; vr, the two ss values, rm, ps and pv take %d, and ds
         * takes %,.1f.
         */
        public static final String  STATISTICS_DOWNLOAD    = "http://stats.vendor.example/api/g/d1.php?ch=%s&id=%s&st=%s&md=%s&vr=%d&os=%s&cp=%s&ss=%dx%d&ds=%,.1f&rm=%dK&sg=%sM&pn=%s&ps=%d&pv=%d&p0=%s&p1=%s&p2=%s&p3=%s";
        /**
         * View statistics template with 17 arguments: the download layout without st and p3, so
         * its first three are ch, id and md.
         */
        public static final String  STATISTICS_VIEW    = "http://stats.vendor.example/api/g/v1.php?ch=%s&id=%s&md=%s&vr=%d&os=%s&cp=%s&ss=%dx%d&ds=%,.1f&rm=%dK&sg=%sM&pn=%s&ps=%d&pv=%d&p0=%s&p1=%s&p2=%s";
        /**
         * Base domain from ConfigFactory, fixed when Server initializes.
         */
        public static final String  LENOVO_BU_SERVER   = ConfigFactory.getConfig().getBaseDomainUrl();
        public static final String  LENOVO_BUSINESS_FLAG = "/business";
        /**
         * Built from DEV: with DEV equal to d the flag is /gw/d/img.
         */
        public static final String  LENOVO_IMG_FLAG = "/gw/" + DEV + "/img";
        public static final String  LENOVO_IMG_ICON_TITLE_FLAG = "/gw/img/tag";
        public static final String  LENOVO_PUSH_IMAGE = "/gw/upload/message";
        /**
         * Two test hosts with the same text; the tag-icon test path below appends the tag flag to
         * the image one.
         */
        public static final String  LENOVO_IMAGE_TEST = "http://beta.testhost.example";
        public static final String  LENOVO_NETWORK_TEST = "http://beta.testhost.example";
        public static final String  LENOVO_TAG_ICON_TITLE_TEST = LENOVO_IMAGE_TEST + LENOVO_IMG_ICON_TITLE_FLAG;
        /**
         * OPERATION and TEST both end in /gw/ followed by DEV, so they differ only in host.
         */
        public static final String  OPERATION          = "http://game.vendor.example/gw/" + DEV;
        public static final String  TEST               = "http://admin.game.vendor.example/gw/" + DEV;
        /**
         * Game-center base copied from ApiConstants.GAME_CENTER_SERVER; the network base on the
         * next line appends /business, so a base G gives G/business.
         */
        public static final String LENOVO_GAMECENTER = ApiConstants.GAME_CENTER_SERVER;          
        public static final String LENOVO_NETWORK = LENOVO_GAMECENTER
                                                        + LENOVO_BUSINESS_FLAG;
        public static final String LENOVO_CDN                  = "http://gamecdn.vendor.example";
        /**
         * Picks the image base by ApiConstants.DEBUG: when true it is the game-center base, when
         * false the CDN host on the line before, fixed at initialization either way.
         */
        public static final String LENOVO_IMAGE                 = ApiConstants.DEBUG?LENOVO_GAMECENTER:LENOVO_CDN;
        public static final String LENOVO_TAG_ICON_TITLE =  LENOVO_GAMECENTER + LENOVO_IMG_ICON_TITLE_FLAG;
        public static final String LENOVOMM                     = "http://ams.vendor.example/ams";
        public static final String  REGISTER           = "/api/register";
        /**
         * 0, 1 and 2 with no gaps; their names match the three statistics templates above in the
         * same order.
         */
        public static final int  TYPE_SEARCH             = 0;
        public static final int  TYPE_DOWNLOAD             = 1;
        public static final int  TYPE_VIEW             = 2;
        /**
         * Search path template with three arguments, %s for k, %d for si and %s for pa, and a
         * fixed c=20. Formatting with q, 40 and p gives k=q&tp=1&si=40&c=20 and so on; the keyword
         * is inserted as given, so an ampersand or space in it must be URL-encoded first or it
         * splits the query.
         */
        public static final String  SEARCH             = "/3.0/appsearchlist.do?k=%s&tp=1&si=%d&c=20&at=yx&pa=%s";
        public static final String  LENOVO_GAME_LIST   = "http://gamecdn.vendor.example/gw/package";
        /**
         * Two %s arguments, perf then dev; swapping them swaps the query values.
         */
        public static final String  HOME_DATA          = "/index!get.action?perf=%s&dev=%s";
        public static final String  ALBUM              = "/category!getBestAlbum.action";
        /**
         * The .json suffix keeps its dot; CATEGORY is a complete path that already ends in it.
         */
        public static final String JSON                = ".json";
        public static final String  CATEGORY           = "/category.json";
        /**
         * The game-center base followed by the push image path /gw/upload/message.
         */
        public static final String LENOVO_PUSH_IMAGE_SERVER = LENOVO_GAMECENTER
        +  LENOVO_PUSH_IMAGE;

    
        public static final int CARD_VERSION = 1;
    }

    /**
     * Settings page events. ACTION_SETENTER holds just Enter, the same text as
     * EventParam.SEARCH_PARAM_ENTER and SearchEvent.SOURCE_ENTER, and ACTION_GM_ACCE and
     * ACTION_SOUNDSET equal GameManagerEvent values, so these rely on CATEGORY to be told apart.
     */
    public final static class SettingEvent {
        public static final String CATEGORY            = "Settings";
        public static final String ACTION_SETENTER     = "Enter";
        public static final String ACTION_DOWN         = "DownSet";
        public static final String ACTION_INSTALL      = "InstallSet";
        public static final String ACTION_NOTICE       = "NoticeSet";
        public static final String ACTION_VNCK         = "VersionCheck";
        public static final String ACTION_FDSD         = "FeedbackSend";
        public static final String ACTION_BBSENTER     = "BbsEnter";
        public static final String ACTION_GM_ACCE      = "AccEnter";
        public static final String ACTION_ABOUT        = "About";
        public static final String ACTION_QUITDOWN     = "QuitDownPause";
        public static final String ACTION_PICSHOW      = "PictureShow";
        public static final String ACTION_SOUNDSET     = "SoundEnter";
        public static final String ACTION_PIC_CLEAN    = "PictureClean";
        public static final String ACTION_FEEDBACK_MESSAGE_DETAIL = "FeedbackRead";
        public static final String ACTION_FEEDBACK_MESSAGE_LIST = "FeedbackMyFeedback";
        public static final String ACTION_FEEDBACK_SERVICE_PHONE = "FeedbackClickTel";
    
        public static final String ACTION_NOTIFY_GIFT_OPEN = "GiftOpen"; //礼包提示开关值为开的时候
        public static final String ACTION_NOTIFY_UPDATE_OPEN = "UpdateOpen"; //应用升级开关值为开的时候
        public static final String ACTION_NOTIFY_ASSISTANT_OPEN = "AssistantOpen"; //小秘书开关值为开的时候
    
 
    }

    /**
     * Preference file names and type tags. DEFAULT_SHARE_PREFERENCE_2 equals the suffix Android
     * appends to a package name for the default preferences file, and SECOND_SHARE_PREFERENCE
     * equals Key.SHARE_PREFERENCE. The PREFERENCE_ strings name five of the types a
     * SharedPreferences entry can hold: int, long, string, boolean and float; string sets have no
     * tag here.
     */
    public final static class SettingPush {
        public static final String  DEFAULT_SHARE_PREFERENCE_1 = "default";
        public static final String  DEFAULT_SHARE_PREFERENCE_2 = "_preferences";
        public static final String  SECOND_SHARE_PREFERENCE = "share_preference_gameworld";
        public static final String  PREFERENCE_INT = "int";
        public static final String  PREFERENCE_LONG = "long";
        public static final String  PREFERENCE_STRING = "string";
        public static final String  PREFERENCE_BOOLEAN = "boolean";
        public static final String  PREFERENCE_FLOAT = "float";
    }
}
