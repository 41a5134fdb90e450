/*
 * String keys naming the home page and ranking categories; the home keys start with
 * "category_home" and the ranking keys with "category_rank".
 */
package com.lenovo.gamecenter.platform.model;

public class VisualCategory {

    public static final String CATEGORY_HOME = "category_home";
    
    /**
     * Unlike the other keys, this one ends in an underscore, so any text appended to it forms a
     * longer key.
     */
    public static final String CATEGORY_HOME_CATEGORY = "category_home_category_";

    public static final String CATEGORY_HOME_EXTRA = "category_home_extra";

    public static final String CATEGORY_HOME_LARGE_APPS = "category_home_large_apps";

    /** 首页必玩 **/
    public static final String CATEGORY_HOME_ESSENTIALS = "category_home_ssentials";

    /** 精品推荐 **/
    public static final String CATEGORY_HOME_BOUTIQUE = "category_home_boutique";

    public static final String CATEGORY_RANK_MOST_USER = "category_rank_most_user";

    public static final String CATEGORY_RANK_MOST_TIME = "category_rank_most_time";

    /** 排行新品 **/
    public static final String CATEGORY_RANK_NEWEST = "category_rank_newest";

}
