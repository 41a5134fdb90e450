/*
 * Holds the endpoint URL templates as public, mutable static strings. Each template joins a base
 * address with a path and String.format placeholders: %s takes a string and %d an integer, filled
 * in the order they appear. At class load every template is built from the default data address.
 * setBaseUrl and resetBaseUrls replace that base and call rebuildUrls, which recomputes every
 * template, including the WAP base and the two WAP pages built on it. A string read before a base
 * change keeps the old address, so callers should read the field each time they build a request.
 */
package com.zendalia.common;

final public class ApiUrls {

    /**
     * Root of every data and WAP template; static fields are initialized in source order, so this
     * must stay above BASE_WAP_URL and the templates that concatenate it.
     */
    public static String BASE_DATA_URL = "http://data.api.example";

    /**
     * Neither setBaseUrl nor resetBaseUrls touches this address, and no template in this class is
     * built from it.
     */
    public static String BASE_LOG_URL = "http://log.api.example";

    /**
     * Built from the default data address at load; rebuildUrls reassigns it because the WAP
     * templates depend on it.
     */
    public static String BASE_WAP_URL = BASE_DATA_URL + "/wap/";

    public static void setBaseUrl(String baseUrl) {
        BASE_DATA_URL = baseUrl;
        rebuildUrls();
    }

    /**
     * Restores the built-in data address and rebuilds, undoing any earlier setBaseUrl call.
     */
    public static void resetBaseUrls() {
        BASE_DATA_URL = "http://data.api.example";
        rebuildUrls();
    }

    /**
     * Must reassign every template declared below from BASE_DATA_URL; a template left out here
     * would keep pointing at the previous base after setBaseUrl.
     */
    private static void rebuildUrls() {
        ARTICLE_BY_ID_URL = BASE_DATA_URL + "/api/article/getbyid?id=%s&from=%d";

        ARTICLE_BY_PACKAGE_URL = BASE_DATA_URL + "/api/article/getbypackage?type=%d&thumb=%d&package=%s&game_name=%s&pn=%d&rn=%d&from=%d";

        ARTICLE_BY_PACKAGE_TAG_URL = BASE_DATA_URL + "/api/article/getbypackage?type=%d&thumb=%d&package=%s&tag=%s&game_name=%s&pn=%d&rn=%d&from=%d";

        SEARCH_GAME_URL = BASE_DATA_URL + "/api/search/query?game_name=%s&package=%s&type=%d&q=%s&pn=%d&rn=%d&from=%d";

        SEARCH_URL = BASE_DATA_URL + "/api/search/query?type=%d&q=%s&pn=%d&rn=%d&from=%d";

        VIDEO_BY_ID_URL = BASE_DATA_URL + "/api/video/getbyid?id=%s&from=%d";

        VIDEO_BY_PACKAGE_TAG_URL = BASE_DATA_URL + "/api/video/getbypackage?thumb=%d&package=%s&game_name=%s&tag=%s&pn=%d&rn=%d&from=%d";

        VIDEO_BY_PACKAGE_URL = BASE_DATA_URL + "/api/video/getbypackage?thumb=%d&package=%s&game_name=%s&pn=%d&rn=%d&from=%d";

        GAME_RESCNT_URL = BASE_DATA_URL + "/api/game/getrescnt?package=%s&app_id=%s&channel_id=%s";

        ALBUM_DETAIL_URL = BASE_DATA_URL + "/api/album/getdetailbyid?id=%s&pn=%d&rn=%d&from=%d";

        ALBUM_LIST_URL = BASE_DATA_URL + "/api/album/getalbumlist?pn=%d&rn=%d&from=%d";

        ARTICLE_MULTI_PACKAGE_URL = BASE_DATA_URL + "/api/article/getbymultipackage?rn=%d&type=%d&packages=%s";

        VIDEO_MULTI_PACKAGE_URL = BASE_DATA_URL + "/api/video/getbymultipackage?rn=%d&packages=%s";

        CHANNEL_RECOMMEND_URL = BASE_DATA_URL + "/api/channel/recommendation?pn=%d&rn=%d&from=%d";

        CHANNEL_GALLERY_URL = BASE_DATA_URL + "/api/channel/gallery?pn=%d&rn=%d&from=%d";

        VIDEO_COVER_REC_URL = BASE_DATA_URL + "/api/video/getcoverrecbypackage?package=%s";
        
        GALLERY_BY_ID_URL = BASE_DATA_URL + "/api/gallery/getbyid?id=%s&from=%d";

        // Takes two strings: the first becomes the path segment before /vote, the second the id.
        VOTE_URL = BASE_DATA_URL + "/api/%s/vote?&id=%s";

        STRATEGY_REC_URL = BASE_DATA_URL + "/api/article/getstrategyrecbyvideoid?id=%s";

        CHANNEL_MHA_URL = BASE_DATA_URL + "/api/channel/mha?pn=%d&rn=%d&from=%d";

        CHANNEL_MIXTURE_URL = BASE_DATA_URL + "/api/channel/mixture?pn=%d&rn=%d&from=%d";

        GAME_REC_URL = BASE_DATA_URL + "/api/game/getrecbygame?package=%s&game_name=%s&from=%d";

        REPORT_DETAIL_DOWNLOAD_URL = BASE_DATA_URL + "/api/sdk/reportdetaildownload?package=%s&manu_game_id=%s&article_id=%s";

        REPORT_CLICK_URL = BASE_DATA_URL + "/api/sdk/reportClick?package=%s&manu_game_id=%s&tab=%s";
        
        ARTICLE_BY_TAG_URL = BASE_DATA_URL + "/api/article/getbytag?pn=%d&rn=%d&from=%d";

        // Recomputed before the two WAP templates below, which concatenate it; reversing the order
        // would build them from the stale WAP base.
        BASE_WAP_URL = BASE_DATA_URL + "/wap/";

        WAP_VIDEO_URL = BASE_WAP_URL + "video.html?package=%s";

        WAP_VIDEO_DETAIL_URL = BASE_WAP_URL + "video_detail.html?video_id=%s";
    }

