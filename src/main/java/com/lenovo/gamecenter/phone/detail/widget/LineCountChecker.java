/*
 * Runs after layout and compares the description's line count with collapsedLines. It folds the
 * text and enables the fold controls only when there are more lines than that; otherwise it hides
 * the toggle.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.view.View;

class LineCountChecker implements Runnable {
    final DescriptionWidget widget;

    LineCountChecker(DescriptionWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        // With the default of 4, a 6-line text is cut to 4 lines. A 4-line text gets no listeners,
        // and its toggle is hidden.
        if (widget.descView.getLineCount() > widget.collapsedLines) {
            widget.collapse(widget.descView);
            widget.bindListeners();
        } else {
            widget.toggleButton.setVisibility(View.GONE);
        }
    }
}
