/*
 * Reads package names from the InstalledGames table on a background thread. Then, on the UI
 * thread, it compares them with the fragment's installedList. Entries whose package the table
 * lacks are collected into fragment.packageNames, and the adapter is told to refresh. The task's
 * own list is filled by queryInstalledPackages and emptied by applyInstalledPackages.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.lenovo.gamecenter.platform.database.Tables;

import java.util.ArrayList;

public final class InstalledGamesQueryTask extends AsyncTask<Void, Void, Boolean> {

    private final ArrayList<String> installedPackages = new ArrayList<>();
    private final Context context;
    final MyInstalledFragment fragment;

    public InstalledGamesQueryTask(MyInstalledFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Boolean doInBackground(Void... nop) {
        return queryInstalledPackages(nop);
    }
    
    protected Boolean queryInstalledPackages(Void... nop) {
        // Returns false only when the resolver gives no cursor. An empty table still returns true
        // but leaves the list empty, which applyInstalledPackages treats as nothing to do.
        Cursor cursor = context.getContentResolver().query(Tables.InstalledGames.CONTENT_URI, Tables.InstalledGames.COLUMNS, null, null,
                null);
        if (cursor != null) {
            installedPackages.clear();
            while (cursor.moveToNext()) {
                // Column 1 of Tables.InstalledGames.COLUMNS is read as the package name.
                final String packageName = cursor.getString(1);
                installedPackages.add(packageName);
                Log.i("InstalledCenterFragment", "get value from installedGames package=" + packageName);
            }
            cursor.close();
            return true;
        }
        return false;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    protected void onPostExecute(Boolean result) {
        applyInstalledPackages(result);
    }

    protected void applyInstalledPackages(Boolean result) {
        if (!result || installedPackages == null || installedPackages.size() <= 0) {
            return;
        }

        // packageNames is rebuilt only when installedList has entries; otherwise it keeps its
        // previous contents. Example: installedList holds a, b and c and the table holds a and c,
        // so packageNames becomes just b. Header rows are checked the same way as games.
        if (fragment.installedList != null && fragment.installedList.size() > 0) {
            fragment.packageNames.clear();
            final int size = fragment.installedList.size();
            for (int i = 0; i < size; i++) {
                final String packageName = fragment.installedList.get(i).getGamePackageName();
                if (!installedPackages.contains(packageName)) {
                    Log.i("InstalledCenterFragment", " check package " + packageName + " is not game");
                    fragment.packageNames.add(packageName);
                }
            }
        }

        installedPackages.clear();
        if (fragment.installedAdapter != null && fragment.expandableListView != null) {
            fragment.installedAdapter.notifyDataSetChanged();
        }
    }
}
