/*
 * A game tag with name, code, icon path, booking flag and booking count, built either from a local
 * cursor row or from a server JSON object. Cursor reads go by column position, while JSON reads go
 * by key and prefix the icon with the server image path.
 */
package com.lenovo.gamecenter.platform.model;

import android.database.Cursor;
import android.util.Log;

import com.lenovo.gamecenter.platform.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class Tag {

    public int mId;

    public String mName;

    public String mCategoryCode;

    public String mCategoryName;

    public int mIsBooked = 0;

    public String mCode;

    public String mIconPath;

    public String mBookCount = "一万";

    public Tag(String name, String code, String iconPath, String bookCount) {
        mName = name;
        mCode = code;
        mIconPath = iconPath;
        mBookCount = bookCount;
    }

    public Tag() {
    }

    /**
     * Columns are read by index, so the query projection must list id, book count, booked flag,
     * code, icon, name, category code and category name in that order.
     */
    public static Tag createFromCursor(Cursor c) {
        Tag t = new Tag();
        t.mId = c.getInt(0);
        t.mBookCount = c.getString(1);
        t.mIsBooked = c.getInt(2);
        t.mCode = c.getString(3);
        t.mIconPath = c.getString(4);
        t.mName = c.getString(5);
        t.mCategoryCode = c.getString(6);
        t.mCategoryName = c.getString(7);
        return t;
    }

    public static Tag createFromJson(JSONObject json) {
        Tag t = new Tag();
        try {
            // name and code are required: a missing one throws JSONException, and the method then
            // returns null.
            t.mName = json.getString("name");
            t.mCode = json.getString("code");
            // A missing or JSON-null icon gives a null path; otherwise the server image prefix is
            // prepended.
            t.mIconPath = json.isNull("icon") ? null : Settings.GW_SERVER_IMG_ICON_TITLE + json.optString("icon", null);
            // An absent bookcount becomes "0", replacing the field default; for example, JSON with
            // only name and code gives icon null and count "0".
            t.mBookCount = json.optString("bookcount", "0");
            Log.i("gw", "=createFromJson=tag.mName=" + t.mName);
            Log.i("gw", "tag.mIconPath : =" + t.mIconPath);

        } catch (JSONException e) {
            Log.e("gw", "can not parse game json");
            return null;
        }
        return t;
    }
}
