/*
 * Reverses DownloadingRunnable: it hides the progress bar, status text and progress area and shows
 * the rating and info line again. Errors from cleared view fields are ignored.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.view.View;

class IdleStateRunnable implements Runnable {
    final DetailBasicInfoWidget widget;

    IdleStateRunnable(DetailBasicInfoWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        try {
            widget.progressBar.setVisibility(View.GONE);
            widget.statusView.setVisibility(View.GONE);
            widget.progressLayout.setVisibility(View.GONE);
            widget.ratingBar.setVisibility(View.VISIBLE);
            widget.infoView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }
}
