package com.lenovo.gamecenter.platform;

/**
 * Event names grouped under CATEGORY. Other code receives the values, not the field names, so
 * fields can be renamed but the values must stay.
 */
public final class Constants$AlbumEvent {
    public static final String CATEGORY = "Album";

    /*大事件*/
    public static final String ACION_ONE_KEY_DOWN = "OneKeyDownNum";

    /*精品专辑相关*/
    public static final String ACTION_CHOICE_ALBUM_ENTER = "ChoiceAlbumEnter";
    public static final String ACTION_CHOICE_ALBUM_DOWN = "ChoiceAlbumDownNum";
    public static final String ACTION_CHOICE_TOPDEV_ENTER = "ChoiceTopDevEnter";
    public static final String ACTION_CHOICE_TOPDEV_DOWN = "ChoiceTopDevDownNum";


    /*GW首页推荐内容。*/
    public static final String ACTION_CHOICE_INDEX_PUSH_ENTER = "ChoicePushEnter";
    public static final String ACTION_CHOICE_INDEX_BANNER_ENTER = "ChoiceIndexBannerEnter";

    /*收藏夹相关*/
    public static final String ACTION_FAVORITE_ABLUM = "AlbumEnter";
    public static final String ACTION_TOP_DEVELOPER = "TopDevEnter";

    /*-----------------GW首页推荐内容，屏幕上不做标注-----------*/
    public static final String CATEGORY_INDEX_PUSH = "Push";

    /**
     * Category values from here on are lower-case with underscores, unlike CATEGORY above. Match
     * case exactly.
     */
    public static final String CATEGORY_INDEX_BANNER = "index_banner";
    public static final String CATEGORY_TOP_DEV = "top_developer";
    public static final String CATEGORY_FAVORITE_ALBUM = "favorite_ablum";

}
