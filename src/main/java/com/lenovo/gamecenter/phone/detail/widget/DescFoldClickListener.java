/*
 * Tapping the description text switches it between its folded and full forms. Folded text expands,
 * expanded text collapses, and the current fold state is logged before the switch.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.util.Log;
import android.view.View;

class DescFoldClickListener implements View.OnClickListener {
    final DescriptionWidget widget;

    DescFoldClickListener(DescriptionWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        Log.d("000", "mDescFolded ==" + widget.folded);
        if (!widget.folded) {
            widget.collapse(widget.descView);
        } else {
            widget.expand(widget.descView);
        }
    }
}
