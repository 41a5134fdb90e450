/*
 * Loads the games flagged as favorite from the game content provider on a background thread and
 * attaches each game's installed and download records from DataCache. It then replaces the
 * fragment's game list and its package-to-position index on the UI thread. onPreExecute shows the
 * loading view, inflating its stub on first use, and onPostExecute or onCancelled hides it again.
 * The task writes the fragment's fields directly, so the fragment must still be attached when the
 * callbacks run.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.ArrayList;

public final class FavoriteLoadTask extends AsyncTask<Void, Void, Boolean> {
    final FavoriteFragment fragment;
    private final Context context;
    /**
     * Filled only on the background thread and copied into the fragment after completion, so the
     * list the adapter shows is not changed while the query runs.
     */
    private final ArrayList<Game> games = new ArrayList<Game>();

    public FavoriteLoadTask(final FavoriteFragment fragment, final Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(final Void... params) {
        // The selection binds "1" to gm_favorite, so only rows flagged as favorite are returned.
        final Cursor cursor = this.context.getContentResolver()
                .query(Tables.Game.CONTENT_URI, Tables.Game.COLUMNS, "gm_favorite=?", new
                        String[]{String.valueOf(1)}, null);

        // Rows are read from last to first, so games appear in the reverse of the provider's
        // order. An empty cursor skips the loop entirely.
        if (cursor != null && cursor.moveToLast()) {
            do {
                if (cursor == null) {
                    break;
                }

                final Game game = Game.createFromCursor(cursor);
                if (game != null) {
                    Installed installed = DataCache.getInstance(context).getInstalled(game
                            .mPackageName);
                    // The installed flag comes from a package check on the device, independent of
                    // whether a cached installed record exists.
                    game.mIsInstalled = AppUtil.isPackageInstall(context, game.mPackageName);
                    // Empty placeholder objects keep mInstalled and mDownload non-null, and
                    // mIsDownload records whether a real download record was found.
                    if (installed == null) {
                        installed = new Installed();
                    }
                    game.mInstalled = installed;
                    Download download = DataCache.getInstance(context).getDownload(game
                            .mPackageName);
                    if (download == null) {
                        game.mIsDownload = false;
                        download = new Download();
                    } else {
                        game.mIsDownload = true;
                    }
                    game.mDownload = download;
                    games.add(game);
                }
            } while (cursor.moveToPrevious());
        }
        if (cursor != null) {
            cursor.close();
        }
        // Always true, so onPostExecute always replaces the list, and a null cursor just yields an
        // empty list.
        return true;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        if (fragment.emptyView != null && fragment.emptyView.getVisibility() != View.GONE) {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (fragment.emptyView != null) {
            if (fragment.emptyView.getVisibility() != View.VISIBLE) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        } else if (fragment.emptyStub != null) {
            // On the first run the stub is inflated and the resulting view is kept in emptyView,
            // so later runs only toggle its visibility.
            fragment.emptyView = (LinearLayout) fragment.emptyStub.inflate();
        }
    }

    @Override
    protected void onPostExecute(final Boolean result) {
        if (fragment.emptyView != null && fragment.emptyView.getVisibility() != View.GONE) {
            fragment.emptyView.setVisibility(View.GONE);
        }

        if (result) {
            fragment.games.clear();
            fragment.games.addAll(games);

            // The index is rebuilt from scratch each time: for games [a, b] it maps a to 0 and b
            // to 1, which InstalledStatusTask uses to find a game by package. If a package appears
            // twice, the later position wins.
            fragment.gameIndexMap.clear();
            final int size = fragment.games.size();
            for (int i = 0; i < size; i++) {
                fragment.gameIndexMap.put(fragment.games.get(i).mPackageName, i);
            }

            if (fragment.gameAdapter != null && fragment.gameListView != null) {
                // Setting the adapter again makes the list view rebind to the new contents.
                fragment.gameListView.setAdapter(fragment.gameAdapter);
            }

            // The empty state is shown only when no favorite games were found.
            if (fragment.games.size() == 0) {
                fragment.setEmptyVisible(true, false);
            } else {
                fragment.setEmptyVisible(false, false);
            }
        }
    }

}
