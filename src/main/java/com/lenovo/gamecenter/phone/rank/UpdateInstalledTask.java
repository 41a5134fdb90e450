/*
 * Re-reads the installed state of RankListFragment's games off the UI thread, then redraws the
 * list. doInBackground walks DataCache's installed package names and looks each up in the
 * fragment's packageIndexMap. For each match it updates that Game's mIsInstalled and mInstalled,
 * and onPostExecute then notifies the adapter. The result is always 8 and refreshList does not
 * read it.
 */
package com.lenovo.gamecenter.phone.rank;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.Iterator;

final class UpdateInstalledTask extends AsyncTask<Void, Void, Integer>
{
  final RankListFragment fragment;
  private final Context context;

  public UpdateInstalledTask(RankListFragment fragment, Context context)
  {
    this.fragment = fragment;
    this.context = context;
  }

  // Refreshes the installed state of every listed game that is installed on the device
  protected Integer updateInstalledState(Void... params)
  {
    DataCache dataCache = DataCache.getInstance(this.context);
    Iterator iterator = dataCache.getInstalledPackages().iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return Integer.valueOf(8);
      String str = (String)iterator.next();
      // Installed packages that are not in the list are skipped.
      if (this.fragment.packageIndexMap.containsKey(str))
      {
        int i = this.fragment.packageIndexMap.get(str).intValue();
        // An index past the end of games stops the whole scan, leaving later packages unchecked;
        // the result is still 8.
        if (i >= this.fragment.games.size())
        {
          Log.i("SubRankFragment", "!!index >= mGames.size() in UpdateDataTask");
          break;
        }
        Game game = this.fragment.games.get(i);
        Installed installed = dataCache.getInstalled(game.mPackageName);
        // The flag comes from AppUtil's live check, not from DataCache's package list.
        game.mIsInstalled = AppUtil.isPackageInstall(this.context, game.mPackageName);
        // An empty Installed stands in when the cache has no record, so mInstalled is never set to
        // null.
        if (installed == null)
          installed = new Installed();
        game.mInstalled = installed;
      }
    }
    return Integer.valueOf(8);
  }

  protected void refreshList(Integer result)
  {
    if (this.fragment.adapter != null)
      this.fragment.adapter.notifyDataSetChanged();
  }

  @Override
  protected Integer doInBackground(Void... params)
  {
    return updateInstalledState(params);
  }

  @Override
  protected void onPostExecute(Integer result)
  {
    refreshList(result);
  }
}
