/*
 * Stores and reads one integer count per approval id in the approvalcnt table of a separate SQLite
 * database. A single shared instance wraps an ApprovalCntDbHelper, and each method opens the
 * database from it, runs one query, insert or update, and closes it again. Neither write method
 * stores a zero count, so a read of 0 stands for a missing row as well as a failed read, and
 * hasApproval depends on that.
 */
package com.zendalia.data.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

public class ApprovalCntDao extends DbManager {

    private static ApprovalCntDao instance = null;
    
    private ApprovalCntDao(Context context, SQLiteOpenHelper helper) {
        super(context, helper);
    }
    
    /**
     * Creates the shared instance lazily. The second null check inside the lock keeps two threads
     * that both saw null from creating two helpers. Later calls ignore their context argument.
     */
    public static ApprovalCntDao getInstance(Context context){
        if(instance == null){
            synchronized (ApprovalCntDao.class) {
                if(instance == null){
                    ApprovalCntDbHelper helper = new ApprovalCntDbHelper(context);
                    instance = new ApprovalCntDao(context, helper);
                }
            }
        }
        return instance;
    }
    
    /**
     * Returns the count from the first row the query yields for this id. It returns 0 when the id
     * is blank after trimming, when no row matches, or when the query throws SQLException. The
     * argument must not be null, because it is trimmed first.
     */
    public int getApprovalCnt(String approvalid) {
        if(!TextUtils.isEmpty(approvalid.trim())){
            Cursor cursor = null;
            int result = 0;
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            try {
                String selection = ApprovalCntColumn.approvalid.name()+" = ?";
                cursor = db.rawQuery("select approvalcnt from approvalcnt where "+selection, new String[]{approvalid});
                if(cursor != null && cursor.moveToNext()){
                    result = cursor.getInt(cursor.getColumnIndex(ApprovalCntColumn.approvalcnt.name()));
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }finally{
                if(db != null){
                    db.close();
                }
                if(cursor != null){
                    cursor.close();
                }
            }
            return result;
        }
        return 0;
    }

    /**
     * Adds a row without checking for an existing one, and approvalid has no unique constraint, so
     * a repeated call leaves several rows for one id. A blank id or a cnt of 0 is dropped
     * silently.
     */
    public void insertApproval(String approvalid, int cnt) {
        if(!TextUtils.isEmpty(approvalid.trim())){
            if(cnt != 0){
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                try{
                    ContentValues cv = new ContentValues();
                    cv.put(ApprovalCntColumn.approvalid.name(), approvalid);
                    cv.put(ApprovalCntColumn.approvalcnt.name(), cnt);
                    db.insert("approvalcnt", null, cv);
                }catch (Exception e) {
                    e.printStackTrace();
                }finally{
                    if(db != null){
                        db.close();
                    }
                }
            }
        }
    }

    /**
     * Overwrites the count on every row with this id. It does nothing for a blank id or a cnt of
     * 0, and it writes nothing when no row matches.
     */
    public void updateApprovalCnt(String approvalid, int cnt) {
        if(!TextUtils.isEmpty(approvalid.trim())){
            if(cnt != 0){
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                try{
                    ContentValues cv = new ContentValues();
                    cv.put(ApprovalCntColumn.approvalcnt.name(), cnt);
                    String where = ApprovalCntColumn.approvalid.name()+" =?";
                    db.update("approvalcnt", cv, where, new String[]{approvalid});
                }catch (Exception e) {
                    
                }finally{
                    if(db != null){
                        db.close();
                    }
                }
            }
        }
    }
    
    /**
     * True only when getApprovalCnt returns a nonzero count: a stored 3 gives true, and a missing
     * row reads as 0 and gives false.
     */
    public boolean hasApproval(String approvalid) {
        if(!TextUtils.isEmpty(approvalid.trim())){
            if(getApprovalCnt(approvalid) != 0){
                return true;
            }
        }
        return false;
    }
}
