/*
 * Handles taps on the gift text and its buttons: it marks the page as user-toggled, then folds
 * text shown in full or unfolds folded text.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.view.View;

class ToggleTextClickListener implements View.OnClickListener {
    final DetailGiftWidget widget;
    
    ToggleTextClickListener(DetailGiftWidget detailGiftWidget) {
        widget = detailGiftWidget;
    }

    @Override
    public void onClick(View v) {
        widget.userToggled = true;
        if (!widget.expanded) {
            widget.collapseText(widget.descriptionView);
        } else {
           widget.expandText(widget.descriptionView);
        }
    }
}
