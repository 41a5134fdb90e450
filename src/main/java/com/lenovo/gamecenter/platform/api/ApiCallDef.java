/*
 * Assigns distinct int codes, 1001 to 1009, to two message-service registration calls and several
 * data requests. The fun-apps pair is declared out of numeric order: 1009 first, then 1007.
 */
package com.lenovo.gamecenter.platform.api;

public class ApiCallDef {

    public static final int CALL_MESSAGE_SERVICE_REGISTER = 1001;

    public static final int CALL_MESSAGE_SERVICE_UNREGISTER = 1002;
	
	public static final int CALL_API_GET_RANK_APPS = 1003;

    /**
     * 应用首页推荐卡片(通用)
     */
	public static final int CALL_API_GET_COMMON_CATEGORY = 1004;

    /**
     * 断网应用推荐
     */
	public static final int CALL_API_GET_SPECIAL_CATEGORY = 1005;

    /**
     * 应用首页更多分类
     */
    public static final int CALL_API_GET_MORE_CATEGORY = 1006;

    /**
     * 推荐分类应用列表
     */
    public static final int CALL_API_GET_FUN_APPS = 1009;

    /**
     * 专区接口
     */
    public static final int CALL_API_GET_FUN_APPS_NEW	= 1007;

    /**
     * 获取运营位
     */
    public static final int CALL_API_GET_HOMEPAGE_ADVERT = 1008;
}
