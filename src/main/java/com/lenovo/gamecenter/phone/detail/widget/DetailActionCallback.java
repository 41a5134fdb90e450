/*
 * Lets the page react to share taps, successful bookings and toggle-icon taps.
 */
package com.lenovo.gamecenter.phone.detail.widget;

public interface DetailActionCallback {
    void onBooked();

    void onActionStateChanged(int actionState);

}
