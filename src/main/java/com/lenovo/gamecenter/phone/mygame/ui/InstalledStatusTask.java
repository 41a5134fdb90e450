/*
 * Refreshes the installed state of games already in the fragment's list on a background thread,
 * then asks the adapter to redraw on the UI thread. It finds games only through gameIndexMap, so
 * FavoriteLoadTask must have filled games and gameIndexMap first.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.utils.AppUtil;

final class InstalledStatusTask extends AsyncTask<Void, Void, Integer> {
    final FavoriteFragment fragment;
    private final Context context;

    public InstalledStatusTask(final FavoriteFragment fragment, final Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    protected Integer doInBackground(final Void... params) {
        final DataCache dataCache = DataCache.getInstance(context);
        // Walks every installed package and skips those that are not in the favorites index, so
        // favorites missing from the installed list keep their previous state.
        for (final String packageName : dataCache.getInstalledPackages()) {
            if (fragment.gameIndexMap.containsKey(packageName)) {
                final int index = fragment.gameIndexMap.get(packageName);
                final Game game = fragment.games.get(index);
                Installed installed = dataCache.getInstalled(game.mPackageName);
                game.mIsInstalled = AppUtil.isPackageInstall(context, game.mPackageName);
                if (installed == null) {
                    installed = new Installed();
                }
                game.mInstalled = installed;
            }
        }

        // onPostExecute ignores this value and only redraws.
        return 8;
    }

    @Override
    protected void onPostExecute(final Integer result) {
        if (fragment.gameAdapter != null) {
            fragment.gameAdapter.notifyDataSetChanged();
        }
    }
}