    /**
     * 文章详情接口
     */
    public static String ARTICLE_BY_ID_URL = BASE_DATA_URL + "/api/article/getbyid?id=%s&from=%d";

    /**
     * 相关资源攻略接口
     */
    public static String ARTICLE_BY_PACKAGE_URL = BASE_DATA_URL + "/api/article/getbypackage?type=%d&thumb=%d&package=%s&game_name=%s&pn=%d&rn=%d&from=%d";

    /**
     * 相关资源攻略分类接口
     */
    public static String ARTICLE_BY_PACKAGE_TAG_URL = BASE_DATA_URL + "/api/article/getbypackage?type=%d&thumb=%d&package=%s&tag=%s&game_name=%s&pn=%d&rn=%d&from=%d";

    /**
     * 搜索游戏下资源
     */
    public static String SEARCH_GAME_URL = BASE_DATA_URL + "/api/search/query?game_name=%s&package=%s&type=%d&q=%s&pn=%d&rn=%d&from=%d";

    /**
     * 搜索任意关键词下资源
     */
    public static String SEARCH_URL = BASE_DATA_URL + "/api/search/query?type=%d&q=%s&pn=%d&rn=%d&from=%d";

    /**
     * 视频详情
     */
    public static String VIDEO_BY_ID_URL = BASE_DATA_URL + "/api/video/getbyid?id=%s&from=%d";

    /**
     * 攻略视频分类接口
     */
    public static String VIDEO_BY_PACKAGE_TAG_URL = BASE_DATA_URL + "/api/video/getbypackage?thumb=%d&package=%s&game_name=%s&tag=%s&pn=%d&rn=%d&from=%d";

