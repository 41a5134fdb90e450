package com.lenovo.gamecenter.platform;

/**
 * Home page events. CATEGORY, CATEGORY_DETAIL and CATEGORY_ACT_DETAIL are categories, ACTION_
 * values are actions, SOURCE_ values are source strings, and LABEL_EXTRA is a label field.
 */
public final class Constants$IndexEvent {

    public static final String CATEGORY = "FirstPage";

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
     * Enter and DownNum actions mostly come in pairs per section, for example NetGameEnter and
     * NetGameDownNum.
     */
    public static final String ACTION_NGDN = "NetGameDownNum";

    public static final String ACTION_LE = "LikeEnter";

    public static final String ACTION_LDN = "LikeDownNum";

    /**
     * LG, not LE, holds LargeEnter, because ACTION_LE is LikeEnter. The short names do not always
     * follow the initials of their strings, so check the value.
     */
    public static final String ACTION_LG = "LargeEnter";

    public static final String ACTION_LGDN = "LargeDownNum";

    // 子专题点击更多分类进入 新品、大牌
    public static final String ACTION_ELITE_ENTER = "EliteEnter";

    public static final String ACTION_ELITE_DOWNNUM = "EliteDownNum";

    /**
     * DAE and DAEDN are DailyEnter and DailyDownNum. DailyRecoDownNum is a separate action at
     * ACTION_DAILY_DOWNLOAD_NUM.
     */
    public static final String ACTION_DAE = "DailyEnter";

    public static final String ACTION_DAEDN = "DailyDownNum";

    public static final String ACTION_NAE = "NewArrivalEnter";

    public static final String ACTION_NADN = "NewArrivalDownNum";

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

    /**
     * ACTION_ARCADE holds a DownNum action, not an Enter action.
     */
    public static final String ACTION_ARCADE = "ArcadeDownNum";

    public static final String ACTION_ESSENTIALDOWNNUM = "EssentialDownNum";

    public static final String ACTION_CRDN = "CrackDownNum";

    /**
     * The capital L inside ReLative is part of the reported string.
     */
    public static final String ACTION_RLE = "ReLativeEnter";

    public static final String ACTION_RLEDN = "ReLativeDownNum";

    public static final String ACTION_DOE = "DownloadEnter"; // 下载按行为统计

    public static final String ACTION_BC = "BannerClick"; // Banner按行为统计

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

    /**
     * This is a label field name, not an action.
     */
    public static final String LABEL_EXTRA = "extra"; // 标签追加字段

    public static final String ACTION_LIST_DOWNLOAD = "CardListDownload";// 列表情况下用户下载

    public static final String ACTION_FOCUS_DOWNLOAD = "CardFocusDownload";// 焦点情况下用户下载

    public static final String ACTION_CRACK_LIST_DOWNLOAD = "CrackListDownload";// 猎奇列表下载

    public static final String ACTION_DAILY_DOWNLOAD_NUM = "DailyRecoDownNum";// 首页每日推荐下载DownNum

    public static final String ACTION_HOT_PROD_DOWNLOAD = "HotProdDownNum";// 精品热推游戏下载DownNum

    /**
     * Most source values begin with an underscore, so a value appended to a base name reads, for
     * example, Name_Newest. SOURCE_FEATURE and NEWGAMEPAGE have no underscore.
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

    /**
     * All capitals and no leading underscore, unlike the source values around it.
     */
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

    public static final String ACTION_SUBPAGE_ENTER = "SubPageEnter";

    public static final String ACTION_VIEW_NEWS = "ViewNews";

}
