package com.lenovo.gamecenter.platform;

/**
 * Parameter keys attached to reported events. The string value is the key that gets reported, so
 * changing a value changes the reported name, not just the code.
 */
public final class Constants$EventParam {

    public static final String SEARCH_KEYWORD = "keyword";

    public static final String SOURCE = "source";

    public static final String COUNT = "count";

    public static final String LCA = "lcaid";

    /**
     * PN, VC and SOURCE hold the same strings as KEY_PACKAGE_NAME, KEY_VERSION_CODE and KEY_SOURCE
     * in GameAssistantEvent, so change them together to keep the keys matching.
     */
    public static final String PN = "packagename";

    public static final String VC = "versioncode";

    public static final String IS_NOADDS = "noadds";

    public static final String IS_OFFICIAL = "official";

    public static final String IS_FREE = "free";

    public static final String CHANNEL = "channel";

    /**
     * Input and Enter are capitalised, unlike most other values here, and the case is part of the
     * reported string.
     */
    public static final String SEARCH_PARAM_INPUT = "Input";

    public static final String SEARCH_PARAM_ENTER = "Enter";

    public static final String URL = "url";

    // 游戏管家
    public static final String STATE = "state";

    /**
     * The STATE_ values below are values for the STATE key, not keys of their own.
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
