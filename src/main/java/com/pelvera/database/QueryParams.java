package com.pelvera.database;

/**
 * 查询参数组装
 *
 */
public final class QueryParams {
    /**
     * 表名  必选项　create new dao 时设定
     */
    public String table;
    /**
     *  where sql 语句
     */
    public String where;
    /**
     * where sql 条件参数
     */
    public String[] args;
    /**
     * 分组　group by　参数
     */
    public String groupBy;
    /**
     * having 参数
     */
    public String having;

    /**
     *  orderby string
     */
    public String orderBy;
    /**
     *  limit ex: limit＝‘1,10‘
     */
    public String limit;
}
