/*
 * Holds one advertisement from a response: its key, image location and size, target link, and
 * lists of exposure and click tracking URLs. fastjson fills it as an element of leResult's ads
 * list.
 */
package com.lenovo.game.phone.introduce.lead;

import java.util.ArrayList;

/**
 * 广告信息
 */
public class Ads {
    private String adKey;// 广告KEY
    private String imgUrl;// 广告图片地址url
    /**
     * Width and height are kept as the strings received and are never parsed here.
     */
    private String imgWidth;// 广告图片width
    private String imgHeight;// 广告图片height
    private String targetUrl;// 广告要跳转到的url
    /**
     * Either list may be null when the response omits it. The getters return the stored list
     * itself, so changes made by callers affect this object.
     */
    private ArrayList<String> showUrl;// 广告曝光监测URL
    private ArrayList<String> clickUrl;// 广告点击监测URL

    public String getAdKey() {
        return adKey;
    }

    public ArrayList<String> getClickUrl() {
        return clickUrl;
    }

    public String getImgHeight() {
        return imgHeight;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgWidth() {
        return imgWidth;
    }

    public ArrayList<String> getShowUrl() {
        return showUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setClickUrl(ArrayList<String> clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setImgHeight(String imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgWidth(String imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setShowUrl(ArrayList<String> showUrl) {
        this.showUrl = showUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * The tracking URL lists are left out of this text.
     */
    @Override
    public String toString() {
        return " adKey=" + adKey + " imgUrl=" + imgUrl + " imgWidth=" + imgWidth + " imgHeight=" + imgHeight
                + " targetUrl=" + targetUrl;
    }
}
