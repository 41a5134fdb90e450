/*
 * Loader callbacks that query InstalledGameInfoView through a CursorLoader and turn each result
 * into the fragment's installedList of GameManageInfo rows, with header rows, an update count and
 * an index by package name. handleLoadFinished cancels any queued loadRunnable and rebuilds the
 * list under fragment.syncLock. For a non-empty list it posts loadRunnable on workHandler again;
 * otherwise it hides the list and sends 2147482630. The firstLoad flag decides whether
 * applyGameList asks for guess-like loading with 2147482627.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.phone.mygame.GameManageInfo;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.ArrayList;

class InstalledLoaderCallbacks2 implements LoaderManager.LoaderCallbacks {
    private int loaderId = 0;
    private boolean firstLoad = true;
    final MyInstalledFragment fragment;

    InstalledLoaderCallbacks2(MyInstalledFragment fragment) {
        this.fragment = fragment;
    }

    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        Loader<Cursor> cursorLoader = new CursorLoader(fragment.activity, Tables.InstalledGameInfoView.CONTENT_URI, null, null, null, null);
        Log.i("InstalledCenterFragment", "  InstalledFragment InstalledLoader");
        return cursorLoader;
    }

    public void onLoadFinished(Loader loader, Object obj) {
        handleLoadFinished(loader, (Cursor) obj);
    }

    public void onLoaderReset(Loader loader) {
    }

    public void handleLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        Log.i("InstalledCenterFragment", "  InstalledFragment onLoadFinished");
        // The queued run is removed first, so this load does not leave an earlier run waiting
        // behind the one posted below.
        fragment.workHandler.removeCallbacks(fragment.loadRunnable);
        boolean nonEmpty;
        // The lock is held only around the rebuild; the posting and view changes that follow run
        // outside it.
        synchronized (fragment.syncLock) {
            nonEmpty = loadInstalledGames(cursor);
        }
        if (nonEmpty) {
            fragment.workHandler.post(fragment.loadRunnable);
            return;
        }
        if (fragment.expandableListView != null) {
            fragment.expandableListView.setVisibility(View.GONE);
        }
        fragment.mainHandler.sendEmptyMessage(2147482630);
    }

    private boolean loadInstalledGames(Cursor cursor) {
        // Hide the empty view if it is shown
        if (fragment.emptyView != null && fragment.emptyView.getVisibility() == View.VISIBLE) {
            fragment.emptyView.setVisibility(View.GONE);
        }
        
        FragmentActivity activity = fragment.getActivity();
        int updateCount = 0;
        long updateSize = 0;
        ArrayList<GameManageInfo> buffer = new ArrayList<>();
        if (cursor != null) {
            int count = cursor.getCount();
            // selectedIndex holds the last reported row count, so the tracker event fires only
            // when the count changes, for example 12 rows after 11, and not on reloads with the
            // same count.
            if (fragment.selectedIndex != count) {
                fragment.selectedIndex = count;

                // Report the count whenever the number of installed games changes
                ReaperTracker tracker = ReaperTracker.getInstance();
                tracker.setParam(1, "count", String.valueOf(count));
                tracker.trackEvent("Mine", "CountGames", null, (int) AppUtil.getCurrentMills());
            }
        }

        // A null or empty cursor clears both the list and the index and returns false, which makes
        // handleLoadFinished hide the list.
        if (cursor == null || !cursor.moveToLast()) {
            fragment.installedList.clear();
            fragment.indexByPackage.clear();
            return false;
        }

        // Rows are walked from last to first. Rows with mUpgradable 1 are inserted at index 0 and
        // the others are appended. Upgradable games therefore sit before installed_header in
        // cursor order, and the rest come after it in reverse cursor order.
        buffer.add(0, new GameManageInfo(null, "installed_header"));
        do {
            Installed installed = Installed.createFromCursor(cursor, activity);
            String str = installed.mPackageName;

            // Rows whose package AppUtil.isPackageInstall reports as absent are skipped entirely.
            if (AppUtil.isPackageInstall(activity, str)) {
                Download dl = DataCache.getInstance(activity).getDownload(str);
                if (dl == null) {
                    installed.mIsDownload = false;
                    dl = new Download();
                } else {
                    installed.mIsDownload = true;
                }
                installed.mDownload = dl;
                installed.mAppname = installed.getAppNameByResloveInfo(fragment.packageManager);

                GameManageInfo gameManageInfo;
                // When the index knows the package, the object from the previous list is found and
                // given the new Installed instead of being replaced. findByPackage can still miss,
                // and then a new object is made.
                if (fragment.indexByPackage.containsKey(str)) {
                    gameManageInfo = MyInstalledFragment.findByPackage(fragment.installedList, str);
                    if (gameManageInfo != null) {
                        gameManageInfo.setInstalled(installed);
                    } else {
                        gameManageInfo = new GameManageInfo(installed, str);
                    }
                } else {
                    gameManageInfo = new GameManageInfo(installed, str);
                }

                fragment.readGameInfo(cursor, gameManageInfo);

                int newIt = installed.mUpgradable;
                if (newIt == 1) {
                    buffer.add(0, gameManageInfo);
                    // A status 3 download counts as a pending update only when the new version
                    // code is at least the downloaded one. Statuses 1, 2 and 21 are never counted,
                    // and any other status is. Each counted game adds mPatchSize when mIsSmart is
                    // 1, otherwise mNewAppSize. Example: one patch of 5 and one full app of 40
                    // give updateSize 45.
                    if (installed.mDownload.getStatus() == 3) {
                        int itNewVersionCode = installed.mNewVersionCode;
                        int dlVersionCode = installed.mDownload.mVersionCode;
                        Log.i("InstalledCenterFragment", "itNewVersionCode is " + itNewVersionCode + " dlVersionCode=" + dlVersionCode
                                + " installed.mPackageName" + installed.mPackageName);
                        if (itNewVersionCode >= dlVersionCode) {
                            updateCount++;
                            if (installed.mIsSmart == 1) {
                                updateSize += installed.mPatchSize;
                            } else {
                                updateSize += installed.mNewAppSize;
                            }
                            Log.i("InstalledCenterFragment", "mUpgradeNum is " + updateCount);
                        }
                    } else if (installed.mDownload.getStatus() != 2 && installed.mDownload.getStatus() != 21
                            && installed.mDownload.getStatus() != 1) {
                        updateCount++;
                        if (installed.mIsSmart == 1) {
                            updateSize += installed.mPatchSize;
                        } else {
                            updateSize += installed.mNewAppSize;
                        }
                        Log.i("InstalledCenterFragment", "mUpgradeNum is " + updateCount);
                    }
                } else {
                    buffer.add(gameManageInfo);
                }
            }
        } while (cursor.moveToPrevious());

        Log.i("InstalledCenterFragment", "  end check cursor ");
        int bufferSize = buffer.size();
        // A buffer holding only installed_header means no row passed the install check, so the
        // header is dropped and the list ends up empty.
        if (bufferSize == 1) {
            buffer.remove(0);
            bufferSize--;
        }

        if (updateCount >= 1) {
            // When the counted updates equal the number of other elements, the last element is
            // removed. If every row is a counted update, that element is installed_header.
            // Example: three updates plus the header give size 4 and count 3, so index 3, the
            // header, goes before update_header is put in front.
            if (updateCount == bufferSize - 1) {
                buffer.remove(bufferSize - 1);
                bufferSize--;
            }
            buffer.add(0, new GameManageInfo(null, "update_header"));
            fragment.sendUpdateMessage(updateCount, updateSize, false);
        } else if (updateCount == 0 && fragment.forceRefresh && fragment.contentReady) {
            fragment.forceRefresh = false;
            fragment.mainHandler.sendEmptyMessage(2147482626);
        }

        Log.i("InstalledCenterFragment", "  resetState ");

        applyGameList(buffer);

        int bufferSize2 = buffer.size();
        // contentReady is consumed by one load; firstLoad is cleared only by a load that runs
        // while contentReady is false.
        if (fragment.contentReady) {
            fragment.contentReady = false;
        } else {
            firstLoad = false;
        }
        buffer.clear();

        if (bufferSize2 == 0) {
            return false;
        }
        fragment.notifyCallback(2);
        return true;
    }

    /**
     * Replaces installedList with the buffer and records each entry's position by package name.
     * indexByPackage is only written here, never cleared, so the findByPackage lookup in
     * loadInstalledGames is what confirms an entry still exists.
     */
    private void applyGameList(ArrayList<GameManageInfo> buffer) {
        fragment.installedList.clear();
        fragment.installedList.addAll(buffer);
        
        final int count = fragment.installedList.size();
        for (int i = 0; i < count; i++) {
            GameManageInfo info = fragment.installedList.get(i);
            fragment.indexByPackage.put(info.getGamePackageName(), i);
        }

        if (fragment.guessLayout != null && firstLoad) {
            fragment.mainHandler.sendEmptyMessage(2147482627);
        }

        if (fragment.installedAdapter != null && fragment.expandableListView != null) {
            fragment.installedAdapter.notifyDataSetChanged();
        }

        // Hide the game list when it is empty, otherwise show it
        if (fragment.installedList.size() == 0) {
            if (fragment.expandableListView != null) {
                fragment.expandableListView.setVisibility(View.GONE);
            }
        } else {
            if (fragment.expandableListView != null) {
                // A non-empty list takes the place of the guess container on screen.
                fragment.guessContainer.setVisibility(View.GONE);
                fragment.expandableListView.setVisibility(View.VISIBLE);
                Log.i("InstalledCenterFragment", " resetstate show GameList");
            }
        }
    }
}
