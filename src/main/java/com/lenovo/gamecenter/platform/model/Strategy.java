/*
 * A game guide entry with id, title, link, icon address and description, filled by the constructor
 * or by the setters.
 */
package com.lenovo.gamecenter.platform.model;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

public class Strategy extends BaseInfo {

    private static final long serialVersionUID = 1L;
    public String mId;
    public String mTitle;
    public String mGuideUrl;
    public String mIconAddr;
    public String mGuideDes;

    public Strategy() {

    }

    /**
     * Argument order is id, title, icon, url, description, which differs from the field order.
     */
    public Strategy(String mId, String mTitle, String mIcon, String mGuideUrl, String mGuideDes) {
        this.mId = mId;
        this.mTitle = mTitle;
        this.mGuideUrl = mGuideUrl;
        this.mIconAddr = mIcon;
        this.mGuideDes = mGuideDes;
    }


    public void setId(String value) {
        mId = value;
    }

   
    public void setTitle(String value) {
        mTitle = value;
    }
    
    /**
     * Sets the guide link; mGuideDes and mIconAddr have no setters and are set only by the
     * constructor or directly.
     */
    public void setUrl(String value) {
        mGuideUrl = value;
    }

}
