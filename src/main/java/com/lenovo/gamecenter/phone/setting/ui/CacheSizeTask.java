/*
 * Measures the image cache off the main thread and shows the total on the settings screen:
 * doInBackground adds up the sizes of the entries directly inside the cache directory into
 * cacheSize, and onPostExecute formats that total into the activity's clear-cache text.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gameworldphone.R;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.io.File;

final class CacheSizeTask extends AsyncTask {
    final SettingsActivity settingsActivity;
    /**
     * Running total in bytes, starting at 0; an AsyncTask runs at most once, so each measurement
     * starts from zero.
     */
    private long cacheSize;
    private final File cacheDir;

    public CacheSizeTask(SettingsActivity settingsActivity, Context context) {
        cacheSize = 0L;
        this.settingsActivity = settingsActivity;
        cacheDir = StorageUtils.getOwnCacheDirectory(context, Constants.Path.CACHE);
    }

    protected Integer computeCacheSize(Void voids[]) {
        // listFiles gives null when the directory is missing or unreadable, which leaves the size
        // at 0; only top-level entries count, e.g. files of 1024 and 2048 bytes give 3072.
        File aFile[] = cacheDir.listFiles();
        if (aFile != null) {
            int i = aFile.length;
            for(int j = 0; j < i; j++) {
                if (isCancelled())
                    return Integer.valueOf(1);
                cacheSize = cacheSize + aFile[j].length();
            }
        }
        return Integer.valueOf(0);
    }

    /**
     * The result code is not read; the text is built from cacheSize.
     */
    protected void updateSizeText(Integer integer) {
        settingsActivity.clearCacheText.setText((new StringBuilder()).append(settingsActivity.getResources().getString(R.string.image_cache_size_title)).append(AppUtil.formatSize(cacheSize)).toString());
    }

    protected Object doInBackground(Object aobj[]) {
        return computeCacheSize(new Void[0]);
    }

    protected void onPostExecute(Object obj) {
        updateSizeText((Integer)obj);
    }
}
