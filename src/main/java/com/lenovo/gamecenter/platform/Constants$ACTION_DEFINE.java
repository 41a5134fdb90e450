package com.lenovo.gamecenter.platform;

/**
 * Intent action strings. Each must equal, character for character, the action the receiving
 * component declares, so change both sides together.
 */
public final class Constants$ACTION_DEFINE {
    public static final String GAMEDETAIL = "com.lenovo.gamecenter.action.GAMEDETAILACTIVITY";

    public static final String GAME_SALES = "com.lenovo.gamecenter.action.SALESHTMLAREA";
    public static final String GAME_GIFT = "com.lenovo.gamecenter.action.GIFTAREA";
    public static final String GAME_BBS = "com.lenovo.gamecenter.action.BBS";
    public static final String ALBUMDETAIL = "com.lenovo.gamecenter.action.ALBUMDETAILACTIVITY";
    /**
     * Differs from CATEGORYCOMMEN only by the ".phone" segment. The two are separate actions and
     * can't stand in for each other.
     */
    public static final String CATEGORY_COMMON = "com.lenovo.gamecenter.action.CATEGROYDETAIL";
    public static final String GAMEWORLDBBS = "com.lenovo.gamecenter.action.GAMEWORLDBBSACTIVITY";
    public static final String CATEGORYMODEL = "com.lenovo.gamecenter.phone.action.MODELCATEGORY";
    public static final String DOWNLOADMAIN = "com.lenovo.gamecenter.action.DOWNLOADMAINACTIVITY";
    public static final String SELFUPGRADE = "com.lenovo.gamecenter.action.SELFUPGRADE";
    public static final String DOWNLOADBYMOBILENETWORK = "com.lenovo.gamecenter.action.DOWNLAODBYMOBILENETWORKNOTIFY";
    public static final String MYGAMEGUESS = "com.lenovo.gamecenter.action.MYGAMEGUESS";
    public static final String MYGAMEFAVORITE = "com.lenovo.gamecenter.action.MYGAMEFAVORITE";
    public static final String HOMEFUN = "com.lenovo.gamecenter.action.HOMEFUN";
    public static final String CATEGORYCOMMEN = "com.lenovo.gamecenter.phone.action.CATEGROYDETAIL";

    public static final String GAME_STRATEGY = "com.lenovo.gamecenter.action.GAMESTRATEGY";
    public static final String HOME = "com.lenovo.gamecenter.action.HOMEACTIVITY";
    public static final String REMINDACTIVITY = "com.lenovo.gamecenter.action.REMINDACTIVITY";


    //代表：分类
    public static final String ACTION_CATEGORY_SERVER = "com.lenovo.gamecenter.phone.action.ACTION_CATEGORY_SERVER";
    /**
     * Actions from ACTION_CATEGORY_SERVER through ACTION_CATEGORY_MORE use the ".phone.action."
     * prefix, unlike most above. Copy the prefix exactly when matching.
     */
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
     * Field names and values here don't follow one spelling. Look up the value, not the field
     * name, when matching a receiver.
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
