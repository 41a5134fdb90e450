/*
 * Notified before each progress-button tap and also handed on to
 * DetailActionHelper.handleDownloadAction.
 */
package com.lenovo.gamecenter.phone.detail.widget;

public interface DownloadActionListener {
    void onAction();

    void onProgressClick();
}
