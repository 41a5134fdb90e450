/*
 * Empties the image cache in the background while keeping the settings screen's clear-cache text
 * in step: onPreExecute disables it and shows a clearing label, doInBackground deletes the regular
 * files directly inside the cache directory, and then either onPostExecute or onCancelled enables
 * the text again.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gameworldphone.R;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.io.File;

final class ClearCacheTask extends AsyncTask {
    final SettingsActivity settingsActivity;
    private final File cacheDir;
    private final Context context;

    public ClearCacheTask(SettingsActivity settingsActivity, Context context) {
        this.settingsActivity = settingsActivity;
        this.context = context;
        cacheDir = StorageUtils.getOwnCacheDirectory(context, Constants.Path.CACHE);
    }

    protected Integer deleteCacheFiles(Void avoid[]) {
        File aFile[] = cacheDir.listFiles();
        if (aFile != null) {
            int i = aFile.length;
            for (int j = 0; j < i; j++) {
                if (isCancelled())
                    return Integer.valueOf(1);
                File file = aFile[j];
                // Only regular files at the top level are removed; subdirectories and their
                // contents stay, and a delete that fails is ignored.
                if (file.exists() && file.isFile())
                    file.delete();
            }

        }
        return Integer.valueOf(0);
    }

    protected void onCacheCleared(Integer integer) {
        // The result code is not read, so the size is shown as zero however many deletions
        // succeeded.
        settingsActivity.clearCacheText.setText((new StringBuilder())
            .append(settingsActivity.getResources().getString(R.string.image_cache_size_title))
            .append(AppUtil.formatSize(0L)).toString());
        Toast.makeText(context, R.string.image_cache_cleared, Toast.LENGTH_SHORT).show();
        settingsActivity.clearCacheText.setEnabled(true);
    }

    protected void onCancelled() {
        super.onCancelled();
        // Without this the text would stay disabled after a cancel, since onPostExecute does not
        // run for cancelled tasks.
        settingsActivity.clearCacheText.setEnabled(true);
    }

    protected Object doInBackground(Object aobj[]) {
        return deleteCacheFiles(new Void[0]);
    }

    protected void onPostExecute(Object obj) {
        onCacheCleared((Integer)obj);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        settingsActivity.clearCacheText.setEnabled(false);
        settingsActivity.clearCacheText.setText(settingsActivity.getResources().getString(R.string.clearing));
    }
}
