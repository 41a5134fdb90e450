/*
 * Records a searched keyword in the search-history provider and reloads the newest entries into
 * the activity's autocomplete box. The background step upserts the keyword and queries up to 16
 * rows by time. onPostExecute copies those rows into activity.searchHistory and gives searchInput
 * a new SearchArrayAdapter over that list.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.search.SearchArrayAdapter;
import com.lenovo.gamecenter.platform.database.Tables.SearchHistory;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.ArrayList;

final class LoadSearchHistoryTask extends AsyncTask<Void, Void, Boolean> {

    final SearchActivity activity;
    private final Context context;
    private final String keyword;
    private final ArrayList<String> history = new ArrayList<String>();

    public LoadSearchHistoryTask(SearchActivity activity, Context context,
                                 String keyword) {
        this.activity = activity;
        this.context = context;
        this.keyword = keyword;
    }

    protected Boolean saveAndLoadHistory(Void... args) {
        final ContentResolver cr = context.getContentResolver();
        // A null or empty keyword skips the write and only reloads the history.
        if (keyword != null && keyword.length() > 0) {
            final Cursor cursor = cr.query(SearchHistory.CONTENT_URI,
                    SearchHistory.COLUMNS, "sh_keyword=?",
                    new String[]{keyword}, null);

            // Each keyword keeps a single row, because an existing match only gets a fresh
            // sh_add_time. Searching abc twice therefore leaves one abc row, now first in the
            // list.
            boolean used = false;
            if (cursor != null) {
                used = cursor.moveToNext();
                cursor.close();
            }
            final long currentTime = AppUtil.getCurrentMills();
            if (used) {
                ContentValues values = new ContentValues();
                values.put("sh_add_time", currentTime);
                cr.update(SearchHistory.CONTENT_URI, values,
                        "sh_keyword=?", new String[]{keyword});
            } else {
                ContentValues values = new ContentValues();
                values.put("sh_keyword", keyword);
                values.put("sh_add_time", currentTime);
                cr.insert(SearchHistory.CONTENT_URI, values);
            }
        }
        // The LIMIT clause rides in the sort-order argument, which caps the list at the 16 most
        // recently added keywords.
        final Cursor cursor = cr.query(SearchHistory.CONTENT_URI,
                SearchHistory.COLUMNS, null, null, "sh_add_time DESC LIMIT 16");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Each list entry holds column index 1 of SearchHistory.COLUMNS.
                history.add(cursor.getString(1));
                Log.i("SearchActivity", "LoadSearchHistoryTask: keyword is " + cursor.getString(1));
            }
            cursor.close();
        }
        // No step here reports failure, so showHistory always updates the list.
        return true;
    }

    protected void showHistory(Boolean success) {
        Log.i("SearchActivity", "LoadSearchHistoryTask onPostExecute");
        if (success) {
            // The activity's list is refilled in place rather than replaced, and the new adapter
            // is built over that same list object.
            activity.searchHistory.clear();
            activity.searchHistory.addAll(history);
            if (activity.suggestionAdapter != null) {
                activity.suggestionAdapter = null;
            }
            activity.suggestionAdapter = new SearchArrayAdapter<String>(
                    context, R.layout.auto_complete,
                    activity.searchHistory);
            activity.searchInput.setAdapter(activity.suggestionAdapter);
            Log.i("SearchActivity", "onPostExecute: mSearchHistory size = " + activity.searchHistory.size());
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return saveAndLoadHistory(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showHistory(result);
    }

}
