/*
 * Stores download tasks in the download table. insert3 adds a task, the query methods return a
 * cursor or a list of DownloadData filled by the inherited mapper, and update and delete target
 * rows by id or by a caller-built where clause. Deleting a row fires the triggers from DbHelper:
 * they remove its download_detail rows and, when pkg_name is set, copy the row into
 * download_complete_t.
 */
package com.pelvera.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelvera.engine.DownloadData;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载数据库操作工具类.
 * 
 */
public final class DownloadDao extends BaseDao{

	/**
	 * 插入下载
	 */
	public final long insert3(final DownloadData downLoadData) {
		final QueryParams queryParams = createParams("download");
		// Returns the new row id; when the url already exists it returns insertUnique's 1-based
		// scan position of the existing row, and -1 means failure.
		return insertUnique(queryParams, toValues(downLoadData));
	}

	/**
	 * 根据下载任务id 查询
	 */
	public final Cursor queryById(final long downLoadId) {

        final QueryParams queryParams = createParams("download");
		queryParams.where = "id" + "=" + String.valueOf(downLoadId);
        return query2(queryParams);
	}

	/**
	 * 获取全部下载任务
	 */
    public final List<DownloadData> loadAll() {
		List<DownloadData> downFiles = new ArrayList<DownloadData>();
        final QueryParams params = createParams("download");
        Cursor cursor = query2(params);
		if (cursor == null) {
			return null;
		}
		try {
			if (cursor.getCount() == 0) {
				// Both a missing database and an empty table give null, not an empty list; the
				// finally block still closes the cursor after this return.
				return null;
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				DownloadData downloadData = new DownloadData();
				//反向填充
				fillFromCursor(cursor, downloadData);
				downFiles.add(downloadData);
				cursor.moveToNext();
			}
			return downFiles;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
    }

	/**
	 *  更新设置有效下载任务的 包名
     */
	public final int setPackageName(final long downLoadId,final String pkg) {
		QueryParams params = createParams("download");
		params.where = "id=" + String.valueOf(downLoadId);
		final ContentValues values = new ContentValues();
		// Whether pkg_name is set decides if deleting this row later copies it into
		// download_complete_t.
		values.put("pkg_name", pkg);
		return update2(params, values);
	}


    /**
     * 更新下载任务
     */
	public final void update3(final ContentValues values, final String where) {
        final QueryParams queryParams = createParams("download");
		// where is raw SQL with no bound arguments, so a null where updates every download row.
		queryParams.where = where;
		queryParams.args = null;
		update2(queryParams, values);
	}

	/**
	 * 根据Id删除下载任务
	 */
	public final void deleteById(final long id) {
		// Only negative ids are skipped; 0 still issues a delete.
		if (id < 0 ){
			return ;
		}
        final QueryParams queryParams = createParams("download");
		queryParams.where = "id" + "=" + String.valueOf(id);
		queryParams.args = null;
		delete2(queryParams);
	}

}
