/*
 * Caches the four action layouts of one favorite child row for reuse.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.widget.LinearLayout;

final class FavoriteChildViewHolder {

    LinearLayout cancelLayout;
    LinearLayout detailLayout;
    LinearLayout playLayout;
    LinearLayout uninstallLayout;
}
