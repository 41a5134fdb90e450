package com.lenovo.gamecenter.platform;

import com.lenovo.gamecenter.platform.api.ApiConstants;

public final class Constants$Server {
    public static final boolean PUSH_DEBUG         = ApiConstants.DEBUG;
    public static final String  HTTP               = "http";
    /**
     * Read from the config once, when the class loads. OPERATION, TEST and LENOVO_IMG_FLAG embed
     * it, so later config changes are not seen.
     */
    public static final String  DEV                = ConfigFactory.getConfig().getCurrentDev();
    /**
     * String.format templates, so arguments must come in placeholder order. ss takes two ints,
     * e.g. 1080 and 1920 give "1080x1920". ds uses ",.1f", so 1234.5 gives "1,234.5", with the
     * marks following the default locale.
     */
    public static final String  STATISTICS_SEARCH  = "http://stats.vendor.example/api/g/s1.php?ch=%s&id=%s&md=%s&vr=%d&os=%s&cp=%s&ss=%dx%d&ds=%,.1f&rm=%dK&sg=%dM&kw=%s";
    /**
     * Here sg takes a String ("%sM"), while STATISTICS_SEARCH needs an int for it.
     */
    public static final String  STATISTICS_DOWNLOAD    = "http://stats.vendor.example/api/g/d1.php?ch=%s&id=%s&st=%s&md=%s&vr=%d&os=%s&cp=%s&ss=%dx%d&ds=%,.1f&rm=%dK&sg=%sM&pn=%s&ps=%d&pv=%d&p0=%s&p1=%s&p2=%s&p3=%s";
    public static final String  STATISTICS_VIEW    = "http://stats.vendor.example/api/g/v1.php?ch=%s&id=%s&md=%s&vr=%d&os=%s&cp=%s&ss=%dx%d&ds=%,.1f&rm=%dK&sg=%sM&pn=%s&ps=%d&pv=%d&p0=%s&p1=%s&p2=%s";
    public static final String  LENOVO_BU_SERVER   = ConfigFactory.getConfig().getBaseDomainUrl();
    public static final String  LENOVO_BUSINESS_FLAG = "/business";
    public static final String  LENOVO_IMG_FLAG = "/gw/" + DEV + "/img";
    public static final String  LENOVO_IMG_ICON_TITLE_FLAG = "/gw/img/tag";
    public static final String  LENOVO_PUSH_IMAGE = "/gw/upload/message";
    public static final String  LENOVO_IMAGE_TEST = "http://beta.testhost.example";
    public static final String  LENOVO_NETWORK_TEST = "http://beta.testhost.example";
    public static final String  LENOVO_TAG_ICON_TITLE_TEST = LENOVO_IMAGE_TEST + LENOVO_IMG_ICON_TITLE_FLAG;
    public static final String  OPERATION          = "http://game.vendor.example/gw/" + DEV;
    public static final String  TEST               = "http://admin.game.vendor.example/gw/" + DEV;
    public static final String LENOVO_GAMECENTER = ApiConstants.GAME_CENTER_SERVER;          
    public static final String LENOVO_NETWORK = LENOVO_GAMECENTER
                                                    + LENOVO_BUSINESS_FLAG;
    public static final String LENOVO_CDN                  = "http://gamecdn.vendor.example";
    /**
     * Debug builds load images from the game-center server, all others from the CDN.
     */
    public static final String LENOVO_IMAGE                 = ApiConstants.DEBUG?LENOVO_GAMECENTER:LENOVO_CDN;
    public static final String LENOVO_TAG_ICON_TITLE =  LENOVO_GAMECENTER + LENOVO_IMG_ICON_TITLE_FLAG;
    public static final String LENOVOMM                     = "http://ams.vendor.example/ams";
    public static final String  REGISTER           = "/api/register";
    public static final int  TYPE_SEARCH             = 0;
    public static final int  TYPE_DOWNLOAD             = 1;
    public static final int  TYPE_VIEW             = 2;
    /**
     * String.format inserts k and pa unencoded, so the keyword must be encoded before it is
     * passed.
     */
    public static final String  SEARCH             = "/3.0/appsearchlist.do?k=%s&tp=1&si=%d&c=20&at=yx&pa=%s";
    public static final String  LENOVO_GAME_LIST   = "http://gamecdn.vendor.example/gw/package";
    public static final String  HOME_DATA          = "/index!get.action?perf=%s&dev=%s";
    public static final String  ALBUM              = "/category!getBestAlbum.action";
    /**
     * CATEGORY already ends in ".json", so JSON must not be added to it.
     */
    public static final String JSON                = ".json";
    public static final String  CATEGORY           = "/category.json";
    public static final String LENOVO_PUSH_IMAGE_SERVER = LENOVO_GAMECENTER
    +  LENOVO_PUSH_IMAGE;

    
    public static final int CARD_VERSION = 1;
}
