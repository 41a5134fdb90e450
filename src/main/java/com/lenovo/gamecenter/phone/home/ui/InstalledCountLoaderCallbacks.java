/*
 * Loads a count through a CursorLoader built from the uri, projection, selection and order in the
 * loader args. It reports the first column of the first row to the home activity as arg1 of
 * message 50002. Any 50002 still queued is removed first, so the handler sees only the latest
 * count.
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

class InstalledCountLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    final HomeActivity activity;

    private int installedCount = 0;

    InstalledCountLoaderCallbacks(HomeActivity activity) {
        this.activity = activity;
    }

    public void sendInstalledCount(Loader<Cursor> loader, Cursor data) {
        // A null or empty cursor reports 0.
        int count = 0;
        if (data != null && data.moveToFirst()) {
            count = data.getInt(0);
        }
        Log.d(activity.logTag, "onLoadFinished >> count :  " + count);

        // For example, two loads that finish before the handler runs leave a single 50002 in the
        // queue, carrying the second count.
        activity.handler.removeMessages(50002);
        Message msg = activity.handler.obtainMessage(50002);
        msg.arg1 = count;
        // sendToTarget delivers the message to the handler that obtained it.
        msg.sendToTarget();

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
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

        sendInstalledCount(loader,(Cursor)data);

    }

    @Override
    public void onLoaderReset(Loader loader) {

    }
}
