/*
 * Runnable that the gift card posts to its description view, so that collapseText runs once the
 * view has been laid out.
 */
package com.lenovo.gamecenter.phone.detail.widget;

class CollapseTextTask implements Runnable {
    final DetailGiftWidget widget;
    
    CollapseTextTask(DetailGiftWidget detailGiftWidget) {
        widget = detailGiftWidget;
    }

    @Override
    public void run() {
        widget.collapseText(widget.descriptionView);
    }
}
