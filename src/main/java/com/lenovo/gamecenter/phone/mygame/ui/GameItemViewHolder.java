/*
 * Caches the views of one game list row so they are looked up once, along with the package name
 * the row was created for.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.gamecenter.phone.custom.MyProgressBar;

final class GameItemViewHolder {
    TextView actionText;
    TextView nameText;
    TextView percentText;
    TextView speedText;
    TextView statusText;
    TextView sizeText;
    TextView versionText;
    ImageView icon;
    MyProgressBar progressBar;
    private final String packageName;

    public GameItemViewHolder(final String packageName) {
        this.packageName = packageName;
    }

}
