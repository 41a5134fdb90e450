/*
 * Does the same fold switch as the text-tap listener, but it is bound to the toggle button and
 * does not log. Both listeners read and change the fold state of the DescriptionWidget they were
 * built with.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.view.View;

class DescToggleClickListener implements View.OnClickListener {
    final DescriptionWidget widget;

    DescToggleClickListener(DescriptionWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        if (!widget.folded) {
            widget.collapse(widget.descView);
        } else {
            widget.expand(widget.descView);
        }
    }
}
