/*
 * Serializable banner entry built on BaseInfo that keeps two type codes, type and newType, each -1
 * until set and each with its own detail text, plus an icon, id and display name.
 */
package com.lenovo.gamecenter.platform.model;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.io.Serializable;

public class Banner extends BaseInfo implements Serializable{

    /**
     * Public and also reachable through getType and setType, so callers may write it either way;
     * -1 means no type was given.
     */
    public int type = -1; //类型
    public int getType() {
        return type;
    }

    private int newType = -1;

    public int getNewType() {
        return newType;
    }

    public void setNewType(int newType) {
        this.newType = newType;
    }

    /**
     * Starts as an empty string, unlike detail, so getNewDetail returns non-null until
     * setNewDetail is called.
     */
    private String newDetail = ""; //对应newType,类型对应的内容

    private String icon; //图标地址

    private String id; //资源标识

    private String detail; //补充信息

    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getDetail() {
        return detail;
    }
    
    public void setDetail(String detail) {
        this.detail = detail;
    }
    
    public String getDisplayName() {
        return displayName;
    }
    
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    //图标显示名称
    private String displayName;
            
    public Banner() {
        
    }
    
    /**
     * Leaves newType at -1, newDetail empty, and id and displayName null.
     */
    public Banner(int type, String icon, String detail) {
        this.type = type;
        this.icon = icon;
        this.detail = detail;
    }

    public String getIcon() {
        return icon;
    }
    
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNewDetail(String newDetail) {
        this.newDetail = newDetail;
    }

    public String getNewDetail() {
        return newDetail;
    }

    public void setType(int type) {
        this.type = type;
    }
}
