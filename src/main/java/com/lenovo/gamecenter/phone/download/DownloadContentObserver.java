package com.lenovo.gamecenter.phone.download;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the download cursor's rows. A change requeries the cursor, which in turn makes
 * DownloadDataObserver rebuild the list.
 */
class DownloadContentObserver extends ContentObserver {

    final DownloadAdapter adapter;

    DownloadContentObserver(DownloadAdapter adapter) {
        super(new Handler(Looper.getMainLooper()));
        this.adapter = adapter;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onChange(boolean selfChange) {
        if (adapter.cursor != null && !adapter.cursor.isClosed()) {
            adapter.cursor.requery();
        }
    }
}
