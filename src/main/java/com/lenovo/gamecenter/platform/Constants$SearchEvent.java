package com.lenovo.gamecenter.platform;

public final class Constants$SearchEvent {
    public static final String CATEGORY            = "Search";
    public static final String ACTION_INPUT        = "SearchInput";
    public static final String ACTION_HOT_WORD_SEARCH = "HotWordSearch";
    /**
     * The leading underscore means this is appended to another name, not used alone.
     */
    public static final String SOURCE_ALADDIN = "_Aladdin";
    public static final String SOURCE_ENTER        = "Enter";
    public static final String SOURCE_HOMESEARCH   = "HomeSearch";
    public static final String SOURCE_INPUT        = "Input";
	/**
	 * Ends in an underscore, so text follows it, e.g. "search_UserDefine_" + "abc".
	 */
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
