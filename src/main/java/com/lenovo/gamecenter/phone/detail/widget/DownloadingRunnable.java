/*
 * Switches the header to its downloading look on the handler's thread: the progress bar, status
 * text and progress area are shown, and the rating and info line are hidden. Exceptions, such as
 * those from cleared view fields, are swallowed.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.view.View;

class DownloadingRunnable implements Runnable {
    final DetailBasicInfoWidget widget;
    final StringBuilder builder;

    DownloadingRunnable(DetailBasicInfoWidget widget, StringBuilder builder) {
        this.widget = widget;
        this.builder = builder;
    }

    @Override
    public void run() {
        try {
            widget.progressBar.setVisibility(View.VISIBLE);
            widget.statusView.setVisibility(View.VISIBLE);
            widget.statusView.setText(builder.toString());
            widget.progressLayout.setVisibility(View.VISIBLE);
            widget.ratingBar.setVisibility(View.GONE);
            widget.infoView.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }
}
