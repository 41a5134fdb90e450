package com.lenovo.gamecenter.platform;

public class Constants$App {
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
     * Codes are case-sensitive. These two and "Most" start upper-case, while the rest are
     * lower-case.
     */
    public static final String CODE_LATEST = "Newest";
    public static final String CODE_LONGEST = "Longest";

    /**
     * Read from ConfigFactory once at class init and never refreshed.
     */
    public static final String CHANNEL_ID = ConfigFactory.getConfig().getChannelId();

    public static final String ACTION_EXIT = "com.lenovo.gameworld.ACTION_EXIT";
    public static final String FEEDBACK_EMAIL = "feedback@mail.example";

    public static final String PERSIST_BACKGROUNDDATA_ENABLE = "persist.backgrounddata.enable";

    //网络请求参数
    public static final String AUTH_TOKEN_TYPE = "appstore.lps.lenovo.com";
    public static final String CLIENT_ID = "clientid";
    /**
     * Standard HTTP header names follow. POST and GET are method names and must stay upper-case.
     */
    public static final String USER_AGENT = "User-Agent";
    public static final String COOKIE = "Cookie";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String CHARSET = "Charset";
    public static final String CACHE_CONTROL = "Cache-Control";
    public static final String POST = "POST";
    public static final String GET = "GET";

    // 索引，不能动
    public static final int TYPE_GAME = 0;
    public static final int TYPE_ALBUM = 1;
    public static final int TYPE_URL = 2;
    public static final int TYPE_CATEGORY = 3;
    public static final int TYPE_PREVIEW = 4;
    public static final int TYPE_EXCEPTION = 5;

    /**
     * Values skip 5, so this set is not a dense 0..n range and can't index an array directly.
     */
    public static final int GW_TYPE_GAME = 0;
    public static final int GW_TYPE_ALBUM = 1;
    public static final int GW_TYPE_CATEGORY = 2;
    public static final int GW_TYPE_PACKS = 3;
    public static final int GW_TYPE_URL = 4;
    public static final int GW_TYPE_PREHEAT = 6;
    public static final int GW_TYPE_HTML= 7;


    /**
     * Also non-contiguous, since 1 is unused.
     */
    public static final int GAME_TYPE_NORMAL = 0;
    public static final int GAME_TYPE_BIG = 2;
    public static final int GAME_TYPE_WARM_UP = 3;
    public static final int GAME_TYPE_OPEN_SERVER = 4;

    // MODE_MANUAL_LOG和MODE_AUTO_LOG两个类型之间的选择提示。
    public static final int MODE_CHOOSE_LOG=0;

    /**
     * 20971520 = 20 × 1024 × 1024, i.e. 20 MiB when counted in bytes.
     */
    public static final long MIN_FREE_SPACE = 20971520;

    public static final int IMAGE_THREAD_POOL_SIZE_LP = 4;
    public static final int IMAGE_THREAD_POOL_SIZE_MP = 5;
    public static final int IMAGE_THREAD_POOL_SIZE_HP = 5;

    // 判断是否为系统应用的两种方式
    public static final int SIGNATURE_APP = 0;
    public static final int SIGNATURE_PLATFORM = 1;

    public static final String DOWNLOAD_PROMPT_SOUND = "android.resource://%s/raw/download_complete";

    public static final String FRAGMENT_TAG_SEARCH_ASSACTION = "fg_tag_search_assaction";
    public static final String FRAGMENT_TAG_SEARCH_HOT_WORD = "fg_tag_search_HOT_WORD";
    public static final String FRAGMENT_TAG_SEARCH_RESULT ="fg_tag_search_result";

}
