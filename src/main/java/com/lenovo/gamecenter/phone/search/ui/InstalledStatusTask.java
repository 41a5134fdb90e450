/*
 * Runs the installed-flag update in the background, then redraws the list on the UI thread. It
 * walks the installed packages from DataCache and uses indexByPackage, which SearchTask rebuilds
 * after each page, to find the matching Game in resultFragment.games.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.utils.AppUtil;

/**
 * Refreshes the installed status of the listed games.
 */
final class InstalledStatusTask extends AsyncTask<Void, Void, Integer> {

    private final SearchResultFragment resultFragment;

    private final Context context;

    public InstalledStatusTask(SearchResultFragment resultFragment, Context context) {
        this.resultFragment = resultFragment;
        this.context = context;
    }

    protected Integer refreshInstalled(Void... args) {
        DataCache manager = DataCache.getInstance(context);
        // Only games whose package appears in the installed list are touched; all others keep
        // their earlier status.
        for (String mPkg : manager.getInstalledPackages()) {
            if (resultFragment.indexByPackage.containsKey(mPkg)) {
                int idx = resultFragment.indexByPackage.get(mPkg);
                Game g = resultFragment.games.get(idx);
                Installed installed = manager.getInstalled(g.mPackageName);
                g.mIsInstalled = AppUtil.isPackageInstall(context, g.mPackageName);
                // A missing cache entry becomes an empty Installed, so mInstalled is never left
                // null by this step.
                if (installed == null) {
                    installed = new Installed();
                }
                g.mInstalled = installed;
            }
        }
        // updateAdapter does not read this value.
        return 8;
    }

    protected void updateAdapter(Integer result) {
        if (resultFragment.gameAdapter != null) {
            resultFragment.gameAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return refreshInstalled(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        updateAdapter(result);
    }

}
