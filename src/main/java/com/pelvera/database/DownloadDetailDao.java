/*
 * Manages download_detail rows, the per-part byte ranges of a download, linked to it by
 * download_id. Inserts go through insert2 with no duplicate handling. Query, update and delete
 * select rows by download id or by a raw clause.
 */
package com.pelvera.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelvera.engine.DownloadSubData;

/**
 * 下载细节记录工具类.
 * 
 */
public final class DownloadDetailDao extends BaseDao{


	/**
	 * 插入下载细节
	 */
	public final long insert4(final DownloadSubData downLoadSubData) {
		QueryParams params = createParams("download_detail");
		return insert2(params, toValues(downLoadSubData));
	}


	/**
	 * 根据下载id查询下载细节
	 */
	public final Cursor queryByDownloadId(final long downloadId) {

		// Ids of 0 or below return null without querying, the same value a failed query gives.
		if (downloadId <= 0) {
			return null;
		}
		String s = String.format("%s = ? ", "download_id");
		String[] s1 = new String[] { String.valueOf(downloadId) };

        final QueryParams queryParams = createParams("download_detail");
		queryParams.where = s;
		queryParams.args = s1;
		return query2(queryParams);
	}

	/**
	 * 根据条件更新下载细节
	 */
	public final int update4(ContentValues contentValues, String clause) {
		int rows = 0;
		QueryParams params = createParams("download_detail");
		// clause is raw SQL with no arguments, so a null clause updates every detail row.
		params.where = clause;
		params.args = null;
		rows = update2(params, contentValues);
		return rows;
	}


	/**
	 * 根据下载id删除下载细节
	 */
	public final void deleteByDownloadId(long value) {
		if (value > 0) {
			QueryParams queryParams = createParams("download_detail");
			queryParams.where ="download_id" + "=" + String.valueOf(value);
			queryParams.args = null;

			delete2(queryParams);
		}
	}
}
