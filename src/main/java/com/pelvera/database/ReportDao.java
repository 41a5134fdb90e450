/*
 * Stores report records in report_t and tracks them through its status column, using BaseDao's
 * insert2, update2 and query2 helpers. queryReported selects rows with status 4, and
 * markAsReported writes 4 into every row because it sets no where clause. clearAll empties the
 * table with a plain SQL statement on the writable database, logging failures rather than
 * rethrowing them.
 */
package com.pelvera.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvera.report.ReportData;
import com.pelvera.util.PBLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 报告表的数据库操作类
 * 
 */
public final class ReportDao extends BaseDao {

	/**
	 * toValues maps the record to columns, and the row id from insert2 is returned unchanged.
	 */
	public final long insertReport(ReportData r) {
		QueryParams params = createParams("report_t");
		return super.insert2(params, toValues(r));
	}

	/**
	 * 更新报告的上报状态
	 * 
	 * @param status
	 *            新的状态
	 * @param ids
	 *            report 表 id 数组
	 */
	public final void updateStatus(int status, Long... ids) {
		if (ids == null || ids.length == 0) {
			return;
		}

		QueryParams params = createParams("report_t");
		StringBuilder tempWhere = new StringBuilder(); // 临时 where 条件
		String[] args = new String[ids.length];

		int i = 0;
		for (Long id : ids) {
			// For ids 3 and 7 this builds " id = ? or  id = ? or ", which the trim below turns
			// into " id = ? or  id = ? " with args {"3", "7"}. The trim keeps the final space
			// because it deletes only up to length - 1.
			tempWhere.append(String.format(" %s = ?", "id"));
			tempWhere.append(" or ");
			args[i++] = String.valueOf(id);
		}
		// 去掉 " or "
		tempWhere.delete(tempWhere.lastIndexOf(" or "),
				tempWhere.length() - 1);

		params.where = tempWhere.toString();
		params.args = args;

		ContentValues vaules = new ContentValues();
		vaules.put("status", status);
		super.update2(params, vaules);
	}

	public final List<ReportData> queryReported() {
		List<ReportData> list = new ArrayList<ReportData>();
		QueryParams params = createParams("report_t");
		params.where = String.format("%s = ? ", "status");
		params.args = new String[] { "4" };
		Cursor c = super.query2(params);
		if (c != null) {
			try {
				// There is no count check: on an empty cursor moveToFirst leaves it after the last
				// row, so the loop is skipped and an empty list is returned.
				c.moveToFirst();
				while (!c.isAfterLast()) {
					ReportData t = new ReportData();
					fillFromCursor(c, t);
					list.add(t);
					c.moveToNext();
				}
			} catch (Exception ex) {
				PBLog.d("c.moveToFirst() 有异常了");
				// A partial list would be sent and then every row cleared, so nothing is sent.
				list.clear();
			} finally {
				if (c != null) {
					c.close();
				}
			}
		}
		return list;
	}

	public final void markAsReported() {
		QueryParams params = createParams("report_t");
		ContentValues vaules = new ContentValues();
		vaules.put("status", 4);
		super.update2(params, vaules);
	}

	/**
	 * 清空报告表
	 */
	public final void clearAll() {
		// Does nothing when getWritableDb returns null.
		SQLiteDatabase db = getWritableDb();
		if (db != null) {
			try {
				StringBuilder sql = new StringBuilder();
				sql.append("delete from ").append("report_t");
				db.execSQL(sql.toString());

			} catch (Exception e) {
				PBLog.d("delete record failed,error:"
						+ (e.getMessage() == null ? "" : e.getMessage()));
			}
		}
	}
}
