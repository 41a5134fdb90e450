/*
 * Callback with a single loadImages hook, held by HomeBaseWidget as loadListener.
 */
package com.lenovo.gamecenter.phone.home.widget;

public interface WidgetLoadListener {
    public void loadImages();
}
