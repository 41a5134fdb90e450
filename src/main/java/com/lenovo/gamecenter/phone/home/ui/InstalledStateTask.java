/*
 * Marks which of RelativeAppsActivity's games are installed by walking the cached
 * installed-package set off the main thread, then redraws the list. activity.packageNames and
 * activity.games are used as parallel lists: a package's index in packageNames selects the Game to
 * update.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

    /**
     * Updates the install state of the activity's games in the background, then refreshes the
     * adapter on the main thread. activity must be set before execute.
     */
    final class InstalledStateTask extends AsyncTask<Void, Void, Integer> {
        RelativeAppsActivity activity;
        private Context context;

        InstalledStateTask() {
        }

        protected Integer loadInstalledStates(Void[] params) {
            context = activity.getApplicationContext();
            DataCache cache = DataCache.getInstance(context);
            // Only packages that are both cached as installed and listed by the activity are
            // touched; other games keep their current state.
            Set installedPackages = cache.getInstalledPackages();
            Iterator iterator = installedPackages.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                if (!hasNext)
                    return Integer.valueOf(8);
                String str = (String) iterator.next();
                List packageNames = this.activity.packageNames;
                if (!packageNames.contains(str)) {
                    continue;
                }
                // indexOf picks the first match, so with a duplicate package name only the earlier
                // game is updated.
                int i = this.activity.packageNames.indexOf(str);
                Game game = this.activity.games.get(i);
                Installed installed = cache.getInstalled(game.mPackageName);
                // mIsInstalled comes from a live check on the device, while mInstalled comes from
                // the cache, or is an empty Installed when the cache has none.
                boolean isInstalled = AppUtil.isPackageInstall(this.context, game.mPackageName);
                game.mIsInstalled = isInstalled;
                if (installed == null) {
                    installed = new Installed();
                }
                game.mInstalled = installed;
            }
        }

        /**
         * Runs on the main thread after doInBackground; the Integer result is not read.
         */
        protected void refreshAdapter(Integer result) {
          if(this.activity.adapter!=null){
              this.activity.adapter.notifyDataSetChanged();
          }
        }

        protected Integer doInBackground(Void[] params) {
            Integer result = loadInstalledStates(params);
            return result;
        }

        protected void onPostExecute(Integer result) {
            refreshAdapter(result);
        }
    }
