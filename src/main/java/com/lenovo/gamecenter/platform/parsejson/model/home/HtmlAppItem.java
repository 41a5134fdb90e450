/*
 * One web app entry in a paged list: id, name, icon, URL, order position, show count and short
 * description. The fields are public and also have matching getters and setters, so a parser or
 * reader can use either path.
 */
package com.lenovo.gamecenter.platform.parsejson.model.home;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

public class HtmlAppItem extends BaseInfo {
    public  String mId;
    public  String mName;
    public  String mIcon;
    public  String mUrl;
    /**
     * An int ordering value stored as given; nothing here sorts by it.
     */
    public  int mOrderList;
    /**
     * Held as a long, unlike the int order field, so large counts fit.
     */
    public  long mShowCount;
    public  String mShortDesc;

    public String getIcon() {
        return mIcon;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getOrderList() {
        return mOrderList;
    }

    public String getShortDesc() {
        return mShortDesc;
    }

    public long getShowCount() {
        return mShowCount;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setIcon(String mIcon) {
        this.mIcon = mIcon;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setOrderList(int mOrderList) {
        this.mOrderList = mOrderList;
    }

    public void setShortDesc(String mShortDesc) {
        this.mShortDesc = mShortDesc;
    }

    public void setShowCount(long mShowCount) {
        this.mShowCount = mShowCount;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
