/*
 * Builds a CursorLoader from the uri, projection, selection, selection args and sort order in the
 * loader args bundle. When the load finishes, it reads the first column of the first row as an
 * integer count. The count goes to the home activity's handler as arg1 of message 50001.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;

class CursorLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    final HomeActivity activity;

    private int cursorCount = 0;

    CursorLoaderCallbacks(HomeActivity activity) {
        this.activity = activity;
    }

    public void handleCursorLoaded(Loader<Cursor> loader, Cursor data) {
        Log.i(activity.logTag, " Cursor Loader onLoadFinished");
        // The count is reset on every load so a null or empty cursor reports 0 rather than the
        // previous count.
        cursorCount = 0;
        if (data != null && data.moveToFirst()) {
            cursorCount = data.getInt(0);
        }
        Message message = new Message();
        message.what = 50001;
        message.arg1 = cursorCount;
        activity.handler.sendMessage(message);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The args bundle must carry these keys. Missing strings come back null, which
        // CursorLoader treats as no selection or default order.
        return new CursorLoader(activity.context, //context
                (Uri) args.getParcelable("installed_data_uri"), // uri
                args.getStringArray("installed_data_projection"), // projection
                args.getString("installed_data_selection"), // selection
                args.getStringArray("installed_data_selection_args"), // Selection Args
                args.getString("installed_data_order") // Order By
        );
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleCursorLoaded(loader,(Cursor)data);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }
}
