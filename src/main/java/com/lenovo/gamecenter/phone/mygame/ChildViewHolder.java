/*
 * Caches a child row's play, detail and uninstall containers for view recycling.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.widget.LinearLayout;

final class ChildViewHolder {

    LinearLayout playContainer;
    LinearLayout detailContainer;
    LinearLayout uninstallContainer;
}
