package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Loads the packages list off the UI thread. onPreExecute hides the loading and empty views,
 * doInBackground fills the game list in the activity, and onPostExecute sends message 1 to the
 * activity's handler, which binds the loaded data.
 */
public final class PackagesLoadTask extends AsyncTask<Void, Void, Boolean> {

    private final Context context;
    private String errorMessage = null;

    final MyPackagesActivity activity;

    public PackagesLoadTask(MyPackagesActivity myPackagesActivity, Context context) {
        this.activity = myPackagesActivity;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        activity.fillGameList();
        // The result is always true, so onPostExecute always sends message 1.
        return Boolean.valueOf(true);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if ((result != null) && (result.booleanValue())) {
            activity.handler.obtainMessage(1).sendToTarget();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.setLoadingVisible(false);
        activity.setEmptyVisible(false, false);
    }
}
