/*
 * Groups the icon, six text views and the custom progress bar of one game list row in
 * package-visible fields, with no behavior of its own.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.gamecenter.phone.custom.MyProgressBar;

final class ViewHolder {
    ImageView icon;
    TextView sizeText;
    TextView nameText;
    TextView speedText;
    TextView percentText;
    TextView statusText;
    TextView actionText;
    MyProgressBar progressBar;

    public ViewHolder() {}
}
