/*
 * Two shapes of album data: Album carries one album's name, remark, icon and uuid, while the
 * nested AlbumData holds a stored row whose detail is a JSON string covering the albums.
 */
package com.lenovo.gamecenter.platform.model;

import android.database.Cursor;

/**
 * 专辑实体类
 */
public class Album {
    
    public String mName;//专辑名称
    public String mRemark;//备注
    public String mIcon;//图标地址
    public String mUuid;//uuid,唯一编号
    
    public Album() {
        
    }
    
    public Album(String name, String remark, String icon,String uuid) {
        this.mName = name;
        this.mIcon = icon;
        this.mRemark = remark;
        this.mUuid = uuid;
    }

    public static final class AlbumData {
        public long mCheckTime;//检查时间
        public int mId;//编号
        public String mDetail;//有所的专辑内容的json
        public String mUuid;//唯一编号
        
        public AlbumData() {
            
        }
        
        public AlbumData(int id, String uuid, String detail, long curtime) {
            this.mId = id;
            this.mUuid = uuid;
            this.mDetail = detail;
            this.mCheckTime = curtime;
        }
        
        /**
         * Reads columns 0 to 3 by position as id, uuid, detail and check time, so the query must
         * select them in exactly that order and the cursor must already sit on a row.
         */
        public static AlbumData createFromCursor(Cursor c) {
            AlbumData data = new AlbumData();
            int colIndex = 0;
            data.mId = c.getInt(colIndex++);
            data.mUuid = c.getString(colIndex++);
            data.mDetail = c.getString(colIndex++);
            data.mCheckTime = c.getLong(colIndex++);
            return data;
        }
    }
}
