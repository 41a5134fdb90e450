/*
 * Carries one game strategy entry: an id, a link, a title and a time value. Instances can be
 * filled through the setters, or built from a database row by createInfoFromCursor, which is the
 * only code shown that sets id.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

public class GameStrategyInfo extends BaseInfo {
    public String id;//id
    public String url;//攻略链接
    public String title;//攻略标题
    public long time;//时间

    public GameStrategyInfo(){

    }

    public void setUrl(String mUrl){
        this.url = mUrl;
    }

    public void setTitle(String mTitle){
        this.title = mTitle;
    }

    public void setTime(long mTime){
        this.time = mTime;
    }

    /**
     * Builds a new object instead of filling this one, reading columns by position. The cursor's
     * projection must therefore list id, url, title and time as columns 0 to 3, and the cursor
     * must already sit on a row. A null cursor gives null.
     */
    private final GameStrategyInfo createInfoFromCursor(Cursor cursor) {
        if (cursor == null)
            return null;

        GameStrategyInfo info = new GameStrategyInfo();
        info.id = cursor.getString(0);
        info.url = cursor.getString(1);
        info.title = cursor.getString(2);
        // The time is read as a long, so column 3 must hold a numeric value.
        info.time = cursor.getLong(3);

        Log.i("detail","createInfoFromCursor info is "+info.toString());

        return info;
    }
    public void saveDataBase(ContentValues cv, String contentUri) {

    }
}
