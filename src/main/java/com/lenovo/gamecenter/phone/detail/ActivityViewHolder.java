/*
 * Holds the title and date views of one reused activity row.
 */
package com.lenovo.gamecenter.phone.detail;

import android.widget.TextView;

final class ActivityViewHolder {

    TextView titleView;
    TextView dateView;
}
