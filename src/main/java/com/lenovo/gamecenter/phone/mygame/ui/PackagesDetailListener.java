/*
 * Implements GiftActionListener for MyPackagesActivity with empty bodies, so both position-change
 * callbacks, with or without the flag, do nothing.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import com.lenovo.gamecenter.phone.detail.GiftActionListener;

class PackagesDetailListener implements GiftActionListener {

    final MyPackagesActivity activity;

    PackagesDetailListener(MyPackagesActivity myPackagesActivity) {
        this.activity = myPackagesActivity;
    }

    @Override
    public void onGiftPositionChanged(int i) {

    }

    @Override
    public void onGiftPositionChangedWithFlag(int i, boolean b) {

    }

}
