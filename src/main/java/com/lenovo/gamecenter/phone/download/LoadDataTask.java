/*
 * Loads the download rows for DownloadFragment off the main thread. onPreExecute posts a delayed
 * message 1 to the fragment's handler, and doInBackground queries rows whose dl_magic_download
 * equals "0", oldest start time first, storing the cursor in the fragment. onPostExecute, on the
 * main thread, hides the loading view, which also removes that message, then hands the cursor to
 * the adapter and refreshes the list or empty view. A cancelled task only hides the loading view.
 */
package com.lenovo.gamecenter.phone.download;

import android.content.ContentResolver;
import android.os.AsyncTask;

import com.lenovo.gamecenter.platform.database.Tables.Download;

/**
 * 加载数据
 */
class LoadDataTask extends AsyncTask<String, Void, Long> {

    /**
     * Container fragment
     */
    final DownloadFragment fragment;

    /**
     * @param fragment Container fragment
     */
    LoadDataTask(DownloadFragment fragment) {
        super();
        this.fragment = fragment;
    }

    protected Long queryDownloads(String... params) {
        fragment.log.write("DownloadFragment", "LoadDataTask doInBackground");
        ContentResolver contentResolver = fragment.context.getContentResolver();
        String[] selectionArgs = new String[]{String.valueOf(0)};
        fragment.cursor = contentResolver.query(
                Download.CONTENT_URI,
                Download.COLUMNS,
                "dl_magic_download=?",
                selectionArgs,
                "dl_start_time ASC"
        );

        // The result is always null; the cursor reaches onQueryFinished through fragment.cursor.
        return null;
    }

    protected void onQueryFinished(Long result) {
        super.onPostExecute(result);
        fragment.log.write("DownloadFragment", "LoadDataTask onPostExecute");

        fragment.hideLoadingView();

        if (fragment.adapter != null) {
            fragment.adapter.setCursor(fragment.cursor);
            if (fragment.listView != null) {
                fragment.listView.setAdapter(fragment.adapter);
            }
        }

        fragment.refreshView();
    }

    @Override
    protected Long doInBackground(String... params) {
        return queryDownloads(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        fragment.hideLoadingView();
    }

    @Override
    protected void onPostExecute(Long result) {
        onQueryFinished(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.handler.sendEmptyMessageDelayed(1, 1000);// 1秒后仍未加载完则显示加载视图
    }
}
