/*
 * Keeps ten counters per package name in the gameresupdate table: a total and a new count for each
 * of the news, strategy, review, video and synthesize resources. A shared instance wraps a
 * GameResDbHelper. Reads go through queryByPkg and are turned into an HjGameResInfo, and writes
 * turn an HjGameResInfo into ContentValues using the same pairing of columns and fields.
 * insertGameRes does not look for an existing row, so the choice between it and updateGameRes is
 * left to the caller, with hasGameRes as the check.
 */
package com.zendalia.data.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.utility.HjGameResInfo;

public class GameResDao extends DbManager {

    private static GameResDao instance = null;

    private GameResDao(Context context, SQLiteOpenHelper helper) {
        super(context, helper);
    }
    
    /**
     * Double-checked lazy singleton: the helper and the DAO are created once, and the contexts
     * passed on later calls are not used.
     */
    public static GameResDao getInstance(Context context){
        if(instance == null){
            synchronized (GameResDao.class) {
                if(instance == null){
                    GameResDbHelper helper = new GameResDbHelper(context);
                    instance = new GameResDao(context, helper);
                }
            }
        }
        return instance;
    }

    /**
     * Returns a cursor over every row for the package, or null if rawQuery throws SQLException.
     * The caller owns the cursor and must close it, and the database is left open so the cursor
     * stays readable.
     */
    private Cursor queryByPkg(String packageName) {
        Cursor rt = null;
        try{
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String selection = GameResColumn.pkgname.name()+" = ?";
            rt = db.rawQuery("select * from gameresupdate where "+selection, new String[]{packageName});
        }catch (SQLException e) {
            e.printStackTrace();
        }
        return rt;
    }

    /**
     * Builds an HjGameResInfo from the first row for the package. Each column is looked up and
     * read on its own, so an absent column or an absent row leaves that counter at 0. With no row,
     * all ten counters are 0, but an object carrying the package name is still returned. An
     * exception part way through keeps the values already read and leaves the rest at 0.
     */
    public HjGameResInfo getGameRes(String packageName) {
        long newsCnt = 0;
        long strateCnt = 0;
        long reviewCnt = 0;
        long videoCnt = 0;
        long newsNewCnt = 0;
        long strateNewCnt = 0;
        long reviewNewCnt = 0;
        long videoNewCnt = 0;
        long synCnt = 0;
        long synNewCnt = 0;
        Cursor cursor = null;
        try {
            cursor = queryByPkg(packageName);
            int newIndex = cursor.getColumnIndex(GameResColumn.newscnt.name());
            // moveToFirst is repeated before each read, so every counter comes from the first row.
            // A negative index means the column is not in the current schema.
            if(newIndex >= 0 && cursor != null && cursor.moveToFirst()) {
                newsCnt = cursor.getLong(newIndex);
            }
            int strategyIndex = cursor.getColumnIndex(GameResColumn.strategycnt.name());
            if(strategyIndex >= 0 && cursor != null && cursor.moveToFirst()) {
                strateCnt = cursor.getLong(strategyIndex);
            }
            int rewiewIndex = cursor.getColumnIndex(GameResColumn.reviewrscnt.name());
            if(rewiewIndex >= 0 && cursor != null && cursor.moveToFirst()) {
                reviewCnt = cursor.getLong(rewiewIndex);
            }
            int videoIndex = cursor.getColumnIndex(GameResColumn.videocnt.name());
            if(videoIndex >= 0 && cursor != null && cursor.moveToFirst()) {
                videoCnt = cursor.getLong(videoIndex);
            }
            int synthesizeIndex = cursor.getColumnIndex(GameResColumn.synthesizecnt.name());
            if(synthesizeIndex >= 0 && cursor != null && cursor.moveToFirst())
            {
                synCnt = cursor.getLong(synthesizeIndex);
            }
            int strateNewIndex = cursor.getColumnIndex(GameResColumn.strategynewcnt.name());
            if(strateNewIndex >= 0 && cursor != null && cursor.moveToFirst()) {
                strateNewCnt = cursor.getLong(strateNewIndex);
            }
            int newsNewIndex = cursor.getColumnIndex(GameResColumn.newsnewcnt.name());
            if(newsNewIndex >= 0 && cursor != null && cursor.moveToFirst()) {
                newsNewCnt = cursor.getLong(newsNewIndex);
            }
            int reviewNewIndex = cursor.getColumnIndex(GameResColumn.reviewrsnewcnt.name());
            if(reviewNewIndex >= 0 && cursor != null && cursor.moveToFirst()) {
                reviewNewCnt = cursor.getLong(reviewNewIndex);
            }
            int videoNewIndex = cursor.getColumnIndex(GameResColumn.videonewcnt.name());
            if(videoNewIndex >= 0 && cursor != null && cursor.moveToFirst()) {
                videoNewCnt = cursor.getLong(videoNewIndex);
            }
            int synNewIndex = cursor.getColumnIndex(GameResColumn.synthesizenewcnt.name());
            if(synNewIndex >= 0 && cursor != null && cursor.moveToFirst())
            {
                synNewCnt = cursor.getLong(synNewIndex);
            }
        } catch (Exception e) {
        }finally{
            CursorCloser.close(cursor);
        }
        // The five totals go through the constructor. The five new counts are assigned to mNewsCnt
        // and the matching fields, which are the same fields insertGameRes and updateGameRes write
        // to the newcnt columns.
        HjGameResInfo hjgri = new HjGameResInfo(packageName, newsCnt, strateCnt, reviewCnt, videoCnt, synCnt);
        hjgri.mNewsCnt = newsNewCnt;
        hjgri.mStrategyCnt = strateNewCnt;
        hjgri.mReviewCnt = reviewNewCnt;
        hjgri.mVideoCnt = videoNewCnt;
        hjgri.mSynthesizeCnt = synNewCnt;
        return hjgri;
    }

