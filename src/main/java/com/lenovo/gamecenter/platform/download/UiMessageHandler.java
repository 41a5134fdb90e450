/*
 * Dispatches each message by its what code to the matching handleUI method of the download manager
 * interface, passing the whole message on.
 */
package com.lenovo.gamecenter.platform.download;

import android.os.Handler;
import android.os.Message;

class UiMessageHandler extends Handler {

    final MagicDownloadManagerInterface manager;

    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread, which
     * must have one, and every dispatch runs on that thread.
     */
    UiMessageHandler(MagicDownloadManagerInterface manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes other than the eleven listed are dropped silently; each case breaks, so the order
        // of cases has no effect.
        switch (msg.what) {
            case 152:
                manager.handleUIDownloadNoAddress(msg);
                break;
            case 156:
                manager.handleUIDownloadGoing(msg);
                break;
            case 158:
                manager.handleUIDownloadPause(msg);
                break;
            case 157:
                manager.handleUIDownloadComplete(msg);
                break;
            case 159:
                manager.handleUIDownloadFailed(msg);
                break;
            case 164:
                manager.handleUIInstallFailed(msg);
                break;
            case 500:
                manager.handleUIDecompressGoing(msg);
                break;
            case 502:
                manager.handleUIDecompressFailed(msg);
                break;
            case 501:
                manager.handleUIDecompressComplete(msg);
                break;
            case 151:
                manager.handleUIClientidExpired(msg);
                break;
            case 160:
                manager.handleUIDownloadDeleted(msg);
                break;
        }

    }
}
