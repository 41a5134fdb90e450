package com.lenovo.gamecenter.platform;

/**
 * Events for calls made from web pages through the client JS. Each GET action has a RETURN
 * counterpart, except for user name.
 */
public final class Constants$JSEvent {

    public static final String CATEGORY = "ClientJS";

    // 客户端JS从用户已登录乐区账号中提取获取并返回到H5页的st数据
    public static final String ACTION_JS_GET_ST = "JsGetSt";

    // st 获取 返回st
    public static final String ACTION_JS_RETURN_ST = "JsReturnSt";

    public static final String ACTION_JS_DOWNLOAD_GAME = "JsDownloadGame";

    // 客户端JS从用户已登录乐区账号中提取获取并返回到H5页的userId数据
    public static final String ACTION_JS_GET_USER_ID = "JsGetUserId";

    // userId 获取 返回userId
    public static final String ACTION_JS_RETURN_USER_ID = "JsReturnUserId";
    /**
     * User name has no matching return action, unlike st and userId.
     */
    public static final String ACTION_JS_GET_USER_NAME = "JsGetUserName";

    public static final String ACTION_ENTER_WEB_ACTIVITY = "EnterWebActivity";
}
