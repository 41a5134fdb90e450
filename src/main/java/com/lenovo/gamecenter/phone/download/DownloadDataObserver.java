/*
 * Data observer for a DownloadAdapter: on each change it reloads the adapter's downloads, forwards
 * the change to the adapter's own observers, then notifies the list.
 */
package com.lenovo.gamecenter.phone.download;

import android.database.DataSetObserver;

class DownloadDataObserver extends DataSetObserver{

    /**
     * Container adapter
     */
    final DownloadAdapter adapter;

    /**
     * @param adapter Container adapter
     */
    DownloadDataObserver(DownloadAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        // Reloading comes first so the forwarded observers and the list's recount both see the new
        // rows.
        adapter.reloadDownloads();
        for (DataSetObserver observer : adapter.dataSetObservers) {
            observer.onChanged();
        }
        adapter.notifyDataSetChanged();// 重新调用getGroupCount();和getGroupChildCount();
    }
}
