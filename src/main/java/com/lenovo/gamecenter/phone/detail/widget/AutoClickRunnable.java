/*
 * Simulates a tap on the detail header's download button and ignores any failure, such as a
 * cleared button reference.
 */
package com.lenovo.gamecenter.phone.detail.widget;

class AutoClickRunnable implements Runnable {
    final DetailBasicInfoWidget widget;

    AutoClickRunnable(DetailBasicInfoWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        try {
            widget.downloadButton.performClick();
        } catch (Exception e) {
        }
    }
}
