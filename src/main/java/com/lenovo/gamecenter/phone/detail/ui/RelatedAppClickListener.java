/*
 * Handles clicks on a related game's download button. It passes the game, the button and the
 * page's two download views to the adapter's shared UiUtils helper, together with the activity's
 * tracking category, download number and source.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lenovo.gamecenter.phone.custom.DownloadButtton;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.model.Game;

class RelatedAppClickListener implements View.OnClickListener {
    final RelatedAppsPagerAdapter adapter;
    final DownloadButtton button;
    final LinearLayout defaultView;
    final LinearLayout downloadDisplay;
    final Game game;
    final int position;

    RelatedAppClickListener(RelatedAppsPagerAdapter relatedAppsPagerAdapter, int i, Game game2, DownloadButtton button2, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.adapter = relatedAppsPagerAdapter;
        this.position = i;
        this.game = game2;
        this.button = button2;
        this.downloadDisplay = linearLayout;
        this.defaultView = linearLayout2;
    }

    @Override
    public void onClick(View view) {
        Context applicationContext = GameWorld.getApplication().getApplicationContext();
        // position + 1 gives a 1-based index, so the first game is reported as 1. The same button
        // is passed for both button arguments.
        this.adapter.downloadHelper.updateDownloadView(applicationContext, this.position + 1, this.game, this.button, this.button, this.downloadDisplay, this.defaultView, this.adapter.activity.trackerCategory, this.adapter.activity.trackerDownloadNum, this.adapter.activity.trackerSource, "extra");
    }
}
