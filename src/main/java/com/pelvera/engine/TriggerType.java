/*
 * Kinds of download trigger; startDownload sends TYPE_USERCLICK's ordinal as message 6's arg1.
 */
package com.pelvera.engine;

/**
 * 下载请求的触发类型
 * 
 */
enum TriggerType {

    TYPE_UNKNOWN,

    /**
     * 用户点击
     */
    TYPE_USERCLICK,

    TYPE_TRICKY
}
