/*
 * Handles taps on the detail download button. It packs the game and the widget's progress, status,
 * rating and info views into an ItemViewHolder and passes it, with a tracking bundle, to
 * UiUtils.updateDownloadViewHolder. The progress bar and status view go in views, and the rating
 * bar and info view in otherViews; these are the same two groups that DownloadingRunnable and
 * IdleStateRunnable show and hide.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.phone.utils.ItemViewHolder;
import com.lenovo.gamecenter.phone.utils.StringBundle;

import java.util.ArrayList;

class DownloadClickListener implements View.OnClickListener {
    final DetailBasicInfoWidget widget;
    final Game game;

    DownloadClickListener(DetailBasicInfoWidget widget, Game game) {
        this.widget = widget;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        Log.d(widget.tag, "start donwload....");
        ItemViewHolder holder = new ItemViewHolder();

        ArrayList<View> views = new ArrayList<View>();
        try {
            views.add(widget.progressBar);
        } catch (Exception e) {

        }
        views.add(widget.statusView);
        ArrayList<View> otherViews = new ArrayList<View>();
        otherViews.add(widget.ratingBar);
        otherViews.add(widget.infoView);
        holder.index = widget.position;
        holder.game = game;
        holder.button = widget.downloadButton;
        holder.textView = widget.downloadButton;
        holder.views = views;
        holder.otherViews = otherViews;
        // The bundle fields carry tracking values: "DownNum", "Detail", and the widget's refTag in
        // iconUrl.
        StringBundle bundle = new StringBundle();
        bundle.url = "DownNum";
        bundle.name = "Detail";
        bundle.iconUrl = widget.refTag;
        bundle.version = null;
        try {
            // Falls back to the application context when the widget has none. Any exception from
            // the handler is dropped, so a failed start leaves the views unchanged.
            if (widget.context != null) {
                widget.downloadManager.updateDownloadViewHolder(widget.context, holder, bundle);
            } else {
                Context appContext = GameWorld.getApplication()
                        .getApplicationContext();
                widget.downloadManager.updateDownloadViewHolder(appContext,
                        holder, bundle);
            }
        } catch (Exception exception) {
        }
    }
}
