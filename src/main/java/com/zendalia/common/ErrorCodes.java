/*
 * Error codes and message texts kept as public mutable statics: three negative codes, for invalid
 * parameters, network and parse failures, plus message strings for those cases.
 */
package com.zendalia.common;

/**
 * 错误码
 */
public class ErrorCodes {
    /**参数非法*/
    public static int ERR_INVALID_PARAM     = -101;
    /**网络异常*/
    public static int ERR_NETWORK           = -102;
    /**数据解析异常*/
    public static int ERR_PARSE             = -103;

    public static String MSG_COMMENT_INVALID    =   "comment text lenth must be between [5,1000], comment rate value must be between [0, 10].";
    public static String MSG_NETWORK_ERROR         =   "network error.";
    public static String MSG_PARSE_ERROR           =   "data parse error.";
}