    /**
     * 攻略视频接口
     */
    public static String VIDEO_BY_PACKAGE_URL = BASE_DATA_URL + "/api/video/getbypackage?thumb=%d&package=%s&game_name=%s&pn=%d&rn=%d&from=%d";

    /**
     * 游戏资源统计用户数
     */
    public static String GAME_RESCNT_URL = BASE_DATA_URL + "/api/game/getrescnt?package=%s&app_id=%s&channel_id=%s";

    /**
     * 专辑详情
     */
    public static String ALBUM_DETAIL_URL = BASE_DATA_URL + "/api/album/getdetailbyid?id=%s&pn=%d&rn=%d&from=%d";

    /**
     * 专辑列表
     */
    public static String ALBUM_LIST_URL = BASE_DATA_URL + "/api/album/getalbumlist?pn=%d&rn=%d&from=%d";

    /**
     * 相关攻略推荐列表
     */
    public static String ARTICLE_MULTI_PACKAGE_URL = BASE_DATA_URL + "/api/article/getbymultipackage?rn=%d&type=%d&packages=%s";

    /**
     * 相关视频推荐列表
     */
    public static String VIDEO_MULTI_PACKAGE_URL = BASE_DATA_URL + "/api/video/getbymultipackage?rn=%s&packages=%s";

    /**
     * 频道推荐
     */
    public static String CHANNEL_RECOMMEND_URL = BASE_DATA_URL + "/api/channel/recommendation?pn=%d&rn=%d&from=%d";

    /**
     * 频道游戏图集
     */
    public static String CHANNEL_GALLERY_URL = BASE_DATA_URL + "/api/channel/gallery?pn=%d&rn=%d&from=%d";

    /**
     * 视频封面推荐接口
     */
    public static String VIDEO_COVER_REC_URL = BASE_DATA_URL + "/api/video/getcoverrecbypackage?package=%s";
    
    /**
     * 图集详情
     */
    public static String GALLERY_BY_ID_URL = BASE_DATA_URL + "/api/gallery/getbyid?id=%s&from=%d";

    /**
     * 投票接口
     */
    public static String VOTE_URL = BASE_DATA_URL + "/api/%s/vote?&id=%s";

    /**
     * 相关攻略(必读攻略)
     */
    public static String STRATEGY_REC_URL = BASE_DATA_URL + "/api/article/getstrategyrecbyvideoid?id=%s";

    /**
     * 频道下门户及活动接口
     */
    public static String CHANNEL_MHA_URL = BASE_DATA_URL + "/api/channel/mha?pn=%d&rn=%d&from=%d";


    /**
     * 频道编辑推荐游戏
     */
    public static String CHANNEL_MIXTURE_URL = BASE_DATA_URL + "/api/channel/mixture?pn=%d&rn=%d&from=%d";

    /**
     * 任意游戏推荐
     */
    public static String GAME_REC_URL = BASE_DATA_URL + "/api/game/getrecbygame?package=%s&game_name=%s&from=%d";


    /**
     * 详情页下载埋点数据接口
     */
    public static String REPORT_DETAIL_DOWNLOAD_URL = BASE_DATA_URL + "/api/sdk/reportdetaildownload?package=%s&manu_game_id=%s&article_id=%s";


    /**
     * 分发日志埋点上报接口
     */
    public static String REPORT_CLICK_URL = BASE_DATA_URL + "/api/sdk/reportClick?package=%s&manu_game_id=%s&tab=%s";

    /**
     * 分类攻略接口
     */
    public static String ARTICLE_BY_TAG_URL = BASE_DATA_URL + "/api/article/getbytag?pn=%d&rn=%d&from=%d";


    /**
     * WAP VIDEO接口
     */
    public static String WAP_VIDEO_URL = BASE_WAP_URL + "video.html?package=%s";

    /**
     * WAP VIDEO详情接口
     */
    public static String WAP_VIDEO_DETAIL_URL = BASE_WAP_URL + "video_detail.html?video_id=%s";
}
