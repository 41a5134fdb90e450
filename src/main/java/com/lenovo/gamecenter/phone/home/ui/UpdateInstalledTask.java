/*
 * Background pass that refreshes the install flag and install record of each listed game whose
 * package DataCache reports as installed, then has the adapter redraw. doInBackground runs the
 * loop off the UI thread, reading the fragment's packageIndex and games directly. onPostExecute
 * notifies the adapter on the UI thread. HomeListFragment.startUpdateInstalledTask starts it and
 * cancels any earlier run.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.Set;

/**
 * Refreshes the installed state of the listed games in the background.
 */
final class UpdateInstalledTask extends AsyncTask<Void, Void, Integer> {

    final HomeListFragment fragment;

    private final Context context;

    public UpdateInstalledTask(final HomeListFragment fragment, final Context context) {
        this.fragment = fragment;
        this.context = context;
    }


    protected Integer loadInstalledState(Void... params) {
        final DataCache cache = DataCache.getInstance(context);
        Set<String> installedPackageSet = cache.getInstalledPackages();


        // Only packages present in packageIndex are touched; listed games whose package is not in
        // the installed set keep their current state.
        for (String installedPackageName : installedPackageSet) {
            if (!fragment.packageIndex.containsKey(installedPackageName)) {
                continue;
            }

            int index = fragment.packageIndex.get(installedPackageName);
            // make sure index is valid before using it to access
            // mGames, just in case
            if (index >= fragment.games.size()) {
                Log.i(HomeListFragment.TAG,
                        "!!index >= mGames.size() in UpdateDataTask");
                // An out-of-range index ends the whole pass, not just this package.
                break;
            }
            Game game = fragment.games.get(index);

            Installed installed = cache.getInstalled(game.mPackageName);

            game.mIsInstalled = AppUtil.isPackageInstall(context,
                    game.mPackageName);


            if (installed == null) {
                installed = new Installed();
            }
            game.mInstalled = installed;

        }
        // onUpdateResult does not read the returned value.
        return 8;

    }

    protected void onUpdateResult(Integer result) {

        if (fragment.adapter != null)
            fragment.adapter.notifyDataSetChanged();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return loadInstalledState(params);
    }


    @Override
    protected void onPostExecute(Integer result) {
        onUpdateResult(result);
    }


}
