/*
 * Click handler that, on any click of the view it is attached to, asks the owning
 * DownloadMainActivity to close itself through finishAndReport.
 */
package com.lenovo.gamecenter.phone.download;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {

    /**
     * Container activity
     */
    final DownloadMainActivity activity;

    /**
     * @param activity Container activity
     */
    ActivityClickListener(DownloadMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAndReport();
    }
}
