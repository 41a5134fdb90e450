/*
 * Per-app record pairing a uid, label, icon and package name with sent and received counters and
 * their previous values; the four-argument constructor leaves the counters at zero and running
 * false.
 */
package com.lenovo.gamecenter.platform.model;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public long sent;
    public long received;
    public long last_sent;
    public long last_received;
    public boolean running=false;
    public String name;
    public Drawable icon;
    public boolean selected;
    public String packageName;
    public String pname;
    public long item_3g;
    public int uid;
    public AppInfo() {
        
    }
    public AppInfo(int uid, String name, boolean selected, String packageName) {
        this.uid=uid;
        this.name = name;
        this.selected = selected;
        this.packageName = packageName;
    }
}
