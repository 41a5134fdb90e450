/*
 * Notified by CategoryListAdapter for each touch event on one of its rows.
 */
package com.lenovo.gamecenter.phone.home;

public interface TouchCallback {
    void onTouched();
}
