package com.lenovo.gamecenter.platform;

/**
 * Statistics action names under CATEGORY "Mine". Each value is sent as exact text, so changing one
 * splits new events from those already recorded under the old text. Field names can be renamed
 * freely.
 */
public final class Constants$MyGameEvent {
    public static final String CATEGORY                        = "Mine";
    public static final String ACTION_VCOIN_CLICK              = "VcoinClick";
    public static final String ACTION_ACT_ENTER                = "ActEnter";
    public static final String ACTION_GIFTE                    = "GiftEnter";
    /**
     * Values mix CamelCase and snake_case. Keep each one's spelling and case exactly as it is.
     */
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
    /**
     * Login and logout each have two actions that differ only by the "Click" ending. Keep both
     * pairs distinct.
     */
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
     * Same text as ACTION_STRATEGY_ENTER, so events sent through either field arrive as one
     * action.
     */
    public static final String ACTION_GUIDEE                   = "StrategyEnter";
    public static final String ACTION_STRATEGY_ENTER           = "StrategyEnter";
    public static final String ACTION_STRATEGY_ENTER_URL       = "StrategyEnterUrl";
    public static final String ACTION_FPE                      = "MineEnter";
    public static final String ACTION_FAVORITE_ENTER           = "FavoriteEnter";
    public static final String ACTION_LE                       = "LikeEnter";
    public static final String ACTION_ASKGUIDE                 = "AskedEnter";
    public static final String ACTION_FORUM_ENTER              = "ForumEnter";

    public static final String ACTION_INSTALLEDGAME_FPE        = "MineInstalledGameEnter";
    /**
     * Unlike the others, this value carries its own "Mine_" prefix.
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
     * These two begin with a lower-case letter, unlike most actions here. Compare them as exact
     * text.
     */
    public static final String ACTION_INSTALLED_DOWNNUM        = "myinstalledDownNum";
    public static final String ACTION_FAVORITE_DOWNNUM         = "myfavorteDownNum";
}
