/*
 * Callback that HomeBannerWidget.onBannerClick calls with true to request a pause.
 */
package com.lenovo.gamecenter.phone.home.widget;

public interface WidgetPauseListener {
    public void setPaused(boolean pause);
}
