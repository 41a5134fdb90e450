/*
 * Opens the approvalcnt database at schema version 1 and, on first open, creates its one table
 * with an integer primary key, a text approvalid and a non-null integer approvalcnt. onUpgrade is
 * empty, so raising DB_VERSION alone would leave the table unchanged.
 */
package com.zendalia.data.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ApprovalCntDbHelper extends SQLiteOpenHelper {

    private static String TAG = "HjApprovalcntDatabaseHelper";
    
    public static String DB_NAME = "hjapprovalcnt.db";
    
    private static int DB_VERSION = 1;
    
    public ApprovalCntDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    private String buildCreateSql() {
        String sql = "CREATE TABLE IF NOT EXISTS approvalcnt( "
                + ApprovalCntColumn._id.name() + " INTEGER PRIMARY KEY," 
                + ApprovalCntColumn.approvalid.name() + " TEXT,"
                + ApprovalCntColumn.approvalcnt.name() + " INTEGER Not NULL" + " )";
        return sql;
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = buildCreateSql();
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    
}
