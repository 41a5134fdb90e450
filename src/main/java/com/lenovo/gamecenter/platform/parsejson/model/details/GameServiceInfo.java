/*
 * Holds a game's customer-service contact details as plain strings: mail, phone, WeChat, QQ group
 * number and service hours. Each public field can be assigned directly or through its matching
 * setter, and no value is checked or formatted here.
 */
package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

public class GameServiceInfo extends BaseInfo {

    public String serviceMail;  ///邮件服务
    public String serviceTel;   ///电话服务
    public String wechat;       ///微信服务
    public String qqGropNumber; ///QQ群号
    public String serviceTime;  ///客人服务时间

    /**
     * The no-argument constructor leaves every field null until a parser fills it.
     */
    public GameServiceInfo(){

    }
    public void setServiceMail(String serviceMail) {
        this.serviceMail = serviceMail;
    }
    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }
    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
    public void setQqGropNumber(String qqGropNumber) {
        this.qqGropNumber = qqGropNumber;
    }
    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }


}
