package com.lenovo.gamecenter.platform.widgets;

public interface CustomScrollLinearLayout$OnCustomDirectListener {
    /**
     * direct is 0 when the drag turns downward and 1 when it turns upward.
     */
    void onCustomDirectScrollChanged(int direct);
}
