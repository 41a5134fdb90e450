package com.pelvera.v4.database;

/**
 * 数据库操作对象
 * 
 */
public final class QueryParams {
	/** sql语支中的表名 **/
	public String table;
	/** 查询时的条件sql **/
	public String selection;
	/** 查询时的条件sql值 **/
	public String[] selectionArgs;
	/** 查询结果分组的列名 **/
	public String groupBy;
	/** 查询结果进一步筛选条件 **/
	public String having;
	/** 查询结果排序的列名 **/
	public String orderBy;
	/** 查询结果的限制集合 **/
	public String limit;

}
