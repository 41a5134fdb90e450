package com.lenovo.gamecenter.phone.download;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 arrives when the download list is still loading a second after LoadDataTask started:
 * it shows the loading view.
 */
class LoadingHandler extends Handler {
    final DownloadFragment fragment;

    LoadingHandler(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            fragment.showLoadingView();
        }
    }
}
