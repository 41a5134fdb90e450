package com.lenovo.gamecenter.platform.model;

public class Albums {

    /**
     * Id, date and game count are all kept as strings.
     */
    public String  mId;//专辑编号
    public String  mName;//专辑名称
    public String  mIcon;//专辑图标
    public String  mBanner;//Banner文件
    public String  mRemark;//备注信息
    public String  mDate;//日期
    public String  mGamesCount;//游戏个数
    public boolean isAllDownload;//游戏是否都已下载
    
}
