/*
 * Response model bound by fastjson. A status of "success" marks a usable reply; otherwise failInfo
 * and failCode describe the error. The ads list holds the returned advertisements.
 */
package com.lenovo.game.phone.introduce.lead;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.List;

/**
 * 返回的结果信息，例如错误码，错误信息，广告信息等
 */
public class leResult extends BaseInfo{
    private String status;
    private String failInfo;
    /**
     * Stays 0 when the JSON has no failCode, so a non-success reply without one reaches onFailure
     * with code 0.
     */
    private int failCode;
    // 广告数组
    private List<Ads> ads;
    public List<Ads> getAds() {
        return ads;
    }
    public int getFailCode() {
        return failCode;
    }
    public String getFailInfo() {
        return failInfo;
    }
    public String getStatus() {
        return status;
    }
    public void setAds(List<Ads> ads) {
        this.ads = ads;
    }
    public void setFailCode(int failCode) {
        this.failCode = failCode;
    }
    public void setFailInfo(String failInfo) {
        this.failInfo = failInfo;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    
    /**
     * The ads count and list are included only when ads is non-null.
     */
    @Override
    public String toString() {
        String result = "";
        result += "status:" + status + " failInfo:" + failInfo;
        if (ads != null) {
            result += " ads num:" + ads.size() + " ads:" + ads; 
        }
        return result; 
    }
}
