/*
 * Background task that refreshes the installed state of an album's games. It walks every package
 * the data cache reports as installed and updates the matching game in the activity's list. Back
 * on the UI thread it asks the activity's adapter to redraw. The activity field must be set before
 * execute(), because the background step reads it at once.
 */
package com.lenovo.gamecenter.phone.album.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.utils.AppUtil;

final class InstalledStateTask extends AsyncTask<Void, Integer, Integer> {
    AlbumDetailActivity activity;
    private Context context;

    @Override
    protected Integer doInBackground(Void... params) {
        return loadInstalledStates();
    }

    @Override
    protected void onPostExecute(Integer result) {
        refreshAdapter(result);
    }

    protected Integer loadInstalledStates() {
        context = activity.getApplicationContext();
        DataCache dataCache = DataCache.getInstance(context);
        for (String packageName : dataCache.getInstalledPackages()) {
            if (activity.packageNames.contains(packageName)) {
                // indexOf returns the first match, so games must stay parallel to packageNames,
                // index for index.
                int index = activity.packageNames.indexOf(packageName);
                Game game = activity.games.get(index);
                Installed installed = dataCache.getInstalled(game.mPackageName);
                game.mIsInstalled = AppUtil.isPackageInstall(context,
                        game.mPackageName);
                // A missing cache record becomes an empty Installed, so mInstalled is never left
                // null.
                game.mInstalled = installed == null ? new Installed()
                        : installed;
            }
        }
        return 8;
    }

    protected void refreshAdapter(Integer result) {
        // The adapter may not exist yet, in which case the updated games are shown the next time
        // it is built.
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
