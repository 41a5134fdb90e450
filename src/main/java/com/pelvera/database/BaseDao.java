/*
 * Base class for table DAOs. Subclasses build a QueryParams with createParams, fill in where and
 * args, and call the insert, query, update and delete helpers. Each helper fetches the database
 * handle from the DatabaseManager singleton on every call. When that handle is null the helper
 * does nothing and returns -1, null or 0, and SQL exceptions are caught and logged rather than
 * thrown. Entities are turned into ContentValues and filled back from cursor rows through a
 * ColumnMapper.
 */
package com.pelvera.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvera.util.PBLog;

/**
 * Dao基类
 */

public abstract class BaseDao { 


    /**
     * Only the table is set, so where, args, grouping, ordering and limit stay null, and a query
     * with nothing else added reads every row.
     */
    protected static QueryParams createParams(String table) {
        QueryParams queryParams = new QueryParams();
        queryParams.table = table;
        return queryParams;
    }

    /**
     * One mapper per DAO instance, shared by toValues and fillFromCursor.
     */
    protected ColumnMapper mapper = new ColumnMapper();

    /**
     * 获取ReadableDB
     * @return SQLiteDatabase
     */
    private synchronized SQLiteDatabase getReadableDb() {
        return DatabaseManager.getInstance().getReadableDb();
    }

    /**
     * 插入数据 唯一url
     */
    protected final long insertUnique(QueryParams params, ContentValues values) {
        long insertRow = -1;
        //获取WritableDb
        final SQLiteDatabase writable = getWritableDb();
        if (writable == null) {
            //为空表示数据库没有打开
            return insertRow;
        }
        try {
            // insertOrThrow raises on a constraint violation such as a repeated value in a UNIQUE
            // url column, which sends control to the lookup below.
            insertRow = writable.insertOrThrow(params.table, null, values);
        } catch (Exception e) {
            PBLog.d("insertOrThrow record failed,error:" + (e.getMessage()==null?"":e.getMessage()));
            //处理异常 唯一URL
            int index = 0;
            boolean unique = false;
            // Any insert failure leads here. The scan walks the whole table in its default order,
            // counting rows until one has the same url as the values being inserted, so the table
            // must have a url column; if no row shares the url, the result is -1.
            Cursor cursor = getReadableDb().query(params.table, null, null, null, null, null, null);
            if(cursor==null){
            	return -1;
            }
            int count = cursor.getCount();
            if (count == 0) {
                cursor.close();
                return -1;
            }
            while (cursor.moveToNext()){
                index++;
                String curl = cursor.getString(cursor.getColumnIndex("url"));
                if(curl != null && curl.equals(values.get("url"))){
                    unique = true;
                    break;
                }
            }
            cursor.close();
            // The result is the 1-based position of the matching row in the scan, not its row id:
            // if the third row scanned holds the url, 3 is returned.
            return (unique?index:-1);
        }
        return insertRow;
    }

    /**
     * 插入一条数据
     *
     * @return -1 - 插入失败,其他 - 插入成功
     */
    protected final long insert2(QueryParams params, ContentValues values) {
        long insertRow = -1;
        SQLiteDatabase writableDb = getWritableDb();
        if (writableDb == null) {
            return insertRow;
        }
        try {
            // insert signals a refused row by returning -1 itself, so -1 covers both that case and
            // a missing database.
            insertRow = writableDb.insert(params.table, null, values);
        } catch (Exception e) {
            PBLog.d("insert record failed,error:" + (e.getMessage()==null?"":e.getMessage()));
        }
        return insertRow;
    }

    protected final Cursor query2(QueryParams params) {
        Cursor cursor = null;
        SQLiteDatabase db = getReadableDb();
        if (db == null) {
            return cursor;
        }
        try {
            // A null cursor means there is no database or the query threw; otherwise the caller
            // owns the cursor and must close it.
            cursor = db.query(params.table, null, params.where, params.args, params.groupBy, params.having,
                    params.orderBy, params.limit);
        } catch (Exception e) {
            PBLog.e("query record failed,error:" + (e.getMessage()==null?"":e.getMessage()));
        }
        return cursor;
    }

    protected final int update2(QueryParams params, ContentValues values) {
        int updateRow = 0;
        SQLiteDatabase writableDb = getWritableDb();
        if (writableDb == null) {
            return updateRow;
        }
        try {
            updateRow = writableDb.update(params.table, values, params.where, params.args);
        } catch (Exception e) {
            PBLog.e("update record failed,error:" + (e.getMessage()==null?"":e.getMessage()));
            // Callers can tell the cases apart: 0 means no database or no matching row, and -1
            // means the update threw.
            updateRow = -1;
        }
        return updateRow;
    }

    protected final void delete2(QueryParams params) {
        SQLiteDatabase writableDb = getWritableDb();
        if (writableDb == null) {
            return;
        }
        try {
            int delete = writableDb.delete(params.table, params.where, params.args);
            PBLog.d(params.table + " " + params.where + " " + params.args);
            PBLog.d("delete: " + delete + " rows deleted");
        } catch (Exception e) {
            PBLog.e("delete record failed,error:" + (e.getMessage()==null?"":e.getMessage()));
        }
    }

    protected final ContentValues toValues(Object entity){
        ContentValues values = new ContentValues();
        if(entity!=null){
            // A null entity gives an empty ContentValues rather than null.
            values = mapper.serialize(entity).values;
        }
        return values;
    }

    /**
     * 数据库查询后 映射到类对象属性
     */
    public final void fillFromCursor(Cursor cursor,Object entity){
        mapper.fillFromCursor(cursor, entity);
    }


    /**
     * 获取数据库操作对象
     */
    final synchronized SQLiteDatabase getWritableDb() {
        // Package-private so other classes in this package can reach the writable handle;
        // DatabaseManager.init must have run first.
        return DatabaseManager.getInstance().getWritableDb();
    }
}
