/*
 * Carousel entry holding a type, icon, detail, display name and album id, all set through its one
 * constructor.
 */
package com.lenovo.gamecenter.platform.model;

public class GBanner {//轮播信息
    
    public int type;    
    public String icon;        
    public String detail;
    
    public String displayName; //显示的名称
    public String lcaid; //专辑id

    
    public GBanner(int type, String icon, String detail, String lcaid,String displayName) {
        super();
        this.type = type;
        this.icon = icon;
        this.detail = detail;
        this.lcaid = lcaid;
        this.displayName = displayName;
    }
    
}