    /**
     * Appends a row holding the package name and all ten counters. pkgname has no unique
     * constraint, so two calls for one package leave two rows, and getGameRes reads only the first
     * row its query returns.
     */
    public void insertGameRes(HjGameResInfo hjgri) {
        SQLiteDatabase db = null;
        try{
            ContentValues cv = new ContentValues();
            cv.put(GameResColumn.pkgname.name(), hjgri.mPkgName);
            cv.put(GameResColumn.newscnt.name(), hjgri.mNewsTotalCnt);
            cv.put(GameResColumn.strategycnt.name(), hjgri.mStrategyTotalCnt);
            cv.put(GameResColumn.reviewrscnt.name(), hjgri.mReviewTotalCnt);
            cv.put(GameResColumn.videocnt.name(), hjgri.mVideoTotalCnt);
            cv.put(GameResColumn.synthesizecnt.name(), hjgri.mSynthesizeTotalCnt);
            cv.put(GameResColumn.newsnewcnt.name(), hjgri.mNewsCnt);
            cv.put(GameResColumn.strategynewcnt.name(), hjgri.mStrategyCnt);
            cv.put(GameResColumn.reviewrsnewcnt.name(), hjgri.mReviewCnt);
            cv.put(GameResColumn.videonewcnt.name(), hjgri.mVideoCnt);
            cv.put(GameResColumn.synthesizenewcnt.name(), hjgri.mSynthesizeCnt);
            // The database is opened only after the values are built, so if building them throws,
            // db stays null and nothing is closed.
            db = dbHelper.getWritableDatabase();
            db.insert("gameresupdate", null, cv);
        }catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(db != null){
                db.close();
            }
        }
            
    }

    /**
     * Rewrites all ten counters on every row whose pkgname matches. The package name itself is not
     * changed, and nothing is written when no row matches.
     */
    public void updateGameRes(HjGameResInfo hjgri) {
        SQLiteDatabase db = null;
        try{
            ContentValues cv = new ContentValues();
            cv.put(GameResColumn.newscnt.name(), hjgri.mNewsTotalCnt);
            cv.put(GameResColumn.strategycnt.name(), hjgri.mStrategyTotalCnt);
            cv.put(GameResColumn.reviewrscnt.name(), hjgri.mReviewTotalCnt);
            cv.put(GameResColumn.videocnt.name(), hjgri.mVideoTotalCnt);
            cv.put(GameResColumn.synthesizecnt.name(), hjgri.mSynthesizeTotalCnt);
            cv.put(GameResColumn.newsnewcnt.name(), hjgri.mNewsCnt);
            cv.put(GameResColumn.strategynewcnt.name(), hjgri.mStrategyCnt);
            cv.put(GameResColumn.reviewrsnewcnt.name(), hjgri.mReviewCnt);
            cv.put(GameResColumn.videonewcnt.name(), hjgri.mVideoCnt);
            cv.put(GameResColumn.synthesizenewcnt.name(), hjgri.mSynthesizeCnt);
            db = dbHelper.getWritableDatabase();
            String where = GameResColumn.pkgname.name()+" =?";
            db.update("gameresupdate", cv, where, new String[]{hjgri.mPkgName});
        }catch (Exception e) {
        }finally{
            if(db != null){
                db.close();
            }
        }
       
    }

    /**
     * True when queryByPkg returns at least one row. A null cursor or any exception gives false,
     * and the cursor is closed in every case.
     */
    public boolean hasGameRes(String packageName) {
        boolean result = false;
        Cursor cursor = null;
        try {
            cursor = queryByPkg(packageName);
            if(cursor != null && cursor.getCount() != 0){
                result = true;
            }
        } catch (Exception e) {
            return false;
        }finally{
            CursorCloser.close(cursor);
        }
        return result;
    }

}
