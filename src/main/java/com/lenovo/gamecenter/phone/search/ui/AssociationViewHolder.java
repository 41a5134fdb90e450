/*
 * Holds the text view of one recycled suggestion row, stored in that row's view tag.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.widget.TextView;

class AssociationViewHolder {
    TextView textView;

    final AssociationFragment fragment;

    AssociationViewHolder(AssociationFragment fragment) {
        this.fragment = fragment;

    }

}
