/*
 * A video entry with id, title, link, icon address and author, filled by the constructor or by the
 * setters.
 */
package com.lenovo.gamecenter.platform.model;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

public class Video extends BaseInfo {

    private static final long serialVersionUID = 1L;

    public String mId;

    public String mTitle;

    public String mVideoUrl;

    public String mIconAddr;

    public String mAuthor;

    public Video() {

    }

    /**
     * Leaves mId and mAuthor null; the icon argument is stored in mIconAddr.
     */
    public Video(String mTitle, String mIcon, String mVideoUrl) {
        this.mTitle = mTitle;
        this.mVideoUrl = mVideoUrl;
        this.mIconAddr = mIcon;
    }

    public void setId(String value) {
        mId = value;
    }

    public void setTitle(String value) {
        mTitle = value;
    }

    /**
     * Sets the video link held in mVideoUrl.
     */
    public void setUrl(String value) {
        mVideoUrl = value;
    }

    public void setAuthor(String value) {
        mAuthor = value;
    }
}
