/*
 * Reads, updates and deletes rows of download_complete_t, keyed by packageName; rows reach this
 * table through the delete trigger on download defined in DbHelper. Lookups return null rather
 * than throwing when nothing matches or the database is unavailable.
 */
package com.pelvera.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.pelvera.data.DownloadCompleteInfo;

/**
 * 下载完成数据库操作工具类.
 * 
 */
public final class CompleteInfoDao extends BaseDao{
    private ColumnMapper mapper2 = new ColumnMapper();

	/**
	 * 根据包名查询缓存数据
	 */
	public final DownloadCompleteInfo findByPackage(String packageName){
		DownloadCompleteInfo completeInfo = null;
		if (TextUtils.isEmpty(packageName))
			return completeInfo;

		QueryParams queryParams = createParams("download_complete_t");
		queryParams.where = String.format("%s = ? ", "packageName");
		queryParams.args = new String[]{packageName};
		// packageName is UNIQUE, so at most one row matches and only the first row is mapped; the
		// cursor is closed on each path that receives one.
		Cursor cursor = query2(queryParams);
		if(cursor!=null){
			if(cursor.getCount()==0){
				if (cursor != null)
					cursor.close();
			}else{
				completeInfo = new DownloadCompleteInfo();
				try {
					cursor.moveToFirst();
					mapper2.fillFromCursor(cursor, completeInfo);
				}finally{
					if (cursor != null){
						cursor.close();
					}
				}
			}
		}
		return completeInfo;
	}

    /**
     * 获取游标
     */
    public final Cursor queryAll() {
        final QueryParams params = createParams("download_complete_t");
        // The cursor covers every row and must be closed by the caller; null means no database or
        // a failed query.
        Cursor cursor = query2(params);
        if (cursor == null) {
            return null;
        }
        return cursor;
    }

    /**
     * 删除数据 根据包名
     */
	public final void deleteByPackage(String pkg){
		if(pkg!=null) {
			QueryParams queryParams = createParams("download_complete_t");
            queryParams.where = String.format("%s = ? ", "packageName");
            queryParams.args = new String[] { pkg };
			delete2(queryParams);
		}
    }

    /**
     * 更新缓存的adInfo
     */
	public final int updateAdInfo(String pkg, String adInfo) {
		ContentValues values = new ContentValues();
		values.put("adInfo", adInfo);

        QueryParams queryParams = createParams("download_complete_t");
        queryParams.where = String.format("%s = ? ", "packageName");
        queryParams.args = new String[] { pkg };
        // The result comes from update2: the number of rows changed, 0 with no database or no
        // match, and -1 on error.
        return update2(queryParams, values);
	}
}
