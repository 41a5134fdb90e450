/*
 * Opens the gameresupdate database at schema version 3 and builds its one table: a text pkgname
 * plus ten non-null counters that default to 0. On upgrade, the old table is renamed, the current
 * schema is created, the columns the old version had are copied across, and the renamed table is
 * dropped. Any counter the copy does not fill takes its default of 0.
 */
package com.zendalia.data.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class GameResDbHelper extends SQLiteOpenHelper {

    private static String TAG = "DatabaseHelper";

    public static String DB_NAME = "hjdata.db";
    
    /**
     * Raising this value makes onUpgrade run on existing databases. Its copy step handles only old
     * versions 1 and 2; for any other old version the rebuilt table starts empty.
     */
    private static int DB_VERSION = 3;

    public GameResDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    private String buildCreateSql() {
        String sql = "CREATE TABLE IF NOT EXISTS gameresupdate( "
                + GameResColumn._id.name() + " INTEGER PRIMARY KEY," 
                + GameResColumn.pkgname.name() + " TEXT,"
                + GameResColumn.newscnt.name() + " LONG NOT NULL DEFAULT 0,"
                + GameResColumn.strategycnt.name() + " LONG NOT NULL DEFAULT 0,"
                + GameResColumn.reviewrscnt.name() + " LONG NOT NULL DEFAULT 0,"
                + GameResColumn.videocnt.name() + " LONG NOT NULL DEFAULT 0,"
                + GameResColumn.newsnewcnt.name() + " LONG NOT NULL DEFAULT 0,"
                + GameResColumn.strategynewcnt.name() + " LONG NOT NULL DEFAULT 0,"
                + GameResColumn.reviewrsnewcnt.name() + " LONG NOT NULL DEFAULT 0,"
                + GameResColumn.videonewcnt.name() + " LONG NOT NULL DEFAULT 0,"
                + GameResColumn.synthesizecnt.name() + " LONG NOT NULL DEFAULT 0,"
                + GameResColumn.synthesizenewcnt.name() + " LONG NOT NULL DEFAULT 0)";
        return sql;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = buildCreateSql();
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG, "database update." + oldVersion + "--" + newVersion);
        // recreate the table and copy over the columns the old version had
        db.execSQL("ALTER TABLE gameresupdate RENAME TO gameresupdate_temp");
        String sql = buildCreateSql();
        db.execSQL(sql);
        // From version 1, only pkgname and the news, strategy, review and video totals are copied,
        // so all six newcnt and synthesize columns become 0. _id is not copied, so the rows get
        // fresh ids.
        if(oldVersion == 1){
            String copysql = "INSERT INTO gameresupdate(" + GameResColumn.pkgname.name() + "," +
                            GameResColumn.newscnt.name() + "," + GameResColumn.strategycnt.name() + "," +
                            GameResColumn.reviewrscnt.name() + "," + GameResColumn.videocnt.name() + ") SELECT " +
                            GameResColumn.pkgname.name() + "," + GameResColumn.newscnt.name() + "," +
                            GameResColumn.strategycnt.name() + "," + GameResColumn.reviewrscnt.name() + "," + 
                            GameResColumn.videocnt.name()+ " FROM gameresupdate_temp";
            db.execSQL(copysql);
        }
        else if(oldVersion == 2){
            // From version 2, the four matching new counts are copied as well, and only the two
            // synthesize columns fall back to 0.
            String copysql = "INSERT INTO gameresupdate(" + GameResColumn.pkgname.name() + "," +
                    GameResColumn.newscnt.name() + "," + GameResColumn.strategycnt.name() + "," +
                    GameResColumn.reviewrscnt.name() + "," + GameResColumn.videocnt.name() + ","+
                    GameResColumn.newsnewcnt.name() + "," + GameResColumn.strategynewcnt.name() +"," +
                    GameResColumn.reviewrsnewcnt.name() + "," + GameResColumn.videonewcnt.name() +") SELECT " +
                    GameResColumn.pkgname.name() + "," + GameResColumn.newscnt.name() + "," +
                    GameResColumn.strategycnt.name() + "," + GameResColumn.reviewrscnt.name() + "," + 
                    GameResColumn.videocnt.name() + "," + GameResColumn.newsnewcnt.name()+"," + 
                    GameResColumn.strategynewcnt.name() + "," + GameResColumn.reviewrsnewcnt.name() + "," + 
                    GameResColumn.videonewcnt.name()+ " FROM gameresupdate_temp";
            db.execSQL(copysql);
        }
        // The renamed table is dropped for every old version, including one with no copy branch.
        db.execSQL("DROP TABLE IF EXISTS gameresupdate_temp");
    }

}
