/*
 * Holds the child views of one list row so PackageListAdapter.getView looks them up once per
 * inflated row and then reads them from the row's tag.
 */
package com.lenovo.gamecenter.phone.menu.packagemanager;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder {
    ImageView iconView;
    TextView titleView;
    TextView sizeView;
    LinearLayout installLayout;
    Button deleteButton;
    Button installButton;
}
